/*
 * Builds a table from ConversationType ordinals to case numbers, Chat to 1 and External to 2;
 * other types, and any constant that cannot be resolved at run time, stay 0 and reach only a
 * default branch.
 */
package sync;

import nz.co.dravonia.app.infrastructure.models.ConversationType;

public abstract class ConversationTypeSwitchMap {
    public static final int[] $SwitchMap$nz$co$celo$app$infrastructure$models$ConversationType;

    static {
        int[] mapping = new int[ConversationType.values().length];
        try {
            mapping[ConversationType.Chat.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConversationType.External.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nz$co$celo$app$infrastructure$models$ConversationType = mapping;
    }
}
