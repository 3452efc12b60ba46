/*
 * Checks that JpegCompressor writes a bitmap to a file within a byte limit by lowering JPEG
 * quality. It reports the final size and quality through the Ref holders it is given. Native
 * graphics mode makes Robolectric encode and decode real JPEG data.
 */
package app.crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import kotlin.jvm.internal.Ref
import kotlin.random.Random

/** Saving a cropped image: the JPEG is re-encoded at lower quality until it fits the size limit. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class JpegCompressorTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun largeImageIsSavedWithinTheLimit() {
        // Seeded random pixels compress poorly, so at quality 100 the file cannot fit 60,000 bytes
        // and the compressor has to step quality down.
        val random = Random(7)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        // OR-ing in 0xFF shl 24 sets the alpha byte, so every pixel is fully opaque.
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, random.nextInt() or (0xFF shl 24))
        val file = folder.newFile("crop.jpg")
        val size = Ref.IntRef()
        // Quality starts at 100 and is read back after compress to see how far it dropped.
        val quality = Ref.IntRef().apply { element = 100 }

        JpegCompressor(file, size, 60_000, quality, bitmap).compress()

        assertTrue("quality ${quality.element}", quality.element in 1 until 100)
        assertTrue(size.element <= 60_000)
        // The reported size must match the bytes actually on disk.
        assertEquals(file.length(), size.element.toLong())
        // Decoding the file back at full width shows it is a complete, readable image.
        assertEquals(300, file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }.width)
    }
}
