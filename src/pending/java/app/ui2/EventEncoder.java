/*
 * Single shared encoder whose static block runs once, at class load. It creates three ProtoTag
 * objects numbered 1, 2 and 3 and chains them through the builder calls, starting from the field
 * named options and adding eventType and errorCode in turn.
 */
package app.ui2;

import androidx.camera.core.impl.q0_2;
import androidx.camera.core.impl.r0_2;
import encoding.EncoderContext;
import encoding.FieldInfo;
import encoding.ValueEncoder;
import app.consent.compose.ComposeHelpers;
import proto.ProtoTag;

public final class EventEncoder implements ValueEncoder {
    public static final EventEncoder INSTANCE = new EventEncoder();

    static {
        q0_2 optionsBuilder = FieldInfo.named("options");
        ProtoTag eventTypeTag = new ProtoTag(11);
        // The number is assigned after construction; across the three tags the numbers run 1, 2, 3
        // in the order the calls chain.
        eventTypeTag.number = 1;
        q0_2 eventTypeBuilder = r0_2.z(eventTypeTag, optionsBuilder, "eventType");
        ProtoTag errorCodeTag = new ProtoTag(11);
        errorCodeTag.number = 2;
        q0_2 errorCodeBuilder = r0_2.z(errorCodeTag, eventTypeBuilder, "errorCode");
        ProtoTag lastTag = new ProtoTag(11);
        lastTag.number = 3;
        r0_2.A(lastTag, errorCodeBuilder);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ComposeHelpers.throwIfNotNull(obj);
        EncoderContext context = (EncoderContext) obj2;
        // Throwing null raises NullPointerException, so encode returns normally on no path.
        throw null;
    }
}
