// Stand-in for CameraX (androidx.camera:camera-video, not served): the video Quality values
// the app's quality quirks compare against.
package androidx.camera.video;

public class Quality {
    public static final Quality SD = new Quality("SD");
    public static final Quality HD = new Quality("HD");
    public static final Quality FHD = new Quality("FHD");
    public static final Quality UHD = new Quality("UHD");

    private final String name;

    private Quality(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
