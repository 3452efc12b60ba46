/*
 * Coroutine body that refreshes the media library grid. It fails if the result is a failure, tells
 * the adapter that all data changed, and invalidates the RecyclerView held in the fragment
 * binding. invoke builds a fresh instance through create on each call and then runs the body at
 * once with Unit.
 */
package app.media4;

import androidx.appcompat.widget.w1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;
import app.ui.conversation.ConversationScreensKt;
import app.util4.ResultKt;

import coroutine.context.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotifyAdapterContinuation extends SuspendLambda implements Function2 {
    public final MediaLibraryFragment fragment;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NotifyAdapterContinuation(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is passed to create but not kept; only the fragment carries over to
        // the new instance.
        NotifyAdapterContinuation continuation = (NotifyAdapterContinuation) this.create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before any view is touched.
        ResultKt.throwOnFailure(result);
        RecyclerView.Adapter adapter = this.fragment.adapter;
        // An unset adapter makes this throw instead of returning; the throw null after it is never
        // reached.
        if (adapter == null) {
            ConversationScreensKt.throwUninitialized("adapter");
            throw null;
        }

        // Everything is rebound, because no changed range is known here.
        adapter.notifyDataSetChanged();
        // The binding is checked only after the adapter has already been notified.
        w1_2 localFragmentBinding = this.fragment.fragmentBinding;
        if (localFragmentBinding == null) {
            ConversationScreensKt.throwUninitialized("fragmentBinding");
            throw null;
        }

        ((RecyclerView) localFragmentBinding.g).invalidate();
        return Unit.INSTANCE;
    }

    public NotifyAdapterContinuation(MediaLibraryFragment fragment, Continuation completion) {
        // The 2 matches Function2's two arguments to invoke.
        super(2, completion);
        this.fragment = fragment;
    }
}
