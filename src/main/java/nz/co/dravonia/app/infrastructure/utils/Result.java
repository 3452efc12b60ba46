/*
 * Base for Success and the ErrorResult failures. `getOrNull` returns a Success's value and
 * otherwise logs the result's `toString` at debug level through Timber, then returns null.
 */
package nz.co.dravonia.app.infrastructure.utils;

public abstract class Result {
    public final Object getOrNull() {
        Object obj = null;
        if (this instanceof Success) {
            obj = ((Success) this).value;
        } else {
            timber.log.Timber.Forest.d(toString(), new Object[0]);
        }
        return obj;
    }
}
