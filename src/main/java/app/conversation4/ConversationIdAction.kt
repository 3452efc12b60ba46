/*
 * Routes one string to a view-model action picked by mode: mode 0 uploads it as a photo, and any
 * other mode passes it to onRemoveGroupPhotoClick.
 */
package app.conversation4

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.conversation.onRemoveGroupPhotoClick

/**
 * Action taking a file path or a group conversation id, depending on the mode.
 */
internal class ConversationIdAction(
    private val mode: Int,
    private val viewModel: ConversationDetailsViewModel,
    private val activity: FragmentActivity,
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        when (mode) {
            // The upload runs in viewModelScope, so invoke returns before it finishes.
            MODE_UPLOAD -> viewModel.viewModelScope.launch { viewModel.uploadPhoto(value, activity) }
            else -> viewModel.onRemoveGroupPhotoClick(activity, value)
        }
    }

    companion object {
        const val MODE_UPLOAD = 0
    }
}
