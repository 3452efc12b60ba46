package app.ui.mapping

import ranges.Ranges

class ScaledDoubleFunction(
    val owner: ValueMapping,
    val mode: Int,
) : Function1<Number, Double> {
    // Mode 0 clamps the input before mapping it forward; other modes clamp the inverse result
    fun scale(value: Double): Double = when (mode) {
        0 -> owner.forward.convert(Ranges.clamp(value, owner.min, owner.max))
        else -> Ranges.clamp(owner.inverse.convert(value), owner.min, owner.max)
    }

    /**
     * Any Number is widened to Double first, so Int, Long and Float inputs all go through scale
     * the same way.
     */
    override fun invoke(value: Number): Double = scale(value.toDouble())
}
