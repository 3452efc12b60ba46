/*
 * Provides static helpers for null-aware equality and argument checks, plus a few shared instances
 * that are created once when the class is initialized.
 */
package util.helpers;

import androidx.emoji2.text.n_2;

import decoder.CodecResult;
import media.decoder.MediaIntents;

import video.VideoCallIntentKey;

import pipeline.NoopModifier;

public abstract class Preconditions {
    /**
     * Shared singletons; each is built once with a fixed constructor argument and reused by every
     * caller.
     */
    public static final MediaIntents MEDIA_INTENTS = new MediaIntents(3);
    public static final n_2 EMOJI_HELPER = new n_2(1);
    public static final CodecResult CODEC_RESULT_2 = new CodecResult(2);
    public static final VideoCallIntentKey VIDEO_CALL_KEY_2 = new VideoCallIntentKey(2);
    public static final CodecResult CODEC_RESULT_3 = new CodecResult(3);
    public static final VideoCallIntentKey VIDEO_CALL_KEY_3 = new VideoCallIntentKey(3);
    public static final NoopModifier NOOP_MODIFIER = new NoopModifier();

    /**
     * Two nulls or the same reference count as equal; otherwise obj.equals decides, and a null obj
     * with a non-null other returns false.
     */
    public static boolean equalsNullable(Object obj, Object other) {
        if (obj == other) {
            return true;
        }
        if (obj == null || !obj.equals(other)) {
            return false;
        }
        return true;
    }

    /**
     * Throws NullPointerException with the given message as its text.
     */
    public static void requireNonNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * Zero and negative values are rejected; requirePositive(0, "count") throws "count > 0
     * required but it was 0".
     */
    public static void requirePositive(int i, String str) {
        if (i <= 0) {
            throw new IllegalArgumentException(str + " > 0 required but it was " + i);
        }
    }
}
