@file:JvmName("ChangeFragment")

package videocall

import androidx.fragment.app.Fragment

/**
 * Shows fragment in the activity's fragment container (BaseActivity's change-fragment requests);
 * newState animates the change, addToBackStack keeps the previous fragment on the back stack.
 */
fun BaseActivity.changeFragment(fragment: Fragment, newState: Boolean = false, addToBackStack: Boolean = false) {
    BaseActivity.`changeFragment$default`(this, fragment, newState, addToBackStack, 0)
}
