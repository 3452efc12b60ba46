/*
 * A single-argument callback whose index chooses one of four jobs. Indexes 0 and 1 return null.
 * Indexes 2, 4, 6, 8 and 11 build a ViewController from a Context, and 3, 5, 7, 9 and 12 release
 * one. Index 10 and every unlisted index add constraints in a ConstrainScope. An argument of the
 * wrong type throws on the cast.
 */
package app.audio

import android.content.Context
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import app.view.ViewController

class ViewLambda(
    val index: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (index) {
        0, 1 -> null
        2, 4, 6, 8, 11 -> createView(value as Context)
        // releaseView and applyLayout return Unit, so these branches yield Unit rather than null.
        3, 5, 7, 9, 12 -> releaseView(value as ViewController)
        else -> applyLayout(value as ConstrainScope)
    }

    fun createView(context: Context): ViewController = ViewController(context)

    fun releaseView(viewController: ViewController) {
        viewController.release()
    }

    fun applyLayout(scope: ConstrainScope) {
        when (index) {
            10 -> {
                val parent = scope.parent
                scope.f.linkTo(parent.f, 8.dp)
                scope.g.linkTo(parent.g, 8.dp)
            }
            else -> {
                // Reached for index 13 and any other unlisted index: links the child's d to the
                // parent's d with no margin.
                val reference = scope.parent.d
                scope.d.linkTo(reference)
            }
        }
    }

    /**
     * Instances hold only their index, so these fourteen shared objects cover indexes 0 to 13 and
     * can be reused freely.
     */
    companion object {
        val FIRST = ViewLambda(0)
        val SECOND = ViewLambda(1)
        val THIRD = ViewLambda(2)
        val FOURTH = ViewLambda(3)
        val FIFTH = ViewLambda(4)
        val SIXTH = ViewLambda(5)
        val SEVENTH = ViewLambda(6)
        val EIGHTH = ViewLambda(7)
        val NINTH = ViewLambda(8)
        val TENTH = ViewLambda(9)
        val ELEVENTH = ViewLambda(10)
        val TWELFTH = ViewLambda(11)
        val THIRTEENTH = ViewLambda(12)
        val FOURTEENTH = ViewLambda(13)
    }
}
