/*
 * Singleton encoder whose static initializer builds field descriptors for logEventKey, eventCount
 * and inferenceDurationStats, numbered 1 to 3. Each r0_2.i call takes the previous descriptor with
 * its tag and the next field name; r0_2.w receives the final descriptor and its tag.
 */
package app.util4;

import androidx.camera.core.impl.q0_2;
import androidx.camera.core.impl.r0_2;
import app.consent.compose.ComposeHelpers;
import app.ui.compose2.FieldTag;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class LogEventEncoder implements ObjectEncoder {
   /**
    * Assigned before any descriptor is built in the static initializer.
    */
   public static final LogEventEncoder INSTANCE;

   @Override
   public final void encode(Object value, Object context) {
      ComposeHelpers.throwIfNotNull(value);
      ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
      throw null;
   }

   static {
      INSTANCE = new LogEventEncoder();
      // Field descriptors are built in order, each with its field number.
      q0_2 logEventKey = FieldDescriptor.builder("logEventKey");
      FieldTag logEventKeyTag = new FieldTag(10);
      logEventKeyTag.tag = 1;
      q0_2 eventCount = r0_2.i(logEventKeyTag, logEventKey, "eventCount");
      FieldTag eventCountTag = new FieldTag(10);
      eventCountTag.tag = 2;
      // inferenceDurationStats follows eventCount, so it gets number 3.
      q0_2 inferenceDurationStats = r0_2.i(eventCountTag, eventCount, "inferenceDurationStats");
      FieldTag inferenceDurationStatsTag = new FieldTag(10);
      inferenceDurationStatsTag.tag = 3;
      r0_2.w(inferenceDurationStatsTag, inferenceDurationStats);
   }
}
