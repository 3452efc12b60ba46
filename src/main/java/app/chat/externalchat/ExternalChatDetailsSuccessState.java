/*
 * Immutable snapshot of the external chat details screen: admin flag, patient data, internal
 * participants, the current user, the leave and exit flags, and an optional dialog and leave
 * error. New states come either from the constructor or from copy, which merges given values with
 * an existing state under a bit mask. equals, hashCode and toString all cover the nine fields in
 * declaration order. Two states with equal fields therefore compare equal, and a holder using
 * structural equality treats storing such a state as no change.
 */
package app.chat.externalchat;




import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import nz.co.dravonia.app.infrastructure.models.PatientData;

import app.consent.state.ViewState;

public final class ExternalChatDetailsSuccessState extends ViewState {
    public final boolean isAdmin;
    public final PatientData patientData;
    /**
     * Raw list type; ObserveConversationCollector fills it with the participants whose isExternal
     * is false.
     */
    public final List internalParticipants;
    public final Pair selectedParticipantInfo;
    public final String currentUserId;
    public final boolean hasLeft;
    public final boolean isToExitScreen;
    /**
     * Compared by identity in equals, unlike the other object fields.
     */
    public final ExternalChatDialog dialogToShow;
    public final Throwable leaveExternalChatException;

    public ExternalChatDetailsSuccessState(boolean isAdmin, PatientData patientData, List internalParticipants,
            Pair selectedParticipantInfo, String currentUserId, boolean hasLeft, boolean isToExitScreen,
            ExternalChatDialog dialogToShow, Throwable leaveExternalChatException) {
        super();
        this.isAdmin = isAdmin;
        this.patientData = patientData;
        this.internalParticipants = internalParticipants;
        this.selectedParticipantInfo = selectedParticipantInfo;
        this.currentUserId = currentUserId;
        this.hasLeft = hasLeft;
        this.isToExitScreen = isToExitScreen;
        this.dialogToShow = dialogToShow;
        this.leaveExternalChatException = leaveExternalChatException;
    }

    // Each set bit of mask keeps the matching field of state instead of the given value.
    public static ExternalChatDetailsSuccessState copy(ExternalChatDetailsSuccessState state, boolean isAdmin,
            PatientData patientData, ArrayList internalParticipants, Pair selectedParticipantInfo,
            String currentUserId, boolean hasLeft, boolean isToExitScreen, ExternalChatDialog dialogToShow,
            Throwable leaveExternalChatException, int mask) {
        // Bits follow field order: 1 isAdmin, 2 patientData, 4 internalParticipants, 8
        // selectedParticipantInfo, 0x10 currentUserId, 0x20 hasLeft, 0x40 isToExitScreen, 0x80
        // dialogToShow, 0x100 leaveExternalChatException. For example, mask 0x21 keeps isAdmin and
        // hasLeft from state and takes the other seven from the arguments. Mask 0 ignores state
        // and uses every argument.
        boolean newIsAdmin = (mask & 1) != 0 ? state.isAdmin : isAdmin;
        PatientData newPatientData;
        if ((mask & 2) != 0) {
            newPatientData = state.patientData;
        } else {
            newPatientData = patientData;
        }
        List newInternalParticipants;
        if ((mask & 4) != 0) {
            newInternalParticipants = state.internalParticipants;
        } else {
            newInternalParticipants = internalParticipants;
        }
        Pair newSelectedParticipantInfo = (mask & 8) != 0 ? state.selectedParticipantInfo : selectedParticipantInfo;
        String newCurrentUserId;
        if ((mask & 0x10) != 0) {
            newCurrentUserId = state.currentUserId;
        } else {
            newCurrentUserId = currentUserId;
        }
        boolean newHasLeft = (mask & 0x20) != 0 ? state.hasLeft : hasLeft;
        boolean newIsToExitScreen = (mask & 0x40) != 0 ? state.isToExitScreen : isToExitScreen;
        ExternalChatDialog newDialogToShow = (mask & 0x80) != 0 ? state.dialogToShow : dialogToShow;
        Throwable newLeaveException = (mask & 0x100) != 0 ? state.leaveExternalChatException
                : leaveExternalChatException;
        return new ExternalChatDetailsSuccessState(newIsAdmin, newPatientData, newInternalParticipants,
                newSelectedParticipantInfo, newCurrentUserId, newHasLeft, newIsToExitScreen, newDialogToShow,
                newLeaveException);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExternalChatDetailsSuccessState)) {
            return false;
        }
        ExternalChatDetailsSuccessState other = (ExternalChatDetailsSuccessState) o;
        boolean otherIsAdmin = other.isAdmin;
        if (this.isAdmin != otherIsAdmin) {
            return false;
        }
        // Intrinsics.areEqual is null-safe: two nulls are equal, and otherwise the first value's
        // equals decides.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(patientData, other.patientData)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(internalParticipants, other.internalParticipants)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(selectedParticipantInfo, other.selectedParticipantInfo)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(currentUserId, other.currentUserId)) {
            return false;
        }
        if (hasLeft != other.hasLeft) {
            return false;
        }
        if (isToExitScreen != other.isToExitScreen) {
            return false;
        }
        // Identity check, so two different dialog objects that are equal by equals still make the
        // states unequal.
        if (dialogToShow != other.dialogToShow) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(leaveExternalChatException, other.leaveExternalChatException)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chain, where 1231 and 1237 are what Boolean.hashCode gives
        // for true and false. For example, isAdmin true gives 1231*31 = 38161 before patientData
        // is added. patientData and currentUserId are hashed without a null check, while the other
        // object fields count as 0 when null.
        int adminHash = (isAdmin ? 1231 : 1237) * 31;
        int patientHash = (patientData.hashCode() + adminHash) * 31;
        int participantsHash = ((patientHash) + java.util.Objects.hashCode(internalParticipants)) * 31;
        Pair selection = selectedParticipantInfo;
        int selectionHash = (participantsHash + (selection == null ? 0 : selection.hashCode())) * 31;
        int flagsHash = ((((selectionHash) + currentUserId.hashCode()) * 31 + (hasLeft ? 1231 : 1237))
                * 31 + (isToExitScreen ? 1231 : 1237)) * 31;
        ExternalChatDialog dialog = dialogToShow;
        int dialogHash = (flagsHash + (dialog == null ? 0 : dialog.hashCode())) * 31;
        Throwable exception = leaveExternalChatException;
        return dialogHash + (exception != null ? exception.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in declaration order.
        return "ExternalChatDetailsSuccessState(isAdmin=" + isAdmin + ", patientData=" + patientData
                + ", internalParticipants=" + internalParticipants + ", selectedParticipantInfo="
                + selectedParticipantInfo + ", currentUserId=" + currentUserId + ", hasLeft=" + hasLeft
                + ", isToExitScreen=" + isToExitScreen + ", dialogToShow=" + dialogToShow
                + ", leaveExternalChatException=" + leaveExternalChatException + ")";
    }
}
