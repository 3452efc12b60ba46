/*
 * Six shared singletons of one three-argument composable class, each caseIndex drawing a different
 * piece of the participants screen. invoke casts its arguments by case: indexes 0, 2 and 4 go to
 * renderStickyHeader with a Z.b_2 scope, index 1 draws an uppercase label in a row scope, and 3
 * and 5 go to renderVerifiedImage with a String first argument. Every path first checks the
 * changed bits, calling app.core.P() and returning early when the masked value is 16 and
 * app.core.B() is true.
 */
package app.ixrera

import app.call.ui.TitleWithSubtitleItem
import app.theme.AppColors
import app.theme.AppThemeDefaults
import app.util4.ScreenComposables

import app.ui2.F3_2

import app.sync.x0_2

import java.util.Locale

import kotlin.Unit

class ParticipantsComposables(val caseIndex: Int) : Bb.c_2 {
    /**
     * Callers use these fields rather than new instances; each field name matches the branch of
     * invoke that its index selects.
     */
    companion object {
        @JvmField val plainHeader = ParticipantsComposables(0)
        @JvmField val buttonLabel = ParticipantsComposables(1)
        @JvmField val titleHeader = ParticipantsComposables(2)
        @JvmField val verifiedImage = ParticipantsComposables(3)
        @JvmField val titleSubtitleHeader = ParticipantsComposables(4)
        @JvmField val otherVerifiedImage = ParticipantsComposables(5)
    }

    /**
     * Takes changed first and the composer second, the reverse of invoke's order, so case 3 and
     * the fallback swap p2 and p3 when calling it.
     */
    fun renderVerifiedImage(changed: Int, composer: m0.m_2, it: String) {
        // Skip when nothing changed and the composer can reuse the previous output
        if ((changed and 0x51) == 16) {
            val q = composer as m0.q_2
            if (app.core.B()) {
                app.core.P()
                return
            }
        }
        androidx.compose.foundation.a_2.b(Q5.a_2.x(2131231105, composer), "verifiedImage", androidx.compose.foundation.layout.d_2.b(y0.m_2.b, 1.0f), null, null, 0.0f, null, composer, 440, 120)
    }

    fun renderStickyHeader(scope: Z.b_2, composer: m0.m_2, changed: Int) {
        val modifier = y0.m_2.b
        val shape = E0.H_2.a
        // Only cases 0 and 2 are matched, so index 4 runs the else branch. Case 0 shows a title
        // and subtitle with no background, while the other two paint modifier with
        // primaryTextColor in shape E0.H_2.a and then call x0_2.e.
        when (caseIndex) {
            0 -> {if ((changed and 0x51) == 16) {
                    val q = composer as m0.q_2
                    if (app.core.B()) {
                        app.core.P()
                        return
                    }
                }
                ScreenComposables.TitleWithSubtitle(null, TitleWithSubtitleItem(Z0.g_2(F3_2.l(2132019022, composer), null, 6), Z0.g_2(F3_2.l(2132019023, composer), null, 6), null, 10), composer, 64, 1)}
            2 -> {if ((changed and 0x51) == 16) {
                    val q = composer as m0.q_2
                    if (app.core.B()) {
                        app.core.P()
                        return
                    }
                }
                val colors = (composer as m0.q_2).m(AppThemeDefaults.LocalAppColors) as AppColors
                val background = androidx.compose.foundation.a_2.c(modifier, colors.materialColors.primaryTextColor, shape)
                // Passes null as the subtitle and 14 rather than 10 as the last
                // TitleWithSubtitleItem argument, unlike the other two branches.
                ScreenComposables.TitleWithSubtitle(background, TitleWithSubtitleItem(Z0.g_2(F3_2.l(2132017439, composer), null, 6), null, null, 14), composer, 64, 0)
                x0_2.e(null, m4.c_2.b(2131099806, composer), 0.0f, 0.0f, composer, 0, 13)}
            else -> {if ((changed and 0x51) == 16) {
                    val q = composer as m0.q_2
                    if (app.core.B()) {
                        app.core.P()
                        return
                    }
                }
                val colors = (composer as m0.q_2).m(AppThemeDefaults.LocalAppColors) as AppColors
                val background =
                    androidx.compose.foundation.a_2.c(modifier, colors.materialColors.primaryTextColor, shape)
                ScreenComposables.TitleWithSubtitle(
                    background,
                    TitleWithSubtitleItem(Z0.g_2(F3_2.l(2132017385, composer), null, 6), Z0.g_2(F3_2.l(2132017714, composer), null, 6), null, 10),
                    composer,
                    64,
                    0
                )
                x0_2.e(
                    null,
                    m4.c_2.b(2131099806, composer),
                    0.0f,
                    0.0f,
                    composer,
                    0,
                    13
                )}
            }
    }

    /**
     * p3 is cast to Number, so any boxed integer works; a wrong type in p1 or p2 fails with
     * ClassCastException for the selected case.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {renderStickyHeader(p1 as Z.b_2, p2 as m0.m_2, (p3 as Number).toInt())}
            1 -> {val rowScope = p1 as Y.e0_2
                val composer = p2 as m0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val q = composer as m0.q_2
                    if (app.core.B()) {
                        app.core.P()
                        return Unit
                    }
                }
                // Locale.ROOT makes the uppercase conversion independent of the device locale, so
                // language-specific casing rules do not change the label.
                val label = F3_2.l(2132017459, composer).uppercase(Locale.ROOT)
                app.sync.F3_2.b(label, null, m4.c_2.b(2131100651, composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)}
            2 -> {renderStickyHeader(p1 as Z.b_2, p2 as m0.m_2, (p3 as Number).toInt())}
            3 -> {val it = p1 as String
                renderVerifiedImage((p3 as Number).toInt(), p2 as m0.m_2, it)}
            4 -> {renderStickyHeader(p1 as Z.b_2, p2 as m0.m_2, (p3 as Number).toInt())}
            else -> {val it = p1 as String
                renderVerifiedImage((p3 as Number).toInt(), p2 as m0.m_2, it)}
            }
        return Unit
    }
}
