/*
 * Coroutine body that handles one gallery event for GalleryActivity. An OpenPickerEvent opens a
 * PhotoGridFragment capped at the activity's maximum photo count, a MaxPhotosReachedEvent shows a
 * snackbar naming that cap, and any other event is ignored. create copies the pending event into a
 * fresh instance bound to the given continuation, and invoke runs that copy, so each event gets
 * its own instance.
 */
package app.gallery;

import app.ui.conversation.ConversationScreensKt;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.transition.Fade;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import videocall.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.utils.AppUtils;
import nz.co.dravonia.app.ui.profile.update.GalleryActivity;

public final class GalleryEventCollector
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public Object event;
    public final GalleryActivity activity;

    public GalleryEventCollector(GalleryActivity galleryActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = galleryActivity;
    }

    @Override
    public final Continuation create(Object event, Continuation continuation) {
        GalleryEventCollector collector = new GalleryEventCollector(this.activity, continuation);
        collector.event = event;
        return collector;
    }

    @Override
    public final Object invoke(Object event, Object continuation) {
        // The event has to be an AnalyticsProvider; the cast fails for anything else.
        return ((GalleryEventCollector) this.create((AnalyticsProvider) event, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure, before any UI work runs.
        ResultKt.throwOnFailure(result);
        AnalyticsProvider event = (AnalyticsProvider) this.event;
        GalleryActivity activity = this.activity;
        if (event instanceof OpenPickerEvent) {
            int maxPhotos = activity.getMaxPhotos();
            Fragment fragment = new PhotoGridFragment();
            Bundle bundle = new Bundle();
            // Passes the cap to the grid through its arguments under this key.
            bundle.putInt("arg-max-photo-num", maxPhotos);
            fragment.setArguments(bundle);
            // Fade in on enter, fade out on exit
            fragment.setEnterTransition(new Fade(Fade.IN));
            fragment.setExitTransition(new Fade(Fade.OUT));
            BaseActivity.changeFragment(activity, fragment, false, true, 6);
        } else if (ConversationScreensKt.areEqual(event, MaxPhotosReachedEvent.INSTANCE)) {
            int maxPhotos = activity.getMaxPhotos();
            String message = activity.getString(2132018950, Integer.valueOf(maxPhotos));
            ConversationScreensKt.requireNotNullConcat(message, "getString(...)");
            AppUtils.showViewSnackbar(activity, message);
        }
        return Unit.INSTANCE;
    }
}
