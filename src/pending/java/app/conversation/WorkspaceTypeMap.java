package app.conversation;

import app.connection.StorageScope;

public abstract class WorkspaceTypeMap {
    public static final int[] $SwitchMap$app$connection$StorageScope;

    static {
        // Indexed by StorageScope ordinal. A constant not listed keeps 0, and each try skips a
        // constant absent at run time.
        int[] ordinals = new int[StorageScope.values().length];
        try {
            ordinals[StorageScope.PERMANENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[StorageScope.IN_MEMORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[StorageScope.ALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$connection$StorageScope = ordinals;
    }
}
