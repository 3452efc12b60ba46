package app.media2;

import android.content.Context;

import app.ui.compose2.MediaManager;

import imaging.ImageLoadRequest;

public final class PhotoEditRequest implements ImageLoadRequest {
    public CameraEngine navigator;
    public MediaManager mediaManager;
    public Context context;
    public ConnectionFilterState view;
}
