/*
 * Opens a camera session as an asynchronous transform step: apply ignores its input and passes the
 * stored device, session configuration and output list, with the owner's session, to
 * SessionController.openSession, returning that future.
 */
package app.core;

import android.hardware.camera2.CameraDevice;

import com.google.common.util.concurrent.ListenableFuture;

import futures.AsyncTransform;

import java.util.List;

public final class OpenSessionFunction implements AsyncTransform {
    public final Object owner;
    public final CameraDevice device;
    /**
     * Stored as Object and cast back in apply; the constructor's parameter types keep those casts
     * valid.
     */
    public final Object sessionConfig;
    public final Object outputs;

    public OpenSessionFunction(SessionOpener owner, CameraDevice device, s.o_2 sessionConfig, List outputs) {
        this.owner = owner;
        this.device = device;
        this.sessionConfig = sessionConfig;
        this.outputs = outputs;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        SessionOpener owner = (SessionOpener) this.owner;
        s.o_2 sessionConfig = (s.o_2) this.sessionConfig;
        List outputs = (List) this.outputs;
        return SessionController.openSession(owner.session, device, sessionConfig, outputs);
    }
}
