/*
 * Callback whose behaviour is fixed by a kind code. Kind 0 reads user info and shows or collapses
 * the on-call and do-not-disturb banners plus a shared shadow. Any other kind reads a conversation
 * update action and drives the fragment's refresh indicator or a new-updates view. Each branch
 * casts its argument, so pairing a kind with the wrong argument type throws ClassCastException.
 */
package app.conversation2

import android.view.View
import app.chat.externalchat.ConversationUpdateAction
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.utils.getCurrentUtcDate
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2

internal class ConversationStateHandler(
    private val mKind: Int,
    private val mFrag: ConversationListFragment
) : Function1<Any, Unit> {

    override fun invoke(o: Any) {
        when (mKind) {
            0 -> {
                val userInfo = o as UserInfo
                val binding = mFrag.binding
                with(userInfo) {
                    // -2 is WRAP_CONTENT; 0 collapses the card
                    val onCallContent = binding.onCallContent
                    val onCall1 = isOnCall
                    onCallContent.layoutParams.height = if (onCall1) -2 else 0
                    onCallContent.requestLayout()
                    ViewUtils2.setVisible(onCallContent, onCall1)

                    val dndContent = binding.dndContent
                    val dnd1 = doNotDisturbToUtc
                    // Do-not-disturb counts as active only when an end time exists and is still
                    // later than the current UTC date; a null or past end hides the banner.
                    val dnd2 = dnd1 != null && dnd1 > getCurrentUtcDate()
                    dndContent.layoutParams.height = if (dnd2) -2 else 0
                    dndContent.requestLayout()
                    ViewUtils2.setVisible(dndContent, dnd2)

                    val statusTopShadow = binding.statusTopShadow
                    // The shadow recomputes both conditions, so it shows whenever either banner
                    // does.
                    ViewUtils2.setVisible(
                        statusTopShadow,
                        isOnCall || doNotDisturbToUtc.let { it != null && it > getCurrentUtcDate() }
                    )
                }
                return
            }
            else -> {
                val action = o as ConversationUpdateAction
                when (action) {
                    ConversationUpdateAction.SELF -> {
                        mFrag.setRefreshing(false)
                    }
                    ConversationUpdateAction.OTHERS -> {
                        val layoutMgr = mFrag.linearLayoutManager
                        // Below the first row the update is announced through a view instead; at
                        // the top, or at -1 when no item is shown, refreshing starts directly.
                        if (layoutMgr.findFirstVisibleItemPosition() > 0) {
                            mFrag.view?.findViewById<View>(2131361934)?.let { view ->
                                ViewUtils2.setVisible(view, true)
                                // Each OTHERS update installs a fresh listener, replacing any
                                // earlier one; if the view is missing, nothing happens.
                                view.setOnClickListener(
                                    NewUpdatesClickListener(mFrag)
                                )
                            }
                        } else {
                            mFrag.setRefreshing(true)
                        }
                    }
                    ConversationUpdateAction.QUEUE -> {
                        mFrag.setRefreshing(true)
                    }
                    else -> {}
                }
            }
        }
    }
}
