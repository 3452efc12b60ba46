package app.conversation5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The search coroutine SearchInConversationViewModel.search launches: it loads the page the view
 * model's state asks for (the first page, or the next one below the last result's sent date while
 * loading more) and puts it in the state (SearchInConversationSearch.searchPage). The second
 * constructor argument is the unused completion slot of the compiled lambda; the view model passes
 * null.
 */
public final class LastSentDateUpdate implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final SearchInConversationViewModel viewModel;

    public LastSentDateUpdate(SearchInConversationViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return SearchInConversationSearchKt.searchPage(this.viewModel, continuation);
    }
}
