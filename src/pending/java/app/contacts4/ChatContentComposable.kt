/*
 * Renders a chat content screen in one of two variants, chosen by whether delegateId is zero.
 * While showSheet holds true it shows an input dialog wired to reset and search query actions;
 * otherwise it shows a titled scaffold built from the label, session, contactSource and activity.
 * The variants differ only in the numeric ids passed to those actions and in how extra is
 * rendered.
 */
package app.contacts4

import android.app.Activity
import app.dialogs.InputDialogs
import app.ui2.ComposeResources
import app.ui.callbacks.MultiLambda
import app.ui2.ComposeScreensKt
import app.consent4.ScopeLauncher
import app.ixrera.FinishActivityAction
import app.ixrera.ContentSlot
import app.ixrera.ResetSearchAction
import app.ixrera.SearchQueryAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

class ChatContentComposable(private val label: String, private val showSheet: m0.f0_2, private val selectedIds: m0.f0_2, private val searchText: m0.f0_2, private val extra: Any, private val contactSource: CoroutineScope, private val session: app.sync.T1_2, private val activity: Activity, private val delegateId: Int) {
    @Composable
    operator fun invoke() {
        // A non-zero id needs extra to be a GenderItemClickListener and zero needs a String; any
        // other type throws ClassCastException when the scaffold content runs.
        if (delegateId != 0) {
            if (showSheet.value as Boolean) {
                // remember keeps each action instance across recompositions, so the dialog gets
                // the same callbacks each time.
                InputDialogs.InputDialog(ComposeResources.getString(2132018922), remember { ResetSearchAction(selectedIds, showSheet, searchText, 6) }, remember { ResetSearchAction(selectedIds, showSheet, searchText, 7) }, remember { SearchQueryAction(selectedIds, searchText, 3) })
            }
            else {
                ComposeScreensKt.showTitledScaffold(label, { MultiLambda(17, extra as GenderItemClickListener).render() }, ScopeLauncher(3, session, contactSource), FinishActivityAction(activity, 2), { ContentSlot(showSheet, 5).render() })
            }
            return
        }
        if (showSheet.value as Boolean) {
            InputDialogs.InputDialog(ComposeResources.getString(2132018922), remember { ResetSearchAction(selectedIds, showSheet, searchText, 4) }, remember { ResetSearchAction(selectedIds, showSheet, searchText, 5) }, remember { SearchQueryAction(selectedIds, searchText, 2) })
        }
        else {
            ComposeScreensKt.showTitledScaffold(label, { TextComposable(text = extra as String, variant = 0).render() }, ScopeLauncher(2, session, contactSource), FinishActivityAction(activity, 1), { ContentSlot(showSheet, 4).render() })
        }
    }

}
