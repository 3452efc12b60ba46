package nz.co.dravonia.app.infrastructure.models.request;

import H5.j_2;

import Y7.b_2;

import java.util.Date;

/**
 * Both constructor arguments pass through j_2.l. The Date is stored and returned by reference
 * without a copy.
 */
public final class ClearBadgeRequest {
    public static final int $stable = 8;
    @b_2("conversationId")
    private final String conversationId;
    @b_2("asReadToUtc")
    private final Date asReadToUtc;

    public ClearBadgeRequest(String conversationId, Date asReadToUtc) {
        j_2.l(conversationId, "conversationId");
        j_2.l(asReadToUtc, "asReadToUtc");
        this.conversationId = conversationId;
        this.asReadToUtc = asReadToUtc;
    }

    public final Date getAsReadToUtc() {
        return this.asReadToUtc;
    }

    public final String getConversationId() {
        return this.conversationId;
    }
}
