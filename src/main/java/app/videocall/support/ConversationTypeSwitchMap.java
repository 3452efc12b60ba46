/*
 * Builds a lookup table from each ConversationType constant's ordinal to a fixed case number from
 * 1 to 7, so a switch over conversation types can branch on a plain int.
 */
package app.videocall.support;

import nz.co.dravonia.app.infrastructure.models.ConversationType;

public abstract class ConversationTypeSwitchMap {
    public static final int[] $SwitchMap$nz$co$celo$app$infrastructure$models$ConversationType;

    static {
        // The table is sized to the enum's constant count at run time, and any ordinal not
        // assigned below keeps 0, which matches none of the numbered cases.
        int[] iArr = new int[ConversationType.values().length];
        // Each assignment has its own try so that if a constant is absent from ConversationType at
        // run time, the NoSuchFieldError is swallowed and the other entries are still filled.
        try {
            iArr[ConversationType.ChatAsTeamMember.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ConversationType.Group.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ConversationType.Case.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ConversationType.ChatWithOtherTeam.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ConversationType.External.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ConversationType.Chat.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ConversationType.Legacy.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$nz$co$celo$app$infrastructure$models$ConversationType = iArr;
    }
}
