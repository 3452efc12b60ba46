/*
 * Hosts a ConversationFragment for the conversation whose id comes with the launching intent, and
 * passes that id on as the fragment's argument.
 */
package nz.co.dravonia.app.ui.messages.conversation.search

import android.os.Bundle
import androidx.core.os.bundleOf
import app.conversation5.ConversationFragment
import nz.co.dravonia.app.R
import videocall.VideoCallBaseActivity
import videocall.changeFragment

class SearchInConversationActivity : VideoCallBaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_conversation_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The caller must supply this extra; if it is missing, the !! throws and the activity
        // crashes in onCreate.
        val conversationId = intent.getStringExtra(ConversationFragment.ARG_CONVERSATION_ID)!!
        changeFragment(
            ConversationFragment().apply {
                arguments = bundleOf(ConversationFragment.ARG_CONVERSATION_ID to conversationId)
            }
        )
    }

    companion object

}
