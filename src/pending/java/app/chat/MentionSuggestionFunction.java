/*
 * Suspend lambda that takes a nullable pair of a string and a number and, when the pair is
 * present, launches a TypingIndicatorCoroutine with those two values. The coroutine runs in the
 * scope from ComposeUtils.viewModelScope on the view model's dispatcher. create builds a fresh
 * instance bound to the same view model and stores the pair in it, and invoke runs that instance's
 * body at once.
 */
package app.chat;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;
import app.ui.compose2.ComposeUtils;
import app.ui2.BuildersKt;
import app.util4.ResultKt;
import coroutine.context.Continuation;

public final class MentionSuggestionFunction extends SuspendLambda implements Function2 {
    /**
     * Set only by create, and read back as a Pair in invokeSuspend.
     */
    public Object suggestions;
    public final ComposeViewModel this$0;

    public MentionSuggestionFunction(ComposeViewModel composeViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = composeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MentionSuggestionFunction mentionSuggestionFunction = new MentionSuggestionFunction(this.this$0, continuation);
        mentionSuggestionFunction.suggestions = obj;
        return mentionSuggestionFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Pair, or the cast throws ClassCastException.
        MentionSuggestionFunction mentionSuggestionFunction = (MentionSuggestionFunction) create((Pair) obj, (Continuation) obj2);
        Unit unit = Unit.a;
        // The body never suspends, so its return value is dropped and Unit is returned directly.
        mentionSuggestionFunction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Pair pair = (Pair) this.suggestions;
        // A null pair launches nothing and the lambda simply returns Unit.
        if (pair != null) {
            // The second component must be a Number, or the cast throws; it is narrowed with
            // intValue, so 3.9 becomes 3.
            BuildersKt.launch(ComposeUtils.viewModelScope(this.this$0), this.this$0.dispatcher, null, new TypingIndicatorCoroutine(this.this$0, (String) pair.a, ((Number) pair.b).intValue(), null), 2);
        }
        return Unit.a;
    }
}
