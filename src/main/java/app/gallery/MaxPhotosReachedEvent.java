/*
 * Singleton event that tells GalleryEventCollector to show the maximum-photos snackbar.
 */
package app.gallery;

public final class MaxPhotosReachedEvent
extends AnalyticsProvider {
    public static final MaxPhotosReachedEvent INSTANCE = new MaxPhotosReachedEvent();
}
