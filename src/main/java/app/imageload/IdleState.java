/*
 * Provides one shared idle image load state, INSTANCE; it adds no fields.
 */
package app.imageload;

import app.common.ImageLoadState;

public final class IdleState extends ImageLoadState {
    public static final IdleState INSTANCE;

    static {
        IdleState instance = new IdleState();
        INSTANCE = instance;
    }
}
