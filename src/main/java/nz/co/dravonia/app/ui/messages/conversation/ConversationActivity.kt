/*
 * Hosts a single conversation in the activity_messages layout. onCreate reads the conversation id,
 * message marker and toConversation flag from the launching intent and hands them to
 * OpenConversationAction on lifecycleScope. When the activity finishes, it returns to the caller
 * the id of the ConversationFragment shown in followingConversationView.
 */
package nz.co.dravonia.app.ui.messages.conversation

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.conversation3.ConversationFragment
import app.conversation3.OpenConversationAction
import app.conversation4.ActivityInjector
import kotlinx.coroutines.launch
import app.chat.externalchat.MessageViewModel
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.extraKey

class ConversationActivity : ActivityInjector(17){

    companion object{
        @JvmField val EXTRA_CONVERSATION_ID: String
        @JvmField val EXTRA_SHARED_CONTENT: String
        @JvmField val EXTRA_SHARED_PHOTO: String
        @JvmField val EXTRA_TO_CONVERSATION: String
        @JvmField val EXTRA_MESSAGE_MARKER: String

        init {
            // Every key is prefixed with this activity's class name.
            val keys = ConversationActivity::class.java
            EXTRA_CONVERSATION_ID = extraKey(keys, "conversationId")
            EXTRA_SHARED_CONTENT = extraKey(keys, "shared-content")
            EXTRA_SHARED_PHOTO = extraKey(keys, "shared-photo")
            EXTRA_TO_CONVERSATION = extraKey(keys, "toConversation")
            EXTRA_MESSAGE_MARKER = extraKey(keys, "messageMarker")
        }
    }

    private val viewModel: MessageViewModel by viewModels()

    override fun getLayoutResId(): Int {
        return R.layout.activity_messages
    }

    override fun finish() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.followingConversationView)
        // If another fragment, or none, is shown, no result is set and the caller receives the
        // default RESULT_CANCELED.
        if (currentFragment is ConversationFragment) {
            val intent = Intent()
            intent.putExtra(EXTRA_CONVERSATION_ID, currentFragment.conversationId)
            setResult(RESULT_OK, intent)
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?){

        super.onCreate(savedInstanceState)

        // A missing string extra comes back as null and a missing toConversation flag as false;
        // OpenConversationAction receives these values as they are.
        var openConversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID)
        val messageMarker = intent.getStringExtra(EXTRA_MESSAGE_MARKER)
        val toConversation = intent.getBooleanExtra(EXTRA_TO_CONVERSATION, false)

        // lifecycleScope cancels this coroutine if the activity is destroyed before the action
        // completes.
        lifecycleScope.launch {
            OpenConversationAction(openConversationId, this@ConversationActivity, messageMarker, toConversation).run()
        }

    }

}
