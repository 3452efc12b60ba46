/*
 * Draws one of two toolbar pieces, chosen by id, as a composable lambda whose composer arrives as
 * p2 and whose change flags arrive as p3. Id 0 draws an uppercased string resource. Its color and
 * active flag follow visibleState, and its click goes through a remembered wrapper around onClick.
 * Any other id draws an icon button whose click runs a remembered StatefulAction built from
 * onClick and visibleState. In both branches the remembered callback is rebuilt only when onClick
 * changes.
 */
package app.consent4

import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.actions.StatefulAction
import app.sync.SharedComposables
import app.theme.AppColors
import app.theme.AppDimensions
import app.theme.ThemeDefaults
import app.theme.ThemeLocals
import app.ui.Wrapper
import app.ui2.ComposeResources
import java.util.Locale

class AppToolbarContent(
    private val onClick: Function0<Unit>,
    private val visibleState: MutableState<Boolean>,
    private val id: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (id) {
            0 -> {
                val c = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The flags are masked with 0x51. For example, 16 gives 16 and lets a skipping
                // composer reuse the previous text, while 17 gives 17 and redraws it.
                if (changed and 0x51 == 16 && c.skipping) {
                    c.skipToGroupEnd()
                    return
                }

                // true picks the theme's primary color and false the disabled color. Each branch
                // opens a group under its own key, and one shared call closes whichever group was
                // opened.
                val color = if (visibleState.value) {
                    c.startReplaceableGroup(-776565603)
                    (c.consume(ThemeDefaults.localColors) as AppColors)
                        .materialColors
                        .primary
                } else {
                    c.startReplaceableGroup(-776565583)
                    (c.consume(ThemeDefaults.localColors) as AppColors)
                        .disabled
                }

                c.endReplaceableGroup()
                val space = (c.consume(ThemeLocals.defaultLocalColors) as AppDimensions)
                    .default_space
                val modifier01 = androidx.compose.foundation.layout.a_2.o(Modifier, space, 0.0f, 2)
                val isActive = visibleState.value
                c.startReplaceableGroup(-776565340)
                val o = c.changed(onClick)
                var valueD = c.rememberedValue()
                // The wrapper is built on first composition or when onClick changes. visibleState
                // is read again on every pass rather than stored in the wrapper.
                if (o || valueD == Composer.Empty) {
                    valueD = Wrapper(9, onClick)
                    c.updateRememberedValue(valueD)
                }
                val v = valueD as Function0<Unit>
                c.endReplaceableGroup()
                // Locale.ROOT gives the same uppercase text whatever the device locale, avoiding
                // locale-specific case rules such as the Turkish dotted i.
                Text(
                    ComposeResources.string(2132017863, c).uppercase(Locale.ROOT),
                    androidx.compose.foundation.a_2.g(modifier01, isActive, null, v, 6),
                    color,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    c,
                    0,
                    0,
                    131064
                )
            }
            else -> {
                val c = p2 as Composer
                c.startReplaceableGroup(128648189)
                val changed = c.changed(onClick)
                var action = c.rememberedValue()
                // The only key is onClick, so the remembered action keeps the visibleState it was
                // first built with until onClick changes.
                if (changed || action == Composer.Empty) {
                    action = StatefulAction(onClick, visibleState, 2)
                    c.updateRememberedValue(action)
                }
                val onIconClick = action as Function0<Unit>
                c.endReplaceableGroup()
                IconButton(onIconClick, null, false, null, SharedComposables.iconContent, c, 24576, 14)
            }
        }
    }
}
