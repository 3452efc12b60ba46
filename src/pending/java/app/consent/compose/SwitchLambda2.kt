/*
 * Three-argument function object whose behaviour is picked by switchId, with two captured values
 * whose types depend on that arm. invoke dispatches on switchId: arm 0 is a measure block, arms 1
 * to 3 build modifiers through composedModifier, 4 sets a typeface span, 5 and 6 draw lazy-list
 * items through itemContent, 7 and 8 launch activity-result requests, 9 and 10 emit row content,
 * and any value from 11 up goes to routeContent. Each arm casts p1 to p3 and the captured values
 * to the types it expects, so a caller passing another shape gets ClassCastException. The
 * composable arms open and close Composer groups in matching pairs, and each remembered value is
 * read back in the slot order it was written.
 */
package app.consent.compose

import activities.ActivityLambda
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.BaseBundle
import android.text.Spannable
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.Image
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationModifier
import androidx.compose.foundation.NoIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import callbacks.CallbackLambda
import colors.ColorResources
import components.Dividers
import components.StringResources
import composecalls.RuntimeCalls
import consentexport.ConsentExportRequest
import consentpicker.ConsentPickerIntents
import feed.FeedItemTexts
import filters.FilterState
import foundation.InteractionEffectLambda
import foundation.MagnifierCenterLambda
import gestures.PointerInputLambda
import gestures.StateUpdateLambda
import helpers.ComposerCalls
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import labels.Labels
import lazylayout.StateValueLambda
import lists.ItemListState
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.models.PatientData
import painters.PainterResources
import reply.ReplyPreview
import routes.NavigateLambda
import selection.MagnifierAnimation
import selection.MagnifierAnimationEffect
import team.TeamViewModel
import teamedit.SaveTeamChanges
import teams.TeamDescriptionScreens
import teams.TeamFormScreens
import teams.TeamScreens
import theme.AppTheme
import theme.Dimensions
import typography.TextComposables
import widgets.CommonWidgets

class SwitchLambda2 : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the arm in invoke and in the helper methods; arms sharing a helper must keep the
     * same number in both places.
     */
    @JvmField
    val switchId: Int

    /**
     * captured1 and captured2 change meaning per arm, for example an indication and interaction
     * source in arm 1, or a view model and nav controller in arm 11.
     */
    @JvmField
    val captured1: Any?

    @JvmField
    val captured2: Any?

    constructor(switchId: Int, captured1: Any?, captured2: Any?) : super(3) {
        this.switchId = switchId
        this.captured1 = captured1
        this.captured2 = captured2
    }

    /**
     * This constructor always gives arm 3, and stores its arguments crosswise: the center function
     * goes in captured2 and the platform magnifier in captured1, which is the order arm 3 reads
     * them back.
     */
    constructor(magnifierCenter: MagnifierCenterLambda, platformMagnifier: Function1<*, *>) : super(3) {
        switchId = 3
        captured2 = magnifierCenter
        captured1 = platformMagnifier
    }

    /** Builds the composed modifier for the modifier factory arms (1, 2 and 3). */
    fun composedModifier(modifier: Modifier, composer: Composer): Modifier {
        // Composer.Empty is what rememberedValue returns for a slot that has not been filled yet;
        // every remember check below compares against it.
        val empty = Composer.Empty
        when (switchId) {
            1 -> {
                // Arm 1: with no indication given, NoIndication is used, and its instance is
                // remembered against the interaction source.
                composer.startReplaceableGroup(-353972293)
                val indication = captured1 as Indication?
                val instance = (indication ?: NoIndication).rememberUpdatedInstance(
                    captured2 as InteractionSource,
                    composer
                )
                composer.startReplaceableGroup(1157296644)
                val changed = composer.changed(instance)
                var remembered = composer.rememberedValue()
                // A new IndicationModifier is built only on the first composition or when the
                // indication instance changes; otherwise the remembered one is returned.
                if (changed || remembered === empty) {
                    remembered = IndicationModifier(instance)
                    composer.updateRememberedValue(remembered)
                }
                composer.endReplaceableGroup()
                val indicationModifier = remembered as IndicationModifier
                composer.endReplaceableGroup()
                return indicationModifier
            }
            2 -> {
                // Arm 2: three groups are opened here, and the three end calls further down must
                // close them in reverse order.
                composer.startReplaceableGroup(-102778667)
                composer.startReplaceableGroup(773894976)
                composer.startReplaceableGroup(-492369756)
                val rememberedScope = composer.rememberedValue()
                // The coroutine scope is created only on the first composition and reused
                // afterwards, so handlers keep working with the same scope.
                val scopeHolder = if (rememberedScope === empty) {
                    ComposerCalls.rememberScopeCanceller(
                        createCompositionCoroutineScope(EmptyCoroutineContext, composer),
                        composer
                    )
                } else {
                    rememberedScope
                }
                composer.endReplaceableGroup()
                val scope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
                var rememberedState = ComposeGroups.endGroupAndRemember(composer, false, -492369756)
                // Holds a MutableState that starts at null and is created once; it is shared by
                // the interaction effect and the pointer handler below.
                if (rememberedState === empty) {
                    rememberedState = mutableStateOf(null, structuralEqualityPolicy())
                    composer.updateRememberedValue(rememberedState)
                }
                composer.endReplaceableGroup()
                val state = rememberedState as MutableState<*>
                // Wrapping the callback in rememberUpdatedState lets the pointer handler read the
                // newest callback without being rebuilt when the caller passes a new lambda.
                val updatedCallback = rememberUpdatedState(captured1 as Function1<*, *>, composer)
                val interactionSource = captured2 as MutableInteractionSource
                composer.startReplaceableGroup(-585649902)
                // The effect lambda is rebuilt when either the state or the interaction source
                // differs from the last composition.
                val keysChanged = composer.changed(state) or composer.changed(interactionSource)
                var rememberedEffect = composer.rememberedValue()
                if (keysChanged || rememberedEffect === empty) {
                    rememberedEffect = InteractionEffectLambda(11, state, interactionSource)
                    composer.updateRememberedValue(rememberedEffect)
                }
                val effect = rememberedEffect as Function1<*, *>
                composer.endReplaceableGroup()
                // DisposableEffect is keyed on the interaction source, so a new source disposes
                // the old effect and starts the new one.
                DisposableEffect(interactionSource, effect, composer)
                // A new pointer handler and SuspendPointerInputElement are built on every
                // composition from the scope, state, source and updated callback.
                val pointerInput = PointerInputLambda(scope, state, interactionSource, updatedCallback, null)
                val element = SuspendPointerInputElement(interactionSource, pointerInputHandler = pointerInput)
                composer.endReplaceableGroup()
                return element
            }
            else -> {
                // Arm 3 (and any switchId that reaches this branch): the magnifier center is
                // tracked and animated before the platform magnifier is applied.
                composer.startReplaceableGroup(759876635)
                val magnifierCenter = captured2 as Function0<*>
                var rememberedCenter = ComposerCalls.startGroupsAndRemember(composer, -1589795249, -492369756)
                if (rememberedCenter === empty) {
                    // derivedStateOf wraps the center function once, so readers of targetCenter
                    // are updated only when the states it reads change.
                    rememberedCenter = derivedStateOf(magnifierCenter)
                    composer.updateRememberedValue(rememberedCenter)
                }
                composer.endReplaceableGroup()
                val targetCenter = rememberedCenter as State<*>
                composer.startReplaceableGroup(-492369756)
                var rememberedAnimatable = composer.rememberedValue()
                if (rememberedAnimatable === empty) {
                    // The Animatable starts at the current target center, so the first frame shows
                    // no animation.
                    rememberedAnimatable = Animatable(
                        targetCenter.value as Offset,
                        MagnifierAnimation.offsetConverter,
                        MagnifierAnimation.displacementThreshold
                    )
                    composer.updateRememberedValue(rememberedAnimatable)
                }
                composer.endReplaceableGroup()
                val animatable = rememberedAnimatable as Animatable<*, *>
                // Keyed on Unit, the effect starts once while this composition lives and gets both
                // the target state and the Animatable.
                LaunchedEffect(Unit, MagnifierAnimationEffect(targetCenter, animatable, null), composer)
                val animatedCenter = animatable.asState()
                composer.endReplaceableGroup()
                val platformMagnifier = captured1 as Function1<Function0<*>, Modifier>
                composer.startReplaceableGroup(1714568984)
                val changed = composer.changed(animatedCenter)
                var rememberedReader = composer.rememberedValue()
                // The reader lambda is rebuilt only when the animated-center State object changes;
                // the platform magnifier calls it to get the current center.
                if (changed || rememberedReader === empty) {
                    rememberedReader = StateValueLambda(animatedCenter, 4)
                    composer.updateRememberedValue(rememberedReader)
                }
                val centerProvider = rememberedReader as Function0<*>
                composer.endReplaceableGroup()
                // Whatever modifier the platform magnifier returns is the result of this arm.
                val result = platformMagnifier.invoke(centerProvider)
                composer.endReplaceableGroup()
                return result
            }
        }
    }

    /** Content of the lazy list items (arms 5 and 6). */
    fun itemContent(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (switchId) {
            5 -> {
                // Skip check: with changed 16, 16 and 0x51 is 16, so a skipping composer jumps to
                // the group end; with 17 the result is 17 and the item is drawn.
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                Dividers.listDivider(composer, 0)
                CommonWidgets.textAction(
                    null,
                    StringResources.formatted(
                        2132018065,
                        arrayOf<Any>(
                            StringResources.get(
                                if ((captured1 as ItemListState).isEditing) 2132017849 else 2132017906,
                                composer
                            )
                        ),
                        composer
                    ),
                    captured2 as Function0<*>,
                    composer,
                    0,
                    1
                )
                return
            }
            else -> {
                // Arm 6 and any other switchId that reaches itemContent use the same skip check as
                // arm 5.
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                Dividers.listDivider(composer, 0)
                val fillWidth = Modifier.fillMaxWidth()
                composer.startReplaceableGroup(1249781335)
                val state = captured2 as MutableState<*>
                var remembered = composer.rememberedValue()
                // Remembered with no key, so the click lambda built on the first composition keeps
                // the MutableState it got then.
                if (remembered === Composer.Empty) {
                    remembered = StateUpdateLambda(state, 3)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as Function0<Unit>
                composer.endReplaceableGroup()
                Labels.actionLabel(
                    0,
                    0,
                    composer,
                    fillWidth.clickable(onClick = onClick)
                        .padding((composer.consume(AppTheme.LocalDimensions) as Dimensions).itemPadding),
                    StringResources.formatted(
                        2132018886,
                        arrayOf<Any>(StringResources.get((captured1 as FilterState).selectedFilter.stringRes(), composer)),
                        composer
                    )
                )
                return
            }
        }
    }

    /** Content of the navigation destinations (arms 11, 12 and 13). */
    fun routeContent(backStackEntry: NavBackStackEntry, composer: Composer) {
        when (switchId) {
            11 -> {
                // Arguments may be null and any missing key gives an empty string, so the edit
                // screen always gets three non-null strings.
                val arguments: BaseBundle? = backStackEntry.arguments
                val teamId = arguments?.getString("team_id") ?: ""
                val teamName = arguments?.getString("team_name") ?: ""
                val teamDesc = arguments?.getString("team_desc") ?: ""
                val navController: NavHostController
                TeamScreens.editTeam(
                    teamId,
                    teamName,
                    teamDesc,
                    SaveTeamChanges(captured1 as TeamViewModel, (captured2 as NavHostController).also { navController = it }, null),
                    NavigateLambda(navController, 7),
                    composer,
                    4096
                )
                return
            }
            12 -> {
                val arguments: BaseBundle? = backStackEntry.arguments
                val teamDesc = arguments?.getString("team_desc") ?: ""
                // Arm 12 reads only the team description; captured1 is the callback passed to the
                // description screen.
                TeamDescriptionScreens.editDescription(
                    null,
                    teamDesc,
                    captured1 as Function1<*, *>,
                    NavigateLambda(captured2 as NavHostController, 8),
                    composer,
                    0,
                    1
                )
                return
            }
            else -> {
                // Any switchId above 12 that reaches routeContent shows the team form, with
                // captured2 used as the Activity.
                TeamFormScreens.teamForm(null, captured1 as Function1<*, *>, ActivityLambda(captured2 as Activity, 9), composer, 0, 1)
                return
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (switchId) {
            0 -> {
                val measureScope = p1 as MeasureScope
                val placeable = (p2 as Measurable).measure(p3 as Constraints)
                // During lookahead, if the visible predicate is false for the transition's target
                // state, the child is reported as zero-size even though it was measured; a 100 by
                // 40 child then gives 0 by 0.
                val size = if (measureScope.isLookingAhead &&
                    !(captured1 as Function1<Any?, Boolean>).invoke((captured2 as Transition<*>).targetState)
                ) {
                    IntSize.Zero
                } else {
                    IntSize(placeable.width, placeable.height)
                }
                // Layout has no alignment lines; placement is handed to PlaceableLambda with the
                // measured placeable.
                return measureScope.layout(size.width, size.height, emptyMap(), PlaceableLambda(1, placeable))
            }
            1 -> return composedModifier(p1 as Modifier, p2 as Composer)
            2 -> return composedModifier(p1 as Modifier, p2 as Composer)
            3 -> return composedModifier(p1 as Modifier, p2 as Composer)
            4 -> {
                val spanStyle = p1 as SpanStyle
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                val spannable = captured1 as Spannable
                val resolveTypeface = captured2 as Function4<FontFamily?, FontWeight, FontStyle, FontSynthesis, Any?>
                // Missing style values are given defaults before lookup: weight Normal, style
                // value 0 and synthesis All.
                val typeface = resolveTypeface.invoke(
                    spanStyle.fontFamily,
                    spanStyle.fontWeight ?: FontWeight.Normal,
                    FontStyle(spanStyle.fontStyle?.value ?: 0),
                    spanStyle.fontSynthesis ?: FontSynthesis.All
                ) as Typeface
                // The resolved typeface is set as a span over start to end of the captured
                // spannable.
                spannable.setSpan(TypefaceSpan(typeface), start, end, 33)
                return Unit
            }
            5 -> {
                itemContent(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            6 -> {
                itemContent(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            7 -> {
                val form = p1 as ConsentForm?
                val patientData = p2 as PatientData
                // The integration id list is copied into a new ArrayList before it goes into the
                // export request.
                val exportedIntegrationIdList = p3 as List<*>
                val launcher = captured1 as ActivityResultLauncher<ConsentExportRequest>
                // The id comes from the captured value and may be null; the form may also be null.
                val id = captured2 as String?
                launcher.launch(ConsentExportRequest(id, patientData, form, ArrayList(exportedIntegrationIdList)))
                return Unit
            }
            8 -> {
                val firstValue = p1 as String?
                val secondValue = p2 as String?
                val patientData = p3 as PatientData
                // The picker intent is built from the captured activity and the patient data and
                // is launched through the captured launcher.
                val intent = ConsentPickerIntents.create(captured1 as FragmentActivity, patientData, firstValue, secondValue)
                (captured2 as ActivityResultLauncher<Intent>).launch(intent)
                return Unit
            }
            9 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When none of the bits in 0xe are set, rowScope's state was not given by the
                // caller, so it is compared here: 4 if changed, 2 if not.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (composer.changed(rowScope)) 4 else 2)
                }
                // With changed 18, 18 and 0x5b is 18, so a skipping composer bails out; after the
                // check above, 0 becomes 2, and 2 does not match.
                if ((changed and 0x5b) == 18) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Only the rowScope bits (0xe) of changed are passed on to the title.
                FeedItemTexts.title(rowScope, captured1 as String, false, composer, changed and 0xe, 2)
                FeedItemTexts.subtitle(0, composer, captured2 as String)
                return Unit
            }
            10 -> {
                // The scope is only type-checked; nothing else in this arm uses it.
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                // IntrinsicSize.Min height lets the spacer's fillMaxHeight match the height of the
                // text column, and the padding is half the theme spacing.
                val rowModifier = Modifier.height(IntrinsicSize.Min).padding((AppTheme.spacing(composer) / 2).dp)
                val onCancel = captured1 as Function0<*>
                val replyPreview = captured2 as ReplyPreview?

                // Row(verticalAlignment = CenterVertically)
                composer.startReplaceableGroup(693286680)
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val nodeFactory = ComposeUiNode.Constructor
                val rowContent = modifierMaterializerOf(rowModifier)
                // The applier check runs once; its result is used again before the column node is
                // created.
                val validApplier = composer.applier is Applier<*>
                if (!validApplier) {
                    RuntimeCalls.invalidApplier()
                }
                composer.startReusableNode()
                // A node is created while inserting and reused on recomposition, so the updates
                // below work on the correct node.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written when inserting or when the stored value
                // differs from the current hash.
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposerCalls.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                ComposeGroups.materializeContent(composer, rowContent, composer, 0, 2058660585)
                val rowScope = RowScopeInstance
                // The first row child is a 3 dp bar, filled with a colour resource, that stretches
                // to the row's height.
                Spacer(
                    Modifier.background(ColorResources.color(2131099741, composer), RectangleShape)
                        .fillMaxHeight()
                        .width(3.dp),
                    composer,
                    0
                )
                // Weight 1 gives the padded column the row's remaining width, so the cancel icon
                // stays at the right end.
                val columnModifier = ComposeGroups.rowWeight(rowScope, Modifier.padding(10.dp), 1.0f)

                // Column
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnContent = modifierMaterializerOf(columnModifier)
                if (!validApplier) {
                    RuntimeCalls.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    ComposerCalls.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                ComposeGroups.materializeContent(composer, columnContent, composer, 0, 2058660585)
                val title = replyPreview?.title
                composer.startReplaceableGroup(-1627315291)
                // Each preview part is shown only when present, so a null preview gives an empty
                // column beside the bar and cancel icon.
                if (title != null) {
                    TextComposables.text(
                        title, null, 0L, 12.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3072, 0, 131062
                    )
                }
                composer.endReplaceableGroup()
                val message = replyPreview?.message
                composer.startReplaceableGroup(-1627315059)
                if (message != null) {
                    TextComposables.text(
                        message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 5, 0, null, null,
                        composer, 0, 3120, 120830
                    )
                }
                composer.endReplaceableGroup()
                val imageUrl = replyPreview?.imageUrl
                composer.startReplaceableGroup(-1713121768)
                if (imageUrl != null) {
                    // The preview image is drawn at 50 dp square from its URL.
                    CommonWidgets.remoteImage(
                        imageUrl, Modifier.size(50.dp), null, null, null, null, null,
                        0.0f, null, null, null, null, composer, 48, 0, 8188
                    )
                }
                // Closes the groups and node that the column opened.
                ComposerCalls.endGroups(composer, false, false, true, false)
                composer.endReplaceableGroup()
                val cancelIcon = PainterResources.painter(2131231127, composer)
                composer.startReplaceableGroup(-1713121394)
                // The click handler is rebuilt only when the cancel callback changes, so the image
                // keeps the same lambda between recompositions.
                val onCancelChanged = composer.changed(onCancel)
                var rememberedClick = composer.rememberedValue()
                if (onCancelChanged || rememberedClick === Composer.Empty) {
                    rememberedClick = CallbackLambda(8, onCancel)
                    composer.updateRememberedValue(rememberedClick)
                }
                val onCancelClick = rememberedClick as Function0<Unit>
                composer.endReplaceableGroup()
                Image(
                    cancelIcon, "Cancel button",
                    Modifier.clickable(onClick = onCancelClick), null, null, 0.0f, null,
                    composer, 56, 120
                )
                // Closes the groups and node of the row that was opened at the start of this arm.
                ComposerCalls.endGroups(composer, false, true, false, false)
                return Unit
            }
            11 -> {
                routeContent(p1 as NavBackStackEntry, p2 as Composer)
                return Unit
            }
            12 -> {
                routeContent(p1 as NavBackStackEntry, p2 as Composer)
                return Unit
            }
            else -> {
                // Arm 13 and any higher switchId reach routeContent, where they are shown as the
                // team form.
                routeContent(p1 as NavBackStackEntry, p2 as Composer)
                return Unit
            }
        }
    }
}
