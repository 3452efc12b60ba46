/*
 * Builds, at class load, a table that maps each TeamDiffField ordinal to a case number from 1 to
 * 4, for switches over that enum.
 */
package app.conversations;

// Maps TeamDiffField ordinals to switch case numbers.
public abstract class TeamDiffFieldSwitchMap {
    public static final int[] $SwitchMap$app$conversations$TeamDiffField;

    static {
        // Sized from values() so every ordinal is a valid index; any slot left unset stays 0.
        int[] map = new int[TeamDiffField.values().length];
        try {
            // NoSuchFieldError is swallowed so that a missing constant leaves its slot at 0
            // instead of failing class initialization.
            map[TeamDiffField.TEAM_NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TeamDiffField.TEAM_ON_CALL_USER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TeamDiffField.TEAM_ON_CALL_USER_NAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[TeamDiffField.TEAM_ON_CALL_USER_PROFILE_PIC.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$conversations$TeamDiffField = map;
    }
}
