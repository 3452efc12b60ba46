/*
 * Chooses the session description by SDK level and forwards equality and hashing to it.
 * SessionConfigImplBase is used below 28 and SessionConfigImplApi28 from 28 on. Also turns a list
 * of holders into platform OutputConfiguration objects.
 */
package app.camera.session;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.core.CameraSessionStateCallback;

public final class SessionConfigWrapper {
    public final SessionConfigImpl impl;

    public SessionConfigWrapper(ArrayList arrayList, Executor executor, CameraSessionStateCallback cameraSessionStateCallback) {
        if (Build.VERSION.SDK_INT < 28) {
            this.impl = new SessionConfigImplBase(arrayList, executor, cameraSessionStateCallback);
        } else {
            this.impl = new SessionConfigImplApi28(arrayList, executor, cameraSessionStateCallback);
        }
    }

    public static ArrayList unwrapOutputConfigurations(List list) {
        ArrayList arrayList = new ArrayList(list.size());
        // For the API 24, 26 and 28 variants, getConfiguration returns the platform object:
        // directly for 28, and from the data holder otherwise. Order and size are kept.
        for (OutputConfigHolder outputConfigHolder : (List<OutputConfigHolder>) list) {
            arrayList.add((OutputConfiguration) outputConfigHolder.impl.getConfiguration());
        }
        return arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SessionConfigWrapper)) {
            return false;
        }
        return this.impl.equals(((SessionConfigWrapper) obj).impl);
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }
}
