package app.inject;

import app.auth2.ConversationInteractor;
import app.auth2.NotificationListener;
import app.notifications2.AppNotificationManager;
import app.notifications2.AppRingtoneManager;
import app.notifications2.MessageNotificationManager;
import app.notifications3.VideoCallNotificationBuilder;

public final class PresenterFactory implements marker.ComponentMarker, videocall.CallNotificationInjector, videocall.CallServiceInjector, incoming.IncomingCallInjector {
  public final AppComponent component;

  public PresenterFactory(final AppComponent component) {
    this.component = component;
  }

  /**
   * Builds a new notification builder on each call, taking its five dependencies from the
   * component in constructor order. A provider that returns another type fails at its cast.
   */
  public final VideoCallNotificationBuilder createPresenter() {
    final AppComponent component = this.component;
    return new VideoCallNotificationBuilder((AppNotificationManager) component.notificationManagerProvider.get(), (AppRingtoneManager) component.ringtoneManagerProvider.get(), (ConversationInteractor) component.conversationInteractorProvider.get(), (NotificationListener) component.notificationListenerProvider.get(), (MessageNotificationManager) component.messageNotificationManagerProvider.get());
  }
}
