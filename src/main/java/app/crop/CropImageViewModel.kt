/*
 * Decodes a picked image at a reduced sample size, shows it in the crop layout, and later saves
 * what the crop area shows as a JPEG in the cache. decodeImage calls decodeFromUri, which reads
 * the image bounds, picks a power-of-two inSampleSize from calculateInSampleSize, then decodes
 * pixels on ioDispatcher and sets decodingState to true. saveImage renders the crop area into a
 * new bitmap and hands it through saveCroppedImage and writeToCache to JpegCompressor. Both paths
 * record failures with crashReport and return them as Result values.
 */
package app.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import reporting.CrashReporter
import app.logging.AppLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import nz.co.dravonia.app.clean.presentation.corpimage.CropImageActivity
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref

class CropImageViewModel(
    private val crashReport: CrashReporter,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Doubles the sample size until the decoded bitmap fits 10 MB, estimated at 4 bytes per pixel.
     * For 4000x3000 the estimate is 48,000,000, then 12,000,000 at 2, then 3,000,000 at 4, so 4 is
     * returned.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options): Int {
        val maxBytes = 10 * 1024 * 1024 // 10 MB
        val originalWidth = options.outWidth
        val originalHeight = options.outHeight
        var inSampleSize = 1

        val totalPixels = originalWidth * originalHeight
        var estimatedBitmapSize = totalPixels * 4 // 4 bytes per pixel

        while (estimatedBitmapSize > maxBytes) {
            inSampleSize *= 2
            estimatedBitmapSize = (totalPixels / (inSampleSize * inSampleSize)) * 4
        }
        AppLogger.log("original height: $originalHeight, width: $originalWidth, totalPixels: $totalPixels, estimatedBitmapSize: $estimatedBitmapSize, inSampleSize: $inSampleSize")
        return inSampleSize
    }

    suspend fun decodeFromUri(activity: CropImageActivity, selectedImageUri: Uri): Result<Bitmap> =
        runCatching {
            // The first pass only reads the bounds into options, so outWidth and outHeight are
            // known without allocating pixels.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            activity.contentResolver.openInputStream(selectedImageUri)?.use { inputStream ->
                BitmapFactory.decodeStream(inputStream, null, options)
            }
            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options)
            // With bounds mode off, the next decode returns pixels at the chosen sample size.
            options.inJustDecodeBounds = false

            // A second stream is opened because the bounds pass consumed the first one.
            activity.contentResolver.openInputStream(selectedImageUri).use { inputStream ->
                // Decode the bitmap with inSampleSize set
                withContext(
                    ioDispatcher,
                    DecodeRotatedBitmap(
                        inputStream,
                        options,
                        this@CropImageViewModel,
                        activity,
                        selectedImageUri,
                        null
                    ) as suspend CoroutineScope.() -> Bitmap?
                ).also { decodingState.update { true } }
            } ?: return Result.failure(Exception("Failed to decode bitmap"))
        }.onFailure {
            crashReport.recordException2(it)
        }

    suspend fun saveCroppedImage(activity: CropImageActivity, bitmap: Bitmap): Result<String> {
        val uuid = UUID.randomUUID().toString()
        // A random UUID name gives each save its own cache file, capped at the same 10 MB used for
        // decoding.
        val jpegName = uuid
        val maxBytes = 10 * 1024 * 1024 // 10 MB
        return writeToCache(activity, bitmap, jpegName, maxBytes).onFailure {
            crashReport.recordException2(it)
        }
    }

    suspend fun writeToCache(
        activity: CropImageActivity,
        bitmap: Bitmap,
        jpegName: String,
        maxBytes: Int
    ): Result<String> {
        val fileName =
            "image_$jpegName.jpg"
        return runCatching {
            val file = File(activity.cacheDir, fileName)
            // Quality starts at 100 and JpegCompressor lowers it in place in this ref, and size
            // ends as the length of the last file written.
            var quality = Ref.IntRef().apply { element = 100 }
            val size = Ref.IntRef()
            withContext(ioDispatcher) {
                JpegCompressor(file, size, maxBytes, quality, bitmap).compress()
            }
            // The path is returned only after compression on ioDispatcher has finished.
            file.absolutePath
        }
    }

    /**
     * Decodes the picked image and shows it in the crop layout. With [state] (saved by the layout's
     * getState) the image gets back its earlier translation and scale. A failed decode closes the
     * screen.
     */
    suspend fun decodeImage(activity: CropImageActivity, imageUri: Uri, state: Bundle? = null) {
        decodeFromUri(activity, imageUri)
            .onSuccess { bitmap ->
                val layout = activity.viewBinding.cropImageLayout
                layout.imageView.setImageBitmap(bitmap)
                if (state != null) {
                    // A missing translation key reads as 0, and a missing scale reads as 1.
                    layout.imageView.translationX = state.getFloat("dx")
                    layout.imageView.translationY = state.getFloat("dy")
                    layout.setImageScale(state.getFloat("scale", 1f))
                }
            }
            .onFailure { activity.finish() }
    }

    /**
     * Saves what the crop area shows as a JPEG in the cache and finishes the screen with its path
     * ("cropped_image_file_path"); a failed save leaves the screen open.
     */
    suspend fun saveImage(activity: CropImageActivity) {
        val layout = activity.viewBinding.cropImageLayout
        val cropArea = layout.cropArea
        val imageView = layout.imageView
        // The image view is drawn as its parent draws it (position, then its own transform),
        // shifted so the crop area's corner lands at the bitmap's origin.
        val cropped = Bitmap.createBitmap(cropArea.width, cropArea.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(cropped)
        canvas.translate((imageView.left - cropArea.left).toFloat(), (imageView.top - cropArea.top).toFloat())
        canvas.concat(imageView.matrix)
        imageView.draw(canvas)
        // saveCroppedImage has already recorded any failure, so only success is handled here.
        saveCroppedImage(activity, cropped).onSuccess { path ->
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("cropped_image_file_path", path))
            activity.finish()
        }
    }

    /**
     * Stays false until a decode succeeds. decodingStateView is the same mutable flow object, not
     * a read-only copy.
     */
    private val decodingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val decodingStateView = decodingState
}
