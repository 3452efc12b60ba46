package app.text

import java.util.Locale

/**
 * The address as it is sent to the server: without surrounding blanks and in lower case, so the
 * same address typed differently is one invite.
 */
fun normalizeEmail(email: String): String = email.trim().lowercase(Locale.ROOT)
