/*
 * Handles taps on the camera screen's controls, with one listener class serving several buttons:
 * the int passed at construction picks which action onClick runs. Each action reaches the camera
 * view and other views through the fragment's binding, reading that field again before every use,
 * and fails with UninitializedPropertyAccessException while it is still null. Actions drive the
 * CameraView directly (capture, mode, facing, flash) and then call back into the fragment, through
 * stopRecording, updateModeUi and its recordTimer, to keep the rest of the screen in step. Video
 * is recorded as a snapshot into a fresh file in the cache directory of the media file manager's
 * context.
 */
package app.media2;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;

import app.binding.CameraBinding;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

import java.io.File;
import java.util.UUID;

public final class CameraControlsClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick and is fixed at construction, so each action needs its own
     * listener instance.
     */
    public final int clickId;
    /**
     * Fragment whose binding, record timer and media file manager the actions read; it is only
     * null-checked once onClick runs.
     */
    public final CameraFragment fragment;

    public CameraControlsClickListener(CameraFragment fragment, int clickId) {
        this.clickId = clickId;
        this.fragment = fragment;
    }

    // 0: close, 1: capture, 2: picture mode, 3: video mode, 4: flip camera, otherwise: cycle flash
    @Override
    public final void onClick(View view) {
        // The fields are copied into locals once, but the binding is fetched again from the
        // fragment before each use below.
        int clickId = this.clickId;
        CameraFragment fragment = this.fragment;
        // Each case returns on its own, so a tap runs exactly one action and never falls through
        // to the next case.
        switch (clickId) {
            case 0:
                {
                    int unset = CameraFragment.UNSET;
                    // Throws when fragment is null, before any view is touched; every case opens
                    // with this same check.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    CameraBinding binding = fragment.binding;
                    // binding is null until the fragment has set it; the Kotlin helper then throws
                    // UninitializedPropertyAccessException naming the property, so the throw null
                    // after it is never reached. Every later read of binding repeats this pattern.
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Closing is ignored while a picture is being taken. getActivity() can return
                    // null once the fragment is detached, hence the check.
                    if (!binding.cameraView.isTakingPicture()) {
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                    return;
                }
            case 1:
                {
                    int unset = CameraFragment.UNSET;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    CameraBinding binding = fragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A tap while a video is being taken stops recording. Otherwise a new capture
                    // starts only if no picture is being taken.
                    if (binding.cameraView.isTakingVideo()) {
                        // Stopping is left to fragment.stopRecording; this listener does not
                        // itself undo the UI changes made when recording started.
                        fragment.stopRecording();
                    } else {
                        CameraBinding binding1 = fragment.binding;
                        if (binding1 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // A capture is never stacked on a picture already in progress; in that
                        // state the tap does nothing.
                        if (!binding1.cameraView.isTakingPicture()) {
                            CameraBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Chooses the capture from the current mode: PICTURE takes a photo and
                            // VIDEO starts a recording, while any other mode starts nothing.
                            Mode mode = binding2.cameraView.getMode();
                            switch (mode) {
                                case PICTURE:
                                    {
                                        CameraBinding binding3 = fragment.binding;
                                        if (binding3 == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // The front camera takes a picture snapshot; other facings
                                        // take a full picture.
                                        if (binding3.cameraView.getFacing() == Facing.FRONT) {
                                            CameraBinding binding4 = fragment.binding;
                                            if (binding4 == null) {
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            CameraView cameraView = binding4.cameraView;
                                            cameraView.takePictureSnapshot();
                                            break;
                                        }
                                        CameraBinding binding4 = fragment.binding;
                                        if (binding4 == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        CameraView cameraView = binding4.cameraView;
                                        cameraView.takePicture();
                                        break;
                                    }
                                case VIDEO:
                                    {
                                        CameraBinding binding3 = fragment.binding;
                                        if (binding3 == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // Marks the capture button as selected for the length of
                                        // the recording; a later tap while the view reports a
                                        // video in progress goes to stopRecording instead.
                                        binding3.captureButton.setSelected(true);
                                        CameraBinding binding4 = fragment.binding;
                                        if (binding4 == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        TextView timerTextView = binding4.timerTextView;
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(timerTextView, "timerTextView");
                                        // Shows the timer text and hides the flip button, so the
                                        // facing cannot be switched from the UI while recording.
                                        ViewUtils2.setVisible(timerTextView, true);
                                        CameraBinding binding5 = fragment.binding;
                                        if (binding5 == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ImageView flipButton = binding5.flipButton;
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(flipButton, "flipButton");
                                        ViewUtils2.setVisible(flipButton, false);
                                        // The fragment's record timer is started before the
                                        // recording itself is requested.
                                        fragment.recordTimer.start();
                                        MediaFileManager mediaFileManager = fragment.mediaFileManager;
                                        // If mediaFileManager is unset, the button, timer text and
                                        // timer changes above have already happened by the time
                                        // this throws.
                                        if (mediaFileManager == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mediaFileManager");
                                            throw null;
                                        }
                                        // The cast assumes mediaFileManager is a LocalMediaFileManager.
                                        // Any other implementation throws ClassCastException here.
                                        LocalMediaFileManager photoFileManager = (LocalMediaFileManager) mediaFileManager;
                                        // Each recording goes to a new file in the cache directory
                                        // named by a random UUID plus .mp4, so every recording
                                        // gets a distinct file name.
                                        File file = new File(photoFileManager.getContext().getCacheDir(),
                                                UUID.randomUUID().toString() + ".mp4");
                                        CameraBinding binding6 = fragment.binding;
                                        if (binding6 == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        CameraView cameraView = binding6.cameraView;
                                        // Records a video snapshot into that file; this listener
                                        // keeps no reference to the file after the call.
                                        cameraView.takeVideoSnapshot(file);
                                        break;
                                    }
                                default:
                                    break;
                            }
                        }
                    }
                    return;
                }
            case 2:
                {
                    int unset = CameraFragment.UNSET;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    CameraBinding binding = fragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Switches only when the camera is in VIDEO, so a tap while already in PICTURE
                    // changes nothing and skips updateModeUi.
                    if (binding.cameraView.getMode() == Mode.VIDEO) {
                        CameraBinding binding1 = fragment.binding;
                        if (binding1 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding1.cameraView.setMode(Mode.PICTURE);
                        // The mode is set before updateModeUi runs, so the refresh sees the new
                        // mode.
                        fragment.updateModeUi();
                    }
                    return;
                }
            case 3:
                {
                    int unset = CameraFragment.UNSET;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    CameraBinding binding = fragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Mirror of the picture-mode case: only PICTURE becomes VIDEO, and the UI is
                    // refreshed only when the mode actually changed.
                    if (binding.cameraView.getMode() == Mode.PICTURE) {
                        CameraBinding binding1 = fragment.binding;
                        if (binding1 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding1.cameraView.setMode(Mode.VIDEO);
                        fragment.updateModeUi();
                    }
                    return;
                }
            case 4:
                {
                    int unset = CameraFragment.UNSET;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    CameraBinding binding = fragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Spins the flip icon by 180 degrees over 400 ms; rotationYBy adds to the
                    // current angle, so two flips bring it to 360.
                    binding.flipButton.animate().rotationYBy(180.0F).setDuration(400L).start();
                    CameraBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The view is fetched once, so the facing read and the set below act on the
                    // same CameraView instance.
                    CameraView cameraView = binding1.cameraView;
                    Facing facing = cameraView.getFacing();
                    // BACK and FRONT swap with each other. Any other facing is left as is,
                    // and the UI is refreshed in every case.
                    switch (facing) {
                        case BACK:
                            cameraView.setFacing(Facing.FRONT);
                            break;
                        case FRONT:
                            cameraView.setFacing(Facing.BACK);
                            break;
                        default:
                            break;
                    }
                    fragment.updateModeUi();
                    return;
                }
            default:
                {
                    int unset = CameraFragment.UNSET;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    CameraBinding binding = fragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Cycles the flash in the order AUTO, OFF, ON and back to AUTO; for example,
                    // three taps starting from OFF give ON, then AUTO, then OFF.
                    Flash flash = binding.cameraView.getFlash();
                    switch (flash) {
                        case AUTO:
                            {
                                CameraBinding binding1 = fragment.binding;
                                if (binding1 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding1.cameraView.setFlash(Flash.OFF);
                                break;
                            }
                        case OFF:
                            {
                                CameraBinding binding1 = fragment.binding;
                                if (binding1 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding1.cameraView.setFlash(Flash.ON);
                                break;
                            }
                        case ON:
                            {
                                CameraBinding binding1 = fragment.binding;
                                if (binding1 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding1.cameraView.setFlash(Flash.AUTO);
                                break;
                            }
                        default:
                            // Any other flash value is left unchanged, though updateModeUi still
                            // runs after the switch.
                            break;
                    }
                    fragment.updateModeUi();
                    return;
                }
        }
    }
}
