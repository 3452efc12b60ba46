/*
 * Coroutine body that rewrites a subtitle after it has been laid out. When the expanded flag is
 * on, it writes the full text, a space and suffixText into the text state. When collapsed and the
 * layout overflows, it cuts the text to fit within maxLines, appends the prefix, a space and the
 * suffix, and raises the overflow flag. With no layout, or with no overflow while collapsed, it
 * writes nothing.
 */
package app.call.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class SubtitleTruncationJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState expandedState;
    public final int maxLines;
    public final MutableState overflowState;
    public final String prefix;
    public final AnnotatedString suffix;
    public final AnnotatedString suffixText;
    public final TextLayoutResult textLayout;
    public final MutableState textState;
    public final AnnotatedString text;

    public SubtitleTruncationJob(TextLayoutResult textLayout, AnnotatedString styledText, AnnotatedString styledText2, int i, String str, AnnotatedString styledText3, MutableState mutableOffsetState, MutableState mutableOffsetState2, MutableState mutableOffsetState3, Continuation continuation) {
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
        // Returns whatever invokeSuspend returns, which is Unit on every path.
        return ((SubtitleTruncationJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubtitleTruncationJob(this.textLayout, this.text, this.suffixText, this.maxLines, this.prefix, this.suffix, this.expandedState, this.textState, this.overflowState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        TextLayoutResult layout = this.textLayout;
        // With a null layout there is nothing to measure against, so no state is written.
        if (layout != null) {
            boolean booleanValue = ((Boolean) this.expandedState.getValue()).booleanValue();
            AnnotatedString text = this.text;
            MutableState mutableOffsetState = this.textState;
            if (booleanValue) {
                // The full text is shown with a separating space before suffixText; overflowState
                // is left as it was.
                AnnotatedString append = text.plus(new AnnotatedString(" ", CollectionsKt.emptyList(), CollectionsKt.emptyList()));
                AnnotatedString.Builder styledTextBuilder = new AnnotatedString.Builder();
                styledTextBuilder.append(append);
                styledTextBuilder.append(this.suffixText);
                mutableOffsetState.setValue(styledTextBuilder.toAnnotatedString());
            } else if (layout.getHasVisualOverflow()) {
                // Cut the text at the last visible line, leaving room for the prefix and suffix
                int lineEnd = layout.getLineEnd(this.maxLines - 1, false);
                // str2 is everything up to the end of line maxLines - 1, the last allowed line
                // counted from 0, so maxLines must be at least 1.
                String str2 = text.subSequence(0, lineEnd).getText();
                AnnotatedString styledText = new AnnotatedString(str2, CollectionsKt.emptyList(), CollectionsKt.emptyList());
                String str = this.prefix;
                AnnotatedString styledText2 = this.suffix;
                // Measures the text that will be appended; the AnnotatedString suffix concatenates
                // as its plain text.
                String concatStrings = str + " " + styledText2;
                // Keeps room for the prefix, space, suffix and one spare character, but never cuts
                // before the first newline and never below 0. Example: 100 visible characters with
                // a 3-character prefix and a 4-character suffix give 100 - 8 - 1 = 91, and a
                // newline at 40 leaves that at 91. With 6 visible characters and a newline at 3,
                // max(-3, 3) gives 3.
                int max = Math.max(0, Math.max(str2.length() - concatStrings.length() - 1, StringsKt.indexOf(styledText, "\n", 0, false)));
                // The kept part keeps the original text's styles; the prefix is added plain, and
                // the suffix keeps its own styles.
                AnnotatedString append2 = text.subSequence(0, lineEnd).subSequence(0, max).plus(new AnnotatedString(str + " ", CollectionsKt.emptyList(), CollectionsKt.emptyList()));
                AnnotatedString.Builder styledTextBuilder2 = new AnnotatedString.Builder();
                styledTextBuilder2.append(append2);
                styledTextBuilder2.append(styledText2);
                mutableOffsetState.setValue(styledTextBuilder2.toAnnotatedString());
                // Set only on this branch, so a later expanded or non-overflowing run leaves it
                // true.
                this.overflowState.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
