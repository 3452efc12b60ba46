/*
 * Offers two shared markers, LOADING and EMPTY, which carry no data and differ only by identity.
 */
package app.auth2;

public final class StateItem extends SectionItem {
    public static final StateItem LOADING = new StateItem();
    public static final StateItem EMPTY = new StateItem();
}
