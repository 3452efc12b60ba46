/*
 * Holds a session description in plain fields for SDK levels below 28, where SessionConfigWrapper
 * picks it: a fixed session type of 0, an unmodifiable copy of the holder list, the executor and
 * the state callback. The input configuration and the platform session object are always null, and
 * session parameters are ignored. Equality and hashing use only the session type and the holders,
 * not the executor or the callback.
 */
package app.camera.session;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import app.core.CameraSessionStateCallback;

public final class SessionConfigImplBase implements SessionConfigImpl {
    public final Executor executor;
    public final List<OutputConfigHolder> outputConfigurations;
    public final int sessionType;
    public final CameraCaptureSession.StateCallback stateCallback;

    public SessionConfigImplBase(ArrayList arrayList, Executor executor, CameraSessionStateCallback cameraSessionStateCallback) {
        this.sessionType = 0;
        // Copying into a new ArrayList means later changes to the caller's list do not reach this
        // one.
        this.outputConfigurations = Collections.unmodifiableList(new ArrayList(arrayList));
        this.stateCallback = cameraSessionStateCallback;
        this.executor = executor;
    }

    @Override // app.camera.session.SessionConfigImpl
    public final Executor getExecutor() {
        return this.executor;
    }

    @Override // app.camera.session.SessionConfigImpl
    public final InputConfigWrapper getInputConfiguration() {
        return null;
    }

    @Override // app.camera.session.SessionConfigImpl
    public final List<OutputConfigHolder> getOutputConfigurations() {
        return this.outputConfigurations;
    }

    @Override // app.camera.session.SessionConfigImpl
    public final Object getSessionConfigurationObject() {
        return null;
    }

    @Override // app.camera.session.SessionConfigImpl
    public final int getSessionType() {
        return this.sessionType;
    }

    @Override // app.camera.session.SessionConfigImpl
    public final CameraCaptureSession.StateCallback getStateCallback() {
        return this.stateCallback;
    }

    /**
     * Does nothing, so parameters passed here are dropped.
     */
    @Override // app.camera.session.SessionConfigImpl
    public final void setSessionParameters(CaptureRequest captureRequest) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionConfigImplBase)) {
            return false;
        }
        SessionConfigImplBase sessionConfigImplBase = (SessionConfigImplBase) obj;
        if (this.sessionType != sessionConfigImplBase.sessionType) {
            return false;
        }
        List<OutputConfigHolder> list = this.outputConfigurations;
        int size = list.size();
        List<OutputConfigHolder> list2 = sessionConfigImplBase.outputConfigurations;
        if (size != list2.size()) {
            return false;
        }
        // Holders are compared pairwise by position, so the same outputs in another order make the
        // configurations unequal.
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).equals(list2.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each (x << 5) - x is x * 31 with int wraparound, and the subtraction binds before the
        // final ^. For an empty holder list (hash 1) and type 0: 1 ^ 31 = 30, 30 * 31 = 930, 930 *
        // 31 = 28830, and 28830 ^ 0 = 28830.
        int hash = this.outputConfigurations.hashCode() ^ 31;
        int hash1 = (hash << 5) - hash;
        return (hash1 << 5) - hash1 ^ this.sessionType;
    }
}
