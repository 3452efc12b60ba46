/*
 * A coroutine step that puts a new ringtone name into the view model's state and keeps every flag.
 * invoke makes a fresh instance with the same view model and name, bound to the given
 * continuation, and runs its body j right away. The body does not suspend and returns Unit.
 */
package app.notifications;

import app.util4.R2_2;
import coroutine.context.e_2;
import app.coroutine.a_2;
import app.coroutines.internal.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetRingtoneNameAction extends i_2 implements Function1 {
    public final NotificationPreviewViewModel viewModel;
    /**
     * Must not be null: copy$default checks the name it ends up using and throws on null.
     */
    public final String ringtoneName;

    public SetRingtoneNameAction(NotificationPreviewViewModel notificationPreviewViewModel, String ringtoneName, e_2 continuation) {
        super(1, continuation);
        this.viewModel = notificationPreviewViewModel;
        this.ringtoneName = ringtoneName;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        e_2 continuation = (e_2) obj;
        // The name is passed on to the new instance, so each run applies the value captured at
        // construction.
        SetRingtoneNameAction setRingtoneNameAction = new SetRingtoneNameAction(this.viewModel, this.ringtoneName, continuation);
        Unit unit = Unit.INSTANCE;
        setRingtoneNameAction.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        a_2 coroutineState = a_2.COROUTINE_SUSPENDED;
        R2_2.n(obj);
        NotificationPreviewViewModel notificationPreviewViewModel = this.viewModel;
        // Mask 62 (32+16+8+4+2) leaves only bit 1 clear, so the name comes from ringtoneName.
        // Every flag stays as it was, whatever the false arguments say.
        notificationPreviewViewModel.setState(NotificationPreviewViewState.copy$default(NotificationPreviewViewModel.access$currentState(notificationPreviewViewModel), this.ringtoneName, false, false, false, false, 62));
        return Unit.INSTANCE;
    }
}
