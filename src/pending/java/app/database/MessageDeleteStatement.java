package app.database;

import M2.I_2;
import j.e_2;

public final class MessageDeleteStatement extends e_2 {
    public final int kind;

    public MessageDeleteStatement(I_2 roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String e() {
        // Any kind other than 0 or 1 deletes every message row and has no placeholders to bind.
        switch (this.kind) {
            case 0:
                return "DELETE from MessageEntity WHERE conversationId = ?";
            case 1:
                return "DELETE from MessageEntity WHERE conversationId = ? AND marker = ?";
            default:
                return "DELETE from MessageEntity";
        }
    }
}
