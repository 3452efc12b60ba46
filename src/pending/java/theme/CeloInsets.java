/*
 * Builds one shared DpInsets at class load from DpFactory.dp values 4, 4 and 0.
 */
package theme;

import shapes.DpFactory;

import material.DpInsets;

public abstract class CeloInsets {

    public static final DpInsets defaultInsets;

    static {
        defaultInsets = new DpInsets(
                DpFactory.dp(4),
                DpFactory.dp(4),
                DpFactory.dp(0));
    }
}
