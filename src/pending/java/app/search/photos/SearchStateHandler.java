/*
 * Renders each search ViewState onto the media search fragment's binding. invoke builds a fresh
 * handler for every state, stores the state in result and runs invokeSuspend. That sets the
 * visibility of the progress bar, photo list and empty-state view, then fills the adapter or the
 * empty-state text for the state. It never suspends and returns Unit.
 */
package app.search.photos;

import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;

import app.consent.state.ViewState;
import app.consent.state.ViewStateEmpty;
import app.consent.state.ViewStateIdle;
import app.consent.state.ViewStateLoading;
import app.consent.state.ViewStateNone;

import app.ui.binding.DirectoryItemBinding;
import app.ui.adapters.MediaSectionAdapter;

import app.ui.conversation.ConversationScreensKt;

import app.util4.ResultKt;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import coroutine.context.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.ui.widgets.EmptyStateView;

public final class SearchStateHandler extends SuspendLambda implements Function2 {
    public Object result;
    public final MediaSearchFragment fragment;

    public SearchStateHandler(MediaSearchFragment mediaSearchFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = mediaSearchFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new handler per emitted state keeps each state in its own instance, so repeated
        // emissions never overwrite one another's result.
        SearchStateHandler handler = new SearchStateHandler(this.fragment, continuation);
        handler.result = obj;
        return handler;
    }

    @Override
    public final Object invoke(Object viewState, Object continuation) {
        return ((SearchStateHandler) create((ViewState) viewState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // invoke passes Unit here, so this rethrows only when resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        ViewState state = (ViewState) this.result;
        DirectoryItemBinding directoryItemBinding = this.fragment.fragBinding;
        // The binding is null when the fragment's view is not set. throwUninitialized reports
        // that, and the trailing throw stops this path in any case.
        if (directoryItemBinding == null) {
            ConversationScreensKt.throwUninitialized("fragBinding");
            throw null;
        }
        ProgressBar progressBar = (ProgressBar) directoryItemBinding.progressBar;
        ConversationScreensKt.requireNotNullConcat(progressBar, "progressBar");
        // 0 and 8 are View.VISIBLE and View.GONE. The progress bar shows only for the loading
        // singleton.
        progressBar.setVisibility(ConversationScreensKt.areEqual(state, ViewStateLoading.instance) ? 0 : 8);
        RecyclerView recyclerView = (RecyclerView) directoryItemBinding.photosRecyclerView;
        ConversationScreensKt.requireNotNullConcat(recyclerView, "photosRecyclerView");
        boolean isSuccess = state instanceof SearchPhotoSuccess;
        // The photo list is visible only for a success. Every other state hides it.
        recyclerView.setVisibility(isSuccess ? 0 : 8);
        EmptyStateView emptyStateView = (EmptyStateView) directoryItemBinding.errorTextView;
        ConversationScreensKt.requireNotNullConcat(emptyStateView, "errorTextView");
        // The empty-state view shows for the empty, idle and error states. Loading, none and
        // success leave it hidden.
        emptyStateView.setVisibility(ConversationScreensKt.areEqual(state, ViewStateEmpty.instance) || ConversationScreensKt.areEqual(state, ViewStateIdle.instance) || state instanceof SearchPhotoError ? 0 : 8);
        if (isSuccess) {
            MediaSectionAdapter adapter = this.fragment.getAdapter();
            SearchPhotoSuccess success = (SearchPhotoSuccess) state;
            // Hands the adapter the list object held by the state, together with the hasMore flag.
            adapter.setItems(success.media, success.hasMore);
        } else if (ConversationScreensKt.areEqual(state, ViewStateIdle.instance) || (state instanceof SearchPhotoError)) {
            emptyStateView.setPrimaryText(this.fragment.getString(R.string.label_search_for_photos));
            emptyStateView.setSecondaryText(this.fragment.getString(R.string.sub_label_search_for_photos));
            emptyStateView.setDrawableResId(R.drawable.ic_img_search);
        } else if (ConversationScreensKt.areEqual(state, ViewStateEmpty.instance)) {
            // An empty result gets no-results text and its own icon.
            emptyStateView.setPrimaryText(this.fragment.getString(R.string.no_results));
            emptyStateView.setSecondaryText(this.fragment.getString(R.string.no_results_media_search));
            emptyStateView.setDrawableResId(R.drawable.ic_img_video_call_ended);
        } else if (ConversationScreensKt.areEqual(state, ViewStateNone.instance)) {
            // Clear the adapter back to its initial state
            MediaSectionAdapter adapter = this.fragment.getAdapter();
            // The fields are reset before notifyDataSetChanged, so the redraw it triggers sees the
            // emptied list, page 0 and the cleared flag.
            adapter.items.clear();
            adapter.page = 0;
            adapter.hasMore = false;
            adapter.cleared = true;
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
