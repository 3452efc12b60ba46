/*
 * Expands a multi-valued parameter by applying the wrapped handler to each element in order. Mode
 * 0 iterates an Iterable; any other mode walks an array by reflection. A null argument adds
 * nothing.
 */
package app.cancel;

import app.util4.LineWriterBase;

import java.lang.reflect.Array;

public final class CollectionParameterHandler extends LineWriterBase {
    // 0 handles an Iterable, anything else an array
    public final int mode;
    public final LineWriterBase converted;

    public CollectionParameterHandler(LineWriterBase converted, int mode) {
        this.mode = mode;
        this.converted = converted;
    }

    @Override
    public void apply(CallStatusContinuation callStatusContinuation, Object obj) {
        switch (this.mode) {
            case 0: {
                Iterable iterable = (Iterable) obj;
                // A null Iterable is skipped silently, unlike the body handler, which rejects
                // null.
                if (iterable != null) {
                    for (Object item : iterable) {
                        this.converted.apply(callStatusContinuation, item);
                    }
                }
                return;
            }
            default:
                if (obj != null) {
                    // Array.get boxes primitive elements, so primitive arrays work as well. For
                    // int[]{1, 2}, converted.apply receives 1 and then 2.
                    int length = Array.getLength(obj);
                    for (int i = 0; i < length; i++) {
                        this.converted.apply(callStatusContinuation, Array.get(obj, i));
                    }
                }
                return;
        }
    }
}
