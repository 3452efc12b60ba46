package app.imageevents;

/**
 * Event of an image load: the load was cleared. Stateless, so one instance is shared.
 */
public final class LoadCleared {
    public static final LoadCleared INSTANCE = new LoadCleared();

    private LoadCleared() {
    }
}
