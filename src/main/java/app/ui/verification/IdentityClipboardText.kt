package app.ui.verification

import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ClipboardText

/**
 * What the start screen's help link copies before the enquiry e-mail opens (IdentityStartStateHandler
 * names no text): taken to be the support address that e-mail goes to (contact_support_email).
 */
val IdentityVerificationViewModel.clipboardText: ClipboardText
    get() = ClipboardText(context, context.getString(R.string.contact_support_email))
