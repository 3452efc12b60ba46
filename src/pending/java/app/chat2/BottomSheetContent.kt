/*
 * Builds the conversation screen as a composable lambda whose behavior depends on the variant set
 * by the two secondary constructors. The sheet variant resolves the shape and colors, then hands
 * ButtonComposable.render a TernaryFunction as the sheet content and a fresh scaffold-variant
 * BottomSheetContent as the body, so rendering one leads to rendering the other. The scaffold
 * variant passes its captured values on to SheetTopBar and SheetScaffoldContent. Both of those
 * receive the same MutableOffsetState instances, so the top bar and the content share that state.
 */
package app.chat2

import android.app.Activity
import app.callbacks2.BlockActionListener
import app.chat.externalchat.CreateConversationViewModel
import app.concurrency.Composer
import app.concurrency.DefaultComposer
import app.concurrency.MutableOffsetState
import app.sync.AudioViewModel
import app.sync.ButtonComposable
import app.chat2.ScreenScaffold
import app.functions.TernaryFunction
import app.geometry2.EmptyModifier
import app.ipc.DimenResolver
import app.logging.AppLogger
import app.res.ColorResolver
import app.scopes.CoroutineScope
import app.shape.ShapeFactory
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda for the conversation screen.
 *
 * Variant 1 lays out the modal bottom sheet; variant 0 renders the scaffold shown inside it.
 */
class BottomSheetContent private constructor(
    val variant: Int,
    val audioViewModel: AudioViewModel,
    val createConversationViewModel: CreateConversationViewModel,
    val darkTheme: MutableOffsetState,
    val darkThemeEnabled: Boolean,
    val activity: Activity,
    val titleState: MutableOffsetState,
    val scope: CoroutineScope,
    val navigator: BlockActionListener,
    val title: String,
    val loadingState: MutableOffsetState,
    val enabledState: MutableOffsetState,
    val contentState: MutableOffsetState,
    val onBack: () -> Unit,
    val label: String,
    val onSelect: (String) -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Fixes variant to 1; the parameters follow the primary constructor's order, without the
     * variant.
     */
    constructor(
        audioViewModel: AudioViewModel,
        createConversationViewModel: CreateConversationViewModel,
        darkTheme: MutableOffsetState,
        darkThemeEnabled: Boolean,
        activity: Activity,
        titleState: MutableOffsetState,
        scope: CoroutineScope,
        navigator: BlockActionListener,
        title: String,
        loadingState: MutableOffsetState,
        enabledState: MutableOffsetState,
        contentState: MutableOffsetState,
        onBack: () -> Unit,
        label: String,
        onSelect: (String) -> Unit,
    ) : this(
        1, audioViewModel, createConversationViewModel, darkTheme, darkThemeEnabled, activity, titleState,
        scope, navigator, title, loadingState, enabledState, contentState, onBack, label, onSelect
    )

    /**
     * Fixes variant to 0 but orders the parameters differently from the other constructor. Because
     * darkTheme, titleState, loadingState, enabledState and contentState share one type, swapping
     * two of them still compiles and silently mixes up the states.
     */
    constructor(
        darkThemeEnabled: Boolean,
        activity: Activity,
        darkTheme: MutableOffsetState,
        scope: CoroutineScope,
        navigator: BlockActionListener,
        createConversationViewModel: CreateConversationViewModel,
        title: String,
        titleState: MutableOffsetState,
        loadingState: MutableOffsetState,
        enabledState: MutableOffsetState,
        contentState: MutableOffsetState,
        onBack: () -> Unit,
        audioViewModel: AudioViewModel,
        label: String,
        onSelect: (String) -> Unit,
    ) : this(
        0, audioViewModel, createConversationViewModel, darkTheme, darkThemeEnabled, activity, titleState,
        scope, navigator, title, loadingState, enabledState, contentState, onBack, label, onSelect
    )

    /**
     * Each branch first tests the changed flags. Only when that test passes and the composer
     * reports skipping does it skip to the group end and return without emitting anything.
     * Otherwise variant 0 draws the scaffold, and every other value, negative included, draws the
     * sheet.
     */
    fun render(composer: Composer, changed: Int) {
        val base = EmptyModifier.INSTANCE
        when (variant) {
            0 -> {
                // Skip recomposition when nothing changed and the composer allows skipping.
                if ((changed and 0xb) == 2) {
                    // The cast throws ClassCastException for a Composer that is not a
                    // DefaultComposer, but it runs only when the flag test passes.
                    val impl = composer as DefaultComposer
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val modifier = androidx.compose.foundation.layout.d_2.b(base, 1.0f)
                // The top bar gets the theme flag, activity, navigator and title, which the
                // scaffold content below does not receive.
                val topBar = kotlin.jvm.internal.j_2.n(
                    composer, 1547846849,
                    SheetTopBar(
                        darkThemeEnabled, activity, darkTheme, scope, navigator, createConversationViewModel,
                        title, titleState, loadingState, enabledState, contentState, onBack
                    )
                )
                // The content lambda gets audioViewModel, label and onSelect, and shares onBack
                // and the four state objects with the top bar.
                ScreenScaffold.render(
                    modifier, null, topBar, null, null, null, 0, false, null, false, null, 0.0f,
                    0L, 0L, 0L, 0L, 0L,
                    kotlin.jvm.internal.j_2.n(
                        composer, -1855815110,
                        SheetScaffoldContent(
                            createConversationViewModel, onBack, titleState, loadingState, enabledState,
                            contentState, scope, audioViewModel, label, onSelect
                        )
                    ),
                    composer, 390, 12582912, 131066
                )
            }

            else -> {
                // Skip recomposition when nothing changed and the composer allows skipping.
                if ((changed and 0xb) == 2) {
                    val impl = composer as DefaultComposer
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Runs on every render of this branch that is not skipped, so each recomposition
                // logs again.
                AppLogger.instance.log("render ModalBottomSheetLayout")
                val modifier = androidx.compose.foundation.layout.d_2.b(base, 1.0f)
                // Both top corners use the same dimension resource, so their radii are always
                // equal.
                val shape = ShapeFactory.roundedTop(
                    DimenResolver.dimen(2131165271, composer),
                    DimenResolver.dimen(2131165271, composer)
                )
                val scrimColor = ColorResolver.color(2131099699, composer)
                val sheetColor = ColorResolver.color(2131100595, composer)
                // The sheet content receives darkTheme along with both view models.
                val sheetContent = kotlin.jvm.internal.j_2.n(
                    composer, -1412220093,
                    TernaryFunction(7, audioViewModel, createConversationViewModel, darkTheme)
                )
                // The body is a new scaffold-variant instance copied from this one's fields, so
                // both levels see the same captured values. The scrim and sheet colors resolved
                // above are passed here too.
                ButtonComposable.render(
                    sheetContent, modifier, audioViewModel, false, shape, 0.0f, sheetColor, 0L, scrimColor,
                    kotlin.jvm.internal.j_2.n(
                        composer, -987669380,
                        BottomSheetContent(
                            darkThemeEnabled, activity, darkTheme, scope, navigator,
                            createConversationViewModel, title, titleState, loadingState, enabledState,
                            contentState, onBack, audioViewModel, label, onSelect
                        )
                    ),
                    composer, 805306934, 168
                )
            }
        }
    }

    /**
     * Lets callers use the instance as a plain Function2; the changed flags pass through
     * unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}
