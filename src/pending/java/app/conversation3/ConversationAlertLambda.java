/*
 * A suspend block that shows the new-message alert on the conversation screen. It formats a
 * count-dependent string for $newMessages, writes it into the alert text view and makes the alert
 * container visible. invoke builds a copy through create and runs it at once, and returns Unit.
 * The body does not suspend, and since it touches views it must run on the thread that owns them.
 */
package app.conversation3;

import android.content.res.Resources;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.coroutine.CoroutineState;

import app.coroutines.CoroutineScope;

import app.coroutines.internal.SuspendLambda;

import app.ui.binding.ConversationBinding;

import app.ui.conversation.ConversationScreensKt;

import app.util4.ResultKt;

import coroutine.context.Continuation;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

public final class ConversationAlertLambda extends SuspendLambda implements Function2 {
    public final ConversationFragment this$0;
    /**
     * The count shown in the alert. It picks the plural form and also fills the format
     * placeholder.
     */
    public final int $newMessages;

    public ConversationAlertLambda(ConversationFragment fragment, int i, Continuation continuation) {
        super(2, continuation);
        this.this$0 = fragment;
        this.$newMessages = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ConversationAlertLambda lambda = (ConversationAlertLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConversationAlertLambda(this.this$0, this.$newMessages, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ConversationFragment fragment = this.this$0;
        ConversationBinding binding = fragment.getBinding();
        // Formatting with Locale.US keeps the digits of the count the same on every device,
        // whatever its locale.
        Locale locale = Locale.US;
        Resources resources = fragment.getResources();
        int i = this.$newMessages;
        // Plural text for the number of new messages.
        String text = String.format(locale, resources.getQuantityText(2131886081, i).toString(),
                Arrays.copyOf(new Object[]{new Integer(i)}, 1));
        binding.alertNewMessageText.setText(text);
        ConstraintLayout constraintLayout = fragment.getBinding().alertNewMessageContent;
        // Fails if the binding's alert container is null before the code tries to show it.
        ConversationScreensKt.requireNotNullConcat(constraintLayout, "alertNewMessageContent");
        // The text is set first, so the container becomes visible already holding the new count.
        ViewUtils2.setVisible(constraintLayout, true);
        return Unit.INSTANCE;
    }
}
