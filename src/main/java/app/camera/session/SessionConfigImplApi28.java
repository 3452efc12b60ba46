/*
 * Backs a session description with a platform SessionConfiguration. The constructor unwraps the
 * caller's holders into OutputConfiguration objects, builds the platform object, then wraps the
 * platform's output list in new holders. Every getter except getOutputConfigurations reads
 * straight from the platform object. Equality and hashing also use only that object, so two
 * instances built from equal configurations compare equal even though their holder lists are
 * separate objects.
 */
package app.camera.session;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import app.core.CameraSessionStateCallback;

public final class SessionConfigImplApi28 implements SessionConfigImpl {
    /**
     * Holders are rebuilt from the platform's outputs, one per entry and in the same order, then
     * wrapped unmodifiable. A null entry, or an SDK below 24, leaves a null slot.
     */
    public final List<OutputConfigHolder> outputConfigurations;
    public final SessionConfiguration sessionConfiguration;

    public SessionConfigImplApi28(ArrayList arrayList, Executor executor, CameraSessionStateCallback cameraSessionStateCallback) {
        // Session type 0 is SessionConfiguration's regular session type. The holders must be
        // unwrapped first because the platform constructor takes OutputConfiguration objects.
        this.sessionConfiguration = new SessionConfiguration(0, SessionConfigWrapper.unwrapOutputConfigurations(arrayList), executor, cameraSessionStateCallback);
        List<OutputConfiguration> outputConfigurations = this.sessionConfiguration.getOutputConfigurations();
        ArrayList arrayList2 = new ArrayList(outputConfigurations.size());
        for (OutputConfiguration outputConfiguration : outputConfigurations) {
            OutputConfigHolder outputConfigHolder = null;
            if (outputConfiguration != null) {
                int sdkInt = Build.VERSION.SDK_INT;
                OutputConfigImplApi24 outputConfigImplApi24;
                // SessionConfigWrapper builds this class only on SDK 28 or later, so on that path
                // the first branch runs and the platform object is stored without a holder.
                if (sdkInt >= 28) {
                    outputConfigImplApi24 = new OutputConfigImplApi28(outputConfiguration);
                } else if (sdkInt >= 26) {
                    outputConfigImplApi24 = new OutputConfigImplApi26(new OutputConfigDataApi26(outputConfiguration));
                } else if (sdkInt >= 24) {
                    outputConfigImplApi24 = new OutputConfigImplApi24(new OutputConfigDataApi24(outputConfiguration));
                } else {
                    outputConfigImplApi24 = null;
                }
                if (outputConfigImplApi24 != null) {
                    outputConfigHolder = new OutputConfigHolder(outputConfigImplApi24);
                }
            }
            // Added even when null, which keeps index i of this list aligned with index i of the
            // platform list.
            arrayList2.add(outputConfigHolder);
        }
        this.outputConfigurations = Collections.unmodifiableList(arrayList2);
    }

    @Override // app.camera.session.SessionConfigImpl
    public final Executor getExecutor() {
        return this.sessionConfiguration.getExecutor();
    }

    @Override // app.camera.session.SessionConfigImpl
    public final InputConfigWrapper getInputConfiguration() {
        InputConfiguration inputConfiguration = this.sessionConfiguration.getInputConfiguration();
        if (inputConfiguration == null) {
            return null;
        }
        // API 31 and later get InputConfigImplApi31 and earlier versions get the base wrapper. A
        // fresh wrapper is made on each call.
        return Build.VERSION.SDK_INT >= 31 ? new InputConfigWrapper(new InputConfigImplApi31(inputConfiguration)) : new InputConfigWrapper(new InputConfigImplBase(inputConfiguration));
    }

    @Override // app.camera.session.SessionConfigImpl
    public final List<OutputConfigHolder> getOutputConfigurations() {
        return this.outputConfigurations;
    }

    @Override // app.camera.session.SessionConfigImpl
    public final Object getSessionConfigurationObject() {
        return this.sessionConfiguration;
    }

    @Override // app.camera.session.SessionConfigImpl
    public final int getSessionType() {
        return this.sessionConfiguration.getSessionType();
    }

    @Override // app.camera.session.SessionConfigImpl
    public final CameraCaptureSession.StateCallback getStateCallback() {
        return this.sessionConfiguration.getStateCallback();
    }

    @Override // app.camera.session.SessionConfigImpl
    public final void setSessionParameters(CaptureRequest captureRequest) {
        this.sessionConfiguration.setSessionParameters(captureRequest);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SessionConfigImplApi28)) {
            return false;
        }
        // The executor, callback and holders are not compared on their own; the platform
        // SessionConfiguration's equals decides.
        return Objects.equals(this.sessionConfiguration, ((SessionConfigImplApi28) obj).sessionConfiguration);
    }

    @Override
    public final int hashCode() {
        return this.sessionConfiguration.hashCode();
    }
}
