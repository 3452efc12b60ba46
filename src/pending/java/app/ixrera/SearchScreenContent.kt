/*
 * Composable content built in two shapes, chosen by which public constructor made it. In case 0,
 * renderContent passes reset and query callbacks to ComposeErrorHelper.render while searching is
 * true, and shows TitledScreen with the title, actions and a finish action otherwise. In case 1,
 * it calls j0.t2_2.b with topBar and a ParticipantScreenBody built from the scope, state,
 * searching, manager and platform values. invoke casts the composer and changed flags and calls
 * renderContent for either case.
 */
package app.ixrera

import android.app.Activity

import androidx.compose.ui.platform.U0_2

import app.screens.ParticipantScreenBody
import app.search.ComposeErrorHelper
import app.ui2.ComposeScreensKt

import app.ui2.F3_2

import U.R0_2

import kotlin.Unit

// Case 0 holds the search screen values, case 1 the scaffold values, in the same fields
class SearchScreenContent private constructor(val caseIndex: Int, val titleOrModifier: Any?, val actionsOrScope: Any?, val onActionOrState: Any?, val searching: m0.f0_2<Boolean>, val queryTextOrManager: Any?, val showResultsOrPlatform: Any?,
                                  val activity: Activity?
)  : (Any?, Any?) -> Any? {

    /**
     * Search screen form: stores caseIndex 0 and keeps the title, actions, onAction, query and
     * showResults values in the shared Any? fields.
     */
    constructor(title: String, actions: Function2<*, *, *>, onAction: Function0<*>, searching: m0.f0_2<Boolean>, queryText: m0.f0_2<String>, showResults: m0.f0_2<Boolean>,
                activity: Activity?) : this(0, title, actions, onAction, searching, queryText, showResults, activity)

    /**
     * Scaffold form: takes activity second but stores it last, and puts modifier, scope, state,
     * manager and platform in the shared fields for caseIndex 1.
     */
    constructor(modifier: y0.p_2, activity: Activity?, scope: Ze.g_2, state: R0_2, searching: m0.f0_2<Boolean>, manager: C0.o_2,
                platform: U0_2) : this(1, modifier, scope, state, searching, manager, platform, activity)

    /**
     * The casts below assume the field types set by the constructor that matches caseIndex; the
     * primary constructor is private, so only these two forms can create instances.
     */
    fun renderContent(composer: m0.m_2, changed: Int) {
        when (caseIndex) {
            0 -> {if ((changed and 0xb) == 2) {
                    val q = composer as m0.q_2
                    if (app.core.B()) {
                        app.core.P()
                        return
                    }
                }
                val searching = this.searching
                // searching.value picks the branch, and the ResetSearchActions built here hold
                // this same searching state, so after a reset later renders take the TitledScreen
                // branch.
                if (searching.value) {
                    val q = composer as m0.q_2
                    app.core.U(-1210803115)
                    val errorlbl = F3_2.l(2132018922, q)
                    app.core.U(-1210802675)
                    val queryText = queryTextOrManager as m0.f0_2<String>
                    val showResults = showResultsOrPlatform as m0.f0_2<Boolean>
                    // Each action is created only when the stored value is identical to m0.l_2.a,
                    // then handed to q.f0; otherwise the returned object is cast and used.
                    var remembered: Any? = app.core.K()
                    val empty = m0.l_2.a
                    if (remembered === empty) {
                        remembered = ResetSearchAction(queryText, searching, showResults, 0)
                        q.f0(remembered)
                    }
                    val onClose = remembered as Function0<*>
                    var rememberedBack: Any? = S.n_2.v(q, false, -1210802851)
                    if (rememberedBack === empty) {
                        rememberedBack = ResetSearchAction(queryText, searching, showResults, 1)
                        q.f0(rememberedBack)
                    }
                    val onBack = rememberedBack as Function0<*>
                    var rememberedSearch: Any? = S.n_2.v(q, false, -1210802998)
                    if (rememberedSearch === empty) {
                        // The showResults state fills the searching slot, so a submitted query
                        // sets queryText and sets showResults to true, leaving searching
                        // unchanged.
                        rememberedSearch = SearchQueryAction(queryText, showResults, 0)
                        q.f0(rememberedSearch)
                    }
                    val onSearch = rememberedSearch as Function1<*, *>
                    q.t(false)

                    ComposeErrorHelper.render(errorlbl, onClose, onBack, onSearch, q, 3504, 0)
                    q.t(false)
                } else {
                    val q = composer as m0.q_2
                    app.core.U(-1210802490)
                    // FinishActivityAction with index 0 uses !!, so running this callback with a
                    // null activity throws NullPointerException.
                    ComposeScreensKt.TitledScreen(
                        titleOrModifier as String,
                        actionsOrScope as Function2<*, *, *>,
                        onActionOrState as Function0<*>,
                        FinishActivityAction(activity, 0),
                        kotlin.jvm.internal.j_2.n(q, 882114240, SearchStateContent(searching, 1)),
                        q,
                        24576,
                        0
                    )
                    q.t(false)
                }
            }
            else -> {if ((changed and 0xb) == 2) {
                    val q = composer as m0.q_2
                    if (app.core.B()) {
                        app.core.P()
                        return
                    }
                }
                // All five shared fields are cast to their case 1 types here; searching and
                // activity go straight to ParticipantScreenBody.
                val fillMaxWidth = androidx.compose.foundation.layout.d_2.b(titleOrModifier as y0.p_2, 1.0f)
                val topBar = kotlin.jvm.internal.j_2.n(composer, 471433064, Y.q0_2(28, activity))
                val scope = actionsOrScope as Ze.g_2
                val state = onActionOrState as R0_2
                val manager = queryTextOrManager as C0.o_2
                val platform = showResultsOrPlatform as U0_2
                val searching = this.searching
                val screenActivity = activity
                j0.t2_2.b(
                    fillMaxWidth, null, topBar, null, null, null, 0, false, null, false,
                    null, 0f, 0L, 0L, 0L, 0L, 0L,
                    kotlin.jvm.internal.j_2.n(composer, -393307697, ParticipantScreenBody(scope, state, searching, manager, platform, screenActivity, 2)), composer, 384, 12582912, 131066
                )
            }
            }
    }
    /**
     * Both branches cast p1 to the composer and p2 to Number, so the caseIndex split happens
     * inside renderContent.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {renderContent(p1 as m0.m_2, (p2 as Number).toInt())}
            else -> {renderContent(p1 as m0.m_2, (p2 as Number).toInt())}
            }
        return Unit
    }
}
