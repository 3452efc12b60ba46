// Stand-in for the identity SDK's DocumentTypeItemFactoryImpl (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the row factory: rows without the SDK's icons and texts.
package com.ixsafen.android.sdk.capture.ui.restricteddocument;

import com.ixsafen.android.sdk.capture.DocumentType;

public class DocumentTypeItemFactoryImpl implements DocumentTypeItemFactory {

    /** The SDK's icons and texts are not available: no icon, and 0 ids, so the row shows the type's id. */
    @Override
    public DocumentTypeItem getFor(DocumentType documentType) {
        return new DocumentTypeItem(documentType, 0, 0, 0);
    }
}
