// Stand-in for the identity SDK's NavigationManagerHolder (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the holder of the navigation manager: nothing is called on it here.
package com.ixsafen.android.sdk.capture.internal.navigation.navigator;

public class NavigationManagerHolder {
}
