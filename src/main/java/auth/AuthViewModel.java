/*
 * Fingerprint authentication callback that holds the Context passed in, plus a listener and a
 * cancellation signal that are public and start out null.
 */
package auth;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

public final class AuthViewModel extends FingerprintManagerCompat.AuthenticationCallback
{

  public final Context appContext;

  public AuthViewModel( Context context )
  {
    super();
    // A null context throws here; otherwise the context is stored exactly as passed.
    Intrinsics.checkNotNullParameter( context, "context" );
    appContext = context;
  }

  /**
   * callback and binding start null; the constructor does not set them.
   */
  public BlockActionListener callback;

  public CancellationSignal binding;
}
