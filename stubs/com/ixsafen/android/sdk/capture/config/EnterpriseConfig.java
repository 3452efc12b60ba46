// Stand-in for the identity SDK's EnterpriseConfig (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the enterprise configuration: no members are read.
package com.ixsafen.android.sdk.capture.config;

public class EnterpriseConfig {
}
