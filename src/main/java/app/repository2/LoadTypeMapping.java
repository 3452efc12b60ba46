/*
 * Builds a table once, when the class loads, that maps each paging LoadType ordinal to a case
 * number: REFRESH 1, PREPEND 2, APPEND 3.
 */
package app.repository2;

public abstract class LoadTypeMapping {

    public static final int[] $SwitchMap$B2$K0_2;

    static {
        int[] r0 = new int[androidx.paging.LoadType.values().length];
        // If a constant is missing at run time, NoSuchFieldError is thrown and swallowed, so its
        // slot stays 0 and the table still loads.
        try {
            r0[androidx.paging.LoadType.REFRESH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            r0[androidx.paging.LoadType.PREPEND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            r0[androidx.paging.LoadType.APPEND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$B2$K0_2 = r0;
    }
}
