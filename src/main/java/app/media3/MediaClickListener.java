/*
 * Callback that receives a clicked item's view holder together with its MediaModel.
 */
package app.media3;

import androidx.recyclerview.widget.RecyclerView;

import nz.co.dravonia.app.infrastructure.models.MediaModel;

public interface MediaClickListener {
    void onMediaClick(RecyclerView.ViewHolder viewHolder, MediaModel mediaModel);
}
