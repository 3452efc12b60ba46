/*
 * Acts as a Function0 for ConversationSearchView that either builds a padded, clickable ImageView
 * or reads one of three dimension resources. invoke sends kinds 0, 2 and 3 to dimension, and kind
 * 1 and every other kind to createButton. Inside those methods, kind also picks the resource or
 * the background and listener that is used.
 */
package app.ui.profile2

import android.widget.ImageView
import kotlin.jvm.functions.Function0
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2
import nz.co.dravonia.app.ui.widgets.ConversationSearchView

class SearchButtonFactory(
    private val view: ConversationSearchView,
    val kind: Int,
) : Function0<Any> {
    /**
     * Kind 1 gets one background and a SearchViewClickListener of kind 0. Every other kind gets
     * another background and a listener of kind 1, with the same padding, focus and foreground
     * setup.
     */
    fun createButton(): ImageView =
        when (kind) {
            1 ->
                ImageView(view.context).apply {
                    setBackgroundResource(2131231079)
                    setPadding(
                        view.querterSpace,
                        view.halfSpace,
                        view.querterSpace,
                        view.halfSpace,
                    )
                    setOnClickListener(SearchViewClickListener(view, 0))
                    isClickable = true
                    isFocusable = true
                    ViewUtils2.setSelectableForeground(this)
                }
            else ->
                ImageView(view.context).apply {
                    setBackgroundResource(2131231086)
                    setPadding(
                        view.querterSpace,
                        view.halfSpace,
                        view.querterSpace,
                        view.halfSpace,
                    )
                    setOnClickListener(SearchViewClickListener(view, 1))
                    isClickable = true
                    isFocusable = true
                    ViewUtils2.setSelectableForeground(this)
                }
        }

    /**
     * Kinds 0 and 2 each have their own resource, while kind 3 and any other kind share the else
     * resource.
     */
    fun dimension(): Int =
        when (kind) {
            0 -> view.context.resources.getDimensionPixelSize(2131165302)
            2 -> view.context.resources.getDimensionPixelSize(2131165294)
            else -> view.context.resources.getDimensionPixelSize(2131165293)
        }

    override fun invoke(): Any =
        when (kind) {
            0 -> this.dimension()
            1 -> this.createButton()
            2 -> this.dimension()
            3 -> this.dimension()
            else -> this.createButton()
        }
}
