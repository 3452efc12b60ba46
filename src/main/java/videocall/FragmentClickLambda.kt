/*
 * Applies a ChangeFragmentRequest in one committed transaction that replaces the fragment in the
 * given container, optionally with slide animations and a back stack entry.
 */
package videocall

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import nz.co.dravonia.app.R

class FragmentClickLambda(private val activity: FragmentActivity) : (ChangeFragmentRequest) -> Unit {
    override fun invoke(v: ChangeFragmentRequest) {
        activity.supportFragmentManager.commit {
            if (v.addToBackStack) {
                addToBackStack(null)
            }
            if (v.animate) {
                // The second pair of animations runs when this entry is popped from the back
                // stack.
                setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                )
            }
            replace(v.containerViewId, v.fragment)
        }
    }
}
