package app.imageevents;

/**
 * Event of an image load: the load failed.
 */
public final class LoadFailed {
}
