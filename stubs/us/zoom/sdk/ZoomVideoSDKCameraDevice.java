// Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served): own code with only
// the members the app calls; no video engine behind it.
package us.zoom.sdk;

/** A camera the SDK can capture from. */
public class ZoomVideoSDKCameraDevice {
    private final String deviceId;
    private boolean selectedDevice;

    public ZoomVideoSDKCameraDevice(String deviceId, boolean selectedDevice) {
        this.deviceId = deviceId;
        this.selectedDevice = selectedDevice;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isSelectedDevice() {
        return selectedDevice;
    }

    void setSelectedDevice(boolean selectedDevice) {
        this.selectedDevice = selectedDevice;
    }
}
