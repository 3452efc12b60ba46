package app.network;

import X7.q_2;
import X7.r_2;

import app.data.UpdateAction;

import java.util.Locale;

/**
 * Upper-cases the name with Locale.ROOT before UpdateAction.valueOf, so lowercase input can match.
 */
public final class UpperCaseEnumAdapter implements q_2 {
    @Override // X7.q_2
    public final Object a(r_2 json) {
        UpdateAction result = null;
        try {
            String resultString = "";
            if (json != null) {
                String name = json.e();
                if (name != null) {
                    Locale locale = Locale.ROOT;
                    String upperCaseName = name.toUpperCase(locale);
                    resultString = upperCaseName;
                }
            }
            // A null element or an unknown name returns null instead of throwing.
            result = UpdateAction.valueOf(resultString);
        } catch (IllegalArgumentException ignore) {
        }
        return result;
    }
}
