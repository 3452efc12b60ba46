/*
 * Composable content for a lazy list row that draws the nicknames string through app.sync.F3_2.b.
 * Its modifier, text colour and typography come from composition locals, so one shared stateless
 * DEFAULT instance serves every row. The LazyItemScope argument is never read.
 */
package app.audio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.R
import app.theme.AppLocals
import app.theme.AppTextStyles
import app.theme.ThemeDefaults

class ItemContent : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed: skip this group.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Most arguments are passed as zero, null or false. The trailing 65532 goes with them
            // as the last argument. The only per-call data are the string resource and three
            // locals: defaultSpace from AppLocals.localDimensions, textColor from
            // ThemeDefaults.localColors and style d from AppTextStyles.localTypography.
            app.sync.F3_2.b(
                app.ui2.F3_2.l(R.string.nicknames, composer),
                androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.d_2.s(androidx.compose.foundation.layout.d_2.a, y0.a_2.q, 2),
                    0f,
                    composer.consume(AppLocals.localDimensions).defaultSpace,
                    1
                ),
                0L,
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
                Z0.L_2.a(
                    16777210,
                    composer.consume(ThemeDefaults.localColors).textColor,
                    0L,
                    0L,
                    0L,
                    null,
                    composer.consume(AppTextStyles.localTypography).d,
                    null,
                    null,
                    e1.m_2.d,
                    null
                ),
                composer,
                0,
                0,
                65532
            )
        }
    }

    companion object {
        val DEFAULT = ItemContent()
    }
}
