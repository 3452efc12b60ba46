/*
 * Singleton encoder whose static initializer builds field descriptors for errorCode, isColdCall,
 * imageInfo and detectorOptions. Each r0_2.i call receives the previous descriptor with its tag
 * and the next field's name, and r0_2.w receives the last pair.
 */
package app.util4;

import androidx.camera.core.impl.q0_2;
import androidx.camera.core.impl.r0_2;
import app.consent.compose.ComposeHelpers;
import app.ui.compose2.FieldTag;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class DetectorErrorEncoder implements ObjectEncoder {
   /**
    * Created first in the static initializer, before the descriptor chain.
    */
   public static final DetectorErrorEncoder INSTANCE;

   @Override
   public final void encode(Object value, Object context) {
      ComposeHelpers.throwIfNotNull(value);
      ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
      throw null;
   }

   static {
      INSTANCE = new DetectorErrorEncoder();
      // Field descriptors are built in order, each with its field number.
      q0_2 errorCode = FieldDescriptor.builder("errorCode");
      FieldTag errorCodeTag = new FieldTag(10);
      // Tags run 1 to 4 in the order the names are chained, so reordering the names shifts their
      // numbers.
      errorCodeTag.tag = 1;
      q0_2 isColdCall = r0_2.i(errorCodeTag, errorCode, "isColdCall");
      FieldTag isColdCallTag = new FieldTag(10);
      isColdCallTag.tag = 2;
      q0_2 imageInfo = r0_2.i(isColdCallTag, isColdCall, "imageInfo");
      FieldTag imageInfoTag = new FieldTag(10);
      imageInfoTag.tag = 3;
      q0_2 detectorOptions = r0_2.i(imageInfoTag, imageInfo, "detectorOptions");
      FieldTag detectorOptionsTag = new FieldTag(10);
      detectorOptionsTag.tag = 4;
      r0_2.w(detectorOptionsTag, detectorOptions);
   }
}
