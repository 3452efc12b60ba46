package app.core;

import android.hardware.camera2.CameraCaptureSession;

/**
 * The state callback a capture session configuration is built with.
 */
public abstract class CameraSessionStateCallback extends CameraCaptureSession.StateCallback {
}
