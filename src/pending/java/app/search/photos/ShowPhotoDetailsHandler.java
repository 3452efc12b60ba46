/*
 * Handles one-off events from the media search screen. For ShowPhotoDetails it starts the photo
 * preview with the chosen photo and the whole list, and it ignores every other event type. invoke
 * creates a fresh handler per event, stores the event in value and runs invokeSuspend at once,
 * returning Unit.
 */
package app.search.photos;

import android.content.Context;

import app.consent.state.ForgotPasswordEvent;

import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;

import app.util4.ResultKt;

import coroutine.context.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import navigation.PhotoPreviewIntents;

import nz.co.dravonia.app.infrastructure.models.MediaModel;
import nz.co.dravonia.app.ui.library.media.preview.PhotoPreviewActivity;

public final class ShowPhotoDetailsHandler extends SuspendLambda implements Function2 {
    public Object value;
    public final MediaSearchFragment fragment;

    public ShowPhotoDetailsHandler(MediaSearchFragment mediaSearchFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = mediaSearchFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShowPhotoDetailsHandler handler = new ShowPhotoDetailsHandler(this.fragment, continuation);
        handler.value = obj;
        return handler;
    }

    @Override
    public final Object invoke(Object forgotPasswordEvent, Object continuation) {
        return ((ShowPhotoDetailsHandler) create((ForgotPasswordEvent) forgotPasswordEvent, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // invoke passes Unit, so this rethrows only for a failure result.
        ResultKt.throwOnFailure(obj);
        ForgotPasswordEvent event = (ForgotPasswordEvent) this.value;
        // Any other ForgotPasswordEvent subtype falls through and does nothing.
        if (event instanceof ShowPhotoDetails) {
            ShowPhotoDetails details = (ShowPhotoDetails) event;
            MediaModel media = details.media;
            int stable = MediaSearchFragment.stable;
            MediaSearchFragment mediaSearchFragment = this.fragment;
            // getContext reports null when the fragment has no host. In that case the launch is
            // skipped and the event is dropped.
            Context context = mediaSearchFragment.getContext();
            if (context != null) {
                String tag = PhotoPreviewActivity.TAG;
                // Only the context, media and photos come from this event. The remaining arguments
                // are fixed values passed on every call.
                mediaSearchFragment.startActivity(PhotoPreviewIntents.newIntent(context, media, details.photos, null, 0, null, null, null, 504));
            }
        }
        return Unit.INSTANCE;
    }
}
