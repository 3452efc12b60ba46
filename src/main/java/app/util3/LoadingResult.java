/*
 * Stateless loading marker, shared through INSTANCE instead of new objects.
 */
package app.util3;

import nz.co.dravonia.app.infrastructure.utils.Result;

public final class LoadingResult extends Result {
    public static final LoadingResult INSTANCE = new LoadingResult();
}
