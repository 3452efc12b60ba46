/*
 * Decides whether a capture step may use the folded document format. The public check first
 * requires the bundle's format to be FOLDED and then asks a private table of allowed pairs:
 * driving licences from FR or DE, and national identity cards from IT or ZA.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;


import com.ixsafen.android.sdk.capture.DocumentFormat;
import com.ixsafen.android.sdk.capture.DocumentType;
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle;
import com.ixsafen.android.sdk.capture.utils.CountryCode;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


public class BaseFlowPresenter {

    // Folded documents are only supported for certain document types from certain countries
    private final boolean isFoldedDocumentSupported(DocumentType documentType, CountryCode countryCode) {
        // && binds tighter than ||, so each document type is tested only against its own country
        // list. For example, DRIVING_LICENCE with IT gives false, NATIONAL_IDENTITY_CARD with IT
        // gives true, and any other document type gives false.
        return DocumentType.DRIVING_LICENCE == documentType
                && CollectionsKt.contains(CollectionsKt.listOf(new CountryCode[]{CountryCode.FR, CountryCode.DE}), countryCode)
                || DocumentType.NATIONAL_IDENTITY_CARD == documentType
                && CollectionsKt.contains(CollectionsKt.listOf(new CountryCode[]{CountryCode.IT, CountryCode.ZA}), countryCode);
    }

    public final boolean isFoldedDocumentSupported(CaptureStepDataBundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        // The format test runs first and short-circuits, so a bundle that is not FOLDED never
        // reaches the country table.
        return bundle.getDocumentFormat() == DocumentFormat.FOLDED
                && isFoldedDocumentSupported(bundle.getDocumentType(), bundle.getCountryCode());
    }
}
