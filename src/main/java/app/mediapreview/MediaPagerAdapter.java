/*
 * Feeds a ViewPager2 with one page per MediaWrapper, building an ImagePageFragment for photos and
 * a VideoPlayerFragment for videos, with the item passed as a parcelable argument. Items only ever
 * grow: setMedias appends a page of results and reports the insert. createFragment calls onNearEnd
 * when the pager nears the end so the owner can load more, and loadRequested keeps that to one
 * request per page of results.
 */
package app.mediapreview;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;


import logging.AppLogger;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nz.co.dravonia.app.infrastructure.models.MediaWrapper;
import app.ui.conversation.ConversationScreensKt;

public final class MediaPagerAdapter extends FragmentStateAdapter {
   public boolean hasMore;
   public final ArrayList<MediaWrapper> items;
   public final Function0<?> onNearEnd;
   public boolean loadRequested;

   public MediaPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, FragmentLambda function0) {
      super(fragmentManager, lifecycle);
      this.onNearEnd = function0;
      this.items = new ArrayList();
   }

   /**
    * Example: with 20 items and hasMore true, creating position 16 leaves 4 items remaining and
    * requests more, while position 15 leaves 5 and does not. Any media type other than Photo or
    * Video throws NoWhenBranchMatchedException.
    */
   @Override
   public final Fragment createFragment(int position) {
      // Ask for the next page once the user is within five items of the end.
      if (this.hasMore && !this.loadRequested && this.items.size() - position < 5) {
         // Set before invoking, so no later page triggers another request until setMedias clears
         // the flag.
         this.loadRequested = true;
         this.onNearEnd.invoke();
      }

      MediaWrapper item = this.items.get(position);
      ConversationScreensKt.requireNotNullConcat(item, "get(...)");
      MediaWrapper wrapper = item;
      AppLogger.INSTANCE.log("media type: " + wrapper.getMedia().getMediaType());
      switch (wrapper.getMedia().getMediaType()) {
         case Photo: {
            String argKey = ImagePageFragment.ARG_IMAGE;
            MediaWrapper media = this.items.get(position);
            ConversationScreensKt.requireNotNullConcat(media, "get(...)");
            ImagePageFragment fragment = new ImagePageFragment();
            Bundle args = new Bundle();
            args.putParcelable(ImagePageFragment.ARG_IMAGE, media);
            fragment.setArguments(args);
            return fragment;
         }
         case Video: {
            MediaWrapper media = this.items.get(position);
            ConversationScreensKt.requireNotNullConcat(media, "get(...)");
            VideoPlayerFragment fragment = new VideoPlayerFragment();
            Bundle args = new Bundle();
            args.putParcelable("media_wrapper", media);
            fragment.setArguments(args);
            return fragment;
         }
         default:
            throw new NoWhenBranchMatchedException();
      }
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   /**
    * An empty list still clears loadRequested and updates hasMore but inserts nothing. Otherwise
    * items are appended: 20 existing plus 10 new reports a range starting at 20 with size 10.
    */
   public final void setMedias(List<MediaWrapper> images, boolean hasMore) {
      ConversationScreensKt.checkParameterNotNull(images, "images");
      this.loadRequested = false;
      this.hasMore = hasMore;
      int start = this.items.size();
      if (!images.isEmpty()) {
         this.items.addAll(images);
         this.notifyItemRangeInserted(start, images.size());
      }

   }
}
