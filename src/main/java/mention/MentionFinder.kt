package mention

/**
 * Finds the words of a draft that are being typed as mentions: an "@" at the start of the text or
 * after whitespace, up to the next whitespace. Each range runs from the "@" to the index just
 * after the word (the end is exclusive, so `text.substring(range.first, range.last)` is the word),
 * which lets a cursor standing right after the word fall inside it.
 */
class MentionFinder {

    /**
     * The mention words of [text] that start at or before [cursorPosition]; a word after the
     * cursor can't be the one being typed.
     */
    fun findMentionRanges(text: String, cursorPosition: Int): List<IntRange> {
        val limit = cursorPosition.coerceIn(0, text.length)
        val ranges = ArrayList<IntRange>()
        var index = text.indexOf('@')
        while (index in 0 until text.length && index <= limit) {
            if (index == 0 || text[index - 1].isWhitespace()) {
                var end = index + 1
                while (end < text.length && !text[end].isWhitespace()) end++
                ranges.add(IntRange(index, end))
                index = text.indexOf('@', end)
            } else {
                index = text.indexOf('@', index + 1)
            }
        }
        return ranges
    }
}
