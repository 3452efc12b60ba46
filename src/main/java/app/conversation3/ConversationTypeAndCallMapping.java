/*
 * Builds two static lookup tables indexed by enum ordinal. One maps ConversationType Group to 1
 * and Case to 2; the other maps SystemMessageType VideoCall to 1. Every other constant keeps 0,
 * and a constant missing at runtime is skipped through the NoSuchFieldError catch.
 */
package app.conversation3;

import app.model.state.SystemMessageType;
import nz.co.dravonia.app.infrastructure.models.ConversationType;

public abstract class ConversationTypeAndCallMapping {

    public static final int[] $SwitchMap$nz$co$celo$app$infrastructure$models$ConversationType;

    public static final int[] $SwitchMap$app$calls$CallType;

    static {
        int[] mapping = new int[ConversationType.values().length];
        try {
            mapping[ConversationType.Group.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            mapping[ConversationType.Case.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$nz$co$celo$app$infrastructure$models$ConversationType = mapping;
        int[] callMapping = new int[SystemMessageType.values().length];
        try {
            callMapping[SystemMessageType.VideoCall.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$app$calls$CallType = callMapping;
    }
}
