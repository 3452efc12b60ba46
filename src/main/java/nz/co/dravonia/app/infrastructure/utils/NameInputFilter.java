/*
 * Limits typed or pasted name text to letters in any script, spaces, commas, hyphens, periods and
 * apostrophes.
 */
package nz.co.dravonia.app.infrastructure.utils;

import android.text.InputFilter;
import android.text.Spanned;

import app.ui.conversation.ConversationScreensKt;

import java.util.regex.Pattern;

public final class NameInputFilter implements InputFilter {
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        if (charSequence == null) {
            return null;
        }
        // Matches each character outside that set; for the input "Ann3!" the replace leaves "Ann".
        Pattern compile = Pattern.compile("[^\\p{L} ,\\-.']");
        ConversationScreensKt.requireNotNullConcat(compile, "compile(...)");
        String replaceAll = compile.matcher(charSequence).replaceAll("");
        ConversationScreensKt.requireNotNullConcat(replaceAll, "replaceAll(...)");
        // Returning null tells the framework to keep the source unchanged; a new string replaces
        // it only when something was removed.
        if (!replaceAll.contentEquals(charSequence)) {
            return replaceAll;
        }
        return null;
    }
}
