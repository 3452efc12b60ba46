package app.media2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.navigation.NavController;

import app.consent.state.ForgotPasswordEvent;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import lambdas.ItemPredicate;

import nz.co.dravonia.app.infrastructure.models.MediaPagerItem;
import nz.co.dravonia.app.infrastructure.utils.ActionItem;
import nz.co.dravonia.app.infrastructure.utils.AppUtils;
import nz.co.dravonia.app.ui.camera.PhotoEditFragment;

/**
 * Collects editor events for PhotoEditFragment and reacts to each by type. Every run finishes
 * without suspending and ignores event types it does not match.
 */
public final class PhotoEditEventHandler extends SuspendLambda implements Function2 {
    public Object event;
    public final PhotoEditFragment fragment;

    public PhotoEditEventHandler(PhotoEditFragment photoEditFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = photoEditFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PhotoEditEventHandler photoEditEventHandler = new PhotoEditEventHandler(this.fragment, continuation);
        photoEditEventHandler.event = value;
        return photoEditEventHandler;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A new handler is created for every event, so the event field is never shared between two
        // runs. The caller always gets Unit back.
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
            // getActivity is null once the fragment is detached, and then the back press is
            // dropped.
            ComponentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        } else if (networkEvent instanceof ShowExitDialogEvent) {
            // requireContext throws if the fragment is not attached, so this branch assumes an
            // attached fragment.
            Context context = this.fragment.requireContext();
            String messageText = this.fragment.getString(2132017216);
            String actionText = this.fragment.getString(2132017830);
            // The main button runs ColorOrBackAction with 4. The second button uses
            // LoadGate.SECONDARY_ACTION.
            ActionItem actionItem = new ActionItem(actionText, new ColorOrBackAction(this.fragment, 4));
            String secondaryText = this.fragment.getString(2132017330);
            AppUtils.showAlertDialog(context, null, messageText, actionItem, new ActionItem(secondaryText, LoadGate.SECONDARY_ACTION), null, null, false, 226);
        } else if (networkEvent instanceof UndoEditEvent) {
            w.v0_2 photoEditor = this.fragment.photoEditorHolder.photoEditor;
            List addedViews = (List) photoEditor.h;
            // With nothing in addedViews, nothing is removed or redrawn.
            if (addedViews.size() > 0) {
                View view = (View) addedViews.get(addedViews.size() - 1);
                if (view instanceof mb.a_2) {
                    // The last added view is the drawing layer: undo its most recent stroke
                    mb.a_2 brushDrawingView = (mb.a_2) photoEditor.g;
                    if (brushDrawingView != null) {
                        Stack drawnPaths = brushDrawingView.d;
                        if (!drawnPaths.empty()) {
                            // The newest stroke is moved onto brushDrawingView.e rather than
                            // dropped, and then the view is redrawn. With no strokes left, only
                            // the listener step below runs.
                            brushDrawingView.e.push(drawnPaths.pop());
                            brushDrawingView.invalidate();
                        }
                        mb.b_2 changeListener = brushDrawingView.n;
                        if (changeListener != null) {
                            w.v0_2 listenerEditor = (w.v0_2) changeListener;
                            List listenerAddedViews = (List) listenerEditor.h;
                            if (listenerAddedViews.size() > 0) {
                                // Only non-drawing views are taken out of PhotoEditorView. The
                                // drawing view leaves the list but stays in the layout. Either way
                                // it is then appended to i.
                                View removedView = (View) listenerAddedViews.remove(listenerAddedViews.size() - 1);
                                if (!(removedView instanceof mb.a_2)) {
                                    ((PhotoEditorView) listenerEditor.d).removeView(removedView);
                                }
                                ((List) listenerEditor.i).add(removedView);
                            }
                            if ((mb.h_2) listenerEditor.j != null) {
                                listenerAddedViews.size();
                            }
                        }
                        drawnPaths.empty();
                    }
                } else {
                    // A non-drawing view is undone in three steps: drop it from addedViews, detach
                    // it from PhotoEditorView, then append it to i.
                    addedViews.remove(addedViews.size() - 1);
                    ((PhotoEditorView) photoEditor.d).removeView(view);
                    ((List) photoEditor.i).add(view);
                    if ((mb.h_2) photoEditor.j != null) {
                        Object tag = view.getTag();
                        if (tag != null && tag instanceof mb.p_2) {
                            mb.h_2 editorListener = (mb.h_2) photoEditor.j;
                            mb.p_2 viewType = (mb.p_2) tag;
                            addedViews.size();
                            editorListener.getClass();
                        }
                    }
                    addedViews.size();
                }
            } else {
                addedViews.size();
            }
        } else if (networkEvent instanceof EditSavedEvent) {
            MediaManageViewModel viewModel = (MediaManageViewModel) this.fragment.viewModel.getValue();
            MediaPagerItem updatedItem = ((EditSavedEvent) networkEvent).photoItem;
            MutableStateFlow medias;
            Object expected;
            ArrayList list;
            // Compare-and-set loop. If another writer changes medias between the read and the
            // write, the list is rebuilt from the newer value, so that change is kept.
            do {
                medias = viewModel.medias;
                expected = medias.getValue();
                List currentList = (List) expected;
                ItemPredicate matchesUpdated = new ItemPredicate(25, updatedItem);
                Iterable iterable = (Iterable) currentList;
                // The capacity is the source size when it is a collection, otherwise 10.
                int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                list = new ArrayList<>(capacity);
                for (Object item : iterable) {
                    // Matching items are replaced in place, so the list keeps its size and order.
                    // If nothing matches, an equal copy is published.
                    if ((Boolean) matchesUpdated.invoke(item)) {
                        item = updatedItem;
                    }
                    list.add(item);
                }
            } while (!medias.compareAndSet(expected, list));
            NavController navController = e6.v4_2.o(this.fragment);
            Bundle bundle = new Bundle();
            // The target screen is always opened at position 0.
            bundle.putInt("position", 0);
            navController.navigate(2131361870, bundle);
        }
        return Unit.INSTANCE;
    }
}
