package app.camera.session;

import android.hardware.camera2.params.InputConfiguration;

/**
 * Holds the platform InputConfiguration of a reprocessable session.
 */
public class InputConfigImplBase {
    public final InputConfiguration inputConfiguration;

    public InputConfigImplBase(InputConfiguration inputConfiguration) {
        this.inputConfiguration = inputConfiguration;
    }
}
