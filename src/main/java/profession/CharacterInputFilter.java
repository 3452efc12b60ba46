/*
 * Strips every match of the supplied regular expression from text typed into an Android field, so
 * only non-matching characters reach the editable content.
 */
package profession;

import android.text.InputFilter;
import android.text.Spanned;

import nz.co.dravonia.app.ui.verification.profession.ProfessionVerificationFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class CharacterInputFilter implements InputFilter {
    public final Regex characterFilter;

    public CharacterInputFilter(Regex characterFilter) {
        this.characterFilter = characterFilter;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i2, int i3, Spanned spanned, int i4, int i5) {
        int defaultValue = ProfessionVerificationFragment.DEFAULT_VALUE;
        Regex characterFilter = this.characterFilter;
        Intrinsics.checkNotNullParameter(characterFilter, "$characterFilter");

        String str2 = "";

        if (charSequence != null) {
            str2 = characterFilter.replace(charSequence, "");
            Intrinsics.checkNotNullExpressionValue(str2, "replaceAll(...)");
        }

        return str2;
    }
}
