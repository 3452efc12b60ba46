package app.sync

import androidx.compose.material3.SnackbarResult
import kotlinx.coroutines.CancellableContinuation

/**
 * A shown message waiting for the user; its continuation is resumed once the message is
 * dismissed or its action is performed.
 */
interface DialogOwner {
    val continuation: CancellableContinuation<SnackbarResult>
}
