/*
 * Maps AuthMode ordinals to switch case numbers 1, 2 and 3 in declaration order, leaving 0 for any
 * constant added later.
 */
package app.welcome;

public abstract class AuthModeOrdinalMap
{
    public static final int[] $SwitchMap$app$welcome$AuthMode;

    static {
        int[] ordinals = new int[AuthMode.values().length];
        // Each store is guarded separately, so a missing constant only leaves its own slot at 0.
        try {
            ordinals[AuthMode.SIGN_IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AuthMode.SIGN_UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AuthMode.NOT_SPECIFIED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$welcome$AuthMode = ordinals;
    }
}
