/*
 * Immutable connection state that holds an access token and a connection id and compares by value
 * over both fields. Either field may be null: equals compares them through areEqual, and hashCode
 * counts a null as 0.
 */
package app.connection;

import app.ui.conversation.ConversationScreensKt;

public final class Connected extends ConnectionState {
    public final String accessToken;
    public final String connectionId;

    public Connected(String str, String str2) {
        this.accessToken = str;
        this.connectionId = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Connected)) {
            return false;
        }
        Connected connected = (Connected) obj;
        if (!ConversationScreensKt.areEqual(this.accessToken, connected.accessToken)) {
            return false;
        }
        return ConversationScreensKt.areEqual(this.connectionId, connected.connectionId);
    }

    @Override
    public final int hashCode() {
        String str = this.accessToken;
        int i = 0;
        // The result is 31 * hash(accessToken) + hash(connectionId). For example, a null token and
        // connection id "a" give 0 * 31 + 97 = 97.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.connectionId;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Connected(accessToken=").append(this.accessToken).append(", connectionId=").append(this.connectionId).append(")").toString();
    }
}
