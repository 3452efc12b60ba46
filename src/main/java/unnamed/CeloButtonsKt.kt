/*
 * Defines three composable controls: a row selected as a radio item, a rounded surface button and
 * a themed text button. Each takes a caller modifier plus content or text, and reads its colors
 * from the theme or color resources during composition. The round button paints its own background
 * behind a transparent Surface, so the enabled flag changes both the fill color and whether clicks
 * reach onClick.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.TextUnit

/**
 * An Int passed to RoundedCornerShape is a percentage of the shorter side, so a 48dp tall button
 * gets corners of about 7.7dp.
 */
val defaultCornerShape = RoundedCornerShape(16)

@Composable
fun switchItem(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onClick: () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    // The selectable modifier comes before the caller's modifier, so any padding the caller adds
    // stays inside the clickable, radio-role area.
    Row(
        modifier = Modifier
            .selectable(selected = checked, role = Role.RadioButton, onClick = onClick)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The whole row handles the selection, so the radio button itself is not clickable.
        RadioButton(
            selected = checked,
            onClick = null,
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(2131099739),
                unselectedColor = colorResource(2131099739),
            ),
        )
        // Content follows the radio button in the same row and is centered vertically with it.
        content()
    }
}

@Composable
fun roundButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    trailingModifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = defaultCornerShape,
    border: BorderStroke? = null,
    backgroundColor: Color = MaterialTheme.colors.primary,
    contentColor: Color = MaterialTheme.colors.onPrimary,
    disabledBackgroundColor: Color = backgroundColor.copy(alpha = ContentAlpha.disabled),
    padding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // Clicks are ignored while the button is disabled.
    val clickHandler: () -> Unit = remember(enabled, onClick) { { if (enabled) onClick() } }
    // The clip comes first so the background and click ripple stay inside the shape, which is why
    // the background itself can use a plain rectangle. The Surface color is transparent so it does
    // not cover that background, while its shape still outlines the border.
    Surface(
        modifier = modifier
            .clip(shape)
            .background(if (enabled) backgroundColor else disabledBackgroundColor, RectangleShape)
            .clickable(onClick = clickHandler),
        shape = shape,
        color = Color.Transparent,
        contentColor = contentColor,
        border = border,
    ) {
        // Padding is chained after trailingModifier, so any size the caller sets there includes
        // the padding.
        Row(
            modifier = trailingModifier.padding(padding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}

@Composable
fun textButton(
    text: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    modifier: Modifier = Modifier,
    padding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    contentColor: Color = colorResource(2131099740),
    onClick: () -> Unit,
) {
    // Only the content color is overridden, and the other button colors keep their defaults. With
    // an unspecified font size, the text keeps the inherited style's size.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.textButtonColors(contentColor = contentColor),
        contentPadding = padding,
    ) {
        Text(text = text, fontSize = fontSize)
    }
}
