/*
 * Runs fingerprint authentication backed by a key store cipher. prepareCipher builds an AES/CBC
 * encrypting cipher from the stored key, or from a newly generated one, wraps it in a crypto
 * object and reveals the prompt views. handleOperation then dispatches events: START_AUTH reaches
 * startListening, which gives the compat fingerprint manager that crypto object, a new
 * cancellation signal and the dialog as callback. onError is the failure path, and it shares the
 * views and the ignoreErrors flag with the event handler. startListening dereferences
 * cryptoObject, so prepareCipher must succeed before START_AUTH.
 */
package auth

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.CancellationSignal
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import app.login.PinLoginPresenter
import security.InstallationIdProvider
import security.InstallationIdSource
import java.security.KeyStore
import javax.crypto.Cipher

class FingerprintAuth(val context: Context, val cryptoUtil: InstallationIdSource) :
    BiometricUtil, BlockActionListener {
    @JvmField
    var listener: AuthCallback? = null

    val views by lazy { IconAnimator(context) }

    var cryptoObject: FingerprintManagerCompat.CryptoObject? = null

    var fingerprintDialog: AuthViewModel? = null
    /**
     * When true, onError returns at once; both reset events clear it, and nothing in this class
     * sets it true.
     */
    var ignoreErrors: Boolean = false

    override fun handleOperation(operation: AuthEvent) {
        when (operation) {
            AuthEvent.START_AUTH -> startListening()
            AuthEvent.CANCEL_AUTH -> fingerprintDialog?.binding?.cancel()
            AuthEvent.RESET_AFTER_FAILURE -> ignoreErrors = false
            AuthEvent.RESET_AFTER_SUCESS -> ignoreErrors = false

            // The reference comparison keeps repeated resets from restarting the reset animation
            // and the colour fade once the reset drawable is already showing.
            AuthEvent.RESET_UI -> {
                val currentDrawable = views.iconView?.drawable
                val newDrawable = views.resetDrawable

                if (currentDrawable != newDrawable) {
                    views.iconView?.setImageDrawable(newDrawable)
                    views.animateToColor(views.defaultColor)
                    newDrawable.start()
                }
            }

            else -> {
            }
        }
    }

    /**
     * This returns silently when there is no hardware or no enrolled fingerprint, and also when
     * building the cipher throws, leaving cryptoObject unchanged and the views hidden.
     */
    fun prepareCipher(cont: ScrollView, cancel: ImageView, authIcon: ImageView) {
        if (!isHardwareAvailable()) return

        val provider = cryptoUtil as InstallationIdProvider
        val keyStore = provider.keyStore

        var cipher: Cipher? = null
        try {
            val instance = Cipher.getInstance("AES/CBC/PKCS7Padding")
            // Loading with a null stream initialises the key store, which must happen before
            // containsAlias or getEntry.
            keyStore.load(null)
            val secretKey =
                if (keyStore.containsAlias("Celo.BioAuthentication.Alias.2")) {
                    val keyEntry =
                        keyStore.getEntry("Celo.BioAuthentication.Alias.2", null)
                            as KeyStore.SecretKeyEntry
                    keyEntry.secretKey
                } else {
                    provider.generateAesKey()
                }
            instance.init(Cipher.ENCRYPT_MODE, secretKey)
            cipher = instance
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (cipher == null) return

        cryptoObject = FingerprintManagerCompat.CryptoObject(cipher)

        // The view changes are posted to the container's message queue, so they run on the thread
        // that owns the views.
        cont.post {
            views.iconView = authIcon
            cancel.visibility = View.VISIBLE
            cont.visibility = View.VISIBLE
        }
    }

    fun isHardwareAvailable(): Boolean {
        val fp = FingerprintManagerCompat.from(context)

        if (!fp.isHardwareDetected || !fp.hasEnrolledFingerprints()) {
            return false
        }
        return true
    }

    /**
     * The error cancels the current signal and shows the error icon before the presenter is told;
     * only a lockout also makes the presenter cancel authentication.
     */
    fun onError(integer: Int?, string: String?) {
        if (ignoreErrors) return

        fingerprintDialog?.binding?.cancel()
        views.showResult(false)

        listener?.let {
            val presenter = it as PinLoginPresenter
            presenter.isFingerprintListening = false
            presenter.view.showErrorMessage(string.orEmpty())
            if (integer == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                presenter.view.performBiometricOperation(AuthEvent.CANCEL_AUTH)
            }
        }
    }

    fun startListening() {
        val dialog = fingerprintDialog
        if (dialog != null) {
            dialog.callback = this
        }
        if (dialog != null) {
            val crypto = cryptoObject!!
            // Each attempt gets a new signal, because a cancelled signal stays cancelled and
            // cannot start another authentication.
            dialog.binding = androidx.core.os.CancellationSignal()
            // A result of 0 is PackageManager.PERMISSION_GRANTED; without the permission, no
            // authentication starts.
            if (ContextCompat.checkSelfPermission(dialog.appContext, "android.permission.USE_FINGERPRINT") == 0) {
                // The compat manager creates the platform signal from the holder (already
                // cancelled if the holder was) and wraps the crypto object and the callback.
                FingerprintManagerCompat.from(context).authenticate(crypto, 0, dialog.binding, dialog, null)
            }
        }
    }
}
