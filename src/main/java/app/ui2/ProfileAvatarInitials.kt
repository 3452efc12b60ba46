package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * A round avatar for a list row: the picture at [imageUrl] (or [thumbnailUrl] when there is no full
 * one), through [ContentOrLabel]; while there is none, or it fails to load, the [placeholderRes]
 * picture (a group or team icon) or else the person's [initials].
 */
@Composable
fun ProfileAvatar(
    modifier: Modifier,
    initials: String?,
    imageUrl: String?,
    thumbnailUrl: String?,
    placeholderRes: Int?,
) {
    ContentOrLabel(modifier = modifier, imageUrl = imageUrl ?: thumbnailUrl) {
        if (placeholderRes != null) {
            Image(painter = painterResource(placeholderRes), contentDescription = null, modifier = Modifier.fillMaxSize())
        } else {
            Text(text = initials.orEmpty())
        }
    }
}
