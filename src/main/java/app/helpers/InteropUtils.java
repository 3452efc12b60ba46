package app.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import app.contacts4.NewChatInputData;

import app.conversation6.ReferenceDataRepositoryImpl;
import app.conversation6.ReferenceDataSource;
import app.conversation6.SupportedCountriesLoader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import nz.co.dravonia.app.infrastructure.models.ConversationType;
import nz.co.dravonia.app.infrastructure.models.MediaModel;
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails;
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData;
import nz.co.dravonia.app.ui.camera.NewMediaPatientData;
import nz.co.dravonia.app.ui.messages.conversation.picker.ConversationPickerActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;

public abstract class InteropUtils {
   /** Joins the five parts in order, e.g. ("(primary=", 1, ",secondary=", 2, ")") gives "(primary=1,secondary=2)". */
   public static String concat(String first, Object second, String third, Object fourth, String fifth) {
      return first + second + third + fourth + fifth;
   }

   public static List collectList(ReferenceDataSource referenceDataSource) {
      CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
      // Only ReferenceDataRepositoryImpl is accepted; any other ReferenceDataSource fails here
      // with ClassCastException.
      ReferenceDataRepositoryImpl referenceSource = (ReferenceDataRepositoryImpl) referenceDataSource;
      // Throws NullPointerException when referenceDataSource is null, before the loader is built.
      referenceSource.getClass();
      SupportedCountriesLoader loader = new SupportedCountriesLoader(referenceSource);
      try {
         return (List) BuildersKt.runBlocking(scope.getCoroutineContext(), (Function2<Object, Object, Object>) (receiver, continuation) -> loader.load((kotlin.coroutines.Continuation) continuation));
      } catch (InterruptedException e) {
         throw new RuntimeException(e);
      }
   }

   /**
    * Solves y0 = y1 * x1 + fraction * x0 for fraction, e.g. (0.3 - 1 * 0.25) / 0.25 = 0.2. An x0
    * of 0 gives infinity or NaN, not an exception.
    */
   public static float solveLinear(float y1, float x1, float y0, float x0) {
      return (y0 - y1 * x1) / x0;
   }

   /**
    * Multiplying first keeps precision, but value * multiplier can overflow int. The division
    * truncates toward zero, e.g. 7 * 3 / 2 + 1 = 11.
    */
   public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
      return value * multiplier / divisor + offset;
   }

   public static int readParcelableInto(Parcelable.Creator creator, Parcel parcel, ArrayList out, int pos, int consumed) {
      out.add(creator.createFromParcel(parcel));
      // The returned position is pos + consumed and is not checked against how far the parcel
      // actually advanced.
      return pos + consumed;
   }

   public static String concatMixed(String prefix, int first, String middle, int second, String suffix) {
      // A null prefix throws NullPointerException, while null later parts are appended as "null";
      // e.g. ("a", 1, "b", 2, "c") gives "a1b2c".
      StringBuilder stringBuilder = new StringBuilder(prefix);
      stringBuilder.append(first);
      stringBuilder.append(middle);
      stringBuilder.append(second);
      stringBuilder.append(suffix);
      String joined = stringBuilder.toString();
      return joined;
   }

   public static String concat3(String str, String second, String third) {
      String joined = str + second + third;
      return joined;
   }

   public static String concat5(String first, String second, String third, String fourth, String fifth) {
      StringBuilder builder = new StringBuilder(first);
      builder.append(second);
      builder.append(third);
      builder.append(fourth);
      builder.append(fifth);
      String joined = builder.toString();
      return joined;
   }

   /**
    * Appends to the caller's builder, so its contents change as well as being returned.
    */
   public static String appendIntAndString(StringBuilder builder, int number, String text) {
      builder.append(number);
      builder.append(text);
      return builder.toString();
   }

   public static StringBuilder newBuilderWithLong(String prefix, long number, String suffix) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(number);
      builder.append(suffix);
      return builder;
   }

   public static StringBuilder newBuilder5(String first, String second, String third, String fourth, String fifth) {
      StringBuilder builder = new StringBuilder(first);
      builder.append(second);
      builder.append(third);
      builder.append(fourth);
      builder.append(fifth);
      return builder;
   }

   public static void openPicker(ConversationPickerActivity conversationPickerActivity, ConversationType conversationType, PatientFileDetails patientFileDetails, MediaModel mediaModel2, NewMediaPatientData newMediaPatientData, ForwardedMessageData data, int i) {
      // Bits 2, 4, 8 and 16 of i null patientFileDetails, mediaModel2, newMediaPatientData and
      // data in turn; bit 1 has no effect.
      if ((i & 2) != 0) {
         patientFileDetails = null;
      }
      if ((i & 4) != 0) {
         mediaModel2 = null;
      }
      if ((i & 8) != 0) {
         newMediaPatientData = null;
      }
      if ((i & 16) != 0) {
         data = null;
      }
      // conversationType is only null-checked, and NewChatInputData is built from the other four
      // arguments.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conversationType, "conversationType");
      NewChatInputData contactData = new NewChatInputData(patientFileDetails, mediaModel2, newMediaPatientData, data);
      conversationPickerActivity.resultLauncher.launch(contactData);
   }
}
