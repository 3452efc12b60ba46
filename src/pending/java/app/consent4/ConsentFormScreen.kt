/*
 * Lays out the consent form body inside the scaffold's padding as a box with two children. The
 * first child is a column holding the workspace field and the patient form. While loading is true,
 * a second child, a loader aligned to the box centre, is drawn over the column. The workspace
 * field carries a ScopeLauncher with id 0, which launches a coroutine in scope that shows
 * sheetState. The patient form reports validity by writing validState through a remembered setter.
 * Both layout nodes follow one order: create the node on insert or reuse it otherwise, then apply
 * the measure policy, the locals and the key hash, then the content.
 */
package app.consent4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.compose.ComposeChecks
import app.lottie.LottieAnimations
import app.outline.ComposeOutlines
import app.state.StateSetter
import app.sync.WorkspaceOption
import app.theme.AppDimensions
import app.theme.ThemeLocals
import app.ui2.ComposeResources
import app.ui2.FormFields
import app.ui2.PatientForm
import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.infrastructure.models.PatientData

class ConsentFormScreen(
    private val loading: Boolean,
    private val workspace: WorkspaceOption,
    private val patientData: PatientData,
    private val onPatientDataChange: Function1<PatientData, Unit>,
    private val validState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val it = p1 as PaddingValues
        val c = p2 as Composer
        val p = (p3 as Number).toInt()
        // The padding's change bits are only filled in when the caller left the 0xE bits empty.
        // For example, p 0 becomes dirty 2 if the padding is unchanged and 4 if it changed, and
        // any p with bits in 0xE is kept as given.
        val dirty = if (p and 0xE == 0) p or (if (c.changed(it)) 4 else 2) else p
        // With dirty 18, 18 and 0x5B is 18, so a skipping composer keeps the previous layout. With
        // dirty 20 the result is 16 and the body recomposes.
        if (dirty and 0x5B == 18 && c.skipping) {
            c.skipToGroupEnd()
            return
        }

        val fillFirst = androidx.compose.foundation.layout.d_2.a
        val fillSecond = androidx.compose.foundation.layout.d_2.b
        // The scaffold padding feeds only this box modifier. fillFirst and fillSecond are appended
        // after it.
        val boxModifier = androidx.compose.foundation.layout.a_2.l(Modifier, it)
            .then(fillFirst)
            .then(fillSecond)

        // Box holding the form column and the loading overlay
        c.startReplaceableGroup(733328855)
        // The box uses TopStart alignment, so the column sits at the top start of the box. Only
        // the loader overrides this with its own centre alignment.
        val boxPolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, c)
        c.startReplaceableGroup(-1323940314)
        val boxKeyHash = c.compoundKeyHash
        val boxLocals = c.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val boxContent = androidx.compose.ui.layout.a_2.k(boxModifier)
        // The applier is checked once, and the same result guards the column node below, because
        // both nodes use this composer.
        val validApplier = c.applier is Applier<*>
        if (!validApplier) {
            ComposeChecks.invalidApplier()
        }
        c.startReusableNode()
        // A node is created only while the composer is inserting, which is the first composition
        // of this spot. On recomposition the existing node is reused.
        if (c.inserting) {
            c.createNode(factory)
        } else {
            c.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        com.bumptech.glide.f_2.w(c, boxPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        com.bumptech.glide.f_2.w(c, boxLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written on insert or when the stored hash differs, so an unchanged hash
        // causes no write.
        if (c.inserting || c.rememberedValue() != boxKeyHash) {
            ComposeOutlines.applyKeyHash(boxKeyHash, c, boxKeyHash, setKeyHash)
        }
        ComposeOutlines.materialize(0, boxContent, SkippableUpdater<ComposeUiNode>(c), c, 2058660585)
        val boxScope = BoxScopeInstance

        // Column with the workspace picker and the patient form
        c.startReplaceableGroup(-483455358)
        val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, c)
        c.startReplaceableGroup(-1323940314)
        val columnKeyHash = c.compoundKeyHash
        val columnLocals = c.currentCompositionLocalMap
        // The column's modifier is built from fillSecond alone, not from the padded box modifier.
        val columnContent = androidx.compose.ui.layout.a_2.k(fillSecond)
        if (!validApplier) {
            ComposeChecks.invalidApplier()
        }
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(factory)
        } else {
            c.useNode()
        }
        com.bumptech.glide.f_2.w(c, columnPolicy, setMeasurePolicy)
        com.bumptech.glide.f_2.w(c, columnLocals, setLocals)
        if (c.inserting || c.rememberedValue() != columnKeyHash) {
            ComposeOutlines.applyKeyHash(columnKeyHash, c, columnKeyHash, setKeyHash)
        }
        columnContent.invoke(SkippableUpdater<ComposeUiNode>(c), c, 0)
        c.startReplaceableGroup(2058660585)
        // The field shows workspace.name. Its ScopeLauncher with id 0 launches a SyncContinuation
        // in scope, which calls show on sheetState.
        FormFields.textField(
            androidx.compose.foundation.a_2.g(fillFirst, false, null, ScopeLauncher(0, sheetState, scope), 7),
            false,
            workspace.name,
            ComposeResources.string(2132018016, c),
            null,
            ConsentFormLambdas.pickerIcon,
            null,
            false,
            null,
            true,
            0,
            null,
            null,
            null,
            c,
            805503024,
            0,
            15824
        )
        c.startReplaceableGroup(52110738)
        val state = validState
        val stateChanged = c.changed(state)
        var onValidChange = c.rememberedValue()
        // The setter is remembered with validState as key, so the form receives the same callback
        // across recompositions. A new setter is made only when a different state object arrives.
        if (stateChanged || onValidChange == Composer.Empty) {
            onValidChange = StateSetter(state, 3)
            c.updateRememberedValue(onValidChange)
        }
        val onValidityChange = onValidChange as Function1<Boolean, Unit>
        c.endReplaceableGroup()
        PatientForm.content(fillFirst, patientData, onPatientDataChange, onValidityChange, c, 70, 0)
        ComposeOutlines.endGroups(c, false, true, false, false)

        c.startReplaceableGroup(1601100656)
        // When loading is false no loader is added, but the surrounding group still opens and
        // closes, which keeps the slot layout the same in both cases.
        if (loading) {
            val loaderModifier = boxScope.align(Modifier, Alignment.Center)
            val dimensionsLocal = ThemeLocals.defaultLocalColors
            // Both loader dimensions take the theme's loaderSize, read from the same local twice.
            LottieAnimations.loader(
                6,
                0,
                c,
                androidx.compose.foundation.layout.d_2.c(
                    androidx.compose.foundation.layout.d_2.o(
                        loaderModifier,
                        (c.consume(dimensionsLocal) as AppDimensions).loaderSize
                    ),
                    (c.consume(dimensionsLocal) as AppDimensions).loaderSize
                ),
                "lottie_progress_bar.json"
            )
        }
        ComposeOutlines.endGroups(c, false, false, true, false)
        c.endReplaceableGroup()
    }
}
