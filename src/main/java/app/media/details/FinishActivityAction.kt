/*
 * Closes the details activity when invoked; kind 0 first sets removeRequested, and any other kind
 * only finishes.
 */
package app.media.details

import nz.co.dravonia.app.ui.library.media.details.MediaDetailsActivity

internal class FinishActivityAction(
    private val activity: MediaDetailsActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) activity.removeRequested = true
        activity.finish()
    }
}
