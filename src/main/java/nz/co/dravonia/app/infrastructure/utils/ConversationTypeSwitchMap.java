/*
 * Maps each ConversationType ordinal to a small case number for switch statements: Group to 1,
 * Case to 2, SelfChat to 3, and every other type to 0.
 */
package nz.co.dravonia.app.infrastructure.utils;

import nz.co.dravonia.app.infrastructure.models.ConversationType;

public abstract class ConversationTypeSwitchMap {
    public static final int[] $SwitchMap$nz$co$celo$app$infrastructure$models$ConversationType;

    static {
        int[] mapping = new int[ConversationType.values().length];
        // Each entry is guarded on its own, so a constant absent from the enum at run time leaves
        // its slot at 0 instead of failing class setup.
        try {
            mapping[ConversationType.Group.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ConversationType.Case.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ConversationType.SelfChat.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$nz$co$celo$app$infrastructure$models$ConversationType = mapping;
    }
}
