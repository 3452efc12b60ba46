/*
 * A coroutine step that sets the view model's notification preview flag to false and keeps every
 * other state field. invoke makes a fresh instance bound to the given continuation and runs its
 * body j at once with Unit. The body never suspends, so invoke always returns Unit.
 */
package app.notifications;

import app.util4.R2_2;
import coroutine.context.e_2;
import app.coroutine.a_2;
import app.coroutines.internal.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RefreshViewStateAction extends i_2 implements Function1 {
    public final NotificationPreviewViewModel viewModel;

    public RefreshViewStateAction(NotificationPreviewViewModel notificationPreviewViewModel, e_2 continuation) {
        super(1, continuation);
        this.viewModel = notificationPreviewViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        e_2 continuation = (e_2) obj;
        // A new instance per call, so each run carries its own continuation.
        RefreshViewStateAction refreshViewStateAction = new RefreshViewStateAction(this.viewModel, continuation);
        Unit unit = Unit.INSTANCE;
        refreshViewStateAction.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        a_2 coroutineState = a_2.COROUTINE_SUSPENDED;
        R2_2.n(obj);
        NotificationPreviewViewModel notificationPreviewViewModel = this.viewModel;
        // Mask 55 (32+16+4+2+1) leaves only bit 8 clear, so isNotificationPreviewEnabled takes the
        // false argument. The name, the other flags and showEnablePreviewNotification keep their
        // current values.
        notificationPreviewViewModel.setState(NotificationPreviewViewState.copy$default(NotificationPreviewViewModel.access$currentState(notificationPreviewViewModel), null, false, false, false, false, 55));
        return Unit.INSTANCE;
    }
}
