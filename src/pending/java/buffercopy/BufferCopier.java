/*
 * Contract for copying length shorts from one ShortBuffer to another at given offsets; the
 * interface also holds two shared constants.
 */
package buffercopy;

import java.nio.ShortBuffer;

import media.decoder.MediaIntents;
import media.decoder.SafeMediaCopier;

public interface BufferCopier {

    MediaIntents FAST_COPY = new MediaIntents(1);
    SafeMediaCopier SAFE_COPY = new SafeMediaCopier(1);

    void copy(ShortBuffer from, int writeOffset, ShortBuffer to, int readOffset, int length);
}
