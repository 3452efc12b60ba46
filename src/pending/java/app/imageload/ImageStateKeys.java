/*
 * Holds three static StaticLocal keys for the idle, loading and success states, each built once
 * when the class loads from the matching ContactsLoaded default.
 */
package app.imageload;

import app.concurrency.StaticLocal;

public abstract class ImageStateKeys {
    final public static StaticLocal IDLE_KEY;

    final public static StaticLocal LOADING_KEY;

    final public static StaticLocal SUCCESS_KEY;

    static {
        ContactsLoaded factory = ContactsLoaded.IDLE_DEFAULT;
        IDLE_KEY = new StaticLocal(factory);
        factory = ContactsLoaded.LOADING_DEFAULT;
        LOADING_KEY = new StaticLocal(factory);
        factory = ContactsLoaded.SUCCESS_DEFAULT;
        SUCCESS_KEY = new StaticLocal(factory);
    }
}
