/*
 * An int-valued observable property tied to a CodecWrapper. When the value changes, it makes the
 * wrapper invalidate its state and then apply it again.
 */
package media.decoder;

import properties.ObservableProperty;

import runtime.Intrinsics;

import kotlin.reflect.KProperty;

public final class ObservableStateProperty extends ObservableProperty {
    public final int kind;
    public final CodecWrapper codecWrapper;

    public ObservableStateProperty(CodecWrapper codecWrapper, int kind) {
        super(0);
        this.kind = kind;
        this.codecWrapper = codecWrapper;
    }

    @Override // properties.ObservableProperty
    public final void setValue(Object oldValue, KProperty property, Object newValue) {
        // Both kinds run the same steps.
        switch (this.kind) {
            case 0:
                // Unboxing throws ClassCastException for a value that is not a Number and
                // NullPointerException for null, before the wrapper is touched.
                Intrinsics.checkNotNullParameter(property, "property");
                ((Number) newValue).intValue();
                ((Number) oldValue).intValue();
                // invalidateState always runs before applyState, so the apply step follows the
                // invalidation for every change.
                this.codecWrapper.invalidateState();
                this.codecWrapper.applyState();
                // only verifies that the wrapper's state is present
                this.codecWrapper.state.getClass();
                return;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                ((Number) newValue).intValue();
                ((Number) oldValue).intValue();
                this.codecWrapper.invalidateState();
                this.codecWrapper.applyState();
                // only verifies that the wrapper's state is present
                this.codecWrapper.state.getClass();
                return;
        }
    }
}
