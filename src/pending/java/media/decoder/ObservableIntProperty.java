/*
 * An int-valued observable property tied to a CodecState. Each kind handles a change by unboxing
 * both values and checking that the codec state is present.
 */
package media.decoder;

import properties.ObservableProperty;

import runtime.Intrinsics;

import kotlin.reflect.KProperty;

public final class ObservableIntProperty extends ObservableProperty {
    public final int kind;
    public final CodecState codecState;

    public ObservableIntProperty(CodecState codecState, int kind) {
        super(0);
        this.kind = kind;
        this.codecState = codecState;
    }

    @Override // properties.ObservableProperty
    public final void setValue(Object oldValue, KProperty property, Object newValue) {
        // Both kinds run the same steps.
        switch (this.kind) {
            case 0:
                // Unboxing throws ClassCastException if either value is not a Number, and
                // NullPointerException if it is null.
                Intrinsics.checkNotNullParameter(property, "property");
                ((Number) newValue).intValue();
                ((Number) oldValue).intValue();
                // only verifies that the codec state is present
                this.codecState.getClass();
                return;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                ((Number) newValue).intValue();
                ((Number) oldValue).intValue();
                // only verifies that the codec state is present
                this.codecState.getClass();
                return;
        }
    }
}
