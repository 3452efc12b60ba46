/*
 * Finishes the given activity when invoked; caseIndex only changes how a null activity is handled
 * and whether a result code is set.
 */
package app.ixrera

import android.app.Activity

import kotlin.Unit

class FinishActivityAction(val activity: Activity?, val caseIndex: Int) : () -> Unit {
    override fun invoke(): Unit {
        when (caseIndex) {
            // Cases 0 to 9 use !!, so a null activity throws NullPointerException.
            0 -> activity!!.finish()
            1 -> activity!!.finish()
            2 -> activity!!.finish()
            3 -> activity!!.finish()
            4 -> activity!!.finish()
            5 -> activity!!.finish()
            6 -> activity!!.finish()
            7 -> activity!!.finish()
            8 -> activity!!.finish()
            9 -> activity!!.finish()
            // Case 10 and the fallback skip a null activity; the fallback also sets
            // RESULT_CANCELED before finishing.
            10 -> {activity?.finish()}
            else -> {activity?.setResult(Activity.RESULT_CANCELED)
                activity?.finish()}
            }
    }
}
