package app.call.ui;

import app.coroutine.CoroutineState;
import app.concurrency.MutableOffsetState;
import app.coroutines.CoroutineScope;
import app.coroutines.internal.SuspendLambda;
import app.util4.ResultKt;
import app.wrappers.StyledText;
import app.wrappers.StyledTextBuilder;
import app.wrappers.TextLayout;
import coroutine.context.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.text.StringUtils;
import app.consent.compose.ComposeHelpers;

/**
 * Rebuilds the shown subtitle from the measured layout. When expanded, it shows the full text plus
 * suffixText. When collapsed and overflowing, it shows a shortened text ending in the prefix and
 * suffix.
 */
public final class SubtitleTruncationJob extends SuspendLambda implements Function2 {
    public final MutableOffsetState expandedState;
    public final int maxLines;
    public final MutableOffsetState overflowState;
    public final String prefix;
    public final StyledText suffix;
    public final StyledText suffixText;
    public final TextLayout textLayout;
    public final MutableOffsetState textState;
    public final StyledText text;

    public SubtitleTruncationJob(TextLayout textLayout, StyledText styledText, StyledText styledText2, int i, String str, StyledText styledText3, MutableOffsetState mutableOffsetState, MutableOffsetState mutableOffsetState2, MutableOffsetState mutableOffsetState3, Continuation continuation) {
        super(2, continuation);
        this.textLayout = textLayout;
        this.text = styledText;
        this.suffixText = styledText2;
        this.maxLines = i;
        this.prefix = str;
        this.suffix = styledText3;
        this.expandedState = mutableOffsetState;
        this.textState = mutableOffsetState2;
        this.overflowState = mutableOffsetState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubtitleTruncationJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubtitleTruncationJob(this.textLayout, this.text, this.suffixText, this.maxLines, this.prefix, this.suffix, this.expandedState, this.textState, this.overflowState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        TextLayout layout = this.textLayout;
        // Nothing happens until a layout exists, so textState keeps its previous value.
        if (layout != null) {
            boolean booleanValue = ((Boolean) this.expandedState.getValue()).booleanValue();
            StyledText text = this.text;
            MutableOffsetState mutableOffsetState = this.textState;
            if (booleanValue) {
                // Expanded case: the whole text, a space, then suffixText. overflowState is not
                // touched here.
                StyledText append = text.append(new StyledText(" ", null, 6));
                StyledTextBuilder styledTextBuilder = new StyledTextBuilder();
                styledTextBuilder.append(append);
                styledTextBuilder.append(this.suffixText);
                mutableOffsetState.setValue(styledTextBuilder.build());
            } else if (layout.hasOverflow()) {
                // Cut the text at the last visible line, leaving room for the prefix and suffix
                int lineEnd = layout.getLineEnd(this.maxLines - 1, false);
                // maxLines must be at least 1, since line maxLines - 1 is read.
                String str2 = text.subSequence(0, lineEnd).text;
                StyledText styledText = new StyledText(str2, null, 6);
                String str = this.prefix;
                StyledText styledText2 = this.suffix;
                String concatStrings = str + " " + styledText2;
                // Leaves room for the prefix, a space, the suffix's string form and one more
                // character. It never keeps fewer characters than the index the newline search
                // returns, and the result is clamped to 0. For example, 60 visible characters and
                // an 8-character prefix-space-suffix keep 51.
                int max = Math.max(0, Math.max(str2.length() - concatStrings.length() - 1, StringUtils.indexOf(styledText, "\n", 6)));
                StyledText append2 = text.subSequence(0, lineEnd).subSequence(0, max).append(new StyledText(ComposeHelpers.concatStrings(str, " "), null, 6));
                StyledTextBuilder styledTextBuilder2 = new StyledTextBuilder();
                styledTextBuilder2.append(append2);
                styledTextBuilder2.append(styledText2);
                mutableOffsetState.setValue(styledTextBuilder2.build());
                // Only this branch sets the flag. A collapsed text that fits leaves both states
                // untouched.
                this.overflowState.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
