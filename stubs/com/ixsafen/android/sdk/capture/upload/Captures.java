// Stand-in for the identity SDK's Captures (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the captures a completed flow uploaded: no members are read.
package com.ixsafen.android.sdk.capture.upload;

public class Captures {
}
