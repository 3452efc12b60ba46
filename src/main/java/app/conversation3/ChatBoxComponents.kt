package app.conversation3

import app.auth2.ChatConversation
import app.inject.AppComponent
import app.inject.ServiceProvider
import app.medialibrary.MediaLibraryInteractor
import app.repository2.ConversationRepository
import app.repository2.UserInfoRepository
import crash.CrashReporter
import javax.inject.Provider
import nz.co.dravonia.app.infrastructure.utils.Marker
import repository.MessageRepository
import repository.UserActionRepository

/**
 * The singleton graph's providers of what the chat box view model (app.chat.ComposeViewModel) is
 * built from, typed, as ConversationFragment reads them. Each one hands out the graph's own binding
 * of that type: the message repository is the graph's patientFileListenerProvider (as the media
 * screens read it) and the image URL resolver its imageUrlResolver.
 */
class ChatBoxComponents(private val component: AppComponent) {
    val repositoryProvider: Provider<UserActionRepository> =
        Provider { component.userActionRepository.get() as UserActionRepository }
    val sessionMarkerProvider: Provider<UserInfoRepository> =
        Provider { component.userInfoRepository.get() as UserInfoRepository }
    val conversationRepositoryProvider: Provider<ConversationRepository> =
        Provider { component.conversationRepositoryProvider.get() as ConversationRepository }
    val patientFileListenerProvider: Provider<MessageRepository> =
        Provider { component.patientFileListenerProvider.get() as MessageRepository }
    val chatConversationProvider: Provider<ChatConversation> =
        Provider { component.chatConversation.get() as ChatConversation }
    val imageUrlResolverProvider: Provider<Marker> =
        Provider { component.imageUrlResolver.get() as Marker }
    val crashReporterProvider: Provider<CrashReporter> =
        Provider { component.crashReporter.get() as CrashReporter }
    /** The media library the chat box queues picked media with (as ViewModelFactory2 gives it). */
    val mediaLibraryInteractorProvider: Provider<MediaLibraryInteractor> =
        Provider { component.messageListener.get() as MediaLibraryInteractor }
}

/** The singleton component this provider was built by, with its chat box providers typed. */
val ServiceProvider.singletonComponent: ChatBoxComponents
    get() = ChatBoxComponents(component)
