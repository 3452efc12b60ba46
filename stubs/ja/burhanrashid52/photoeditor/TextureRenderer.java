// Stand-in for the PhotoEditor library's texture renderer (TextureRenderer;
// ja.burhanrashid52.photoeditor, not served), kept by ImageFilterView.
package ja.burhanrashid52.photoeditor;

public final class TextureRenderer {
}
