package app.camera.session;

/**
 * Wraps the input configuration chosen for the running SDK level.
 */
public final class InputConfigWrapper {
    public final InputConfigImplBase impl;

    public InputConfigWrapper(InputConfigImplBase impl) {
        this.impl = impl;
    }
}
