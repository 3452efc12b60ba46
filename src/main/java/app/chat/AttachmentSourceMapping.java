/*
 * Builds a lookup from each AttachmentSource ordinal to a switch case number: CAMERA 1, LIBRARY 2,
 * GALLERY 3.
 */
package app.chat;

public abstract class AttachmentSourceMapping {
    public static final int[] $SwitchMap$app$chat$AttachmentSource;

    static {
        int[] iArr = new int[AttachmentSource.values().length];
        // Each store sits in its own try, so a constant missing at run time leaves its slot at 0
        // and class loading still succeeds.
        try {
            iArr[AttachmentSource.CAMERA.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AttachmentSource.LIBRARY.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[AttachmentSource.GALLERY.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$chat$AttachmentSource = iArr;
    }
}
