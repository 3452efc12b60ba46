// Stand-in for the PhotoEditor library's custom filter effect (CustomEffect;
// ja.burhanrashid52.photoeditor, not served).
package ja.burhanrashid52.photoeditor;

public final class CustomEffect {
}
