/*
 * Builds at class load a table indexed by paging LoadType ordinal: REFRESH maps to 1, PREPEND to
 * 2, APPEND to 3, any other slot to 0.
 */
package app.repository2;

// Switch table over the REFRESH, PREPEND and APPEND constants.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$B2$K0_2;

    static {
        int[] ordinals = new int[androidx.paging.LoadType.values().length];
        // Each entry has its own try, so one missing constant leaves only its slot at 0.
        try {
            ordinals[androidx.paging.LoadType.REFRESH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[androidx.paging.LoadType.PREPEND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[androidx.paging.LoadType.APPEND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$B2$K0_2 = ordinals;
    }
}
