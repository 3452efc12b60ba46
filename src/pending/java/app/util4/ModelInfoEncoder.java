/*
 * Singleton encoder whose static initializer builds field descriptors for name, type, version and
 * featureLevel, numbered 1 to 4. Each r0_2.i call links the previous descriptor and its tag to the
 * next field name, and r0_2.w takes the last descriptor and its tag.
 */
package app.util4;

import androidx.camera.core.impl.q0_2;
import androidx.camera.core.impl.r0_2;
import app.consent.compose.ComposeHelpers;
import app.ui.compose2.FieldTag;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class ModelInfoEncoder implements ObjectEncoder {
   public static final ModelInfoEncoder INSTANCE;

   @Override
   public final void encode(Object value, Object context) {
      ComposeHelpers.throwIfNotNull(value);
      ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
      throw null;
   }

   static {
      // Built before any of the descriptors.
      INSTANCE = new ModelInfoEncoder();
      // Field descriptors are built in order, each with its field number.
      q0_2 name = FieldDescriptor.builder("name");
      FieldTag nameTag = new FieldTag(10);
      nameTag.tag = 1;
      q0_2 type = r0_2.i(nameTag, name, "type");
      FieldTag typeTag = new FieldTag(10);
      typeTag.tag = 2;
      // version is third in the chain, so versionTag below is set to 3.
      q0_2 version = r0_2.i(typeTag, type, "version");
      FieldTag versionTag = new FieldTag(10);
      versionTag.tag = 3;
      q0_2 featureLevel = r0_2.i(versionTag, version, "featureLevel");
      FieldTag featureLevelTag = new FieldTag(10);
      featureLevelTag.tag = 4;
      r0_2.w(featureLevelTag, featureLevel);
   }
}
