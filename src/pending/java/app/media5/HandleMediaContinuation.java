/*
 * A coroutine body that applies one media load result to a MediaPresenter and its
 * MediaGridFragment. The input is either a List of MediaModel or a Failure. On success, items the
 * presenter does not yet hold are added to its mediaItems, loading is stopped, and either the
 * adapter gets the page or the empty view is updated. On failure, loading is stopped, then a
 * connected device shows the error in an alert, while an offline one with nothing loaded shows the
 * empty state. create copies the input and the replace flag into a fresh instance, and invoke runs
 * it at once.
 */
package app.media5;

import android.content.Context;
import android.view.View;

import app.ui.adapters.MediaSectionAdapter;

import app.auth.session.ConnectionChecker;

import app.ipc.AppLogger;
import app.ipc.Logger2;

import app.results.Failure;
import app.results.ResultHelper;

import app.util4.ResultUtils;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import nz.co.dravonia.app.infrastructure.models.MediaModel;
import nz.co.dravonia.app.infrastructure.utils.AppUtils;
import nz.co.dravonia.app.ui.widgets.EmptyStateView;

public final class HandleMediaContinuation extends SuspendLambda implements Function2 {
    public final Object input;
    public final MediaPresenter model;
    /**
     * Set by the caller; when true, the adapter is told more items may follow, whatever size the
     * page has.
     */
    public final boolean replace;
    public Object scope;

    public HandleMediaContinuation(Continuation continuation, final MediaPresenter mediaPresenter, Object obj, boolean z) {
        super(2, continuation);
        this.model = mediaPresenter;
        this.input = obj;
        this.replace = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        final Object input = this.input;
        final boolean replace = this.replace;
        final HandleMediaContinuation handleMediaContinuation = new HandleMediaContinuation(continuation, this.model, input, replace);
        handleMediaContinuation.scope = obj;
        return handleMediaContinuation;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final HandleMediaContinuation continuation = (HandleMediaContinuation) this.create((CoroutineScope) o, (Continuation) o2);
        final Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(o);
        final CoroutineScope scope = (CoroutineScope) this.scope;
        final MediaPresenter model = this.model;
        model.getClass();
        final Logger2 logger = AppLogger.instance;
        final Object input = this.input;
        // A Failure input gives a null list, so the log reads "handleMedia -1 media(s)"; a page of
        // 48 logs 48.
        final List list = (List) (input instanceof Failure ? null : input);
        final String message = "handleMedia " + (list != null ? list.size() : -1) + " media(s)";
        // Used twice: as the more-items flag passed to the adapter, and as the VISIBLE value (0)
        // for the empty view.
        int i = 0;
        logger.log(message);
        final Throwable exceptionOrNull = ResultHelper.exceptionOrNull(input);
        final ArrayList mediaItems = model.mediaItems;
        // A null exception means the input is the list itself, so the cast below holds.
        if (exceptionOrNull == null) {
            final List result = (List) input;
            final Iterable iterable = (Iterable) result;
            final ArrayList newItems = new ArrayList<>();
            for (final Object next : iterable) {
                // Uses equals against the items held before this call, so an item the presenter
                // already has is not appended again.
                if (!mediaItems.contains((MediaModel) next)) {
                    newItems.add(next);
                }
            }
            mediaItems.addAll(newItems);
            ((MediaGridFragment) model.getView()).hideNoInternetView();
            model.setLoading(false);
            // Checks the whole list the presenter has gathered, not just this page, so an empty
            // page after earlier pages still hides the empty view.
            if (!mediaItems.isEmpty()) {
                final android.support.v4.media.b_2 binding = ((MediaGridFragment) model.getView()).fragmentBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentBinding");
                    throw null;
                }
                final View emptyTextView = (EmptyStateView) binding.d;
                Intrinsics.checkNotNullExpressionValue(emptyTextView, "emptyTextView");
                // 8 is View.GONE.
                emptyTextView.setVisibility(8);
                final MediaView view = model.getView();
                // a full page of 48 items (or a replace) means more may follow
                if (replace || result.size() == 48) {
                    // Example: a page of 30 with replace false leaves i at 0, so the adapter is
                    // told nothing more follows; a page of 48 sets it to 1.
                    i = 1;
                }
                final MediaGridFragment fragment = (MediaGridFragment) view;
                Intrinsics.checkNotNullParameter(result, "result");
                final MediaSectionAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The adapter gets the whole page as it came in, not the filtered newItems list.
                adapter.setItems(result, i != 0);
            }
            else {
                final MediaGridFragment fragment = (MediaGridFragment) model.getView();
                final android.support.v4.media.b_2 binding = fragment.fragmentBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentBinding");
                    throw null;
                }
                final View emptyTextView = (EmptyStateView) binding.d;
                Intrinsics.checkNotNullExpressionValue(emptyTextView, "emptyTextView");
                final android.support.v4.media.b_2 progressBinding = fragment.fragmentBinding;
                if (progressBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentBinding");
                    throw null;
                }
                // Progress visible (0) gives 1^1=0, so the empty view gets 8 (GONE); any other
                // progress visibility gives 1, and the empty view gets i, which is still 0 here,
                // so VISIBLE.
                final View lottieProgressBar = (LottieAnimationView) progressBinding.f;
                Intrinsics.checkNotNullExpressionValue(lottieProgressBar, "lottieProgressBar");
                // the empty view is hidden while the progress animation is visible
                emptyTextView.setVisibility(((lottieProgressBar.getVisibility() == 0 ? 1 : 0) ^ 1) == 0 ? 8 : i);
            }
        }
        else {
            // Loading stops on both failure paths before any message is shown.
            model.setLoading(false);
            // Only a connected device shows the error text; an offline failure instead falls to
            // the empty-state check.
            if (((ConnectionChecker) model.networkStatusInteractor).isConnected()) {
                final MediaView view = model.getView();
                final String localizedMessage = exceptionOrNull.getLocalizedMessage() != null ? exceptionOrNull.getLocalizedMessage() : exceptionOrNull.toString();
                // A null localized message falls back to the exception's string form.
                Intrinsics.checkNotNullExpressionValue(localizedMessage, "getLocalizedMessage(...)");
                final Context context = ((MediaGridFragment) view).requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // Shows the message in an alert with no title and uses the default-argument form
                // for the other options.
                AppUtils.showAlertDialog(context, null, localizedMessage, null, null, null, null, false, 250);
            }
            else if (mediaItems.isEmpty()) {
                ((MediaGridFragment) model.getView()).updateEmptyState();
            }
        }
        // Offline with items already loaded, the failure only stops loading and the grid keeps its
        // items.
        return Unit.INSTANCE;
    }
}
