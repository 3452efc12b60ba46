/*
 * Retrofit service that fetches seen status and sends a SeenStatusRequest body; both calls take a
 * Kotlin Continuation.
 */
package app.connection;

import retrofit2.http.Body;
import kotlin.coroutines.Continuation;
import nz.co.dravonia.app.infrastructure.models.request.SeenStatusRequest;

public interface SeenStatusService {
    Object fetchSeenStatus(Continuation continuation);

    Object markSeen(@Body SeenStatusRequest seenStatusRequest, Continuation continuation);
}
