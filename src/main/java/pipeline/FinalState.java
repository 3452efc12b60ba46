package pipeline;

/**
 * The last state of a track: it still carries a value, and steps pass it through unchanged.
 */
public class FinalState extends StateHolder {
    public FinalState(Object value) {
        super(value);
    }
}
