package nz.co.dravonia.app.infrastructure.utils

import android.content.Context

/**
 * The receiver form of [showAlertDialog] (`requireContext().showAlertDialog(title, message, ok)`):
 * the same dialog over this context.
 */
fun Context.showAlertDialog(
  title: String? = null,
  message: String,
  positiveButton: ActionItem? = null,
  negativeButton: ActionItem? = null,
  neutralButton: ActionItem? = null,
  onDismissCallback: (() -> Unit)? = null,
  cancelable: Boolean = true
) = showAlertDialog(
  context = this,
  title = title,
  message = message,
  positiveButton = positiveButton,
  negativeButton = negativeButton,
  neutralButton = neutralButton,
  onDismissCallback = onDismissCallback,
  cancelable = cancelable,
)
