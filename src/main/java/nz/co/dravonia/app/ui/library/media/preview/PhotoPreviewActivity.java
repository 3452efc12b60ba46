/*
 * Hosts a PhotoPreviewFragment and publishes the argument keys that callers put on the intent.
 * Those keys alias the fragment's own argument names, because the intent extras are copied
 * unchanged into the fragment's arguments. onCreate adds the fragment on first creation and styles
 * the toolbar on every creation. A NoOpEvent received on the main thread closes the activity.
 */
package nz.co.dravonia.app.ui.library.media.preview;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;


import app.conversations.events.NoOpEvent;


import logging.AppLogger;

import app.mediapreview.PhotoPreviewFragment;
import app.mediapreview.PhotoPreviewHost;

import nz.co.dravonia.app.infrastructure.models.MediaModel;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;

import org.greenrobot.eventbus.ThreadMode;


import videocall.BaseActivity;
import videocall.VideoCallBaseActivity;

public final class PhotoPreviewActivity extends VideoCallBaseActivity implements PhotoPreviewHost {
    /**
     * Built from this activity's class through extraKey, unlike the keys below, which come from
     * the fragment.
     */
    public static final String IS_DELETED_KEY = AppUtilsKt.extraKey(PhotoPreviewActivity.class, "is-deleted");
    /**
     * Each alias equals the fragment's argument name, so an extra put under it reaches the
     * fragment directly through bundleFromIntent.
     */
    public static final String KEY_NAVIGATION_SOURCE = PhotoPreviewFragment.ARG_NAVIGATION_SOURCE;
    public static final String KEY_PHOTOS = PhotoPreviewFragment.ARG_PHOTOS;
    public static final String KEY_CREATE_BY_FILTER = PhotoPreviewFragment.ARG_CREATE_BY_FILTER;
    public static final String KEY_MEDIA_WRAPPERS = PhotoPreviewFragment.ARG_MEDIA_WRAPPERS;
    public static final String KEY_MESSAGE_MARKER = PhotoPreviewFragment.ARG_MESSAGE_MARKER;
    public static final String KEY_CONVERSATION_ID = PhotoPreviewFragment.ARG_CONVERSATION_ID;
    public static final String KEY_PAGE_NO = PhotoPreviewFragment.ARG_PAGE_NO;
    public static final String MEDIA_EXTRA = PhotoPreviewFragment.ARG_PHOTO;

    @Override
    public final int getLayoutResId() {
        return 2131558459;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Fragment f = new PhotoPreviewFragment();
            f.setArguments(BaseActivity.bundleFromIntent(getIntent()));
            // The media extra is read here only to log its creator; when it is absent the logged
            // text is "null".
            MediaModel media = (MediaModel) getIntent().getParcelableExtra(MEDIA_EXTRA);
            AppLogger.INSTANCE.log(String.valueOf(media != null ? media.getCreator() : null));
            BaseActivity.changeFragment(this, f, false, false, 14);
        }
        // The base class toolbar may be null, so the icon is set only when it exists.
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.setNavigationIcon(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), 2131231291, getTheme()));
        }
        // An empty title is set on every creation, including recreation.
        setTitle("");
    }

    /**
     * Only the variant that takes a PersistableBundle is overridden, and it stores nothing; the
     * single-argument onSaveInstanceState is left as inherited.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    /**
     * Any NoOpEvent closes the activity, whatever its content, and it is always handled on the
     * main thread.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(NoOpEvent messageEvent) {
        closeActivity();
    }
}
