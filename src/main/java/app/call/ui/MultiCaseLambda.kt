/*
 * One callable whose behaviour depends on kind: 0 returns null, 1 and 2 cast the input to String
 * and return Unit, and any other value builds a TextView from a Context.
 */
package app.call.ui

import android.content.Context
import android.widget.TextView

class MultiCaseLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> null
        1, 2 -> {
            input as String
            Unit
        }
        else -> TextView(input as Context)
    }

    companion object {
        @JvmField
        val NoContent = MultiCaseLambda(0)

        @JvmField
        val IgnoreString = MultiCaseLambda(1)

        @JvmField
        val IgnoreOtherString = MultiCaseLambda(2)

        @JvmField
        val TextViewFactory = MultiCaseLambda(3)
    }
}
