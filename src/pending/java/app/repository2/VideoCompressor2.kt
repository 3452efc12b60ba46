/*
 * Transcodes a video into an H.264 copy in the app cache and returns the copy's path, or null when
 * the transcoder reports an error. A mutex lets only one compression run at a time, so a second
 * caller waits. The lock stays held across the suspension until a transcoder callback resumes the
 * coroutine, and is released afterwards in the finally block.
 */
package app.repository2

import android.content.Context
import app.logging.AppLogger
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.sync.Mutex

class VideoCompressor2 : ContextTokenLoader {

    /**
     * Mutex is not reentrant, so a nested compressVideo call from a coroutine that already holds
     * it would suspend indefinitely.
     */
    private val cacheLock = Mutex()



    override suspend fun compressVideo(context: Context, path: String): Any? {


        // Logs whether an earlier compression still holds the lock before this call waits on it.
        AppLogger.logger.log("isLocked = ${cacheLock.isLocked}")
        cacheLock.lock()
        return try {


            val srcFile = File(path)
            // The millisecond timestamp keeps the output names of successive runs apart.
            val descFile =
                File(context.cacheDir, "temp_vid_${System.currentTimeMillis()}.mp4")

            AppLogger.logger.log(
                "srcFile.absolutePath = ${srcFile.absolutePath} descFile.absolutePath = ${descFile.absolutePath}"
            )

            /** Video Configuration **/
            val resolution = D9.a_2()
            val mediaFilter = D9.b_2()
            mediaFilter.b.add(resolution)
            // 2,000,000 bits per second.
            val videoBitrate = 2_000_000L
            val videoFrameRate = 30
            val videoIframeInterval = 3.0F
            val videoCodec = "video/avc"

            val videoOutputFormat = G9.d_2(
                G9.c_2().apply {
                    a = videoBitrate
                    b = videoFrameRate
                    c = videoIframeInterval
                    d = videoCodec
                    e = mediaFilter
                }
            )

            // The function returns only once onSuccess or onError fires. The other callbacks do
            // nothing.
            return suspendCoroutine { cont ->
                q9
                    .a_2(descFile.absolutePath)
                    .apply {
                        // The same source feeds both the video and the audio track
                        val dataSource = F9.f_2(srcFile.absolutePath)
                        b.add(dataSource)
                        c.add(dataSource)
                        g = videoOutputFormat
                        d =
                            object : PendingFile {
                                override fun onStart() {

                                }

                                override fun onProgress(progress: Float) {

                                }

                                override fun onSuccess(path: String) {
                                    // Resumes with the output path chosen above, not with the path
                                    // passed to the callback.
                                    cont.resume(descFile.absolutePath)
                                }

                                override fun onFinish() {

                                }

                                override fun onError(exception: Throwable?) {
                                    cont.resume(null)
                                }

                                override fun onCancelled() {

                                }

                            }
                    }
                    .a()
            }

        } finally {
            // Runs after the callback resumes, or when building the transcoder throws, so the next
            // caller can proceed.
            cacheLock.unlock() // 🔥 guaranteed release
        }
    }
}
