/*
 * Stores the platform OutputConfiguration itself, with no holder, and passes physical camera ids
 * straight to it.
 */
package app.camera.session;

import androidx.core.util.Preconditions;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

public final class OutputConfigImplApi28 extends OutputConfigImplApi26 {
    public OutputConfigImplApi28(Surface surface) {
        // An OutputConfiguration argument selects the Object constructor up the chain, so the raw
        // platform object becomes the stored configuration.
        super(new OutputConfiguration(surface));
    }

    @Override // app.camera.session.OutputConfigImplApi26, app.camera.session.OutputConfigImplApi24
    public final Object getConfiguration() {
        Object obj = this.configuration;
        Preconditions.checkArgument(obj instanceof OutputConfiguration);
        return obj;
    }

    @Override // app.camera.session.OutputConfigImplApi26, app.camera.session.OutputConfigImplApi24, app.camera.session.OutputConfigImpl
    public final String getPhysicalCameraId() {
        // Always null here, because setPhysicalCameraId writes the id into the platform object
        // instead of keeping it on this wrapper.
        return null;
    }

    @Override // app.camera.session.OutputConfigImplApi26, app.camera.session.OutputConfigImplApi24, app.camera.session.OutputConfigImpl
    public final void setPhysicalCameraId(String str) {
        ((OutputConfiguration) getConfiguration()).setPhysicalCameraId(str);
    }

    public OutputConfigImplApi28(Object obj) {
        super(obj);
    }
}
