// Stand-in for Compose material (M2, androidx.compose.material, not served): the called members only, drawn by
// material3 and foundation. M2 colors/elevations are kept as small value holders and mapped onto material3's.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package androidx.compose.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Use without opt-in only warns with this annotation, whereas the M2 ExperimentalMaterialApi
 * annotation uses the default error level.
 */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMaterialApi

// ---- modal bottom sheet ----

enum class ModalBottomSheetValue { Hidden, Expanded, HalfExpanded }

/** Whether the modal sheet shows; show() and hide() change it at once. */
class ModalBottomSheetState(initialValue: ModalBottomSheetValue) {
    var currentValue: ModalBottomSheetValue by mutableStateOf(initialValue)
        private set

    /**
     * Here targetValue always equals currentValue because nothing animates. In M2 it tells where a
     * running swipe or animation will settle.
     */
    val targetValue: ModalBottomSheetValue get() = currentValue

    val isVisible: Boolean get() = currentValue != ModalBottomSheetValue.Hidden

    /**
     * This always goes straight to Expanded. M2's show() animates and stops at HalfExpanded when
     * the sheet has a half-expanded state, that is when half-expanding is not skipped and the
     * sheet is taller than half the layout.
     */
    suspend fun show() {
        currentValue = ModalBottomSheetValue.Expanded
    }

    suspend fun hide() {
        currentValue = ModalBottomSheetValue.Hidden
    }

    companion object {
        fun Saver(): Saver<ModalBottomSheetState, *> =
            Saver(save = { it.currentValue }, restore = { ModalBottomSheetState(it) })
    }
}

@Composable
fun rememberModalBottomSheetState(initialValue: ModalBottomSheetValue): ModalBottomSheetState =
    rememberSaveable(saver = ModalBottomSheetState.Saver()) { ModalBottomSheetState(initialValue) }

/** Shows content, and over it, while sheetState is visible, a scrim and the sheet at the bottom. */
@Composable
fun ModalBottomSheetLayout(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    sheetShape: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    sheetBackgroundColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.surface,
    scrimColor: Color = Color.Black.copy(alpha = 0.32f),
    content: @Composable () -> Unit = {},
) {
    Box(modifier = modifier.fillMaxSize()) {
        content()
        if (sheetState.isVisible) {
            val scope = androidx.compose.runtime.rememberCoroutineScope()
            // Only a tap on the scrim hides the sheet here; the sheet takes no drag gestures,
            // unlike M2, where the user can swipe it down.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(scrimColor)
                    .clickable(
                        interactionSource = androidx.compose.runtime.remember { MutableInteractionSource() },
                        indication = null,
                    ) { scope.launchHide(sheetState) }
            )
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(sheetBackgroundColor, sheetShape),
                content = sheetContent,
            )
        }
    }
}

private fun CoroutineScope.launchHide(state: ModalBottomSheetState) {
    launch { state.hide() }
}

// ---- scaffold and snackbars ----

enum class SnackbarDuration { Short, Long, Indefinite }

enum class SnackbarResult { Dismissed, ActionPerformed }

/** M2 snackbar host state; its snackbars are shown by material3's host state. */
class SnackbarHostState {
    val hostState = androidx.compose.material3.SnackbarHostState()

    suspend fun showSnackbar(
        message: String,
        actionLabel: String? = null,
        duration: SnackbarDuration = SnackbarDuration.Short,
    ): SnackbarResult {
        val result = hostState.showSnackbar(
            message = message,
            actionLabel = actionLabel,
            duration = when (duration) {
                SnackbarDuration.Short -> androidx.compose.material3.SnackbarDuration.Short
                SnackbarDuration.Long -> androidx.compose.material3.SnackbarDuration.Long
                SnackbarDuration.Indefinite -> androidx.compose.material3.SnackbarDuration.Indefinite
            },
        )
        return if (result == androidx.compose.material3.SnackbarResult.ActionPerformed) {
            SnackbarResult.ActionPerformed
        } else {
            SnackbarResult.Dismissed
        }
    }
}

class ScaffoldState(val snackbarHostState: SnackbarHostState)

@Composable
fun rememberScaffoldState(
    snackbarHostState: SnackbarHostState = androidx.compose.runtime.remember { SnackbarHostState() },
): ScaffoldState = androidx.compose.runtime.remember { ScaffoldState(snackbarHostState) }

@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    backgroundColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.background,
    content: @Composable (PaddingValues) -> Unit,
) {
    androidx.compose.material3.Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = { androidx.compose.material3.SnackbarHost(scaffoldState.snackbarHostState.hostState) },
        containerColor = backgroundColor,
        content = content,
    )
}

@Composable
fun TopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // Colors and height come from material3's TopAppBar defaults, so the bar uses material3's
    // container color and size rather than M2's primary-colored 56dp bar.
    androidx.compose.material3.TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon ?: {},
        actions = actions,
    )
}

// ---- theme ----

/** The M2 color names the app reads, taken from material3's color scheme. */
@Immutable
class Colors(val primary: Color, val onPrimary: Color, val surface: Color, val onSurface: Color, val background: Color)

/** The M2 text styles the app reads, taken from material3's typography. */
@Immutable
class Typography(val body1: TextStyle, val body2: TextStyle)

object MaterialTheme {
    val colors: Colors
        @Composable
        get() = androidx.compose.material3.MaterialTheme.colorScheme.let {
            Colors(it.primary, it.onPrimary, it.surface, it.onSurface, it.background)
        }

    val typography: Typography
        @Composable
        get() = androidx.compose.material3.MaterialTheme.typography.let { Typography(it.bodyLarge, it.bodyMedium) }
}

object ContentAlpha {
    /** Alpha of disabled content. */
    val disabled: Float
        @Composable
        get() = 0.38f
}

// ---- buttons ----

@Immutable
class ButtonColors(
    val backgroundColor: Color,
    val contentColor: Color,
    val disabledBackgroundColor: Color,
    val disabledContentColor: Color,
)

@Immutable
class ButtonElevation(val defaultElevation: Dp, val pressedElevation: Dp, val disabledElevation: Dp)

object ButtonDefaults {
    val ContentPadding: PaddingValues = androidx.compose.material3.ButtonDefaults.ContentPadding
    val TextButtonContentPadding: PaddingValues = androidx.compose.material3.ButtonDefaults.TextButtonContentPadding

    @Composable
    fun buttonColors(
        backgroundColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
        contentColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.onPrimary,
        disabledBackgroundColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f),
        disabledContentColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
    ): ButtonColors = ButtonColors(backgroundColor, contentColor, disabledBackgroundColor, disabledContentColor)

    @Composable
    fun textButtonColors(
        backgroundColor: Color = Color.Transparent,
        contentColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
        disabledContentColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
    ): ButtonColors = ButtonColors(backgroundColor, contentColor, backgroundColor, disabledContentColor)

    @Composable
    fun elevation(
        defaultElevation: Dp = 2.dp,
        pressedElevation: Dp = 8.dp,
        disabledElevation: Dp = 0.dp,
    ): ButtonElevation = ButtonElevation(defaultElevation, pressedElevation, disabledElevation)
}

@Composable
private fun ButtonColors.toMaterial3() = androidx.compose.material3.ButtonDefaults.buttonColors(
    containerColor = backgroundColor,
    contentColor = contentColor,
    disabledContainerColor = disabledBackgroundColor,
    disabledContentColor = disabledContentColor,
)

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    shape: Shape = androidx.compose.material3.ButtonDefaults.shape,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors.toMaterial3(),
        elevation = elevation?.let {
            androidx.compose.material3.ButtonDefaults.buttonElevation(
                defaultElevation = it.defaultElevation,
                pressedElevation = it.pressedElevation,
                disabledElevation = it.disabledElevation,
            )
        },
        border = border,
        contentPadding = contentPadding,
        content = content,
    )
}

@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    androidx.compose.material3.TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors.toMaterial3(),
        contentPadding = contentPadding,
        content = content,
    )
}

@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    androidx.compose.material3.IconButton(onClick = onClick, modifier = modifier, enabled = enabled, content = content)
}

/**
 * The default tint is material3's LocalContentColor as it stands. M2's Icon uses its own
 * LocalContentColor with LocalContentAlpha applied. The painter overload below does the same.
 */
@Composable
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = androidx.compose.material3.LocalContentColor.current,
) {
    androidx.compose.material3.Icon(imageVector, contentDescription, modifier, tint)
}

@Composable
fun Icon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = androidx.compose.material3.LocalContentColor.current,
) {
    androidx.compose.material3.Icon(painter, contentDescription, modifier, tint)
}

// ---- surfaces, dividers, progress ----

@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = androidx.compose.ui.graphics.RectangleShape,
    color: Color = androidx.compose.material3.MaterialTheme.colorScheme.surface,
    contentColor: Color = androidx.compose.material3.contentColorFor(color),
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    // Elevation only becomes material3's shadowElevation. M2's Surface also applies the elevation
    // overlay to surface-colored surfaces in a dark theme.
    androidx.compose.material3.Surface(
        modifier = modifier,
        shape = shape,
        color = color,
        contentColor = contentColor,
        shadowElevation = elevation,
        border = border,
        content = content,
    )
}

@Composable
fun Divider(
    modifier: Modifier = Modifier,
    color: Color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f),
    thickness: Dp = 1.dp,
) {
    androidx.compose.material3.HorizontalDivider(modifier = modifier, thickness = thickness, color = color)
}

@Composable
fun LinearProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
) {
    androidx.compose.material3.LinearProgressIndicator(modifier = modifier, color = color)
}

@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
    strokeWidth: Dp = 4.dp,
) {
    androidx.compose.material3.CircularProgressIndicator(modifier = modifier, color = color, strokeWidth = strokeWidth)
}

// ---- selection controls and fields ----

@Immutable
class RadioButtonColors(val selectedColor: Color, val unselectedColor: Color, val disabledColor: Color)

object RadioButtonDefaults {
    @Composable
    fun colors(
        selectedColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
        unselectedColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        disabledColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
    ): RadioButtonColors = RadioButtonColors(selectedColor, unselectedColor, disabledColor)
}

@Composable
fun RadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: RadioButtonColors = RadioButtonDefaults.colors(),
) {
    androidx.compose.material3.RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = androidx.compose.material3.RadioButtonDefaults.colors(
            selectedColor = colors.selectedColor,
            unselectedColor = colors.unselectedColor,
            disabledSelectedColor = colors.disabledColor,
            disabledUnselectedColor = colors.disabledColor,
        ),
    )
}

@Immutable
class CheckboxColors(val checkedColor: Color, val uncheckedColor: Color, val checkmarkColor: Color, val disabledColor: Color)

object CheckboxDefaults {
    @Composable
    fun colors(
        checkedColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
        uncheckedColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        checkmarkColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.surface,
        disabledColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
    ): CheckboxColors = CheckboxColors(checkedColor, uncheckedColor, checkmarkColor, disabledColor)
}

@Composable
fun Checkbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: CheckboxColors = CheckboxDefaults.colors(),
) {
    androidx.compose.material3.Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = androidx.compose.material3.CheckboxDefaults.colors(
            checkedColor = colors.checkedColor,
            uncheckedColor = colors.uncheckedColor,
            checkmarkColor = colors.checkmarkColor,
            disabledCheckedColor = colors.disabledColor,
            disabledUncheckedColor = colors.disabledColor,
        ),
    )
}

@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    placeholder: (@Composable () -> Unit)? = null,
    singleLine: Boolean = false,
) {
    androidx.compose.material3.TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        placeholder = placeholder,
        singleLine = singleLine,
    )
}

// ---- menus and dialogs ----

@Composable
fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    androidx.compose.material3.DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        content = content,
    )
}

@Composable
fun DropdownMenuItem(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    androidx.compose.material3.DropdownMenuItem(
        text = { androidx.compose.foundation.layout.Row(content = content) },
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
    )
}

@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
) {
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = confirmButton,
        modifier = modifier,
        dismissButton = dismissButton,
        title = title,
        text = text,
    )
}

/** The dialog with one row of buttons given as a whole. */
@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    buttons: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
) {
    // The buttons slot is handed to material3 as confirmButton, so it sits in material3's
    // end-aligned button row. M2 gives the buttons slot the dialog's full width below the text.
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = buttons,
        modifier = modifier,
        title = title,
        text = text,
    )
}
