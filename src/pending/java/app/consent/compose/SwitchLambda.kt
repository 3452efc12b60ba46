/*
 * Gathers many unrelated three-argument callbacks behind one class. invoke switches on kind, casts
 * its arguments and either runs a short body inline or forwards to a helper that switches on kind
 * again. The helpers group similar bodies: composedModifier builds modifiers for kinds 2, 4 and 5,
 * measure serves kinds 0 and 3, rowContent kinds 14 and 15, requestPermission kinds 8 and 17, and
 * itemContent kind 9 plus every kind invoke does not list. Kinds 4 and 3 work as a pair: the
 * modifier built for kind 4 owns a TextFieldSize that a kind 3 instance reads while measuring.
 */
package app.consent.compose

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.layout.InsetsPaddingModifier
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.TextFieldSize
import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import blocks.BlockLambda
import components.DraggableContent
import drag.DraggableItem
import feed.FeedRowText
import feed.SectionTitle
import feed.TeamRoute
import flow.Collector
import fragments.PermissionsHostFragment
import lambdas.CaptureLambda
import launching.LaunchHandle
import launching.StepLambda
import media.MediaRequest
import nz.co.dravonia.app.clean.presentation.conversation.details.NewConversationDetailsActivity
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.ui.library.media.GeneralPDFActivity
import nz.co.dravonia.app.ui.library.media.details.MediaDetailsActivity
import owners.Owner
import routes.NavigateLambda
import screens.ListScreenState
import sections.Section
import selection.MagnifierSizeCallback
import selection.MagnifierSpring
import selection.TextSelectionController
import sizing.sizeOf
import sources.Source
import theme.DraggableBackground
import theme.LocalAppColors
import theme.LocalAppSpacing
import theme.LocalAppTypography
import widgets.EntryList
import widgets.SectionDivider

/**
 * Several small three-argument lambdas sharing one class; [kind] selects the body
 * and [captured] holds the value the selected body closes over.
 */
class SwitchLambda(
    val kind: Int,
    val captured: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Each branch opens an outer replaceable group and one inner group per remembered value, and
     * every start must be matched by an end in the same order, or the slots of later calls
     * misalign. rememberedValue returns Composer.Empty on the first pass, and that triggers
     * creation.
     */
    fun composedModifier(modifier: Modifier, composer: Composer): Modifier {
        val empty = Composer.Empty
        when (kind) {
            2 -> {
                composer.startReplaceableGroup(-1415685722)
                val insets = captured as WindowInsets
                composer.startReplaceableGroup(1157296644)
                val insetsChanged = composer.changed(insets)
                var paddingModifier = composer.rememberedValue()
                // The padding modifier is rebuilt only when composer.changed reports new insets or
                // nothing is stored yet; otherwise the instance from the previous composition is
                // reused.
                if (insetsChanged || paddingModifier === empty) {
                    paddingModifier = InsetsPaddingModifier(insets)
                    composer.updateRememberedValue(paddingModifier)
                }
                composer.endReplaceableGroup()
                val result = paddingModifier as InsetsPaddingModifier
                composer.endReplaceableGroup()
                return result
            }
            4 -> {
                composer.startReplaceableGroup(1582736677)
                val density = composer.consume(androidx.compose.ui.platform.s0_2.e) as Density
                val fontFamilyResolver = composer.consume(androidx.compose.ui.platform.s0_2.h) as FontFamily.Resolver
                val layoutDirection = composer.consume(androidx.compose.ui.platform.s0_2.k) as LayoutDirection
                val style = captured as TextStyle
                composer.startReplaceableGroup(511388516)
                // Boolean or does not short-circuit, so both changed calls run and both record
                // their value every time; with || the second slot would be skipped whenever the
                // first reported a change.
                val styleChanged = composer.changed(style) or composer.changed(layoutDirection)
                var resolved = composer.rememberedValue()
                if (styleChanged || resolved === empty) {
                    // The resolved style is keyed on both the raw style and the layout direction,
                    // so a direction change alone also recomputes it.
                    resolved = com.bumptech.glide.e_2.i(style, layoutDirection)
                    composer.updateRememberedValue(resolved)
                }
                composer.endReplaceableGroup()
                val resolvedStyle = resolved as TextStyle
                composer.startReplaceableGroup(511388516)
                val fontChanged = composer.changed(fontFamilyResolver) or composer.changed(resolvedStyle)
                var typeface = composer.rememberedValue()
                if (fontChanged || typeface === empty) {
                    val spanStyle = resolvedStyle.spanStyle
                    // Null weight, style and synthesis fall back to Normal, Normal and All before
                    // resolving; the result is kept and read below as a State.
                    typeface = fontFamilyResolver.resolve(
                        spanStyle.fontFamily,
                        spanStyle.fontWeight ?: FontWeight.Normal,
                        spanStyle.fontStyle ?: FontStyle.Normal,
                        spanStyle.fontSynthesis ?: FontSynthesis.All,
                    )
                    composer.updateRememberedValue(typeface)
                }
                composer.endReplaceableGroup()
                val typefaceState = typeface as State<*>
                composer.startReplaceableGroup(-492369756)
                var sizeHolder = composer.rememberedValue()
                // The holder is created once with the first typeface and never replaced; later
                // compositions mutate its fields instead, so the same object is passed on each
                // time.
                if (sizeHolder === empty) {
                    val initialTypeface = typefaceState.value
                    sizeHolder = TextFieldSize(layoutDirection, density, fontFamilyResolver, style, initialTypeface)
                    composer.updateRememberedValue(sizeHolder)
                }
                composer.endReplaceableGroup()
                val size = sizeHolder as TextFieldSize
                val currentTypeface = typefaceState.value
                // Recompute the minimum size only when one of its inputs changed.
                if (layoutDirection != size.layoutDirection || density != size.density ||
                    fontFamilyResolver != size.fontFamilyResolver || resolvedStyle != size.resolvedStyle ||
                    currentTypeface != size.typeface
                ) {
                    size.layoutDirection = layoutDirection
                    size.density = density
                    size.fontFamilyResolver = fontFamilyResolver
                    size.resolvedStyle = resolvedStyle
                    size.typeface = currentTypeface
                    // All five inputs are copied before the size is computed, so the next
                    // comparison sees this composition's values; for example, a density change
                    // alone rewrites every field and minSize.
                    size.minSize = computeSizeForDefaultText(resolvedStyle, density, fontFamilyResolver)
                }
                // Kind 3 sends measure calls to the branch that reads this size's minSize, which
                // joins the modifier to that measurement.
                val result = androidx.compose.ui.layout.a_2.h(Modifier, SwitchLambda(3, size))
                composer.endReplaceableGroup()
                return result
            }
            else -> {
                // Serves kind 5, and any kind other than 2 and 4. The magnifier size starts as
                // IntSize.Zero in a remembered state that survives recomposition.
                composer.startReplaceableGroup(1980580247)
                val density = composer.consume(androidx.compose.ui.platform.s0_2.e) as Density
                composer.startReplaceableGroup(-492369756)
                var sizeState = composer.rememberedValue()
                if (sizeState === empty) {
                    sizeState = mutableStateOf(IntSize.Zero, structuralEqualityPolicy())
                    composer.updateRememberedValue(sizeState)
                }
                composer.endReplaceableGroup()
                val magnifierSize = sizeState as MutableState<*>
                val controller = captured as TextSelectionController
                // This lambda is created anew on every composition, whereas the size callback
                // below is remembered.
                val magnifierCenter = CaptureLambda(6, controller, magnifierSize)
                composer.startReplaceableGroup(-753410549)
                val sizeChanged = composer.changed(magnifierSize) or composer.changed(density)
                var sizeCallback = composer.rememberedValue()
                if (sizeChanged || sizeCallback === empty) {
                    // The callback is keyed on the size state and the density, so it is rebuilt
                    // whenever either changes and otherwise reused.
                    sizeCallback = MagnifierSizeCallback(density, magnifierSize, 1)
                    composer.updateRememberedValue(sizeCallback)
                }
                val onSizeChanged = sizeCallback as Function1<*, *>
                composer.endReplaceableGroup()
                val magnifierSpring = MagnifierSpring
                val factory = MagnifierModifierFactory(magnifierCenter, onSizeChanged)
                val result = com.bumptech.glide.f_2.f(modifier, androidx.compose.ui.platform.s_2.m, factory)
                composer.endReplaceableGroup()
                return result
            }
        }
    }

    fun rowContent(scope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            14 -> {
                // When the changed bits masked with 0x51 equal 16 and the composer is skipping,
                // the body is skipped; for example, changed 0x12 masks to 0x10.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val typography = LocalAppTypography
                val itemStyle = composer.consume(typography).titleSmall
                // The style is titleSmall with only its colour replaced by the theme's text
                // colour.
                val textStyle = itemStyle.copy(color = composer.consume(LocalAppColors).textColor)
                Text(
                    (captured as Pair<*, *>).first as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, textStyle, composer, 0, 0, 65534,
                )
                return
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Serves kind 15, where captured is the text itself rather than a Pair.
                FeedRowText(captured as String, false, composer, 0, 2)
                return
            }
        }
    }

    fun itemContent(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            9 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                SectionDivider(composer, 0)
                val spacing = LocalAppSpacing
                val titleModifier = androidx.compose.foundation.layout.a_2.m(Modifier, composer.consume(spacing).medium)
                val state = captured as ListScreenState
                // The resource is chosen anew on each composition from useAlternateTitle, so
                // flipping that flag changes the heading on the next pass.
                val title = stringResource(if (state.useAlternateTitle) 2132017911 else 2132018039, composer)
                val headline = composer.consume(LocalAppTypography).headlineLarge
                Text(
                    title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    headline.copy(color = composer.consume(LocalAppColors).textColor),
                    composer, 0, 0, 65532,
                )
                // The entry list gets a modifier built from the medium and small spacing values,
                // together with the state's entries.
                EntryList(
                    androidx.compose.foundation.layout.a_2.n(
                        Modifier,
                        composer.consume(spacing).medium,
                        composer.consume(spacing).small,
                    ),
                    state.entries, composer, 0, 0,
                )
                return
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val sectionTitle = (captured as Section).title
                // The group wraps the stringResource call, which runs only when the section has no
                // title, so that conditional call does not shift the slots around it.
                composer.startReplaceableGroup(-1042248873)
                val text = sectionTitle ?: stringResource(2132018275, composer)
                composer.endReplaceableGroup()
                SectionTitle(0, composer, text)
                return
            }
        }
    }

    fun requestPermission(
        settingsPermissionResultLauncher: ActivityResultLauncher<*>,
        runtimePermissionResultLauncher: ActivityResultLauncher<*>,
        onPermissionGranted: () -> Any?,
    ) {
        // Both branches hand the same two launchers and callback to a permissionsService; they
        // differ only in where the activity comes from.
        when (kind) {
            8 -> {
                val activity = captured as NewConversationDetailsActivity
                val service = activity.permissionsService
                service.requestPermission(activity, settingsPermissionResultLauncher, runtimePermissionResultLauncher, onPermissionGranted)
                return
            }
            else -> {
                val fragment = captured as PermissionsHostFragment
                val service = fragment.permissionsService
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so this path must run only while it is attached.
                val activity: FragmentActivity = fragment.requireActivity()
                service.requestPermission(activity, settingsPermissionResultLauncher, runtimePermissionResultLauncher, onPermissionGranted)
                return
            }
        }
    }

    fun measure(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val noAlignmentLines = emptyMap<AlignmentLine, Int>()
        when (kind) {
            0 -> {
                // Kind 0 measures with the incoming constraints unchanged and lays out at the
                // child's own size.
                val placeable = measurable.measure(constraints)
                Captures.retain(captured)
                if (scope.isLookingAhead) {
                    sizeOf(placeable.width, placeable.height)
                    throw NullPointerException()
                }
                return scope.layout(placeable.width, placeable.height, noAlignmentLines, PlacementLambda(0, placeable))
            }
            else -> {
                androidx.compose.foundation.layout.d_2.a(Modifier, Float.NaN, Float.NaN)
                // The stored minimum is clamped into the incoming range before it becomes the new
                // minimum; for example, a minimum width of 120 with constraints 0..100 becomes
                // 100, and a minimum height of 40 with 50..200 becomes 50.
                val minSize = (captured as TextFieldSize).minSize
                val placeable = measurable.measure(
                    constraints.copy(
                        minWidth = minSize.width.coerceIn(constraints.minWidth, constraints.maxWidth),
                        minHeight = minSize.height.coerceIn(constraints.minHeight, constraints.maxHeight),
                    ),
                )
                // The layout takes the child's measured size, which already respects the clamped
                // minimum.
                return scope.layout(placeable.width, placeable.height, noAlignmentLines, PlacementLambda(9, placeable))
            }
        }
    }

    /**
     * What first, second and third hold depends on kind; each branch casts them to the types its
     * kind expects, so arguments of other types throw ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> return measure(first as MeasureScope, second as Measurable, third as Constraints)
            1 -> {
                val composer = second as Composer
                // Kind 1 returns the captured animation spec unchanged; the empty group keeps the
                // composer's group structure paired for this call.
                composer.startReplaceableGroup(438406499)
                val spec = captured as FiniteAnimationSpec<*>
                composer.endReplaceableGroup()
                return spec
            }
            2 -> return composedModifier(first as Modifier, second as Composer)
            3 -> return measure(first as MeasureScope, second as Measurable, third as Constraints)
            4 -> return composedModifier(first as Modifier, second as Composer)
            5 -> return composedModifier(first as Modifier, second as Composer)
            6 -> {
                // Kind 6 returns a StepLambda built from the third argument, the captured source
                // and the collector; it creates the step but does not run it.
                val collector = first as Collector
                val step: Any = when (kind) {
                    6 -> StepLambda(24, third, captured as Source, collector)
                    else -> BlockLambda(8, captured as Owner, second)
                }
                return step
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                requestPermission(
                    first as ActivityResultLauncher<*>,
                    second as ActivityResultLauncher<*>,
                    third as () -> Any?,
                )
                return unit
            }
            9 -> {
                itemContent(first as LazyItemScope, second as Composer, (third as Number).toInt())
                return unit
            }
            10 -> {
                val firstText = first as String?
                val secondText = second as String?
                val patientData = third as PatientData
                // Kind 10 passes both strings and the patient data unchanged to the captured
                // three-argument function.
                @Suppress("UNCHECKED_CAST")
                (captured as (Any?, Any?, Any?) -> Any?).invoke(firstText, secondText, patientData)
                return unit
            }
            // Kind 11 wraps the media id, the optional label and the patient data in one
            // MediaRequest and launches it through the captured handle.
            11 -> {
                val patientData = first as PatientData
                val mediaId = second as String
                val label = third as String?
                (captured as LaunchHandle).launch(MediaRequest(mediaId, label, patientData))
                return unit
            }
            12 -> {
                val composer = second as Composer
                val changed = (third as Number).toInt()
                // This is the same skip test used by the row and item bodies.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return unit
                }
                DraggableContent(
                    androidx.compose.foundation.layout.d_2.b(
                        androidx.compose.foundation.a_2.c(Modifier, DraggableBackground, RectangleShape),
                        1.0f,
                    ),
                    0, 0, captured as DraggableItem, composer, 4534, 0,
                )
                return unit
            }
            13 -> {
                val composer = second as Composer
                val painter = painterResource(2131231197, composer)
                // The icon aligns by baseline within the captured RowScope, not a scope from the
                // caller; first is unused in this branch.
                val rowScope = captured as RowScope
                val iconModifier = androidx.compose.foundation.layout.d_2.k(Modifier, 28)
                androidx.compose.foundation.a_2.b(
                    painter, "Muted", with(rowScope) { iconModifier.alignByBaseline() },
                    null, null, 0.0f, null, composer, 56, 120,
                )
                return unit
            }
            14 -> {
                rowContent(first as RowScope, second as Composer, (third as Number).toInt())
                return unit
            }
            15 -> {
                rowContent(first as RowScope, second as Composer, (third as Number).toInt())
                return unit
            }
            16 -> {
                val uri = first as String
                val title = second as String?
                val subtitle = third as String?
                val context: Context = captured as MediaDetailsActivity
                // Kind 16 opens the PDF screen from the captured details activity; the url, title
                // and subtitle travel as extras under fixed keys, and the title and subtitle may
                // be null.
                val intent = Intent(context, GeneralPDFActivity::class.java)
                intent.putExtra("extra.url", uri)
                intent.putExtra("extra.title", title)
                intent.putExtra("extra.subtitle", subtitle)
                context.startActivity(intent)
                return unit
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                requestPermission(
                    first as ActivityResultLauncher<*>,
                    second as ActivityResultLauncher<*>,
                    third as () -> Any?,
                )
                return unit
            }
            18 -> {
                val backStackEntry = first as NavBackStackEntry
                val composer = second as Composer
                val arguments = backStackEntry.arguments
                // A missing arguments bundle or team_id key falls back to an empty string, so
                // TeamRoute always receives a non-null id.
                val teamId = arguments?.getString("team_id") ?: ""
                val navController = captured as NavHostController
                // Both navigation callbacks wrap the same controller and differ only in the kind
                // passed to NavigateLambda.
                TeamRoute(teamId, NavigateLambda(navController, 4), NavigateLambda(navController, 5), composer, 0)
                return unit
            }
            else -> {
                // Every kind not listed above ends here and reaches the section-title branch of
                // itemContent.
                itemContent(first as LazyItemScope, second as Composer, (third as Number).toInt())
                return unit
            }
        }
    }
}
