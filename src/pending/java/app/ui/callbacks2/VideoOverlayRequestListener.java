package app.ui.callbacks2;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;

import f4.g_2;

import nz.co.dravonia.app.ui.widgets.messagelist.MediaMessageView;

public final class VideoOverlayRequestListener implements g_2 {
   public final MediaMessageView mediaMessageView;
   public final boolean videoOverlayVisible;

   public VideoOverlayRequestListener(MediaMessageView mediaMessageView, boolean videoOverlayVisible) {
      this.mediaMessageView = mediaMessageView;
      this.videoOverlayVisible = videoOverlayVisible;
   }

   /**
    * Leaves the overlay visibility as it was.
    */
   @Override
   public void b(GlideException exception) {
   }

   /**
    * Shows the overlay when videoOverlayVisible is true (0 = VISIBLE) and removes it otherwise (8
    * = GONE). Returns false.
    */
   @Override
   public boolean f(Object resource) {
      ImageView videoOverlay = (ImageView) this.mediaMessageView.binding.videoOverlayImageView;
      videoOverlay.setVisibility(this.videoOverlayVisible ? 0 : 8);
      return false;
   }
}
