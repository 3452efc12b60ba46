package app.auth2;

/**
 * Base type for the state of a team request: TeamSuccess with the response, or ApiError with the
 * exception. It declares nothing, so subtypes carry all state.
 */
public abstract class ApiResult {
}
