package app.sync2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.notifications2.ResponseFactory;

import app.data.NotificationStatus2;
import app.device.error.SignalRRepository;

public final class NotificationController {
    public final NotificationLogRepository logRepository;
    public final SignalRRepository signalRRepository;
    public final Lazy scope;
    public final Lazy resource;
    public final boolean loggingDisabled;

    public NotificationController(NotificationLogRepository logRepo, SignalRRepository signalRRepository) {
        Intrinsics.checkNotNullParameter(logRepo, "logRepo");
        Intrinsics.checkNotNullParameter(signalRRepository, "signalRRepository");
        this.logRepository = logRepo;
        this.signalRRepository = signalRRepository;
        // The scope the log writes run in, made on first use (database work, so on the IO dispatcher).
        this.scope = LazyKt.lazy(() -> CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
        this.resource = LazyKt.lazy(ResponseFactory.Companion.getInstance());
        // The flag is set to true here and is final, so handleNotification never launches its task.
        this.loggingDisabled = true;
    }

    public final void handleNotification(String notificationId, NotificationStatus2 status) {
        NotificationController notificationController = this;
        Intrinsics.checkNotNullParameter(notificationId, "notificationId");
        // Logging is switched off, so nothing is launched here.
        if (!notificationController.loggingDisabled) {
            BuildersKt.launch((CoroutineScope) notificationController.scope.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationLogTask(notificationController, notificationId, status, null, null, null, null, null, null, null));
        }
    }
}
