package spacing

/**
 * Tells a grid's spacing which adapter positions are full-width rows (section headers) that get no
 * item spacing (MediaSectionAdapter: the header rows).
 */
interface SpacingFilter {
    fun test(position: Int): Boolean
}
