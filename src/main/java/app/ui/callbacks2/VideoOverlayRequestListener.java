/*
 * Glide callback that shows or hides a media message's video overlay once the image has loaded,
 * using the visibility fixed at construction. A failed load leaves the overlay as it was.
 */
package app.ui.callbacks2;

import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import nz.co.dravonia.app.ui.widgets.messagelist.MediaMessageView;

public final class VideoOverlayRequestListener implements RequestListener<Object> {
   public final MediaMessageView mediaMessageView;
   public final boolean videoOverlayVisible;

   public VideoOverlayRequestListener(MediaMessageView mediaMessageView, boolean videoOverlayVisible) {
      this.mediaMessageView = mediaMessageView;
      this.videoOverlayVisible = videoOverlayVisible;
   }

   @Override
   public boolean onLoadFailed(GlideException exception, Object model, Target<Object> target, boolean isFirstResource) {
      // Returning false lets Glide handle the failure as usual.
      return false;
   }

   @Override
   public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
      ImageView videoOverlay = this.mediaMessageView.binding.videoOverlayImageView;
      // 0 is View.VISIBLE and 8 is View.GONE. Returning false afterwards still lets Glide put the
      // resource into its target.
      videoOverlay.setVisibility(this.videoOverlayVisible ? 0 : 8);
      return false;
   }
}
