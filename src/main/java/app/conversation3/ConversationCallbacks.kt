/*
 * Bundles several fragment callbacks into one Function1, picked by requestCode: 0 joins a call, 1
 * updates the date banner, and any other code yields a query text.
 */
package app.conversation3

import androidx.core.view.isVisible
import app.util.ValueWrapper
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.messages.conversation.ConversationActivity

class ConversationCallbacks(val owner: BaseConversationFragment, val requestCode: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (requestCode) {
            0 -> {
                val id = p1 as String
                (owner.activity as? ConversationActivity)?.joinCall(id)
                Unit
            }
            1 -> {
                val dateString = (p1 as ValueWrapper).value as String?

                with(owner.binding.dateBanner) {
                    // A null date hides the banner, and its text is then set to null as well.
                    isVisible = dateString != null
                }
                owner.binding.dateBannerText.text = dateString
                Unit
            }
            else -> {
                // A null input falls back to the search hint string.
                val s = p1 as String?
                s ?: owner.getString(R.string.v2_search_query_hint)
            }
        }
    }
}
