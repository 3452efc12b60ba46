// Stand-in for the identity SDK's DocumentProcessingUseCaseResult (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; a document processing result: no members are read.
package com.ixsafen.android.sdk.capture.internal.usecase;

public class DocumentProcessingUseCaseResult {
}
