// Stand-in for the identity SDK's RetainableValidationsResult (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the kept validation results: no members are read.
package com.ixsafen.android.sdk.capture.internal.validation;

public class RetainableValidationsResult {
}
