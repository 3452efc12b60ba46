/*
 * One class serving two callbacks by caseIndex: searchIcon draws the search icon tinted with the
 * theme's iconTint, and suggestionKey turns a suggested participant into a list key.
 */
package app.ixrera

import app.call.ui.SelectableParticipantItem
import app.theme.AppColors
import app.theme.AppThemeDefaults

import kotlin.Unit

class SearchIconContent(val caseIndex: Int) : (Any?, Any?) -> Any? {
    companion object {
        @JvmField val searchIcon = SearchIconContent(0)
        @JvmField val suggestionKey = SearchIconContent(1)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {val composer = p1 as m0.m_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as m0.q_2).B()) {
                    (composer as m0.q_2).P()
                } else {
                    val colors = (composer as m0.q_2).m(AppThemeDefaults.LocalAppColors) as AppColors
                    j0.n1_2.a(Q5.a_2.x(2131231267, composer), "Search", null, colors.materialColors.iconTint, composer, 56, 4)
                }
                return Unit}
            else -> {(p1 as Number).toInt()
                val suggestParticipant = p2 as SelectableParticipantItem
                return "suggest_" + suggestParticipant.userId}
            }
    }
}
