/*
 * Chooses one of five composables by type code and passes them the stored values, cast back from
 * untyped slots: 0 is the new media patient form, 1 a section, 2 a confirmation dialog, 3 a
 * listing and any other code a selection list. The listing constructor always stores 3, while the
 * other two take the code from the caller, who must match it to the values given.
 */
package app.consent5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import app.components.ConfirmationDialog
import app.components.ListingContent
import app.components.SectionContent
import app.listing.ListingState
import app.newmedia.NewMediaPatientForm
import app.sectiondata.SectionData
import app.sectionviewmodel.SectionViewModel
import app.selection.SelectionList
import nz.co.dravonia.app.ui.camera.NewMediaPatientData

class MediaScreenContent private constructor(
    private val type: Int,
    private val target: Any?,
    private val data: Any?,
    private val model: Any?,
    private val onChange: Any?,
    private val onClick: () -> Unit,
    private val callback: Function<*>
) {
    /**
     * onDismiss lands in the model slot and onSelect in callback, which the type 3 branch passes
     * as its fifth and sixth arguments.
     */
    constructor(
        state: ListingState,
        title: String,
        onClick: () -> Unit,
        onChange: (Any?) -> Unit,
        onDismiss: () -> Unit,
        onSelect: (Any?) -> Unit
    ) : this(3, state, title, onDismiss, onChange, onClick, onSelect)

    /**
     * For type 2 the target, title, model and onChange values must all be Strings, and onRetry
     * becomes the dialog's last argument.
     */
    constructor(
        target: Any?,
        title: String,
        model: Any?,
        onChange: Any?,
        onClick: () -> Unit,
        onRetry: () -> Unit,
        type: Int
    ) : this(type, target, title, model, onChange, onClick, onRetry)

    /**
     * Fits types 0 and 1, whose branches take a Modifier and a view model; callback must then take
     * two arguments for type 0 and one for type 1.
     */
    constructor(
        modifier: Modifier,
        data: Any?,
        model: ViewModel,
        onChange: (Any?) -> Unit,
        callback: Function<*>,
        onClick: () -> Unit,
        type: Int
    ) : this(type, modifier, data, model, onChange, onClick, callback)

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Render() {
        when (type) {
            0 -> NewMediaPatientForm(
                target as Modifier,
                data as NewMediaPatientData,
                model as NewMediaPatientViewModel,
                onChange as (Any?) -> Unit,
                callback as (Any?, Any?) -> Unit,
                onClick
            )
            1 -> SectionContent(
                target as Modifier,
                data as SectionData,
                model as SectionViewModel,
                onChange as (Any?) -> Unit,
                callback as (Any?) -> Unit,
                onClick
            )
            2 -> ConfirmationDialog(
                target as String,
                data as String,
                model as String,
                onChange as String,
                onClick,
                callback as () -> Unit
            )
            3 -> ListingContent(
                target as ListingState,
                data as String,
                onClick,
                onChange as (Any?) -> Unit,
                model as () -> Unit,
                callback as (Any?) -> Unit
            )
            else -> SelectionList(
                target as List<Any?>,
                data as String,
                model as Set<Any?>,
                onChange as (Any?) -> Unit,
                onClick,
                callback as () -> Unit
            )
        }
    }
}
