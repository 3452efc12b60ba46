/*
 * A float callback that ignores every value; NO_OP holds a shared instance.
 */
package app.ui.animation

class NoOpFloatConsumer : (Float) -> Unit {
    companion object {
        val NO_OP = NoOpFloatConsumer()
    }

    override fun invoke(value: Float) {}
}
