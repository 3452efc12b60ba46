/*
 * Renders each ViewState collected by SearchFragment onto its view binding. As with
 * SearchErrorHandler, create stores the incoming state and invoke runs invokeSuspend on a fresh
 * instance. invokeSuspend picks one of four branches by the state's type. Each branch sets the
 * visibility of the remoteSearching label, the Lottie progress animation, the result RecyclerView
 * and the empty layout. Every branch sets remoteSearching before the animation, because the
 * animation copies the label's visibility. States of any other type leave the views unchanged.
 */
package app.messages.search;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.SearchFragmentBinding;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.coroutines.Continuation;

import app.ui.conversation.ConversationScreensKt;

import androidx.paging.PagedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;


import app.consent.state.ViewState;
import app.consent.state.ViewStateEmpty;
import app.consent.state.ViewStateLoading;

import app.coroutines.internal.SuspendLambda;

public final class SearchStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the ViewState given to create, which invokeSuspend reads back.
     */
    public Object state;
    public final SearchFragment this$0;

    public SearchStateUpdater(SearchFragment searchFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = searchFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SearchStateUpdater searchStateUpdater = new SearchStateUpdater(this.this$0, continuation);
        searchStateUpdater.state = obj;
        return searchStateUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Casts the emitted value to ViewState, so a value of another type fails here with
        // ClassCastException.
        return ((SearchStateUpdater) create((ViewState) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried by the resumed result before any view is changed.
        kotlin.ResultKt.throwOnFailure(obj);
        ViewState viewState = (ViewState) this.state;
        // Nothing found: the label and animation are hidden and the list is hidden. The empty
        // layout is shown with a title and description.
        if (viewState instanceof ViewStateEmpty) {
            SearchFragmentBinding binding = this.this$0.binding;
            TextView textView = binding.remoteSearching;
            ConversationScreensKt.requireNotNullConcat(textView, "remoteSearching");
            ViewUtils2.setVisible(textView, false);
            SearchFragmentBinding binding2 = this.this$0.binding;
            LottieAnimationView lottieAnimationView = binding2.lottieProgressBar;
            ConversationScreensKt.requireNotNullConcat(lottieAnimationView, "lottieProgressBar");
            SearchFragmentBinding binding3 = this.this$0.binding;
            TextView textView2 = binding3.remoteSearching;
            ConversationScreensKt.requireNotNullConcat(textView2, "remoteSearching");
            // Reads remoteSearching after it was hidden two steps earlier, so the animation ends
            // up hidden. Setting the animation first would copy the label's previous visibility
            // instead.
            ViewUtils2.setVisible(lottieAnimationView, ViewUtils2.isVisible(textView2));
            SearchFragmentBinding binding4 = this.this$0.binding;
            RecyclerView recyclerView = binding4.searchConversationRv;
            ConversationScreensKt.requireNotNullConcat(recyclerView, "searchConversationRv");
            ViewUtils2.setVisible(recyclerView, false);
            SearchFragmentBinding binding5 = this.this$0.binding;
            LinearLayout linearLayout = binding5.emptyLayout;
            ConversationScreensKt.requireNotNullConcat(linearLayout, "emptyLayout");
            ViewUtils2.setVisible(linearLayout, true);
            SearchFragmentBinding binding6 = this.this$0.binding;
            // The title and description text come from string resources, looked up through the
            // fragment each time this branch runs.
            binding6.emptyTitle.setText(this.this$0.getString(2132018926));
            SearchFragmentBinding binding7 = this.this$0.binding;
            binding7.emptyDescription.setText(this.this$0.getString(2132017780));
        } else if (viewState instanceof ViewStateLoading) {
            SearchFragmentBinding binding8 = this.this$0.binding;
            TextView textView3 = binding8.remoteSearching;
            ConversationScreensKt.requireNotNullConcat(textView3, "remoteSearching");
            ViewUtils2.setVisible(textView3, true);
            SearchFragmentBinding binding9 = this.this$0.binding;
            LottieAnimationView lottieAnimationView2 = binding9.lottieProgressBar;
            ConversationScreensKt.requireNotNullConcat(lottieAnimationView2, "lottieProgressBar");
            SearchFragmentBinding binding10 = this.this$0.binding;
            TextView textView4 = binding10.remoteSearching;
            ConversationScreensKt.requireNotNullConcat(textView4, "remoteSearching");
            // The label is visible at this point, so the animation becomes visible as well.
            ViewUtils2.setVisible(lottieAnimationView2, ViewUtils2.isVisible(textView4));
            SearchFragmentBinding binding11 = this.this$0.binding;
            RecyclerView recyclerView2 = binding11.searchConversationRv;
            ConversationScreensKt.requireNotNullConcat(recyclerView2, "searchConversationRv");
            ViewUtils2.setVisible(recyclerView2, false);
            SearchFragmentBinding binding12 = this.this$0.binding;
            LinearLayout linearLayout2 = binding12.emptyLayout;
            ConversationScreensKt.requireNotNullConcat(linearLayout2, "emptyLayout");
            ViewUtils2.setVisible(linearLayout2, false);
        } else if (viewState instanceof LoadingItem) {
            SearchFragmentBinding binding13 = this.this$0.binding;
            TextView textView5 = binding13.remoteSearching;
            ConversationScreensKt.requireNotNullConcat(textView5, "remoteSearching");
            ViewUtils2.setVisible(textView5, false);
            SearchFragmentBinding binding14 = this.this$0.binding;
            LottieAnimationView lottieAnimationView3 = binding14.lottieProgressBar;
            ConversationScreensKt.requireNotNullConcat(lottieAnimationView3, "lottieProgressBar");
            SearchFragmentBinding binding15 = this.this$0.binding;
            TextView textView6 = binding15.remoteSearching;
            ConversationScreensKt.requireNotNullConcat(textView6, "remoteSearching");
            // A hidden label means a hidden animation in this branch too.
            ViewUtils2.setVisible(lottieAnimationView3, ViewUtils2.isVisible(textView6));
            SearchFragmentBinding binding16 = this.this$0.binding;
            RecyclerView recyclerView3 = binding16.searchConversationRv;
            ConversationScreensKt.requireNotNullConcat(recyclerView3, "searchConversationRv");
            ViewUtils2.setVisible(recyclerView3, false);
            SearchFragmentBinding binding17 = this.this$0.binding;
            LinearLayout linearLayout3 = binding17.emptyLayout;
            ConversationScreensKt.requireNotNullConcat(linearLayout3, "emptyLayout");
            ViewUtils2.setVisible(linearLayout3, true);
            SearchFragmentBinding binding18 = this.this$0.binding;
            binding18.emptyTitle.setText(this.this$0.getString(2132017781));
            SearchFragmentBinding binding19 = this.this$0.binding;
            binding19.emptyDescription.setText("");
        } else if (viewState instanceof SearchResult) {
            PagedList result = ((SearchResult) viewState).result;
            SearchFragmentBinding binding20 = this.this$0.binding;
            TextView textView7 = binding20.remoteSearching;
            ConversationScreensKt.requireNotNullConcat(textView7, "remoteSearching");
            ViewUtils2.setVisible(textView7, false);
            SearchFragmentBinding binding21 = this.this$0.binding;
            LottieAnimationView lottieAnimationView4 = binding21.lottieProgressBar;
            ConversationScreensKt.requireNotNullConcat(lottieAnimationView4, "lottieProgressBar");
            SearchFragmentBinding binding22 = this.this$0.binding;
            TextView textView8 = binding22.remoteSearching;
            ConversationScreensKt.requireNotNullConcat(textView8, "remoteSearching");
            // The label was hidden two steps earlier, so the animation is hidden when results
            // arrive.
            ViewUtils2.setVisible(lottieAnimationView4, ViewUtils2.isVisible(textView8));
            SearchFragmentBinding binding23 = this.this$0.binding;
            LinearLayout linearLayout4 = binding23.emptyLayout;
            ConversationScreensKt.requireNotNullConcat(linearLayout4, "emptyLayout");
            ViewUtils2.setVisible(linearLayout4, false);
            SearchFragmentBinding binding24 = this.this$0.binding;
            RecyclerView recyclerView4 = binding24.searchConversationRv;
            ConversationScreensKt.requireNotNullConcat(recyclerView4, "searchConversationRv");
            ViewUtils2.setVisible(recyclerView4, true);
            // Logs the item count and page size, e.g. "submit 30 items, page size 10" for 30 items
            // loaded in pages of 10.
            Timber.d("submit " + result.size() + " items, page size " + result.getConfig().pageSize);
            // Only this branch feeds the adapter. The other states leave its previous contents in
            // place while the list is hidden.
            this.this$0.getAdapter().submitData(result);
        }
        return Unit.INSTANCE;
    }
}
