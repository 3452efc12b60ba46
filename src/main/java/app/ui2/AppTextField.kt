/*
 * Wraps Material 3's OutlinedTextField and passes every argument through unchanged, only turning
 * the label string into a Text. The caller owns the text: typing only reaches onValueChange, so
 * the field changes only when the caller stores the new text and passes it back as value.
 */
package app.ui2

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's text field: an outlined field with [label] as its label. */
@Composable
fun AppTextField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    isError: Boolean = false,
    trailingIcon: (@Composable () -> Unit)? = null,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // With readOnly the text can still be focused and selected but not edited.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        label = { Text(label) },
        trailingIcon = trailingIcon,
        isError = isError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
    )
}
