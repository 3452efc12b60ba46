/*
 * Renders one of two layouts, picked by a type code that the chosen public constructor fixes: 0
 * shows a patient data form above a tappable consent form card, and 1 hands a media details view
 * model and navigation controller to MediaDetailsScreen. Both constructors pack their arguments
 * into the same ten untyped slots, and Render casts them back, so a slot's meaning depends on the
 * type.
 */
package app.consent5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.components.ConsentFormCard
import app.components.PatientDataForm
import app.mediadetails.MediaDetailsAction
import app.mediadetails.MediaDetailsCallback
import app.mediadetails.MediaDetailsViewModel
import app.mediascreen.MediaDetailsScreen
import app.mediastate.MediaDetailsError
import app.mediastate.MediaDetailsNavigation
import app.mediastate.MediaDetailsState
import app.theme.AppTheme
import app.sync.T1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.models.PatientData
import w2.J_2

/**
 * Slot meanings differ per variant, for example holder is the field state for type 0 but the view
 * model for type 1; a value of the wrong class throws at its cast.
 */
class MediaListItemContent private constructor(
    private val type: Int,
    private val source: Any?,
    private val onChange: (Any?) -> Unit,
    private val holder: Any?,
    private val detail: Any?,
    private val runner: Any?,
    private val entries: Any?,
    private val sheetState: T1_2,
    private val handler: Any?,
    private val flag: Any?
) {
    /**
     * Slots follow argument order here: scope goes to runner, files to entries, onConfirm to
     * handler and missingPatient to flag.
     */
    constructor(
        patientData: PatientData,
        onPatientDataChange: (Any?) -> Unit,
        fieldState: MutableState<Boolean>,
        consentForm: ConsentForm,
        scope: CoroutineScope,
        files: List<Any?>,
        sheetState: T1_2,
        onConfirm: (Any?, Any?) -> Unit,
        missingPatient: MutableState<Boolean>
    ) : this(0, patientData, onPatientDataChange, fieldState, consentForm, scope, files, sheetState, onConfirm, missingPatient)

    /**
     * Slot order differs from parameter order: primaryAction goes to detail, secondaryAction to
     * runner, tertiaryAction to entries, navController to handler and onSelect to flag.
     */
    constructor(
        state: MediaDetailsState,
        viewModel: MediaDetailsViewModel,
        sheetState: T1_2,
        onChange: (Any?) -> Unit,
        onSelect: (Any?) -> Unit,
        primaryAction: () -> Unit,
        secondaryAction: () -> Unit,
        tertiaryAction: () -> Unit,
        navController: J_2
    ) : this(1, state, onChange, viewModel, primaryAction, secondaryAction, tertiaryAction, sheetState, navController, onSelect)

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Render() {
        // Any code other than 0 takes the media details branch, and the two public constructors
        // only ever store 0 or 1.
        when (type) {
            0 -> {
                val patientData = source as PatientData
                val fieldState = holder as MutableState<Boolean>
                val consentForm = detail as ConsentForm
                val scope = runner as CoroutineScope
                val files = entries as List<Any?>
                val onConfirm = handler as (Any?, Any?) -> Unit
                val missingPatient = flag as MutableState<Boolean>
                Column(Modifier.fillMaxWidth()) {
                    Text(
                        text = stringResource(2132017964),
                        modifier = Modifier.padding(
                            start = AppTheme.dimens.medium,
                            top = AppTheme.dimens.large,
                            end = AppTheme.dimens.medium,
                            bottom = AppTheme.dimens.medium
                        ),
                        style = AppTheme.typography.body
                    )
                    // Remembered per fieldState, so the form keeps one setter across
                    // recompositions; it writes each reported value straight into fieldState.
                    val onFieldChange = remember(fieldState) { { value: Boolean -> fieldState.value = value } }
                    PatientDataForm(Modifier.fillMaxWidth(), patientData, onChange, onFieldChange)
                    // Without bottom padding this label sits right above the consent card, and it
                    // uses the secondary text colour.
                    Text(
                        text = stringResource(2132018159),
                        modifier = Modifier.fillMaxWidth().padding(
                            start = AppTheme.dimens.medium,
                            top = AppTheme.dimens.large,
                            end = AppTheme.dimens.medium
                        ),
                        style = AppTheme.typography.body.copy(color = AppTheme.colors.secondaryText)
                    )
                    // Tapping the consent form starts the upload check in the given scope
                    ConsentFormCard(
                        Modifier.clickable {
                            // missingPatient is the flag uploadMedia sets when the uid is null or
                            // empty; every tap launches its own coroutine, so repeated taps each
                            // run the check.
                            scope.launch { uploadMedia(patientData, files, sheetState, onConfirm, missingPatient) }
                        }.padding(AppTheme.dimens.medium).fillMaxWidth(),
                        consentForm
                    )
                }
            }
            else -> {
                val title = stringResource(2132017936)
                val state = source as MediaDetailsState
                // The safe cast gives null for any state that is not a MediaDetailsError, so
                // message is null outside the error state.
                val error = state as? MediaDetailsError
                val message = error?.message
                val viewModel = holder as MediaDetailsViewModel
                val navController = handler as J_2
                // The screen reads the view model's live state, while the passed state only
                // supplies the error message; MediaDetailsNavigation is built twice, differing
                // only in 0 versus 1.
                MediaDetailsScreen(
                    sheetState,
                    title,
                    message,
                    viewModel.state,
                    MediaDetailsAction(viewModel, 1),
                    MediaDetailsCallback(viewModel, 1),
                    onChange,
                    flag as (Any?) -> Unit,
                    detail as () -> Unit,
                    runner as () -> Unit,
                    MediaDetailsNavigation(viewModel, navController, 0),
                    MediaDetailsNavigation(viewModel, navController, 1),
                    entries as () -> Unit
                )
            }
        }
    }
}
