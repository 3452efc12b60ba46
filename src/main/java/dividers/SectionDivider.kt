package dividers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

/** A full-width divider line under a section header, in the app's divider colour. */
@Composable
fun SectionDivider(modifier: Modifier = Modifier) {
    Divider(modifier = modifier.fillMaxWidth(), color = colorResource(2131099806))
}
