/*
 * Extends MediaClickListener with a loadMore request for the next page.
 */
package app.ui.adapters;

import app.media3.MediaClickListener;

public interface LoadMoreListener extends MediaClickListener {

    void loadMore();
}
