package app.media2;

/** Ordinal lookup table for switches over {@link MediaSource}. */
public abstract class MediaSourceTypeMap {
    /**
     * Indexed by MediaSource ordinal, giving a case number from 1 to 3. Ordinals that are not
     * listed stay 0.
     */
    public static final int[] $SwitchMap$app$media2$MediaSourceType;

    static {
        int[] ordinals = new int[MediaSource.values().length];
        // Each entry is guarded on its own, so a missing constant only leaves its own slot at 0.
        try {
            ordinals[MediaSource.TAKE_MEDIA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MediaSource.GALLERY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MediaSource.CONVERSATION_TAKE_MEDIA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$media2$MediaSourceType = ordinals;
    }
}
