/*
 * Unrelated static helpers: combining modifier values, reading a stored length, turning a
 * constraint anchor into an array, small arithmetic (solveLinear gives PiecewiseInterpolator its
 * segment fraction), string building, reading a Parcelable and launching the conversation picker.
 * Several take an int mask whose set bits reset optional arguments before the work.
 */
package app.helpers;

import Mb.O_2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.camera.core.impl.q0_2;

import app.contacts4.NewChatInputData;

import app.conversation6.ReferenceDataRepositoryImpl;
import app.conversation6.ReferenceDataSource;
import app.conversation6.SupportedCountriesLoader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.concurrency.w0_2;

import nz.co.dravonia.app.infrastructure.models.ConversationType;
import nz.co.dravonia.app.infrastructure.models.MediaModel;
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails;
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData;
import nz.co.dravonia.app.ui.camera.NewMediaPatientData;
import nz.co.dravonia.app.ui.messages.conversation.picker.ConversationPickerActivity;

import app.ui.compose2.n0_2;

public abstract class InteropUtils {
   public static y0.p_2 updateModifiers(y0.p_2 modifier, y0.p_2 newMod) {
      y0.p_2 combined;
      // Compared by reference: when newMod is y0.m_2.b, modifier is returned as is. Otherwise both
      // are wrapped in y0.i_2 with modifier first.
      if (newMod != y0.m_2.b) {
         combined = new y0.i_2(modifier, newMod);
      } else {
         combined = modifier;
      }

      return combined;
   }

   public static List collectList(ReferenceDataSource referenceDataSource) {
      Rb.e_2 scope = A5.x_2.b(O_2.b);
      ReferenceDataRepositoryImpl referenceSource = (ReferenceDataRepositoryImpl) referenceDataSource;
      // getClass throws NullPointerException for a null source before the loader is built.
      referenceSource.getClass();
      SupportedCountriesLoader loader = new SupportedCountriesLoader(referenceSource, null);
      return (List) c6.x_2.n(scope.a, loader);
   }

   public static long readExoLength(y5.m_2 metadataHolder) {
      byte[] bytes = (byte[]) metadataHolder.b.get("exo_len");
      long length;
      if (bytes != null) {
         // Reads the first eight bytes as a big-endian long, e.g. 00 00 00 00 00 00 01 00 gives
         // 256. Fewer than eight bytes throw BufferUnderflowException.
         length = ByteBuffer.wrap(bytes).getLong();
      } else {
         length = -1L;
      }

      return length;
   }

   public static void addAnchor(r1.r_2 constraintBuilder, r1.k_2 anchor, float offset, int mask) {
      // Bit 2 of mask resets offset to 0; weight is always sent as 0.
      if ((mask & 2) != 0) {
          offset = 0;
      }

      float weight = 0;
      constraintBuilder.getClass();
      H5.j_2.l(anchor, "anchor");
      int type = anchor.b;
      String anchorType;
      // Mapping of anchor.b: -1 gives "end", 0 "left", 1 "right", and -2 or any other value
      // "start".
      if (type != -2) {
         if (type != -1) {
            if (type != 0) {
               if (type != 1) {
                  anchorType = "start";
               } else {
                  anchorType = "right";
               }
            } else {
               anchorType = "left";
            }
         } else {
            anchorType = "end";
         }
      } else {
         anchorType = "start";
      }

      String str = anchor.a.toString();
      // The array holds, in order, anchor.a as text, the side name, offset and weight. It is
      // passed to constraintBuilder.a.M with constraintBuilder.b.
      v1.b_2 arrayBuilder = new v1.a_2(new char[0]);
      arrayBuilder.t(v1.h_2.t(str));
      arrayBuilder.t(v1.h_2.t(anchorType));
      arrayBuilder.t(new v1.e_2(offset));
      arrayBuilder.t(new v1.e_2(weight));
      constraintBuilder.a.M(constraintBuilder.b, arrayBuilder);
   }

   public static float solveLinear(float y1, float x1, float y0, float x0) {
      // Computes (y0 - y1*x1)/x0. PiecewiseInterpolator passes index, step, input, step, so index
      // 2, step 0.25 and input 0.6 give 0.4. A zero x0 yields infinity or NaN.
      return (y0 - y1 * x1) / x0;
   }

   public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
      // Multiplies before the truncating division, e.g. (7, 3, 2, 1) gives 21/2 + 1 = 11; the
      // product can overflow int first.
      return value * multiplier / divisor + offset;
   }

   public static int readParcelableInto(Parcelable.Creator creator, Parcel parcel, ArrayList out, int pos, int consumed) {
      out.add(creator.createFromParcel(parcel));
      return pos + consumed;
   }

   public static D7.c_2 buildFrom(n0_2 configSource, q0_2 builderImpl) {
      builderImpl.f(configSource.f());
      return builderImpl.a();
   }

   public static String concatMixed(String prefix, int first, String middle, int second, String suffix) {
      // The first text must not be null, since new StringBuilder(null) throws; later nulls append
      // as "null". Example: ("w=", 3, ",h=", 4, "") gives "w=3,h=4".
      StringBuilder stringBuilder = new StringBuilder(prefix);
      stringBuilder.append(first);
      stringBuilder.append(middle);
      stringBuilder.append(second);
      stringBuilder.append(suffix);
      String joined = stringBuilder.toString();
      return joined;
   }

   public static String concat3(String str, String second, String third) {
      // Concatenation turns any null argument into "null" instead of throwing.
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

   public static w0_2 buildBooleans(m0.q_2 composer, boolean b1, boolean b2, boolean b3, boolean b4) {
      composer.t(b1);
      composer.t(b2);
      composer.t(b3);
      composer.t(b4);
      return composer.v();
   }

   public static void requireNull(sb.h_2 coroutineContextElement) {
      // Only null passes; any element throws ClassCastException.
      if (coroutineContextElement != null) {
         throw new ClassCastException();
      }
   }

   public static void openPicker(ConversationPickerActivity conversationPickerActivity, ConversationType conversationType, PatientFileDetails patientFileDetails, MediaModel mediaModel2, NewMediaPatientData newMediaPatientData, ForwardedMessageData data, int i) {
      // Mask bits 2, 4, 8 and 16 clear patientFileDetails, mediaModel2, newMediaPatientData and
      // data; e.g. i = 6 clears the first two.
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
      H5.j_2.l(conversationType, "conversationType");
      NewChatInputData contactData = new NewChatInputData(patientFileDetails, mediaModel2, newMediaPatientData, data);
      conversationPickerActivity.resultLauncher.a(contactData);
   }
}
