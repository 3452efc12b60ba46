/*
 * Tracks whether one camera id is available and retries opening the session when that camera frees
 * up while the session waits in PENDING_OPEN. Callbacks for other camera ids are ignored.
 */
package app.core;

import android.hardware.camera2.CameraManager;

import androidx.camera.core.impl.v_2;

public final class CameraAvailabilityListener extends CameraManager.AvailabilityCallback implements v_2 {
    /**
     * Starts true, so the camera counts as available until an unavailable callback arrives.
     */
    public boolean available = true;
    public final String cameraId;
    public final CameraSession controller;

    public CameraAvailabilityListener(CameraSession controller, String cameraId) {
        this.controller = controller;
        this.cameraId = cameraId;
    }

    @Override
    public final void onCameraAvailable(String cameraId) {
        if (!this.cameraId.equals(cameraId)) {
            return;
        }
        this.available = true;
        if (this.controller.state == CameraState.PENDING_OPEN) {
            this.controller.openCameraDevice(false);
        }
    }

    @Override
    public final void onCameraUnavailable(String cameraId) {
        if (!this.cameraId.equals(cameraId)) {
            return;
        }
        this.available = false;
    }
}
