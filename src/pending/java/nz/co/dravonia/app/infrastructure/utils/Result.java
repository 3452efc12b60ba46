package nz.co.dravonia.app.infrastructure.utils;

public abstract class Result {
    /**
     * Returns null for any non-Success result, and also for a Success holding null.
     */
    public final Object getOrNull() {
        Object obj = null;
        if (this instanceof Success) {
            obj = ((Success) this).value;
        } else {
            cg.c_2.a.d(toString());
        }
        return obj;
    }
}
