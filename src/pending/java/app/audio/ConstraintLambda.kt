/*
 * Builds a constraint block for a ConstraintLayout child, chosen by kind. Every kind links the
 * child's d anchor to the f anchor of the given reference. Kind 0 also links e and g to the
 * parent's e and g, kinds 1 and 2 apply only the shared link, and any other kind also links f to
 * the parent's f.
 */
package app.audio

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstraintLambda(
    val reference: ConstrainedLayoutReference,
    val kind: Int
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        when (kind) {
            0 -> {
                val anchor = reference.f
                scope.d.linkTo(anchor)
                val parent = scope.parent
                scope.e.linkTo(parent.e)
                scope.g.linkTo(parent.g)
            }
            1 -> {
                val anchor = reference.f
                scope.d.linkTo(anchor)
            }
            2 -> {
                val anchor = reference.f
                scope.d.linkTo(anchor)
            }
            else -> {
                val anchor = reference.f
                scope.d.linkTo(anchor)
                val parentAnchor = scope.parent.f
                scope.f.linkTo(parentAnchor)
            }
        }
    }
}
