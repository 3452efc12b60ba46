/*
 * Wraps one of three composable calls in a single (Composer, Int) function object. Each public
 * constructor fixes kind, and invoke passes through render, which casts target and content back to
 * the types that kind needs. It then calls the matching screen function with the stored flags.
 */
package app.ixrera

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.screens.ScreenComponents
import app.ui2.CallScreens
import app.ui2.ComposeScreensKt

/**
 * The kind values are 0 for CategoryItem, 1 for showContentCard and 2 for WeightedText; the public
 * constructors set them.
 */
class ParticipantsComposeLambda private constructor(
    val kind: Int,
    val enabled: Boolean,
    val target: Any,
    val content: Any,
    val changed: Int,
    val changedFlags: Int
) : (Composer, Int) -> Unit {

    constructor(scope: Y.e0_2, text: String, enabled: Boolean, changed: Int, changedFlags: Int) :
        this(2, enabled, scope, text, changed, changedFlags)

    constructor(enabled: Boolean, changed: Int, item: CategoryItem, content: (Composer, Int) -> Unit, changedFlags: Int) :
        this(0, enabled, item, content, changed, changedFlags)

    constructor(enabled: Boolean, modifier: y0.p_2, content: (Composer, Int) -> Unit, changed: Int, changedFlags: Int) :
        this(1, enabled, modifier, content, changed, changedFlags)

    @Suppress("UNCHECKED_CAST")
    fun render(composer: Composer, changedArg: Int) {
        // Every kind other than 0 or 1 falls to WeightedText, and only the text constructor
        // produces such a kind.
        when (kind) {
            0 -> {
                // The casts hold only for the argument types that the kind-0 constructor accepts.
                CallScreens.CategoryItem(enabled, changed, target as CategoryItem, content as (Composer, Int) -> Unit, composer, updateChangedFlags(changedFlags or 1))
            }

            1 -> {
                ComposeScreensKt.showContentCard(enabled, target as y0.p_2, content as (Composer, Int) -> Unit, composer, updateChangedFlags(changed or 1), changedFlags)
            }

            else -> {
                ScreenComponents.WeightedText(target as Y.e0_2, content as String, enabled, composer, updateChangedFlags(changed or 1), changedFlags)
            }
        }
    }

    override fun invoke(composer: Composer, changedArg: Int) {
        render(composer, changedArg)
    }
}
