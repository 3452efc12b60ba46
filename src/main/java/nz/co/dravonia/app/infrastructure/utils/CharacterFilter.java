/*
 * InputFilter that rejects a whole edit rather than trimming it. Mode 0 rejects text that contains
 * the character type named in the comment below; any other mode rejects text that contains `'\n'`
 * or `'\r'`. Returning `""` drops the entire inserted range `source[start, end)`, and returning
 * null accepts it unchanged.
 */
package nz.co.dravonia.app.infrastructure.utils;

import android.text.InputFilter;
import android.text.Spanned;

public final class CharacterFilter implements InputFilter {
    public final int filterMode;

    public CharacterFilter(int mode) {
        this.filterMode = mode;
    }

    @Override
    public final CharSequence filter(
            CharSequence source,
            int start,
            int end,
            Spanned dest,
            int start1,
            int end1) {
        int filterMode = this.filterMode;
        String result = null;
        // `dest` and its range are never read, so the decision depends only on the newly inserted
        // text.
        switch (filterMode) {
            case 0:
                // Rejects the input if it contains surrogate characters
                for (; start < end; start++) {
                    if (Character.getType(source.charAt(start)) == 19) {
                        result = "";
                        break;
                    }
                }
                return result;
            default:
                // Rejects the input if it contains line breaks
                for (; start < end; start++) {
                    // Example in a non-zero mode: pasting "ab\ncd" stops at the newline at index 2
                    // and inserts nothing, while "abcd" scans to the end and returns null.
                    if (source != null && source.charAt(start) == '\n' || source != null && source.charAt(start) == '\r') {
                        result = "";
                        break;
                    }
                }
                return result;
        }
    }
}
