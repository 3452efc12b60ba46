/*
 * Shows a pop-up card for one incoming message, possibly over the lock screen, and lets the user
 * reply or open the conversation. onCreate inflates the binding and hands the launch intent to
 * handleIntent, and onNewIntent does the same for later intents. handleIntent checks the extras
 * and launches bindNotification on the lifecycle scope. bindNotification loads the conversation,
 * current user, message and sender through the injected repositories, then fills the card, closing
 * the task whenever a lookup fails. Event bus subscribers can also close the pop-up from outside.
 */
package nz.co.dravonia.app.ui.notification

import org.greenrobot.eventbus.Subscribe
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.analytics.MediaUrlBuilder
import app.auth2.SearchListener
import app.auth2.TeamListener
import app.connection.CacheScope
import app.conversations.events.ConversationActionType
import app.conversations.events.ClearConversationsEvent
import app.conversations.events.MediaEvent
import app.notification.popup.PopUpClickListener
import app.notification.popup.ReplyClickListener
import app.notifications2.MessageNotificationManager
import app.repository2.ConversationRepository
import app.repository2.ConversationRepositoryImpl
import app.repository2.LoginStatusRepository
import app.repository2.MessageRepositoryImpl
import app.repository2.PatientFileListener
import app.repository2.SessionMarker
import app.repository2.UserInfoRepositoryImpl
import app.ui.binding.ProfileItemBinding
import app.ui.profile2.ProfileDetails
import javax.inject.Inject
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.Marker
import nz.co.dravonia.app.infrastructure.utils.SizeOption
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2
import nz.co.dravonia.app.ui.main.MainActivity
import sync.PreviewNotificationUseCase
import videocall.InjectableActivity

class PopUpNotificationActivity : InjectableActivity(1) {
    lateinit var binding: ProfileItemBinding
    override fun getBusRegistration(): ConversationActionType = ConversationActionType.CREATE_DESTROY

    @Inject
    lateinit var notificationManager: MessageNotificationManager

    @Inject
    lateinit var messageRepository: PatientFileListener

    @Inject
    lateinit var userInfoRepo: SessionMarker

    @Inject
    lateinit var conversationRepository: ConversationRepository

    @Inject
    lateinit var analyticsTracker: SearchListener

    @Inject
    lateinit var featureInteractor: TeamListener

    @Inject
    lateinit var notificationSettings: LoginStatusRepository

    @Inject
    lateinit var imageUrlResolver: Marker
    /**
     * handleIntent checks this first, and while it is true every intent closes the pop-up instead
     * of being bound.
     */
    private var isClosed = false

    /** Closes the pop-up together with the activities below it in its task. */
    fun closeAllActivities() {
        finishAffinity()
    }

    /**
     * Lets other components dismiss the pop-up, together with its task, by posting a
     * ClearConversationsEvent.
     */
    @Subscribe
    fun onClosePopUpNotificationEventReceived(event: ClearConversationsEvent) {
        closeAllActivities()
    }

    @Subscribe
    fun onMessageSentEventReceived(event: MediaEvent) {
        throw NullPointerException()
    }

    /**
     * Runs as a coroutine because the repository lookups suspend. Each lookup can end the flow
     * early by closing the activities, so the card is filled only when the conversation, current
     * user, message and sender all resolve.
     */
    private suspend fun bindNotification(
        conversationId: String,
        messageId: String,
        systemNotificationId: Int,
        title: String,
        defaultText: String
    ) {
        val conversation =
            (conversationRepository as ConversationRepositoryImpl).getLocalConversation(conversationId)
        val currentUserId = (userInfoRepo as UserInfoRepositoryImpl).getCurrentUserIdOrJwtSubject()
        if (conversation == null || currentUserId.isNullOrEmpty()) {
            closeAllActivities()
            return
        }
        // The lookup uses the stored conversation's id rather than the passed conversationId, and
        // the non-null assertion throws if that id is null.
        val apiMessage =
            (messageRepository as MessageRepositoryImpl).getMessageById(
                conversation.id!!,
                messageId,
                CacheScope.PERMANENT
            )
        if (apiMessage == null) {
            closeAllActivities()
            return
        }

        // The sender is found by matching each participant's userId against the message's sentBy.
        // If no participant matches, the pop-up closes.
        val sender =
            conversation.participants?.firstOrNull { it.userId == apiMessage.sentBy }

        if (sender == null) {
            closeAllActivities()
            return
        }

        // The avatar URL is resolved at small size only when the sender has a profile picture;
        // otherwise ProfileDetails receives null for it.
        binding.avatar.setDetails(
            ProfileDetails(
                sender.profilePic?.let {
                    (imageUrlResolver as MediaUrlBuilder).resolveMediaUrl(
                        it,
                        SizeOption.Small
                    )
                },
                sender.firstName,
                sender.lastName
            )
        )

        // The preview container shows only when the preview check passes and the conversation id
        // is non-empty. handleIntent already rejects empty ids, so in practice the check alone
        // decides.
        val showContainer = (featureInteractor as PreviewNotificationUseCase).checkPreviewNotification() &&
            conversationId.isNotEmpty()
        ViewUtils2.setVisible(binding.container, showContainer)
        binding.subtitle.text = title

        // A deleted message always gets the manager's text, even with previews off. Otherwise,
        // hidden previews fall back to the text from the intent. For example, previews off with
        // deletedOnUtc null gives defaultText.
        val text = if (showContainer || apiMessage.deletedOnUtc != null) {
            notificationManager.getNotificationText(
                conversation,
                apiMessage,
                currentUserId
            )
        } else {
            defaultText
        }
        binding.title.text = text
        // The reply button stays disabled until the input holds at least one character.
        ViewUtils2.addTextChangedCallback(binding.input) { text: Any? ->
            binding.actionButton.isEnabled = text.toString().isNotEmpty()
        }

        binding.actionButton.setOnClickListener(
            ReplyClickListener(
                this,
                conversationId,
                currentUserId,
                systemNotificationId
            )
        )

        // The safe call skips the click listener if the layout has no card_container view.
        findViewById<View>(R.id.card_container)?.setOnClickListener(
            PopUpClickListener(
                this,
                conversation,
                systemNotificationId
            )
        )
    }

    fun handleIntent(intent: Intent?) {
        if (isClosed) {
            closeAllActivities()
            return
        }

        val conversationId = intent?.getStringExtra("extra.conversatopm-id")
        val messageId = intent?.getStringExtra("extra.message-id")
        val systemNotificationId =
            intent?.getIntExtra("extra.system-notification-id", -1)
        val title = intent?.getStringExtra("extra.system-notification-title")
            ?: ""
        val defaultText =
            intent?.getStringExtra("extra.notification_text") ?: ""

        // A conversation id, a message id and a notification id other than the -1 default are all
        // required. A null intent makes every value null or empty and falls into the close branch.
        // Title and text default to empty strings and are not checked.
        if (!conversationId.isNullOrEmpty() && !messageId.isNullOrEmpty() && systemNotificationId != null && systemNotificationId != -1) {
            lifecycleScope.launch {
                bindNotification(
                    conversationId,
                    messageId,
                    systemNotificationId,
                    title,
                    defaultText
                )
            }
        } else {
            closeAllActivities()
        }
    }

    /**
     * A new intent reaching the running pop-up binds the same card again with the new extras.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this call comes before
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        binding = ProfileItemBinding.inflate(layoutInflater, null, false)

        setContentView(binding.root)
        // Called after setContentView so that the coroutine writes into an inflated binding.
        handleIntent(intent)

        // Opens MainActivity with no transition animation; the pop-up itself is not finished here.
        binding.confirmButton.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(0, 0)
        }

        // Turn on screen if phone is on standby
        try {
            // From API 27 the activity methods are used. The window flags below are added on every
            // version, which covers older releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setShowWhenLocked(true)
                setTurnScreenOn(true)
            }

            window.addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
            )
        } catch (e: Exception) {
        }
    }
}
