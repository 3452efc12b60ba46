/*
 * Builds LinearLayoutCompat params for a square child sized by the search view's arrowSize,
 * centred vertically, with querterSpace as its start margin; each invoke returns a new params
 * object.
 */
package app.ui.profile2

import android.view.Gravity
import androidx.appcompat.widget.LinearLayoutCompat
import kotlin.jvm.functions.Function0
import nz.co.dravonia.app.ui.widgets.ConversationSearchView

class StartMarginParamsFactory(
    private val searchView: ConversationSearchView,
) : Function0<Any> {
    override fun invoke(): LinearLayoutCompat.LayoutParams =
        LinearLayoutCompat.LayoutParams(
            searchView.arrowSize,
            searchView.arrowSize,
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
            marginStart = searchView.querterSpace
        }
}
