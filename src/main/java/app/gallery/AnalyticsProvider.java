package app.gallery;

/**
 * Base of the one-shot events the gallery screen sends to its collector (OpenPickerEvent,
 * MaxPhotosReachedEvent).
 */
public abstract class AnalyticsProvider {
}
