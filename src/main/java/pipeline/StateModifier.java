package pipeline;

/**
 * One step of the pipeline: turns the state it is given into the state for the next step.
 */
public abstract class StateModifier {
    /** Number of the step kind given by the subclass. */
    public final int kind;

    public StateModifier(int kind) {
        this.kind = kind;
    }

    public abstract ResultState apply(StateHolder state, boolean fresh);
}
