/*
 * Writes a bitmap to a file as JPEG, lowering the quality in qualityRef by 10 each pass until the
 * file fits maxBytes or the quality reaches 0.
 */
package app.crop

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

class JpegCompressor(
    private val outputFile: File,
    private val sizeRef: Ref.IntRef,
    private val maxBytes: Int,
    private val qualityRef: Ref.IntRef,
    private val bitmap: Bitmap
) {
    fun compress() {
          // Re-encode with 10 less quality each round until the file fits within maxBytes
          do {
            FileOutputStream(outputFile).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, qualityRef.element, out)
                sizeRef.element = out.channel.size().toInt()
                // Example: if the file is still too large at quality 10, the quality drops to 0,
                // the loop stops, and the file keeps the quality-10 encoding.
                if (sizeRef.element > maxBytes) qualityRef.element = qualityRef.element - 10 else out.flush()
            }
        } while (sizeRef.element > maxBytes && qualityRef.element > 0)


    }
}
