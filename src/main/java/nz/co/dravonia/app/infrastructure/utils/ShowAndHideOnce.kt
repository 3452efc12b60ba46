/*
 * Invoking it runs showAction only when isShown is false. It then sets isShown and launches a
 * coroutine in scope that clears it after autoHideDelayMs. Calls made in between do nothing, and
 * Compose readers of isShown see both changes.
 */
package nz.co.dravonia.app.infrastructure.utils

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShowAndHideOnce(
  private val showAction: () -> Unit,
  private val scope: CoroutineScope,
  private val isShown: MutableState<Boolean>,
  private val autoHideDelayMs: Long,
) : () -> Unit
{
  operator override fun invoke()
  {
    if (!isShown.value)
    {
      isShown.value = true
      showAction()
      scope.launch {
        delay(autoHideDelayMs)
        isShown.value = false
      }
    }
  }
}
