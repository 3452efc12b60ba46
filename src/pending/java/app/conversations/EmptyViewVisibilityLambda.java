/*
 * A coroutine block that shows or hides the fragment's empty-inbox text for each DataStoreWrapper
 * state it receives. create copies the fragment and the incoming state into a fresh instance, and
 * invoke runs that instance straight through. invokeSuspend does the work without suspending. It
 * reads the fragment's binding and conversationAdapter, so it throws if it runs before both are
 * set.
 */
package app.conversations;

import app.flow.DataStoreWrapper;
import app.flow.IdleStatus;
import app.flow.ConversationAdapterHolder;
import app.flow.MessageItemBinding;

import android.widget.TextView;

import app.util4.ResultKt;

import app.ui.conversation.ConversationScreensKt;
import app.coroutines.internal.SuspendLambda;
import app.coroutine.CoroutineState;
import coroutine.context.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyViewVisibilityLambda extends SuspendLambda implements Function2 {

    /**
     * The state passed to create, read back in invokeSuspend.
     */
    public Object state;
    public final HomeFragment fragment;

    public EmptyViewVisibilityLambda(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EmptyViewVisibilityLambda emptyViewVisibilityLambda = new EmptyViewVisibilityLambda(this.fragment, continuation);
        // Each call gets its own instance, so each emission is handled with its own state value.
        emptyViewVisibilityLambda.state = obj;
        return emptyViewVisibilityLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        EmptyViewVisibilityLambda emptyViewVisibilityLambda = (EmptyViewVisibilityLambda) create((DataStoreWrapper) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The block never suspends, so invokeSuspend's result is not used and Unit is returned
        // directly.
        emptyViewVisibilityLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure.
        ResultKt.throwOnFailure(data);
        DataStoreWrapper dataStoreWrapper = (DataStoreWrapper) this.state;
        HomeFragment homeFragment = this.fragment;
        MessageItemBinding messageItemBinding = homeFragment.binding;
        // If the binding is null, throwUninitialized reports it by name and no view is touched.
        if (messageItemBinding == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
        }
        TextView rolesInboxEmptyView = (TextView) messageItemBinding.rolesInboxEmptyView;
        ConversationScreensKt.checkNotNullExpressionValue(rolesInboxEmptyView, "rolesInboxEmptyView");
        // The empty view shows only once loading is done and the list has no items
        boolean showEmpty = false;
        boolean z = dataStoreWrapper.status instanceof IdleStatus;
        // Example: idle with the last page reached and 0 items shows the view. Still loading, or
        // with more pages to fetch, keeps it hidden even when the list is empty.
        if (z && dataStoreWrapper.fragmentState.pageState.endReached) {
            ConversationAdapterHolder conversationAdapterHolder = homeFragment.conversationAdapter;
            if (conversationAdapterHolder == null) {
                ConversationScreensKt.throwUninitialized("conversationAdapter");
                throw null;
            }
            // A count below 1 means the adapter holds no rows.
            showEmpty = conversationAdapterHolder.getItemCount() < 1;
        }
        // 0 is View.VISIBLE and 8 is View.GONE.
        rolesInboxEmptyView.setVisibility(showEmpty ? 0 : 8);
        return Unit.INSTANCE;
    }
}
