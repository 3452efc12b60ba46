/*
 * Adds consent form content to a lazy grid: one image cell per item, then a footer row that spans
 * the full width. Each cell builds a ConsentChoiceContent over the whole list and renders the
 * entry at its index, so clicks reach onItemClick with that index. The footer receives the
 * remaining constructor values unchanged.
 */
package app.consent5

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.MutableState
import app.consent.compose.CallbackAdapter
import app.sync.T1_2
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.models.PatientData

class ConsentFormGridContent(
    private val items: List<Any>,
    private val onItemClick: (Any) -> Unit,
    private val patient: PatientData,
    private val onPatientChange: (PatientData) -> Unit,
    private val scrollState: MutableState<Int>,
    private val form: ConsentForm,
    private val signature: CallbackAdapter,
    private val extraItems: List<Any>,
    private val formTheme: T1_2,
    private val onSubmit: (Any, Any) -> Unit,
    private val sheetState: MutableState<Int>
) {

    operator fun invoke(scope: LazyGridScope) {
        scope.apply {

            // Each url is its own key, so the list must hold no duplicates, since a lazy grid
            // requires unique keys.
            itemsIndexed(items, key = { _, url -> url }) { index, _ ->
                ConsentChoiceContent(
                    kind = 0,
                    items = items,
                    onSelect = onItemClick
                ).run { renderGridItem(index) }
            }
            // Footer spans the whole row
            item(span = { GridItemSpan(maxLineSpan) }) {
                // Added after the items, so the footer always follows the last thumbnail.
                ConsentFormFooterContent(
                    patient,
                    onPatientChange,
                    scrollState,
                    form,
                    signature,
                    extraItems,
                    formTheme,
                    onSubmit,
                    sheetState
                ).run { render() }
            }
        }
    }
}
