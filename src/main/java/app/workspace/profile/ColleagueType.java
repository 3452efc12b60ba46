/*
 * Four colleague categories, each paired with a fixed lowercase string id that getId returns; for
 * example, SEARCHED_TEAM gives searched_team.
 */
package app.workspace.profile;

public enum ColleagueType {
    COLLEAGUE("colleague"),
    SEARCHED_COLLEAGUE("searched_colleague"),
    SEARCHED_DEPARTMENT_COLLEAGUE("searched_department_colleague"),
    SEARCHED_TEAM("searched_team");

    private final String id;
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    ColleagueType(String str) {
        this.id = str;
    }

    public final String getId() {
        return this.id;
    }
}
