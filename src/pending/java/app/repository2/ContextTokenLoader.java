package app.repository2;

import android.content.Context;

public interface ContextTokenLoader {

    /**
     * Takes the continuation last and returns Object, not a typed token.
     */
    Object loadToken(Context context, String tokenName, sb.e_2 continuation);
}
