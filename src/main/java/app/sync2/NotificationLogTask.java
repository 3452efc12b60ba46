/*
 * Suspending job that passes one notification's status and details to the controller's log
 * repository, then finishes with Unit. create copies the captured values into a fresh instance,
 * invoke starts that copy, and invokeSuspend runs as a two-step state machine keyed on label.
 */
package app.sync2;

import java.util.Date;

import app.data.NotificationStatus2;
import app.model.state.SystemMessageType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine launched by NotificationController.handleNotification: writes the new status of one
 * notification, with the details given (null details are left as they are), to the notification
 * log.
 */
public final class NotificationLogTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Step of the state machine: 0 before the repository call, 1 once it has been made; any other
     * value is rejected in invokeSuspend.
     */
    public int label;
    public final NotificationController controller;
    public final String notificationId;
    public final NotificationStatus2 status;
    public final String receivedByUserId;
    public final String receivedByUserDisplayName;
    public final Date displayedOnUtc;
    public final String messageBody;
    public final SystemMessageType messageType;
    public final String statusInfo;

    public NotificationLogTask(NotificationController controller, String notificationId, NotificationStatus2 status,
                               String receivedByUserId, String receivedByUserDisplayName, Date displayedOnUtc,
                               String messageBody, SystemMessageType messageType, String statusInfo, Continuation completion) {
        // Arity 2 matches Function2; completion receives the final result.
        super(2, completion);
        this.controller = controller;
        this.notificationId = notificationId;
        this.status = status;
        this.receivedByUserId = receivedByUserId;
        this.receivedByUserDisplayName = receivedByUserDisplayName;
        this.displayedOnUtc = displayedOnUtc;
        this.messageBody = messageBody;
        this.messageType = messageType;
        this.statusInfo = statusInfo;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets its own instance, so one run's label never affects another; the scope
        // value is not kept.
        return new NotificationLogTask(this.controller, this.notificationId, this.status, this.receivedByUserId,
                this.receivedByUserDisplayName, this.displayedOnUtc, this.messageBody, this.messageType, this.statusInfo, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Unit is the first result because step 0 only checks that it is not a failure.
        return ((NotificationLogTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call so that a resume after suspension enters case 1 instead of
                // repeating the write.
                this.label = 1;
                Object updated = this.controller.logRepository.updateNotificationStatus(this.notificationId, this.status,
                        this.receivedByUserId, this.receivedByUserDisplayName, this.displayedOnUtc, this.messageBody,
                        this.messageType, this.statusInfo, this);
                // COROUTINE_SUSPENDED means the write has not finished yet; returning it yields,
                // and the write later resumes this object with label 1.
                if (updated == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed write rethrows here; a success is dropped and Unit is returned.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
