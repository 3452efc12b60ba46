/*
 * Produces a value chosen by kind: 0 makes a new MutableLiveData on each call, 1 gives false, any
 * other kind gives Unit.
 */
package videocall

import androidx.lifecycle.MutableLiveData

class LiveDataFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> MutableLiveData<Any?>()
        1 -> false
        else -> Unit
    }

    companion object {
        val createLiveData = LiveDataFactory(0)
        val doNothing = LiveDataFactory(2)
        val ignore = LiveDataFactory(3)
    }
}
