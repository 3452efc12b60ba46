package pipeline;

/**
 * A pipeline state that carries a value (a frame) on to the next step.
 */
public class StateHolder extends ResultState {
    public final Object value;

    public StateHolder(Object value) {
        this.value = value;
    }
}
