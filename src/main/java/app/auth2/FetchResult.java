package app.auth2;

/**
 * Base type for the outcome of a sign-in step: EmptyResult on success, FailureResult with the
 * error message otherwise. It declares nothing, so subtypes carry all state.
 */
public abstract class FetchResult {
}
