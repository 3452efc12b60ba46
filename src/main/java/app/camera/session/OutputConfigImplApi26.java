/*
 * Works like the API 24 variant, but the stored object must be an OutputConfigDataApi26, so every
 * accessor reads that type instead. getSurface is inherited and reaches the surface through this
 * class's getConfiguration.
 */
package app.camera.session;

import androidx.core.util.Preconditions;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

public class OutputConfigImplApi26 extends OutputConfigImplApi24 {
    public OutputConfigImplApi26(Surface surface) {
        // The new OutputConfigDataApi26 is not a Surface, so this call picks the parent's Object
        // constructor and the holder is stored as given.
        super(new OutputConfigDataApi26(new OutputConfiguration(surface)));
    }

    @Override // app.camera.session.OutputConfigImplApi24
    public Object getConfiguration() {
        Object obj = this.configuration;
        Preconditions.checkArgument(obj instanceof OutputConfigDataApi26);
        return ((OutputConfigDataApi26) obj).outputConfiguration;
    }

    @Override // app.camera.session.OutputConfigImplApi24, app.camera.session.OutputConfigImpl
    public String getPhysicalCameraId() {
        return ((OutputConfigDataApi26) this.configuration).physicalCameraId;
    }

    @Override // app.camera.session.OutputConfigImplApi24, app.camera.session.OutputConfigImpl
    public void setPhysicalCameraId(String str) {
        ((OutputConfigDataApi26) this.configuration).physicalCameraId = str;
    }

    public OutputConfigImplApi26(Object obj) {
        super(obj);
    }
}
