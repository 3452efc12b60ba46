/*
 * Maps MediaSource ordinals to case numbers: GALLERY is 1 and CONVERSATION_TAKE_MEDIA is 2, while
 * TAKE_MEDIA keeps the default 0.
 */
package app.media2;

public abstract class PickSourceMapping {
    public static final int[] $SwitchMap$app$media2$MediaSource;

    static {
        int[] iArr = new int[MediaSource.values().length];
        try {
            iArr[MediaSource.GALLERY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MediaSource.CONVERSATION_TAKE_MEDIA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$media2$MediaSource = iArr;
    }
}
