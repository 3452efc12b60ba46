package nz.co.dravonia.app.infrastructure.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * View helpers for Java and for qualified Kotlin calls; the work is done by ViewUtils2. The same
 * helpers are extension functions below for Kotlin callers.
 */
object ViewUtils {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = ViewUtils2.setVisible(view, visible)

    /** Makes every view visible. */
    @JvmStatic
    fun show(vararg views: View) = ViewUtils2.showAll(*views)

    /** Hides every view (GONE). */
    @JvmStatic
    fun hide(vararg views: View) = ViewUtils2.hideAll(*views)

    @JvmStatic
    fun hideAll(vararg views: View) = ViewUtils2.hideAll(*views)

    @JvmStatic
    fun showAll(vararg views: View) = ViewUtils2.showAll(*views)

    @JvmStatic
    fun setEndIcon(textView: TextView, @DrawableRes drawableRes: Int) = ViewUtils2.setEndIcon(textView, drawableRes)

    /** The color colorRes resolved against the view's context. */
    @JvmStatic
    fun getColor(view: View, @ColorRes colorRes: Int): Int = ViewUtils2.getThemeColor(view, colorRes)

    @JvmStatic
    fun setLinkClickHandler(textView: TextView, handler: (android.text.style.URLSpan) -> Unit) =
        ViewUtils2.setLinkClickHandler(textView, handler)

    @JvmStatic
    fun setSpannableLinks(textView: TextView, context: Context, textColors: Map<Int, Int?>, callback: () -> Unit) =
        ViewUtils2.setSpannableLinks(textView, context, textColors, callback)
}

fun View.setVisible(visible: Boolean) = ViewUtils2.setVisible(this, visible)

/** Hides this view and the others (GONE). */
fun View.hideAll(vararg others: View) = ViewUtils2.hideAll(this, *others)

/** Shows this view and the others. */
fun View.showAll(vararg others: View) = ViewUtils2.showAll(this, *others)

fun TextView.setEndIcon(@DrawableRes drawableRes: Int) = ViewUtils2.setEndIcon(this, drawableRes)

fun TextView.setLinkClickHandler(handler: (android.text.style.URLSpan) -> Unit) = ViewUtils2.setLinkClickHandler(this, handler)

fun TextView.setSpannableLinks(context: Context, textColors: Map<Int, Int?>, callback: () -> Unit) =
    ViewUtils2.setSpannableLinks(this, context, textColors, callback)
