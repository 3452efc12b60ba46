package nz.co.dravonia.app.infrastructure.utils

import androidx.fragment.app.Fragment

/** A short snackbar of the string [resId] over [fragment]'s view. */
fun showSnackbarRes(fragment: Fragment, resId: Int) {
    showSnackbar(0, fragment, fragment.getString(resId))
}

/** The snackbars the settings screens show, by message or string resource. */
object Snackbars {
    fun showSnackbarRes(fragment: Fragment, resId: Int) = showSnackbar(0, fragment, fragment.getString(resId))

    fun showSnackbar(length: Int, fragment: Fragment, message: String) =
        nz.co.dravonia.app.infrastructure.utils.showSnackbar(length, fragment, message)
}
