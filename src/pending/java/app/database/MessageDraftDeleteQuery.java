package app.database;

import M2.I_2;
import j.e_2;

/**
 * Statement text for deleting message drafts, chosen by variant.
 */
public final class MessageDraftDeleteQuery extends e_2 {
    public final int variant;

    public MessageDraftDeleteQuery(I_2 database, int variant) {
        super(database);
        this.variant = variant;
    }

    /**
     * Variant 0 deletes one conversation's drafts, with conversationId bound to the single
     * parameter. Any other variant deletes every draft.
     */
    @Override
    public final String e() {
        String sql;
        switch (this.variant) {
            case 0: {
                sql = "DELETE from MessageDraftEntity WHERE conversationId = ?";
                return sql;
            }
        }
        sql = "DELETE from MessageDraftEntity";
        return sql;
    }
}
