/*
 * Provides one function object whose result depends on a fixed selector: the fragment itself, the
 * host activity's ViewModelStore or default ViewModel factory, or the fragment's arguments Bundle.
 * The selector is chosen when the object is built and is checked on every call.
 */
package app.settings

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Multi-purpose Lambda for common Fragment lambdas */
public class FragmentArgumentLambda (private val fragment: Fragment, private val selector: Int) : () -> Any? {
    /**
     * Throws IllegalStateException instead of returning null, so selectors that use this never
     * yield null.
     */
    private fun requireArguments(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

    override fun invoke(): Any? {
        if (selector == 0) return fragment
        if (selector == 1) return fragment
        if (selector == 2) return fragment
        if (selector == 3) return fragment
        if (selector == 4) return fragment
        if (selector == 5) return fragment
        // Selectors 6 and 8 give the activity's store, while 7 and 9 give its factory; both
        // require an attached activity.
        if (selector == 6) return fragment.requireActivity().viewModelStore
        if (selector == 7) return fragment.requireActivity().defaultViewModelProviderFactory
        if (selector == 8) return fragment.requireActivity().viewModelStore
        if (selector == 9) return fragment.requireActivity().defaultViewModelProviderFactory
        // Selectors 10, 12, 15, 18, 20, 23, 24, 26, 27 and 28 return the arguments.
        if (selector == 10) return requireArguments()
        if (selector == 11) return fragment
        if (selector == 12) return requireArguments()
        if (selector == 13) return fragment
        if (selector == 14) return fragment
        if (selector == 15) return requireArguments()
        if (selector == 16) return fragment
        if (selector == 17) return fragment
        if (selector == 18) return requireArguments()
        if (selector == 19) return fragment
        if (selector == 20) return requireArguments()
        if (selector == 21) return fragment
        if (selector == 22) return fragment
        if (selector == 23) return requireArguments()
        if (selector == 24) return requireArguments()
        if (selector == 25) return fragment
        if (selector == 26) return requireArguments()
        if (selector == 27) return requireArguments()
        if (selector == 28) return requireArguments()
        // Selectors not listed, including negative or above 28, return the fragment.
        return fragment
    }
}
