/*
 * Base for creator entries: a display name plus an id that each subclass supplies.
 */
package app.contacts4;

public abstract class CreatorUIModel {
    public final String userName;

    public CreatorUIModel(String userName2) {
        this.userName = userName2;
    }

    public abstract String getId();
}
