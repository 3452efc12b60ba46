package app.conversation;

import app.connection.CacheScope;

public abstract class WorkspaceTypeMap {
    public static final int[] $SwitchMap$app$connection$StorageScope;

    static {
        // Indexed by CacheScope ordinal. A constant not listed keeps 0, and each try skips a
        // constant absent at run time.
        int[] ordinals = new int[CacheScope.values().length];
        try {
            ordinals[CacheScope.PERMANENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CacheScope.IN_MEMORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CacheScope.ALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$connection$StorageScope = ordinals;
    }
}
