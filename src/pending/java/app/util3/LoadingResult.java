package app.util3;

import app.util4.Result;

public final class LoadingResult extends Result {
    /**
     * Shared instance; the class has no fields, so one is enough.
     */
    public static final LoadingResult INSTANCE = new LoadingResult();
}
