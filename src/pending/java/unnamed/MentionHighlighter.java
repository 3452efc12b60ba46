/*
 * Text transformation that styles the mention ranges in a message's text and tags each span with
 * the message id, without changing any characters.
 */
package unnamed;

import app.wrappers.AnnotatedText;
import app.wrappers.AnnotatedTextBuilder;
import app.wrappers.TextSpanStyle;

import app.ui.conversation.ConversationScreensKt;
import textinput.OffsetMaps;
import textinput.TextTransformation;
import textinput.TransformResult;

import java.util.Iterator;
import java.util.List;

import kotlin.ranges.IntRange;

public final class MentionHighlighter implements TextTransformation {
    public final long messageId;

    public final List<IntRange> mentions;

    public MentionHighlighter(long j, List<IntRange> list) {
        ConversationScreensKt.checkParameterNotNull(list, "mentions");
        this.messageId = j;
        this.mentions = list;
    }

    @Override
    public final TransformResult transform(AnnotatedText annotatedText) {
        ConversationScreensKt.checkParameterNotNull(annotatedText, "text");
        String str = annotatedText.text;
        AnnotatedTextBuilder annotatedTextBuilder = new AnnotatedTextBuilder(str);
        Iterator<IntRange> it = this.mentions.iterator();
        while (it.hasNext()) {
            IntRange range = (IntRange) it.next();
            // Skips ranges that run past the text or are empty or reversed: for text of length 10,
            // 2..12 and 4..4 are skipped, and 2..5 gets a style from 2 to 5.
            if (range.getLast() <= str.length() && range.getFirst() < range.getLast()) {
                annotatedTextBuilder.addStyle(new TextSpanStyle(this.messageId, 0L, null, null, null, null, null, 0L,
                        null, null, null, 0L, null, null, 65534), range.getFirst(), range.getLast());
            }
        }
        // Offsets map one to one because only styles were added and no characters.
        return new TransformResult(annotatedTextBuilder.build(), OffsetMaps.IDENTITY);
    }
}
