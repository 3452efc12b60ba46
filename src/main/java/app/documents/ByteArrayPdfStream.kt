package app.documents

import com.radaee.pdf.Document

/**
 * PDFStream over an in-memory copy of a whole PDF, as UriPdfStream keeps one, but with no URI
 * behind it: writes stay in [bytes], which then holds the saved document.
 */
class ByteArrayPdfStream(initial: ByteArray) : Document.PDFStream {
    /** The document's bytes, edits included once the document was saved. */
    var bytes: ByteArray = initial
        private set
    private var position = 0

    override fun writeable(): Boolean = true

    override fun get_size(): Int = bytes.size

    override fun read(data: ByteArray): Int {
        val count = minOf(data.size, bytes.size - position).coerceAtLeast(0)
        System.arraycopy(bytes, position, data, 0, count)
        position += count
        return count
    }

    override fun write(data: ByteArray): Int {
        if (position + data.size > bytes.size) {
            bytes = bytes.copyOf(position + data.size)
        }
        System.arraycopy(data, 0, bytes, position, data.size)
        position += data.size
        return data.size
    }

    override fun seek(pos: Int) {
        position = pos.coerceIn(0, bytes.size)
    }

    override fun tell(): Int = position
}
