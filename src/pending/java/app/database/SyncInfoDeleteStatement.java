package app.database;

/**
 * Variant 0 deletes the one SyncInfoEntity row with a given id; any other variant empties the
 * table.
 */
public final class SyncInfoDeleteStatement extends j.e_2 {
    public final int variant;

    public SyncInfoDeleteStatement(M2.I_2 db, int variant) {
        super(db);
        this.variant = variant;
    }

    @Override
    public final String e() {
        switch (variant) {
            case 0:
                return "DELETE from SyncInfoEntity WHERE id = ? ";
            default:
                return "DELETE from SyncInfoEntity";
        }
    }
}
