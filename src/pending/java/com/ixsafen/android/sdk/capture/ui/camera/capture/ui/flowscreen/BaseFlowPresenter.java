package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import app.util4.V2_2;

import com.ixsafen.android.sdk.capture.DocumentFormat;
import com.ixsafen.android.sdk.capture.DocumentType;
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle;
import com.ixsafen.android.sdk.capture.utils.CountryCode;

import kotlin.jvm.internal.Intrinsics;

import pb.t_2;

public class BaseFlowPresenter {

    // Folded documents are only supported for certain document types from certain countries
    private final boolean isFoldedDocumentSupported(DocumentType documentType, CountryCode countryCode) {
        // && binds tighter than ||, so this reads as (driving licence with the FR/DE list) or
        // (national ID card with the IT/ZA list). A country from the other list never matches.
        return DocumentType.DRIVING_LICENCE == documentType
                && t_2.R1(V2_2.p(new CountryCode[]{CountryCode.FR, CountryCode.DE}), countryCode)
                || DocumentType.NATIONAL_IDENTITY_CARD == documentType
                && t_2.R1(V2_2.p(new CountryCode[]{CountryCode.IT, CountryCode.ZA}), countryCode);
    }

    public final boolean isFoldedDocumentSupported(CaptureStepDataBundle bundle) {
        // A null bundle throws here, before any getter runs.
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        // Any format other than FOLDED returns false at once, and the type and country are not
        // read.
        return bundle.getDocumentFormat() == DocumentFormat.FOLDED
                && isFoldedDocumentSupported(bundle.getDocumentType(), bundle.getCountryCode());
    }
}
