// Stand-in for the identity SDK's DocumentTypeItemFactory (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the row factory of the document type list.
package com.ixsafen.android.sdk.capture.ui.restricteddocument;

import com.ixsafen.android.sdk.capture.DocumentType;

public interface DocumentTypeItemFactory {

    DocumentTypeItem getFor(DocumentType documentType);
}
