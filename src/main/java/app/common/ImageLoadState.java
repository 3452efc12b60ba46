package app.common;

/**
 * State of one image load: idle, loading with progress, success with the drawable, or failure with
 * the error drawable (app.imageload.IdleState, LoadingState, SuccessState, FailureState).
 */
public abstract class ImageLoadState {
}
