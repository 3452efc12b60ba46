/*
 * Holds one shared d_2 value, built once at class load from RoundButtonContent.Instance.
 */
package app.patient;

import u0.d_2;

public abstract class LockDefaults {

    public static final d_2 defaults;

    static {
        RoundButtonContent roundButtonContent = RoundButtonContent.Instance;
        defaults = new d_2(roundButtonContent, false, -1338446583);
    }
}
