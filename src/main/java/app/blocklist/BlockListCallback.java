package app.blocklist;

/**
 * The screen listing blocked contacts (BlockListFragment): the adapter and its rows keep it so a
 * tapped row can reach the screen (its navigator).
 */
public interface BlockListCallback {
}
