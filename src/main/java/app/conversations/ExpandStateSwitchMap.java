/*
 * Builds a lookup array once, at class load, so that a switch over ExpandState can turn a
 * constant's ordinal into a fixed case number.
 */
package app.conversations;

import app.chat.externalchat.ExpandState;

// Maps ExpandState ordinals to switch case numbers.
public abstract class ExpandStateSwitchMap {
    public static final int[] $SwitchMap$app$expand$ExpandState;

    static {
        int[] map = new int[ExpandState.values().length];
        try {
            // If a constant is absent at run time, NoSuchFieldError is thrown and caught, which
            // leaves that slot at 0, and 0 matches no case.
            map[ExpandState.ShowMore.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExpandState.ShowLess.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$expand$ExpandState = map;
    }
}
