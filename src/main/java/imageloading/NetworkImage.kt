/*
 * Draws an image that Glide loads as a bitmap, and shows caller-supplied content while it loads or
 * when it fails. The load state lives in a remembered snapshot state keyed on the model. A
 * DisposableEffect keyed on the model and transformation starts the request into a custom target.
 * The target's callbacks write that state, so each callback recomposes the box. The effect clears
 * the target when the keys change or the composable leaves.
 */
package imageloading

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Where a [NetworkImage] load stands. */
private sealed interface LoadState {
    object Loading : LoadState
    class Ready(val bitmap: Bitmap) : LoadState
    object Failed : LoadState
}

/**
 * Loads [model] (a URL, Uri or File, as Glide takes it) with Glide and draws it scaled by
 * [contentScale]. [loading] is shown until the image arrives and [failure] when the load fails or
 * there is nothing to load. A new model starts a new load; leaving the composition cancels it.
 */
@Composable
fun NetworkImage(
    model: Any?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    transformation: BitmapTransformation? = null,
    contentDescription: String? = null,
    loading: @Composable () -> Unit = {},
    failure: @Composable () -> Unit = {}
) {
    // The application context gives Glide a request manager that is not tied to an activity, and
    // the effect's onDispose ends each request instead.
    val context = LocalContext.current.applicationContext
    // A null model starts as Failed, so failure shows with no request, and a new model resets the
    // state to Loading.
    var state by remember(model) { mutableStateOf<LoadState>(if (model == null) LoadState.Failed else LoadState.Loading) }

    DisposableEffect(model, transformation) {
        // There is nothing to load, so the effect returns an empty disposal.
        if (model == null) return@DisposableEffect onDispose { }
        val target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                state = LoadState.Ready(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                state = LoadState.Failed
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // Glide calls this when the request is cleared, and the bitmap may be reused
                // afterwards, so the state drops it.
                state = LoadState.Loading
            }
        }
        val request = Glide.with(context).asBitmap().load(model)
        (if (transformation != null) request.transform(transformation) else request).into(target)
        // Runs before the next load when a key changes, which cancels the old request and frees
        // its bitmap.
        onDispose { Glide.with(context).clear(target) }
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        when (val current = state) {
            is LoadState.Ready -> Image(
                bitmap = current.bitmap.asImageBitmap(),
                contentDescription = contentDescription,
                modifier = Modifier.matchParentSize(),
                contentScale = contentScale
            )
            LoadState.Loading -> loading()
            LoadState.Failed -> failure()
        }
    }
}
