/*
 * Immutable request body that pairs a conversation id with the Date up to which it counts as read.
 * Gson writes the fields under the keys conversationId and asReadToUtc.
 */
package nz.co.dravonia.app.infrastructure.models.request;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Both constructor arguments pass through Intrinsics.checkNotNullParameter. The Date is stored and returned by reference
 * without a copy.
 */
public final class ClearBadgeRequest {
    public static final int $stable = 8;
    @SerializedName("conversationId")
    private final String conversationId;
    /**
     * The wire format of this Date depends on how the Gson instance serializing it formats dates;
     * the class sets no format itself.
     */
    @SerializedName("asReadToUtc")
    private final Date asReadToUtc;

    public ClearBadgeRequest(String conversationId, Date asReadToUtc) {
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        Intrinsics.checkNotNullParameter(asReadToUtc, "asReadToUtc");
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
