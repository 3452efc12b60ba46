/*
 * Carries the photo, patient, optional consent form and exported ids into the media export screen
 * as one Parcelable value. The constructor rejects a null photoId or patientData, while
 * consentForm and exportedIds may be null. writeToParcel and the CREATOR must read and write
 * fields in the same order, and equals and hashCode compare all four fields.
 */
package app.ui.export;

import static kotlin.jvm.internal.Intrinsics.areEqual;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.ArrayList;

import nz.co.dravonia.app.infrastructure.models.ConsentForm;
import nz.co.dravonia.app.infrastructure.models.PatientData;

public final class MediaExportInputData implements Parcelable {
    public static final Parcelable.Creator<MediaExportInputData> CREATOR = new Parcelable.Creator<MediaExportInputData>() {
        @Override
        public MediaExportInputData createFromParcel(Parcel parcel) {
            // Read order mirrors writeToParcel: photo id, patient data, consent flag with optional
            // form, then the id list.
            return new MediaExportInputData(parcel.readString(), PatientData.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0 ? ConsentForm.CREATOR.createFromParcel(parcel) : null, parcel.createStringArrayList());
        }

        @Override
        public MediaExportInputData[] newArray(int size) {
            return new MediaExportInputData[size];
        }
    };
    public final String photoId;
    public final PatientData patientData;
    public final ConsentForm consentForm;
    public final ArrayList exportedIds;

    /**
     * No null check on consentForm or exportedIds; equals, hashCode and writeToParcel each handle
     * them being null.
     */
    public MediaExportInputData(String photoId, PatientData patientData, ConsentForm consentForm, ArrayList exportedIds) {
        checkNotNullParameter(photoId, "photoId");
        checkNotNullParameter(patientData, "patientData");
        this.photoId = photoId;
        this.patientData = patientData;
        this.consentForm = consentForm;
        this.exportedIds = exportedIds;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaExportInputData)) {
            return false;
        }
        MediaExportInputData mediaExportInputData = (MediaExportInputData) obj;
        if (!areEqual(this.photoId, mediaExportInputData.photoId)) {
            return false;
        }
        if (!areEqual(this.patientData, mediaExportInputData.patientData)) {
            return false;
        }
        if (!areEqual(this.consentForm, mediaExportInputData.consentForm)) {
            return false;
        }
        return areEqual(this.exportedIds, mediaExportInputData.exportedIds);
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31; with photoId hash 1, patientData hash 2 and both
        // optional fields null, this gives (2+31)*31 = 1023, then 1023*31 = 31713, and 31713 is
        // returned.
        int hashCode = (this.patientData.hashCode() + (this.photoId.hashCode() * 31)) * 31;
        ConsentForm consentForm = this.consentForm;
        int hashCode2 = (hashCode + (consentForm == null ? 0 : consentForm.hashCode())) * 31;
        ArrayList arrayList = this.exportedIds;
        return hashCode2 + (arrayList != null ? arrayList.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MediaExportInputData(photoId=" + this.photoId + ", patientData=" + this.patientData + ", consentForm=" + this.consentForm + ", exportedIds=" + this.exportedIds + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        checkNotNullParameter(parcel, "out");
        parcel.writeString(this.photoId);
        this.patientData.writeToParcel(parcel, i);
        ConsentForm consentForm = this.consentForm;
        // The int flag lets createFromParcel tell a missing form from a present one.
        if (consentForm == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            consentForm.writeToParcel(parcel, i);
        }
        // A null list is written as length -1, which createStringArrayList reads back as null.
        parcel.writeStringList(this.exportedIds);
    }
}
