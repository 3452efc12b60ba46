/*
 * Supplies a new android.os.Handler each time this function object is invoked.
 */
package pin.ui

import android.os.Handler

internal object HandlerFactory : () -> Handler {

    override fun invoke() = Handler()
}
