/*
 * A single-step coroutine body that handles one photo-edit screen event for PhotoEditFragment.
 * Each event gets its own handler from create, and invokeSuspend branches on the event's class. A
 * back event is forwarded to the activity. An exit event opens a two-button alert. An undo event
 * goes to the editor. A saved-edit event replaces the matching item in the library view model's
 * media list and then navigates. Any other ForgotPasswordEvent falls through with no effect. No
 * branch suspends, so one call to invoke runs the whole body.
 */
package app.media2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import app.consent.state.ForgotPasswordEvent;


import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;


import nz.co.dravonia.app.infrastructure.models.MediaPagerItem;
import nz.co.dravonia.app.infrastructure.utils.ActionItem;
import nz.co.dravonia.app.infrastructure.utils.AppUtils;
import nz.co.dravonia.app.ui.camera.PhotoEditFragment;

public final class PhotoEditEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final PhotoEditFragment fragment;

    public PhotoEditEventHandler(PhotoEditFragment photoEditFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = photoEditFragment;
    }

    /**
     * Builds a new handler for every event and stores the event in the field that invokeSuspend
     * reads, so the handlers never share an event.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PhotoEditEventHandler photoEditEventHandler = new PhotoEditEventHandler(this.fragment, continuation);
        photoEditEventHandler.event = value;
        return photoEditEventHandler;
    }

    /**
     * Runs the body straight through. Nothing suspends, so the return value of invokeSuspend is
     * dropped and Unit is returned.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        PhotoEditEventHandler photoEditEventHandler = (PhotoEditEventHandler) create((ForgotPasswordEvent) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        photoEditEventHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ForgotPasswordEvent networkEvent = (ForgotPasswordEvent) this.event;
        if (networkEvent instanceof BackPressedEvent) {
            // getActivity returns null when the fragment is not attached. In that case the back
            // press is dropped.
            ComponentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        } else if (networkEvent instanceof ShowExitDialogEvent) {
            // requireContext throws IllegalStateException if the fragment is not attached to a
            // context, so this branch needs an attached fragment.
            Context context = this.fragment.requireContext();
            String messageText = this.fragment.getString(2132017216);
            String actionText = this.fragment.getString(2132017830);
            // The main button runs ColorOrBackAction with 4. The second button does nothing.
            ActionItem actionItem = new ActionItem(actionText, (Function0) new ColorOrBackAction(this.fragment, 4));
            String secondaryText = this.fragment.getString(2132017330);
            AppUtils.showAlertDialog(context, null, messageText, actionItem, new ActionItem(secondaryText, () -> Unit.INSTANCE), null, null, false, 226);
        } else if (networkEvent instanceof UndoEditEvent) {
            // The editor takes the last stroke off the photo (a drawing layer's newest stroke).
            this.fragment.getEditorState().photoEditor.undo();
        } else if (networkEvent instanceof EditSavedEvent) {
            SecureLibraryViewModel viewModel = this.fragment.getViewModelProvider().getValue();
            MediaPagerItem updatedItem = ((EditSavedEvent) networkEvent).photoItem;
            MutableStateFlow medias;
            Object expected;
            ArrayList list;
            // This is a compare-and-set loop. The new list is rebuilt from the value just read. If
            // another writer changes mediaItems before compareAndSet, the call fails and the loop
            // reads and rebuilds again, so a concurrent update is never overwritten.
            do {
                medias = viewModel.getMediaItems();
                expected = medias.getValue();
                List currentList = (List) expected;
                EditedItemPredicate matchesUpdated = new EditedItemPredicate(updatedItem);
                Iterable iterable = (Iterable) currentList;
                // Uses the list's own size as the capacity when it is a Collection, and 10
                // otherwise.
                int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                list = new ArrayList<>(capacity);
                // Every item is copied in order, and any item the predicate matches becomes
                // updatedItem. Example: [A, B, C] with only B matching gives [A, updatedItem, C].
                // With no match the new list equals the old one.
                for (Object item : iterable) {
                    if (matchesUpdated.invoke(item)) {
                        item = updatedItem;
                    }
                    list.add(item);
                }
            } while (!medias.compareAndSet(expected, list));
            // Navigation happens only after compareAndSet succeeds, and it passes position 0 in
            // the bundle.
            NavController navController = FragmentKt.findNavController(this.fragment);
            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            navController.navigate(2131361870, bundle);
        }
        return Unit.INSTANCE;
    }
}
