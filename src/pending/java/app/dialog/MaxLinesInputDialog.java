/*
 * Gives the text input dialog an edit field that wraps over several lines, capped by a line count
 * read from the dialog's arguments under MAX_LINES_KEY.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.BaseBundle;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;

/**
 * Styles the input dialog for allowing more than one line and having a maximum number of lines.
 */
public final class MaxLinesInputDialog extends TextInputDialog implements DialogInterface.OnClickListener {

    /**
     * Argument key built from this class and a suffix; callers put the int line limit under it
     * before the field is created.
     */
    public static final String MAX_LINES_KEY = AppUtilsKt.keyFor(
            MaxLinesInputDialog.class,
            "max-line-number"
    );

    @Override
    public final EditText createEditText(TextInputEditText dialog) {
        BaseBundle arguments = getArguments();
        // Arguments are required. If the key is absent, getInt returns 0.
        if (arguments == null) {
            throw new NullPointerException("arguments must not be null");
        }
        // This must come before setMaxLines, because TextView's setSingleLine(false) resets the
        // max lines to Integer.MAX_VALUE and would undo the limit.
        dialog.setSingleLine(false);
        dialog.setMaxLines(arguments.getInt(MAX_LINES_KEY));
        return dialog;
    }
}
