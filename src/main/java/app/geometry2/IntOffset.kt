package app.geometry2

/**
 * Holds two 32-bit ints in one Long; equality and hashing look only at that Long.
 */
class IntOffset(val packedValue: Long) {

    override fun equals(other: Any?): Boolean =
        (other is IntOffset) && this.packedValue == other.packedValue

    override fun hashCode(): Int {
        val packedValue = this.packedValue
        // Folds the high word into the low one: pack(1, 2) gives 0x1_00000003, which hashes to 3.
        return (packedValue xor (packedValue ushr 32)).toInt()
    }

    override fun toString(): String =
        formatPacked(packedValue)

    companion object {
        // Helpers
        fun formatPacked(packedValue: Long): String =
            StringBuilder("(").append((packedValue shr 32).toInt()).append(", ")
                .append((packedValue and 0xFFFFFFFFL).toInt()).append(')').toString()

        // x goes into the high 32 bits, y into the low 32 bits
        fun pack(x: Int, y: Int): Long =
            (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

        const val ZERO_INT = 0

        val ZERO: Long = pack(0, 0)

        // Bit 1 of the mask keeps the current x, bit 2 keeps the current y
        fun copy(j: Long, i: Int, i2: Int, i3: Int): Long {
            val x = if ((i3 and 1) != 0) (j shr 32).toInt() else i
            // Masking before toInt keeps a negative y intact.
            val y = if ((i3 and 2) != 0) (j and 0xFFFFFFFFL).toInt() else i2
            return pack(x, y)
        }

        fun packedEquals(j1: Long, j2: Long): Boolean =
            j1 == j2
    }
}
