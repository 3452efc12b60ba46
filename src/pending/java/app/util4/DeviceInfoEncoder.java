/*
 * Singleton encoder whose static initializer builds field descriptors for deviceInfos and
 * errorInfo, numbered 1 and 2. The first descriptor and its tag go to r0_2.i with the next name,
 * and the resulting descriptor goes with its own tag to r0_2.w.
 */
package app.util4;

import androidx.camera.core.impl.q0_2;
import androidx.camera.core.impl.r0_2;
import app.consent.compose.ComposeHelpers;
import app.ui.compose2.FieldTag;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class DeviceInfoEncoder implements ObjectEncoder {
   public static final DeviceInfoEncoder INSTANCE;

   @Override
   public final void encode(Object value, Object context) {
      ComposeHelpers.throwIfNotNull(value);
      ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
      throw null;
   }

   static {
      INSTANCE = new DeviceInfoEncoder();
      // Field descriptors are built in order, each with its field number.
      q0_2 deviceInfos = FieldDescriptor.builder("deviceInfos");
      FieldTag deviceInfosTag = new FieldTag(10);
      // deviceInfos takes number 1 because it is first in the chain.
      deviceInfosTag.tag = 1;
      q0_2 errorInfo = r0_2.i(deviceInfosTag, deviceInfos, "errorInfo");
      FieldTag errorInfoTag = new FieldTag(10);
      errorInfoTag.tag = 2;
      r0_2.w(errorInfoTag, errorInfo);
   }
}
