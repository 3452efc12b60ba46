/*
 * Makes a run of text clickable and routes the click to a callback, passing either a mention's id
 * or a URL depending on variant.
 */
package app.ui.conversation2;

import android.os.Parcelable;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import app.ui.conversation.ConversationScreensKt;
import kotlin.jvm.functions.Function1;

import nz.co.dravonia.app.infrastructure.models.rpc.MessageMention;

public final class ClickableLinkSpan extends ClickableSpan {
    // 0: mention span, otherwise: URL span
    public final int variant;
    /**
     * For the URL variant this may be null, and a null callback makes the click a no-op. The
     * mention variant calls it without checking.
     */
    public final Function1 callback;
    /**
     * Must be a MessageMention when variant is 0 and a URLSpan otherwise, because onClick casts it
     * without checking its type.
     */
    public final Parcelable target;

    public ClickableLinkSpan(Function1 function1, Parcelable parcelable, int i) {
        this.variant = i;
        this.callback = function1;
        this.target = parcelable;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ConversationScreensKt.checkParameterNotNull(view, "view");
                this.callback.invoke(((MessageMention) this.target).getId());
                return;
            default:
                ConversationScreensKt.checkParameterNotNull(view, "widget");
                Function1 function1 = this.callback;
                if (function1 != null) {
                    String uRLSpan = ((URLSpan) this.target).getURL();
                    ConversationScreensKt.requireNotNullConcat(uRLSpan, "getURL(...)");
                    function1.invoke(uRLSpan);
                    return;
                }
                return;
        }
    }
}
