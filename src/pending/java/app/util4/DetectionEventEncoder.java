/*
 * Serializes a detection event through the ObjectEncoder interface. The static initializer builds
 * one field descriptor per event field (category, classificationConfidence, trackingId,
 * labelCount) and gives each a protobuf tag from 1 to 4 in that order. The descriptors exist only
 * inside the initializer and are not kept in fields.
 */
package app.util4;

import androidx.camera.core.impl.q0_2;
import androidx.camera.core.impl.r0_2;
import app.consent.compose.ComposeHelpers;
import app.encoders.FieldDescriptor;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.ui.compose2.ProtobufBuilder;

public final class DetectionEventEncoder implements ObjectEncoder {
    /**
     * Shared instance; the class keeps no per-instance state.
     */
    public static final DetectionEventEncoder INSTANCE = new DetectionEventEncoder();

    static {
        q0_2 categoryField = FieldDescriptor.builder("category");
        ProtobufBuilder categoryTag = new ProtobufBuilder(10);
        categoryTag.tag = 1;
        q0_2 confidenceField = r0_2.i(categoryTag, categoryField, "classificationConfidence");
        ProtobufBuilder confidenceTag = new ProtobufBuilder(10);
        confidenceTag.tag = 2;
        q0_2 trackingIdField = r0_2.i(confidenceTag, confidenceField, "trackingId");
        ProtobufBuilder trackingIdTag = new ProtobufBuilder(10);
        trackingIdTag.tag = 3;
        q0_2 labelCountField = r0_2.i(trackingIdTag, trackingIdField, "labelCount");
        ProtobufBuilder labelCountTag = new ProtobufBuilder(10);
        labelCountTag.tag = 4;
        r0_2.w(labelCountTag, labelCountField);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ComposeHelpers.throwIfNotNull(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
