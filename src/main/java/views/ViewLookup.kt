package views

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * The child-view look-up hand-written view bindings use: the view with [id] under [rootView], or
 * null when the layout has none (the caller reports the missing id).
 */
object ViewLookup {
    @JvmStatic
    fun <T : View> findChild(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
