package app.camera.session;

import android.view.Surface;

import java.util.Objects;

/**
 * One output of a capture session for the running SDK level. configuration holds what the subclass
 * stores (a data holder or the platform OutputConfiguration); the getters unwrap it.
 */
public abstract class OutputConfigImpl {
    public final Object configuration;

    public OutputConfigImpl(Object configuration) {
        this.configuration = configuration;
    }

    public abstract Object getConfiguration();

    public abstract String getPhysicalCameraId();

    public abstract Surface getSurface();

    public abstract void setPhysicalCameraId(String physicalCameraId);

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof OutputConfigImpl)) {
            return false;
        }
        return Objects.equals(this.configuration, ((OutputConfigImpl) obj).configuration);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.configuration);
    }
}
