/*
 * Singleton event, emitted by GalleryViewModel.selectDirectory, that makes GalleryEventCollector
 * open the photo grid.
 */
package app.gallery;

public final class OpenPickerEvent
extends AnalyticsProvider {
    public static final OpenPickerEvent INSTANCE = new OpenPickerEvent();
}
