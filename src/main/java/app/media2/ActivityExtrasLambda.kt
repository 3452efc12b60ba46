/*
 * Returns the hosting activity's default view-model creation extras on each call, so the fragment
 * must be attached.
 */
package app.media2

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasLambda(private val fragment: Fragment, private val index: Int) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
