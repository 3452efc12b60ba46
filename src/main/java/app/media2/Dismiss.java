/*
 * Data-free effect used as one shared instance; the effect handler finishes the activity when it
 * receives it.
 */
package app.media2;

import app.effects.ViewEffect;

public final class Dismiss extends ViewEffect {
    public static final Dismiss INSTANCE = new Dismiss();
}
