/*
 * Table built once when the class loads, mapping an InvitationType ordinal to a switch case number
 * from 1 to 5.
 */
package app.ui.profile;

import nz.co.dravonia.app.infrastructure.models.InvitationType;

// Maps each InvitationType ordinal to the case index used by switch statements.
public abstract class InvitationTypeWhenMappings {
    public static final int[] $SwitchMap$nz$co$celo$app$infrastructure$models$InvitationType;

    static {
        // The array is sized from values(), so every ordinal has a slot, and constants not listed
        // below keep 0.
        int[] mapping = new int[InvitationType.values().length];
        // Each write sits in its own try, so a constant missing from the enum at run time skips
        // only its own entry.
        try {
            mapping[InvitationType.JOIN_WORKSPACE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InvitationType.JOIN_SPECIFIC_WORKSPACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InvitationType.JOIN_GROUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InvitationType.JOIN_CASE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InvitationType.CONNECT_USER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nz$co$celo$app$infrastructure$models$InvitationType = mapping;
    }
}
