package banners

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * The message bar a screen keeps to dismiss it later (the conversation list closes its bar when
 * it pauses): Material's [Snackbar].
 */
typealias MessageBanner = Snackbar

/**
 * Dismisses the bar for [event], one of BaseTransientBottomBar.BaseCallback's DISMISS_EVENT_*
 * codes. Only a manual dismissal ([BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_MANUAL], 3)
 * can be asked for from outside the bar, which is what [Snackbar.dismiss] reports.
 */
fun MessageBanner.dismiss(event: Int) {
    require(event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_MANUAL) { "Only a manual dismissal can be requested: $event" }
    dismiss()
}
