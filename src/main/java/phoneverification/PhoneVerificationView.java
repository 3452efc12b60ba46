/*
 * Contract for a phone-verification view that can supply an Android Context.
 */
package phoneverification;

import android.content.Context;

public interface PhoneVerificationView {
    Context getContext();
}
