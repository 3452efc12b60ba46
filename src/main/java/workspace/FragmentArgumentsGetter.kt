package workspace

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsGetter(
    private val fragment: Fragment,
    private val index: Int,
) : () -> Any {
    /**
     * Throws IllegalStateException naming the fragment when it has no arguments bundle.
     */
    fun getArgumentsOrThrow(): Bundle =
        fragment.arguments ?: error("Fragment $fragment has null arguments")

    // Indices 0, 1 and 4 yield the fragment's arguments, all others the fragment itself.
    override fun invoke(): Any = when (index) {
        0, 1, 4 -> getArgumentsOrThrow()
        else -> fragment
    }
}
