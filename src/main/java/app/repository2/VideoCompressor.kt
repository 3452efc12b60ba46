package app.repository2

import android.content.Context
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.logging.AppLogger
import java.io.File
import kotlin.coroutines.suspendCoroutine

/**
 * Video compression service.
 *
 * Compresses videos to a width of 720 pixels at 30fps using FFmpeg.
 * Features mutex-based concurrency control to prevent simultaneous compression jobs.
 *
 * Compression settings:
 * - Resolution: 720 pixels wide, height scaled to keep the aspect ratio
 * - Frame rate: 30fps
 * - Video codec: H.264 (libx264)
 * - Video bitrate: 2 Mbps
 * - Audio codec: Copy (preserves original quality)
 *
 * @see ContextTokenLoader
 */
class VideoCompressor : ContextTokenLoader {

    private val mutex = Mutex()

    /**
     * Compresses video to a width of 720 pixels at 30fps.
     *
     * Uses RxFFmpeg for compression.
     * Mutex ensures only one compression job runs at a time.
     *
     * @param context Context used for the cache directory
     * @param filePath Path to video file to compress
     * @return The compressed video file in the cache directory
     */
    override suspend fun compressVideo(context: Context, filePath: String): File {
        // Logs whether another compression holds the lock, which shows whether this call will
        // wait.
        AppLogger.instance.debug("isLocked = ${mutex.isLocked}")
        // The lock stays held until VideoEncodeCallback resumes the continuation, so calls on one
        // instance run one after another.
        mutex.withLock {
            val inputFile = File(filePath)
            val outputFile = File(context.cacheDir, "temp_vid_${System.currentTimeMillis()}.mp4")

            // Bridges the RxJava callback to a coroutine; the returned file is whatever
            // VideoEncodeCallback resumes with.
            return suspendCoroutine { continuation ->
                RxFFmpegInvoke.getInstance()
                    .runCommandRxJava(buildCompressCommand(inputFile, outputFile))
                    .subscribe(VideoEncodeCallback(continuation, outputFile))
            }
        }
    }

    companion object {
        /**
         * Argument order matters: "-y" and the input come first, and the output path must be last.
         */
        private fun buildCompressCommand(inputFile: File, outputFile: File): Array<String> {
            return RxFFmpegCommandList().apply {
                append("-y")                                        // Overwrite output file if exists
                append("-i")                                        // Input file
                append(inputFile.path)
                append("-vf")                                       // Video filter
                // -2 keeps the aspect ratio with an even height, which libx264 requires; a
                // 1080x1920 portrait clip becomes 720x1280. setsar=1:1 makes pixels square.
                append("fps=30,scale=720:-2,setsar=1:1")           // Frame rate: 30fps; scale: 720 px width, auto height
                append("-c:v")                                      // Video codec
                append("libx264")                                   // H.264 codec
                append("-b:v")                                      // Video bitrate
                append("2M")                                        // 2 Mbps
                append("-c:a")                                      // Audio codec
                // Copying skips audio re-encoding, but the source audio codec must be one MP4
                // accepts.
                append("copy")                                      // Copy without re-encoding
                append(outputFile.path)
            }.build()
        }
    }
}
