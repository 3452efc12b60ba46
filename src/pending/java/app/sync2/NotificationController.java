package app.sync2;

import A5.x_2;

import Mb.C_2;

import app.data.NotificationStatus2;
import app.device.error.SignalRRepository;

public final class NotificationController {
    public final ApiHandle logRepository;
    public final SignalRRepository signalRRepository;
    public final ob.h_2 scope;
    public final ob.h_2 resource;
    public final boolean loggingDisabled;

    public NotificationController(ApiHandle logRepo, SignalRRepository signalRRepository) {
        H5.j_2.l(logRepo, "logRepo");
        H5.j_2.l(signalRRepository, "signalRRepository");
        this.logRepository = logRepo;
        this.signalRRepository = signalRRepository;
        this.scope = x_2.A0(DependencyFactory.consentFactory);
        this.resource = x_2.A0(DependencyFactory.resourceFactory);
        // The flag is set to true here and is final, so logNotification never launches its task.
        this.loggingDisabled = true;
    }

    public static void logNotification(NotificationController notificationController, String notificationId, NotificationStatus2 status) {
        // This dereference makes a null controller throw before the id is checked.
        notificationController.getClass();
        H5.j_2.l(notificationId, "notificationId");
        // Logging is switched off, so nothing is launched here.
        if (!notificationController.loggingDisabled) {
            c6.x_2.k((C_2) notificationController.scope.getValue(), null, null, new NotificationLogTask(notificationController, notificationId, status, null, null, null, null, null, null, null), 3);
        }
    }
}
