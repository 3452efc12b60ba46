package nz.co.dravonia.app.infrastructure.utils

import android.content.res.Resources
import app.either.Either
import app.either.Left
import app.either.Right

/**
 * The text of a message that is either a string resource of the app (Left, its resource id, e.g. a
 * password validation message) or a text already resolved (Right, e.g. the server's error message
 * or the server's password rules).
 */
fun Either.resolveMessage(resources: Resources): String =
  if (this is Left) resources.getString(value as Int) else (this as Right).value.toString()
