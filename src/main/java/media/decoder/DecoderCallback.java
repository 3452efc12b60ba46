package media.decoder;

import android.media.MediaFormat;
import android.view.Surface;

import pipeline.CodecEventListener;

/**
 * A codec event listener that also supplies an output Surface for a given MediaFormat and is told
 * when the output format changes.
 */
public interface DecoderCallback extends CodecEventListener {
    Surface createSurface(MediaFormat outputFormat);

    void onFormatChanged(MediaFormat outputFormat);
}
