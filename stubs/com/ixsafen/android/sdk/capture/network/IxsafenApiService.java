// Stand-in for the identity SDK's IxsafenApiService (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the SDK's API service: nothing is called on it here.
package com.ixsafen.android.sdk.capture.network;

public class IxsafenApiService {
}
