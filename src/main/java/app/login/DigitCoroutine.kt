/*
 * Passes the first character of the tapped PINButton's digit to the presenter; any other view
 * fails the cast.
 */
package app.login

import android.view.View
import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.ui.widgets.PINButton

fun DigitCoroutine(view: View, pinFragment: PinFragment): suspend CoroutineScope.() -> Unit = {
    pinFragment.presenter.onDigitEntered((view as PINButton).digit[0])
}
