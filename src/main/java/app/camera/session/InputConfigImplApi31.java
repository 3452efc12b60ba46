package app.camera.session;

import android.hardware.camera2.params.InputConfiguration;

/**
 * Input configuration held on API 31 and later.
 */
public final class InputConfigImplApi31 extends InputConfigImplBase {
    public InputConfigImplApi31(InputConfiguration inputConfiguration) {
        super(inputConfiguration);
    }
}
