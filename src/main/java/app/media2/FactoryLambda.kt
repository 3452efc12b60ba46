package app.media2

import kotlin.Unit

class FactoryLambda(private val index: Int) : () -> Any {

    companion object {
        @JvmField
        val FACTORY_ZERO = FactoryLambda(0)
        val FACTORY_ONE = FactoryLambda(1)
        val FACTORY_TWO = FactoryLambda(2)
    }

    /**
     * Index 0 builds a new CameraFragment on each call. Any other index returns Unit.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> CameraFragment()
            else -> Unit
        }
    }

}
