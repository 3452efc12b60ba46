/*
 * Animates the fingerprint icon: showResult swaps in the success or error drawable, starts it and
 * fades the view's background, and animateToColor remembers the last target so the next fade
 * starts from it.
 */
package auth

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import nz.co.dravonia.app.R

class IconAnimator(context: Context) {
    var iconView: ImageView? = null

    val successDrawable = context.getDrawable(R.drawable.anim_fingerprint_success) as AnimatedVectorDrawable
    val errorDrawable = context.getDrawable(R.drawable.anim_fingerprint_error) as AnimatedVectorDrawable
    val resetDrawable = context.getDrawable(R.drawable.anim_fingerprint_reset) as AnimatedVectorDrawable

    val defaultColor = ContextCompat.getColor(context, 2131099826)
    val errorColor = ContextCompat.getColor(context, 2131099827)
    val successColor = ContextCompat.getColor(context, 2131099828)

    /**
     * This is updated only while an icon view is attached, so fade requests made with no view
     * leave it unchanged.
     */
    var currentColor = defaultColor

    fun showResult(success: Boolean) {
        if (success) {
            iconView?.setImageDrawable(successDrawable)
            successDrawable.start()
            animateToColor(successColor)
        } else {
            iconView?.setImageDrawable(errorDrawable)
            errorDrawable.start()
            animateToColor(errorColor)
        }
    }

    /**
     * The ARGB fade calls setBackgroundColor on the view. currentColor is set to the target right
     * after start, so a new fade begins from that target even if the last one is still running.
     */
    fun animateToColor(color: Int) {
        iconView?.let {
            ObjectAnimator.ofArgb(
                it,
                "backgroundColor",
                currentColor,
                color
            ).start()
            currentColor = color
        }
    }

}
