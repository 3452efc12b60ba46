/*
 * Wraps a camera2 OutputConfiguration in an OutputConfigDataApi24 holder and reads the surface and
 * a physical camera id back from it. The id lives only in the holder. getSurface calls the
 * overridable getConfiguration, so subclasses that store another holder type still resolve the
 * surface.
 */
package app.camera.session;

import androidx.core.util.Preconditions;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

public class OutputConfigImplApi24 extends OutputConfigImpl {
    public OutputConfigImplApi24(Surface surface) {
        super(new OutputConfigDataApi24(new OutputConfiguration(surface)));
    }

    @Override // app.camera.session.OutputConfigImpl
    public Object getConfiguration() {
        Object obj = this.configuration;
        // checkArgument throws IllegalArgumentException when the stored object is not an
        // OutputConfigDataApi24, for example a raw OutputConfiguration passed through the Object
        // constructor.
        Preconditions.checkArgument(obj instanceof OutputConfigDataApi24);
        return ((OutputConfigDataApi24) obj).outputConfiguration;
    }

    @Override // app.camera.session.OutputConfigImpl
    public String getPhysicalCameraId() {
        return ((OutputConfigDataApi24) this.configuration).physicalCameraId;
    }

    @Override // app.camera.session.OutputConfigImpl
    public final Surface getSurface() {
        return ((OutputConfiguration) getConfiguration()).getSurface();
    }

    @Override // app.camera.session.OutputConfigImpl
    public void setPhysicalCameraId(String str) {
        ((OutputConfigDataApi24) this.configuration).physicalCameraId = str;
    }

    public OutputConfigImplApi24(Object obj) {
        super(obj);
    }
}
