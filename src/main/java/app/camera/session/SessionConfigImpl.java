package app.camera.session;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Capture session configuration for the running SDK level (SessionConfigImplBase below API 28,
 * SessionConfigImplApi28 from API 28).
 */
public interface SessionConfigImpl {
    Executor getExecutor();

    InputConfigWrapper getInputConfiguration();

    List<OutputConfigHolder> getOutputConfigurations();

    Object getSessionConfigurationObject();

    int getSessionType();

    CameraCaptureSession.StateCallback getStateCallback();

    void setSessionParameters(CaptureRequest captureRequest);
}
