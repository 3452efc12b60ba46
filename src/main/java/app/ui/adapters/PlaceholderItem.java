/*
 * One shared marker entry standing for the conversation list's new-chat row.
 */
package app.ui.adapters;

public final class PlaceholderItem extends ConnectionFilterState {
   public static final PlaceholderItem INSTANCE = new PlaceholderItem();
}
