/*
 * A single-step coroutine body that loads a media list and mode into MediaManageActivity's view
 * model. It sets the medias flow to the given list, then records the mode and the selected id in
 * the view model's fields. Nothing suspends, and the scope argument is ignored.
 */
package app.media2;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import nz.co.dravonia.app.ui.camera.MediaManageActivity;

public final class UpdateMediaModeCoroutine extends SuspendLambda implements Function2 {
    public final MediaManageActivity activity;
    public final List medias;
    public final MediaMode mode;
    public final String selectedId;

    public UpdateMediaModeCoroutine(MediaManageActivity activity,
                                    List medias,
                                    MediaMode mode,
                                    String selectedId,
                                    Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.medias = medias;
        this.mode = mode;
        this.selectedId = selectedId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is dropped, so the new instance carries only the captured activity,
        // list, mode and id.
        return new UpdateMediaModeCoroutine(this.activity, this.medias, this.mode, this.selectedId, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        UpdateMediaModeCoroutine updateMediaModeCoroutine = (UpdateMediaModeCoroutine) create((CoroutineScope) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updateMediaModeCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MediaManageViewModel viewModel = (MediaManageViewModel) this.activity.viewModel.getValue();
        List list = this.medias;
        MediaMode mode = this.mode;
        MutableStateFlow mediaFlow;
        Object expected;
        // The loop retries only if another writer changes medias between getValue and
        // compareAndSet. Whatever was there, the flow always ends up holding the passed list, so
        // this works as an unconditional set.
        do {
            mediaFlow = viewModel.medias;
            expected = mediaFlow.getValue();
        } while (!mediaFlow.compareAndSet(expected, list));
        // mediaMode and lastMediaPath are assigned only after the flow already holds the new list.
        // Both are written as plain fields, so changing them emits nothing to flow collectors.
        viewModel.mediaMode = mode;
        viewModel.lastMediaPath = this.selectedId;
        return Unit.INSTANCE;
    }
}
