/*
 * Supplies one Parcelable.Creator implementation for 30 types, with the type chosen by the classId
 * given to the constructor. Cases 0 to 28 each rebuild one type by reading its values in stream
 * order. Any other classId, including negative ones, falls to the default case, which builds
 * PopUpNotificationData. newArray uses the same classId mapping, so the two switches must stay in
 * step. Several cases use the same layout rules: an int read before an optional object (0 means
 * null), a count read before a list, and enum names read as strings.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.call.ui.SelectableParticipantItem;
import app.connections2.LocalContact;
import app.connections2.SelectLocalContactsOutput;
import app.consent4.NewConsentOutputData;
import app.consent5.NewMediaPatientDetailsAndConsentOutputData;
import app.data.AppVersionWarning;
import app.data.UpdateAction;
import app.helpers.InteropUtils;
import app.invite.ConversationDestination;
import app.invite.UserDestination;
import app.invite.WorkspaceDestination;
import app.keyset.FileSelection;
import app.media.details.MediaDetailsInputData;
import app.media.details.MediaDetailsOutputData;
import app.notification.popup.PopUpNotificationData;
import app.patient.EditConversationPatientDetailsInputData;
import app.patient.EditMediaPatientDetailsInputData;
import app.ui.dialog.ConversationCreated;
import dialog.NewConversationData;
import app.ui.dialog.ReselectParticipants;
import app.ui.export.MediaExportInputData;
import app.ui.profile2.ProfileDetails;
import app.util4.BundleParcelUtil;

import holder.ParcelValueHolder;

import selection.MediaSelectionState;

import call.model.JoinVideoCallDto;

import intents.PendingIntentHolder;
import intents.PendingIntentState;

import com.google.android.material.datepicker.s_2;
import com.google.firebase.messaging.q_2;

import java.util.ArrayList;
import java.util.Locale;

import nz.co.dravonia.app.infrastructure.models.ConsentForm;
import nz.co.dravonia.app.infrastructure.models.Contact;
import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.ConversationType;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.PatientData;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;
import nz.co.dravonia.app.ui.camera.MediaDetails;
import nz.co.dravonia.app.ui.camera.NewMediaPatientData;

/**
 * Instances differ only in classId. Adding a type means adding a case with the same id to both
 * createFromParcel and newArray.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Selects which type this shared creator builds.
    public final int classId;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Declared outside the switch because case 10 assigns it in two branches.
        NewMediaPatientData newMediaData;
        switch (this.classId) {
            case 0:
                // Repeats BadgeSettings.CREATOR step for step, so any change to
                // BadgeSettings.writeToParcel has to be made here as well.
                BadgeSettings badgeSettings2 = new BadgeSettings(0);
                badgeSettings2.alpha = 255;
                badgeSettings2.badgeWidth = -2;
                badgeSettings2.badgeHeight = -2;
                badgeSettings2.badgeRadius = -2;
                badgeSettings2.visible = true;
                badgeSettings2.resourceId = parcel.readInt();
                badgeSettings2.backgroundColor = (Integer) parcel.readSerializable();
                badgeSettings2.textColor = (Integer) parcel.readSerializable();
                badgeSettings2.borderColor = (Integer) parcel.readSerializable();
                badgeSettings2.borderWidth = (Integer) parcel.readSerializable();
                badgeSettings2.horizontalOffset = (Integer) parcel.readSerializable();
                badgeSettings2.verticalOffset = (Integer) parcel.readSerializable();
                badgeSettings2.startPadding = (Integer) parcel.readSerializable();
                badgeSettings2.alpha = parcel.readInt();
                badgeSettings2.label = parcel.readString();
                badgeSettings2.badgeWidth = parcel.readInt();
                badgeSettings2.badgeHeight = parcel.readInt();
                badgeSettings2.badgeRadius = parcel.readInt();
                badgeSettings2.contentDescription = parcel.readString();
                badgeSettings2.contentDescriptionText = parcel.readString();
                badgeSettings2.sizeMode = parcel.readInt();
                badgeSettings2.badgeTextSize = (Integer) parcel.readSerializable();
                badgeSettings2.textAppearance = (Integer) parcel.readSerializable();
                badgeSettings2.gravityResource = (Integer) parcel.readSerializable();
                badgeSettings2.horizontalInset = (Integer) parcel.readSerializable();
                badgeSettings2.verticalInset = (Integer) parcel.readSerializable();
                badgeSettings2.startInset = (Integer) parcel.readSerializable();
                badgeSettings2.endInset = (Integer) parcel.readSerializable();
                badgeSettings2.badgeOffset = (Integer) parcel.readSerializable();
                badgeSettings2.topInset = (Integer) parcel.readSerializable();
                badgeSettings2.bottomInset = (Integer) parcel.readSerializable();
                badgeSettings2.visible = (Boolean) parcel.readSerializable();
                badgeSettings2.locale = (Locale) parcel.readSerializable();
                badgeSettings2.expanded = (Boolean) parcel.readSerializable();
                return badgeSettings2;
            case 1:
                // The constructor receives the parcel before value is read, so any reads it makes
                // come earlier in the stream. readValue can yield null, which the cast to Integer
                // keeps.
                ParcelValueHolder parcelValueHolder = new ParcelValueHolder(parcel);
                parcelValueHolder.value = (Integer) parcel.readValue(ParcelValueHolder.class.getClassLoader());
                return parcelValueHolder;
            case 2:
                // Reads three s_2 values, then a b_2, then an int. The constructor takes b_2 third
                // and the third s_2 fourth, so read order and argument order differ here.
                s_2 firstValue = (s_2) parcel.readParcelable(s_2.class.getClassLoader());
                s_2 secondValue = (s_2) parcel.readParcelable(s_2.class.getClassLoader());
                s_2 thirdValue = (s_2) parcel.readParcelable(s_2.class.getClassLoader());
                com.google.android.material.datepicker.b_2 fourthValue = (com.google.android.material.datepicker.b_2) parcel.readParcelable(com.google.android.material.datepicker.b_2.class.getClassLoader());
                int lastValue = parcel.readInt();
                com.google.android.material.datepicker.c_2 datepickerValue = new com.google.android.material.datepicker.c_2(firstValue, secondValue, fourthValue, thirdValue, lastValue);
                return datepickerValue;
            case 3:
                com.google.android.material.datepicker.d_2 longValue = new com.google.android.material.datepicker.d_2(parcel.readLong());
                return longValue;
            case 4:
                // Java evaluates arguments left to right, so the first int read is the first
                // argument.
                s_2 intPairValue = s_2.a(parcel.readInt(), parcel.readInt());
                return intPairValue;
            case 5:
                MediaSelectionState mediaSelectionState = new MediaSelectionState();
                // The index comes before the FileSelection in the stream. readParcelable returns
                // null if null was written.
                mediaSelectionState.selectedIndex = parcel.readInt();
                FileSelection fileSelection = (FileSelection) parcel.readParcelable(MediaSelectionState.class.getClassLoader());
                mediaSelectionState.selection = fileSelection;
                return mediaSelectionState;
            case 6:
                com.google.android.material.timepicker.g_2 timepickerValue = new com.google.android.material.timepicker.g_2(parcel);
                return timepickerValue;
            case 7:
                PendingIntent pendingIntent = (PendingIntent) parcel.readParcelable(PendingIntentHolder.class.getClassLoader());
                // Any nonzero int counts as true, for example 1 or -1. Only 0 gives false.
                int readInt = parcel.readInt();
                boolean flag = true;
                if (readInt == 0) {
                    flag = false;
                }
                PendingIntentState pendingIntentState = new PendingIntentState(pendingIntent, flag);
                return pendingIntentState;
            case 8:
                // Only field 2 of the block carries data; every other field is skipped.
                Bundle bundle = null;
                // Headers are read until the position reaches end. The (char) cast keeps the low
                // 16 bits as the field id, so a header of 65538 gives id 2 and is kept.
                int end = BundleParcelUtil.readHeaderEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        BundleParcelUtil.skipField(parcel, header);
                    } else {
                        // If field 2 appears twice the later bundle wins. If it never appears, q_2
                        // is built with null.
                        bundle = BundleParcelUtil.readBundleField(parcel, header);
                    }
                }
                BundleParcelUtil.finishHeader(parcel, end);
                q_2 messagingValue = new q_2(bundle);
                return messagingValue;
            case 9:
                // No presence int comes before this PatientData, unlike cases 11 and 12, so this
                // layout cannot carry a null patient. The string after it becomes the first
                // constructor argument.
                PatientData patientData = PatientData.CREATOR.createFromParcel(parcel);
                String readString = parcel.readString();
                NewConsentOutputData newConsentOutputData = new NewConsentOutputData(readString, patientData);
                return newConsentOutputData;
            case 10:
                // The ternary reads the flag first. A flag of 0 gives null and no second int is
                // read. A flag of 1 followed by 42 gives 42.
                Integer valueOf = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                if (parcel.readInt() != 0) {
                    newMediaData = NewMediaPatientData.CREATOR.createFromParcel(parcel);
                } else {
                    newMediaData = null;
                }
                NewMediaPatientDetailsAndConsentOutputData newMediaPatientDetailsAndConsentOutputData = new NewMediaPatientDetailsAndConsentOutputData(valueOf, newMediaData);
                return newMediaPatientDetailsAndConsentOutputData;
            case 11:
                // The presence flag and PatientData come before the string, but the string is
                // passed first.
                PatientData conversationPatientData = parcel.readInt() != 0 ? PatientData.CREATOR.createFromParcel(parcel) : null;
                String readString5 = parcel.readString();
                EditConversationPatientDetailsInputData editConversationPatientDetailsInputData = new EditConversationPatientDetailsInputData(readString5, conversationPatientData);
                return editConversationPatientDetailsInputData;
            case 12:
                PatientData mediaPatientData = parcel.readInt() != 0 ? PatientData.CREATOR.createFromParcel(parcel) : null;
                String readString6 = parcel.readString();
                String readString7 = parcel.readString();
                // Both strings come after the optional patient in the stream and come before it in
                // the arguments.
                EditMediaPatientDetailsInputData editMediaPatientDetailsInputData = new EditMediaPatientDetailsInputData(readString6, readString7, mediaPatientData);
                return editMediaPatientDetailsInputData;
            case 13:
                String readString8 = parcel.readString();
                String readString9 = parcel.readString();
                String readString10 = parcel.readString();
                String readString11 = parcel.readString();
                String readString12 = parcel.readString();
                String readString13 = parcel.readString();
                // The boolean is read after the sixth string but passed before it, so the sixth
                // string is the last argument.
                boolean flag2 = parcel.readInt() != 0;
                JoinVideoCallDto joinVideoCallDto = new JoinVideoCallDto(readString8, readString9, readString10, readString11, readString12, flag2, readString13);
                return joinVideoCallDto;
            case 14:
                // With left-to-right evaluation the stream order is: string, ProfileDetails, two
                // flags, string, three flags, three strings, flag, Participant.
                SelectableParticipantItem selectableParticipantItem = new SelectableParticipantItem(parcel.readString(), ProfileDetails.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, Participant.CREATOR.createFromParcel(parcel));
                return selectableParticipantItem;
            case 15:
                // Enum.valueOf throws IllegalArgumentException for an unknown name and
                // NullPointerException for a null one.
                AppVersionWarning appVersionWarning = new AppVersionWarning(UpdateAction.valueOf(parcel.readString()), parcel.readString(), parcel.readString());
                return appVersionWarning;
            case 16:
                // Four strings, then two int flags, then a plain int.
                MediaDetails mediaDetails = new MediaDetails(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt());
                return mediaDetails;
            case 17:
                int readInt2 = parcel.readInt();
                // A negative count makes the ArrayList constructor throw. A count of 0 skips the
                // loop. The loop moves on by the index readParcelableInto returns and stops only
                // when that index equals the count.
                ArrayList arrayList = new ArrayList(readInt2);
                for (int i = 0; i != readInt2; i = InteropUtils.readParcelableInto(MediaDetails.CREATOR, parcel, arrayList, i, 1)) {
                }
                // After the list come an optional PatientData, an optional ConsentForm and two
                // strings. Both flag tests treat any nonzero value as present, even though they
                // are written the opposite way round.
                NewMediaPatientData newMediaPatientData = new NewMediaPatientData(arrayList, parcel.readInt() == 0 ? null : PatientData.CREATOR.createFromParcel(parcel), parcel.readInt() != 0 ? ConsentForm.CREATOR.createFromParcel(parcel) : null, parcel.readString(), parcel.readString());
                return newMediaPatientData;
            case 18:
                // ConversationType is read by name, with the same valueOf failure cases as case
                // 15.
                ConversationDestination conversationDestination = new ConversationDestination(parcel.readString(), ConversationType.valueOf(parcel.readString()));
                return conversationDestination;
            case 19:
                // The int is read and discarded so the stream stays aligned. The shared INSTANCE
                // is returned, not a new object.
                parcel.readInt();
                UserDestination userDestination = UserDestination.INSTANCE;
                return userDestination;
            case 20:
                WorkspaceDestination workspaceDestination = new WorkspaceDestination(parcel.readString());
                return workspaceDestination;
            case 21:
                // An int, three strings, two string lists and a final string, read in argument
                // order.
                LocalContact localContact = new LocalContact(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.readString());
                return localContact;
            case 22:
                // Two count-prefixed lists. The first list is read in full before the second
                // count.
                int readInt3 = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(readInt3);
                for (int i2 = 0; i2 != readInt3; i2 = InteropUtils.readParcelableInto(LocalContact.CREATOR, parcel, arrayList2, i2, 1)) {
                }
                int readInt4 = parcel.readInt();
                ArrayList arrayList3 = new ArrayList(readInt4);
                for (int i3 = 0; i3 != readInt4; i3 = InteropUtils.readParcelableInto(LocalContact.CREATOR, parcel, arrayList3, i3, 1)) {
                }
                SelectLocalContactsOutput selectLocalContactsOutput = new SelectLocalContactsOutput(arrayList2, arrayList3);
                return selectLocalContactsOutput;
            case 23:
                // PatientData has no presence flag here, while ConsentForm does. The string list
                // comes last.
                MediaExportInputData mediaExportInputData = new MediaExportInputData(parcel.readString(), PatientData.CREATOR.createFromParcel(parcel), parcel.readInt() != 0 ? ConsentForm.CREATOR.createFromParcel(parcel) : null, parcel.createStringArrayList());
                return mediaExportInputData;
            case 24:
                MediaDetailsInputData mediaDetailsInputData = new MediaDetailsInputData(parcel.readString(), parcel.readInt() != 0);
                return mediaDetailsInputData;
            case 25:
                // The string comes first, then a PatientData that is present only when the int
                // flag is nonzero.
                MediaDetailsOutputData mediaDetailsOutputData = new MediaDetailsOutputData(parcel.readString(), parcel.readInt() == 0 ? null : PatientData.CREATOR.createFromParcel(parcel));
                return mediaDetailsOutputData;
            case 26:
                ConversationCreated conversationCreated = new ConversationCreated(parcel.readString());
                return conversationCreated;
            case 27:
                int readInt5 = parcel.readInt();
                ArrayList arrayList4 = new ArrayList(readInt5);
                for (int i4 = 0; i4 != readInt5; i4 = InteropUtils.readParcelableInto(SelectableParticipantItem.CREATOR, parcel, arrayList4, i4, 1)) {
                }
                // The list uses the same count-then-items layout as cases 17 and 22.
                ReselectParticipants reselectParticipants = new ReselectParticipants(arrayList4);
                return reselectParticipants;
            case 28:
                NewConversationData newConversationData = new NewConversationData();
                // name is set after construction and is the only value in this layout.
                newConversationData.name = parcel.readString();
                return newConversationData;
            default:
                // Reached for classId 29 and for any other value outside 0 to 28. The Contact is
                // read last because it is built inline as the final argument.
                Conversation conversation = Conversation.CREATOR.createFromParcel(parcel);
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                String readString4 = parcel.readString();
                int readInt6 = parcel.readInt();
                Message message = Message.CREATOR.createFromParcel(parcel);
                PopUpNotificationData popUpNotificationData = new PopUpNotificationData(conversation, readString2, readString3, readString4, readInt6, message, Contact.CREATOR.createFromParcel(parcel));
                return popUpNotificationData;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Mirrors the createFromParcel mapping, including the PopUpNotificationData default, so an
        // array's type matches the objects the same creator builds.
        switch (this.classId) {
            case 0:
                return new BadgeSettings[i];
            case 1:
                return new ParcelValueHolder[i];
            case 2:
                return new com.google.android.material.datepicker.c_2[i];
            case 3:
                return new com.google.android.material.datepicker.d_2[i];
            case 4:
                return new s_2[i];
            case 5:
                return new MediaSelectionState[i];
            case 6:
                return new com.google.android.material.timepicker.g_2[i];
            case 7:
                return new PendingIntentState[i];
            case 8:
                return new q_2[i];
            case 9:
                return new NewConsentOutputData[i];
            case 10:
                return new NewMediaPatientDetailsAndConsentOutputData[i];
            case 11:
                return new EditConversationPatientDetailsInputData[i];
            case 12:
                return new EditMediaPatientDetailsInputData[i];
            case 13:
                return new JoinVideoCallDto[i];
            case 14:
                return new SelectableParticipantItem[i];
            case 15:
                return new AppVersionWarning[i];
            case 16:
                return new MediaDetails[i];
            case 17:
                return new NewMediaPatientData[i];
            case 18:
                return new ConversationDestination[i];
            case 19:
                return new UserDestination[i];
            case 20:
                return new WorkspaceDestination[i];
            case 21:
                return new LocalContact[i];
            case 22:
                return new SelectLocalContactsOutput[i];
            case 23:
                return new MediaExportInputData[i];
            case 24:
                return new MediaDetailsInputData[i];
            case 25:
                return new MediaDetailsOutputData[i];
            case 26:
                return new ConversationCreated[i];
            case 27:
                return new ReselectParticipants[i];
            case 28:
                return new NewConversationData[i];
            default:
                return new PopUpNotificationData[i];
        }
    }

    /**
     * classId is not checked, so an id outside 0 to 28 quietly selects the default type.
     */
    public ParcelCreator(int i) {
        this.classId = i;
    }
}
