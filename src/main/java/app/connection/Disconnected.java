/*
 * Connection state that records how a connection ended: an optional exception, the last access
 * token and connection id, a closed flag and a DisconnectReason. Equality and hashing cover all
 * five fields, with null equal to null and hashing to 0. The second constructor fills optional
 * fields from a bitmask and forces isClosed to false.
 */
package app.connection;

import app.ui.conversation.ConversationScreensKt;

public final class Disconnected extends ConnectionState {
    public final String accessToken;
    public final String connectionId;
    public final Throwable exception;
    public final boolean isClosed;
    public final DisconnectReason reason;

    public Disconnected(Throwable th, String str, boolean z, String str2, DisconnectReason disconnectReason) {
        this.exception = th;
        this.accessToken = str;
        this.isClosed = z;
        this.connectionId = str2;
        this.reason = disconnectReason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Disconnected)) {
            return false;
        }
        Disconnected disconnected = (Disconnected) obj;
        if (!ConversationScreensKt.areEqual(this.exception, disconnected.exception)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.accessToken, disconnected.accessToken)) {
            return false;
        }
        if (this.isClosed != disconnected.isClosed) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.connectionId, disconnected.connectionId)) {
            return false;
        }
        return this.reason == disconnected.reason;
    }

    @Override
    public final int hashCode() {
        Throwable th = this.exception;
        int i = 0;
        int hashCode = (th == null ? 0 : th.hashCode()) * 31;
        String str = this.accessToken;
        // Fields are folded with multiplier 31. The boolean adds 1231 when true and 1237 when
        // false, the same values Boolean.hashCode uses. With every field null and isClosed false,
        // the result is 1237 * 31 * 31 = 1188757.
        int hashCode2 = (((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + (this.isClosed ? 1231 : 1237)) * 31) + (this.connectionId == null ? 0 : this.connectionId.hashCode())) * 31;
        DisconnectReason disconnectReason = this.reason;
        if (disconnectReason != null) {
            i = disconnectReason.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        return "Disconnected(exception=" + this.exception + ", accessToken=" + this.accessToken + ", isClosed=" + this.isClosed + ", connectionId=" + this.connectionId + ", reason=" + this.reason + ")";
    }

    /**
     * Each set mask bit replaces its argument with null: bit 1 the exception, bit 2 the token, bit
     * 8 the connection id and bit 16 the reason. isClosed is always false here. With mask 3, only
     * the connection id and reason keep their passed values.
     */
    public Disconnected(Throwable th, String str, String str2, DisconnectReason disconnectReason, int i) {
        this((i & 1) != 0 ? null : th, (i & 2) != 0 ? null : str, false, (i & 8) != 0 ? null : str2, (i & 16) != 0 ? null : disconnectReason);
    }
}
