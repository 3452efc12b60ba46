/*
 * Pairs a display label with the callback to run when the item is clicked; the callback must be
 * non-null, but the label is not checked.
 */
package nz.co.dravonia.app.infrastructure.utils;

import app.ui.conversation.ConversationScreensKt;

import kotlin.jvm.functions.Function0;

public final class ActionItem {
    public final String label;
    public final Function0 onClick;

    public ActionItem(String str, Function0 function0) {
        // Fails at construction rather than on the first click if no callback is given.
        ConversationScreensKt.checkParameterNotNull(function0, "onClick");
        this.label = str;
        this.onClick = function0;
    }
}
