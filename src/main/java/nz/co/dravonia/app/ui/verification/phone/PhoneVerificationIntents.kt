package nz.co.dravonia.app.ui.verification.phone

import android.content.Context
import android.content.Intent
import navigation.EntryPoint

/**
 * Opens the phone verification (the R8-merged AppHelpers held this factory). The activity hands
 * its extras to PhoneVerificationFragment2 as arguments: "arg.must-verify" (the user can't leave
 * before verifying) and "arg.navigation-source" (the screen it was opened from). SINGLE_TOP reuses
 * the screen when it is already on top.
 */
fun createPhoneVerificationIntent(mustVerify: Boolean, navigationSource: EntryPoint, context: Context?): Intent {
    val intent = Intent(context, PhoneVerificationActivity::class.java)
    intent.putExtra("arg.must-verify", mustVerify)
    intent.putExtra("arg.navigation-source", navigationSource)
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    return intent
}
