package app.connection;

import nz.co.dravonia.app.infrastructure.models.request.SeenStatusRequest;

public interface SeenStatusService {
    /**
     * Result is delivered through the continuation argument.
     */
    Object fetchSeenStatus(sb.e_2 continuation);

    Object markSeen(@ag.a_2 SeenStatusRequest seenStatusRequest, sb.e_2<? super ob.f_2> continuation);
}
