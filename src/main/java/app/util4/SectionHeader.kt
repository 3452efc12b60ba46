package app.util4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Header of a list section: the title over its subtitle. args, when given, fill the format
 * placeholders of subTitle.
 */
@Composable
fun SectionHeader(title: String, subTitle: String, vararg args: Any?) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = title, style = MaterialTheme.typography.titleSmall)
        Text(
            text = if (args.isEmpty()) subTitle else subTitle.format(*args),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
