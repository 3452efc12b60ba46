package pipeline;

/**
 * What a pipeline step returns for one input: a state holding a value (StateHolder) or the final
 * one (FinalState).
 */
public abstract class ResultState {
}
