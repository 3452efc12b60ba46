package app.ui.dialog

import android.content.Intent
import app.medialibrary.MediaLibraryInteractor
import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import nz.co.dravonia.app.ui.messages.conversation.create.CreateConversationActivity

/**
 * The media to upload into the new conversation, if the screen was opened with any: the
 * "extras.NewMediaPatientData" extra that CreateConversationContract and CylaToPresenter put on the
 * intent. Null when the intent carries none (a plain new conversation), unlike [NewMediaPatientData.parseIntent].
 */
fun NewMediaPatientData.Companion.fromIntent(intent: Intent?): NewMediaPatientData? =
    intent?.extras?.getParcelable("extras.NewMediaPatientData")

/**
 * The upload queue for this screen. The activity's injected `presenter` is the graph's
 * MessageListener, the same object ConversationPickerActivity gets as `viewModel12` and queues its
 * media on as a [MediaLibraryInteractor] (saveMediaAndOpenConversation).
 */
val CreateConversationActivity.mediaLibraryInteractor: MediaLibraryInteractor
    get() = presenter as MediaLibraryInteractor
