package app.conversation2

import android.view.View
import androidx.core.view.ViewCompat
import databinding.LayoutBinding
import nz.co.dravonia.app.R

// The conversation list's status views that ConversationStateHandler (kind 0) shows and hides from
// the user's info. The fragment's binding is built from the twelve views onViewCreated looks up, so
// these three are found in its root by id (a missing view throws at once rather than giving null).

/** The card shown while the user is on call. */
val LayoutBinding.onCallContent: View
    get() = ViewCompat.requireViewById<View>(root, R.id.on_call_content)

/** The card shown while the user's do-not-disturb end time is in the future. */
val LayoutBinding.dndContent: View
    get() = ViewCompat.requireViewById<View>(root, R.id.dnd_content)

/** The shadow under the status cards, shown while either card is. */
val LayoutBinding.statusTopShadow: View
    get() = ViewCompat.requireViewById<View>(root, R.id.status_top_shadow)
