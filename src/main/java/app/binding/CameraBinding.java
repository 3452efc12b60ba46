package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;

import nz.co.dravonia.app.R;

/**
 * View binding of R.layout.fragment_camera (CameraFragment): the camera preview, the close, flash,
 * flip and capture buttons, the picture and video mode labels and the recording timer.
 */
public final class CameraBinding implements ViewBinding {
    public final FrameLayout root;
    public final CameraView cameraView;
    public final ImageView closeButton;
    public final ImageView flashButton;
    public final TextView timerTextView;
    public final TextView pictureModeButton;
    public final TextView videoModeButton;
    public final ImageButton captureButton;
    public final ImageView flipButton;

    public CameraBinding(FrameLayout root, CameraView cameraView, ImageView closeButton, ImageView flashButton,
            TextView timerTextView, TextView pictureModeButton, TextView videoModeButton, ImageButton captureButton,
            ImageView flipButton) {
        this.root = root;
        this.cameraView = cameraView;
        this.closeButton = closeButton;
        this.flashButton = flashButton;
        this.timerTextView = timerTextView;
        this.pictureModeButton = pictureModeButton;
        this.videoModeButton = videoModeButton;
        this.captureButton = captureButton;
        this.flipButton = flipButton;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static CameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the eight views under root; the exception names the first one missing. */
    public static CameraBinding bind(View root) {
        int[] ids = {R.id.camera_view, R.id.close_button, R.id.flash_button, R.id.timer_text_view,
                R.id.picture_mode_button, R.id.video_mode_button, R.id.capture_button, R.id.flip_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new CameraBinding((FrameLayout) root, (CameraView) views[0], (ImageView) views[1], (ImageView) views[2],
                (TextView) views[3], (TextView) views[4], (TextView) views[5], (ImageButton) views[6], (ImageView) views[7]);
    }
}
