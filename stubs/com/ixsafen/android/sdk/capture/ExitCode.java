// Stand-in for the identity SDK's ExitCode (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; why the user left the SDK.
package com.ixsafen.android.sdk.capture;

public enum ExitCode {

    USER_LEFT_ACTIVITY
}
