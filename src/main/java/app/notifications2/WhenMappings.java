/*
 * Lookup tables from enum ordinal to small case numbers, used by switch statements over
 * SystemMessageType and ConversationType. Each array has one slot per enum constant, and unlisted
 * constants stay 0. Each assignment catches NoSuchFieldError, so a missing constant leaves its
 * slot at 0 instead of failing class initialisation.
 */
package app.notifications2;

import app.model.state.SystemMessageType;
import nz.co.dravonia.app.infrastructure.models.ConversationType;

public abstract class WhenMappings {
    public static final int[] $SwitchMap$app$media$MediaType;
    public static final int[] $SwitchMap$nz$co$celo$app$infrastructure$models$ConversationType;

    static {
        // PatientFile maps to 1 and Photo to 2; every other SystemMessageType reads 0 and so falls
        // to a switch's default branch.
        int[] mediaTypes = new int[SystemMessageType.values().length];
        try {
            mediaTypes[SystemMessageType.PatientFile.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mediaTypes[SystemMessageType.Photo.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$media$MediaType = mediaTypes;
        // Sets External to 1, Chat to 2, Group to 3 and Case to 4; any other ConversationType
        // stays 0.
        int[] conversationTypes = new int[ConversationType.values().length];
        try {
            conversationTypes[ConversationType.External.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            conversationTypes[ConversationType.Chat.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            conversationTypes[ConversationType.Group.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            conversationTypes[ConversationType.Case.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$nz$co$celo$app$infrastructure$models$ConversationType = conversationTypes;
    }
}
