// Stand-in for the identity SDK's DocumentTypeItem (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; one row of the document type list.
package com.ixsafen.android.sdk.capture.ui.restricteddocument;

import com.ixsafen.android.sdk.capture.DocumentType;

public class DocumentTypeItem {

    private final DocumentType documentType;
    private final int iconRes;
    private final int titleId;
    private final int subtitleId;

    public DocumentTypeItem(DocumentType documentType, int iconRes, int titleId, int subtitleId) {
        this.documentType = documentType;
        this.iconRes = iconRes;
        this.titleId = titleId;
        this.subtitleId = subtitleId;
    }

    public DocumentType getDocumentType() { return documentType; }

    public int getIconRes() { return iconRes; }

    public int getTitleId() { return titleId; }

    public int getSubtitleId() { return subtitleId; }
}
