/*
 * Builds a new capture SDK client from the fragment's context on each call. requireContext throws
 * if the fragment is not attached.
 */
package app.ui.verification

import com.ixsafen.android.sdk.capture.Ixsafen
import com.ixsafen.android.sdk.capture.IxsafenFactory
import nz.co.dravonia.app.ui.verification.identity.IdentityVerificationStartFragment

class IxsafenClientProvider(private val fragment: IdentityVerificationStartFragment) :
    Function0<Ixsafen> {
    override fun invoke(): Ixsafen = IxsafenFactory.create(fragment.requireContext()).client
}
