package app.repository2

import android.content.Context
import java.io.File

/**
 * A video compressor: both the transcoder and the FFmpeg compressor implement it, and the upload
 * falls back from one to the other when the first gives no file.
 */
interface ContextTokenLoader {

    /**
     * Compresses the video at [filePath] into the cache directory of [context] and returns the
     * compressed file.
     */
    suspend fun compressVideo(context: Context, filePath: String): File?
}
