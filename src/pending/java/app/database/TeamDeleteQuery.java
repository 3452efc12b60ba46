package app.database;

public final class TeamDeleteQuery extends j.e_2 {
    public final int queryType;

    public TeamDeleteQuery(M2.I_2 database, int i) {
        this.queryType = i;
        super(database);
    }

    @Override
    public final String e() {
        // queryType 0 deletes rows flagged isUserTeam. Any other value deletes one workspace's
        // teams by binding workspaceId.
        switch (this.queryType) {
            case 0:
                return "DELETE FROM teamEntity WHERE isUserTeam = 1";
            default:
                return "DELETE FROM teamEntity WHERE workspaceId = ?";
        }
    }
}
