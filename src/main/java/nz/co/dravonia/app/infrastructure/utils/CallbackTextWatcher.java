/*
 * Adapts an Android TextWatcher to a single callback that receives the field's whole current text
 * as a String after every change.
 */
package nz.co.dravonia.app.infrastructure.utils;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.conversation.ConversationScreensKt;

import kotlin.jvm.functions.Function1;

public final class CallbackTextWatcher implements TextWatcher {
    public final Function1 callback;

    public CallbackTextWatcher(Function1 function1) {
        ConversationScreensKt.checkParameterNotNull(function1, "callback");
        this.callback = function1;
    }

    /**
     * Only onTextChanged reports; the before and after hooks do nothing.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String obj;
        Function1 function1 = this.callback;
        String str = "";
        // A null sequence, or a null from toString, becomes the empty string, so the callback
        // never gets null; for the text "abc" it gets "abc".
        if (!(charSequence == null || (obj = charSequence.toString()) == null)) {
            str = obj;
        }
        function1.invoke(str);
    }
}
