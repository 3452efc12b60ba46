package app.gallery;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.coroutines.SuspendBlock;
import app.coroutines.SuspendContinuation;
import app.navigation.FragmentNavigator;
import app.results.ResultUtils;
import app.transition.FadeEffect;
import app.transition.TransitionEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.utils.AppUtils;
import nz.co.dravonia.app.ui.profile.update.GalleryActivity;

/**
 * Coroutine body run once per emitted event. create copies the event into a fresh instance, so
 * each emission has its own state.
 */
public final class GalleryEventCollector
extends SuspendBlock
implements Function2 {
    public Object event;
    public final GalleryActivity activity;

    public GalleryEventCollector(GalleryActivity galleryActivity, SuspendContinuation continuation) {
        super(2, continuation);
        this.activity = galleryActivity;
    }

    @Override
    public final SuspendContinuation create(Object event, SuspendContinuation continuation) {
        GalleryEventCollector collector = new GalleryEventCollector(this.activity, continuation);
        collector.event = event;
        return collector;
    }

    @Override
    public final Object invoke(Object event, Object continuation) {
        // Builds a new block for this event and runs it immediately, with Unit as the resume
        // value.
        return ((GalleryEventCollector) this.create((AnalyticsProvider) event, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the block was resumed with a failure, before any event is handled.
        ResultUtils.throwOnFailure(result);
        AnalyticsProvider event = (AnalyticsProvider) this.event;
        GalleryActivity activity = this.activity;
        // Events other than these two fall through and the block still completes with Unit.
        if (event instanceof OpenPickerEvent) {
            int maxPhotos = activity.maxPhotos;
            Fragment fragment = new PhotoGridFragment();
            Bundle bundle = new Bundle();
            // The cap travels as a fragment argument under this key, so it survives fragment
            // recreation.
            bundle.putInt("arg-max-photo-num", maxPhotos);
            fragment.setArguments(bundle);
            // Fade in on enter, fade out on exit
            TransitionEffect enterTransition = new FadeEffect();
            enterTransition.mode = 1;
            fragment.setEnterTransition(enterTransition);
            TransitionEffect exitTransition = new FadeEffect();
            exitTransition.mode = 2;
            fragment.setExitTransition(exitTransition);
            FragmentNavigator.showFragment(activity, fragment, false, true, 6);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, MaxPhotosReachedEvent.INSTANCE)) {
            int maxPhotos = activity.maxPhotos;
            // maxPhotos is the format argument, so the message states the cap that was reached.
            String message = activity.getString(2132018950, new Integer(maxPhotos));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            AppUtils.showViewSnackbar(activity, message);
        }
        return Unit.INSTANCE;
    }
}
