/*
 * Builds the video-call notification builder from five providers of the singleton component it
 * holds. Each provider is read at call time, so every call returns a fresh builder wrapping
 * whatever those providers return then. The same component is kept under two field names.
 */
package app.inject;

import app.auth2.ConversationInteractor;
import app.auth2.NotificationListener;
import app.notifications2.CeloNotificationManager;
import app.notifications2.CeloRingtoneManager;
import app.notifications2.MessageNotificationManager;
import app.notifications3.VideoCallNotificationBuilder;

public class PresenterFactory {
  public final AppComponent component;

  /** The same singleton component, under the name the service injectors read. */
  public final AppComponent appComponent;

  public PresenterFactory(final AppComponent component) {
    this.component = component;
    this.appComponent = component;
  }

  public final VideoCallNotificationBuilder createPresenter() {
    final AppComponent component = this.component;
    // Each cast assumes its provider yields the listed type; a mismatch throws ClassCastException
    // at this call.
    return new VideoCallNotificationBuilder((CeloNotificationManager) component.notificationManagerProvider.get(), (CeloRingtoneManager) component.ringtoneManagerProvider.get(), (ConversationInteractor) component.conversationInteractorProvider.get(), (NotificationListener) component.notificationListenerProvider.get(), (MessageNotificationManager) component.messageNotificationManagerProvider.get());
  }
}
