/*
 * Feeds a ViewPager2 with one page per entry in items. It builds a VideoPlayerFragment when
 * isVideoFile accepts the item's displayed path and an ImagePreviewFragment otherwise. Either page
 * receives the path as a string argument under "file_name".
 */
package app.media2;

import app.ui.conversation.ConversationScreensKt;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;


import java.util.List;

import timber.log.Timber;

import nz.co.dravonia.app.infrastructure.models.MediaPagerItem;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;

public final class MediaPagerAdapter extends FragmentStateAdapter {
    /**
     * No pages until the media list is handed over; getItemCount reads it directly.
     */
    public List<MediaPagerItem> items = java.util.Collections.emptyList();

    public MediaPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
        // Reads the current list on every call, so replacing items changes the page count at once.
        return items.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        // ViewPager2 asks only for positions below getItemCount, so the index stays inside the
        // list.
        MediaPagerItem item = this.items.get(position);
        Timber.Forest.d("displayedImagePath: " + item.getDisplayedMediaPath());
        // Videos get a player page, everything else an image preview page.
        if (AppUtilsKt.isVideoFile(item.getDisplayedMediaPath())) {
            String displayedMediaPath = item.getDisplayedMediaPath();
            // A null displayed path fails here, before any fragment is built.
            ConversationScreensKt.requireNotNull(displayedMediaPath);
            VideoPlayerFragment fragment = new VideoPlayerFragment();
            Bundle bundle = new Bundle();
            // Passing the path through arguments rather than a field lets the page find it again
            // after the fragment is recreated from saved state.
            bundle.putString("file_name", displayedMediaPath);
            fragment.setArguments(bundle);
            return fragment;
        } else {
            String displayedMediaPath = item.getDisplayedMediaPath();
            ConversationScreensKt.requireNotNull(displayedMediaPath);
            ImagePreviewFragment fragment2 = new ImagePreviewFragment();
            Bundle bundle2 = new Bundle();
            // Uses the same key as the video branch, so both page types read their path the same
            // way.
            bundle2.putString("file_name", displayedMediaPath);
            fragment2.setArguments(bundle2);
            return fragment2;
        }
    }
}
