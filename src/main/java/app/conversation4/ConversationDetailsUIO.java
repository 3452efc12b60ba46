/*
 * Holds an immutable snapshot of what a conversation details screen shows: the conversation's
 * identity, the current user's role flags, patient data, the invite link, participants, the photo
 * URL and the open bottom sheet. The constructor builds each snapshot whole, and copy changes only
 * the name and sheet state. equals and hashCode cover the same twelve fields in the same order, so
 * snapshots with equal content compare equal and hash alike. toString prints every field in
 * declaration order.
 */
package app.conversation4;

import app.ui.conversation.ConversationScreensKt;
import app.util4.SheetState;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.PatientData;

import java.util.List;


public final class ConversationDetailsUIO {
    /**
     * This is the only field the constructor null-checks, and hashCode calls
     * conversationId.hashCode() directly on that basis.
     */
    public final String conversationId          ;
    public final String conversationName        ;
    public final String currentUserId           ;
    public final boolean isAdmin                ;
    public final boolean isCase                 ;
    public final boolean isGroup                ;
    public final boolean hasLeft                ;
    public final PatientData patientData        ;
    public final String inviteLink              ;
    public final List<Participant> participantsList;
    public final String photoUrl                ;
    /**
     * May be null: LoadConversationCoroutine passes null when the view model has no earlier
     * snapshot.
     */
    public final SheetState bottomSheetType     ;

    public ConversationDetailsUIO
            (String conversationId,
             String conversationName,
             String currentUserId,
             boolean isAdmin,
             boolean isCase,
             boolean isGroup,
             boolean hasLeft,
             PatientData patientData,
             String inviteLink,
             List<Participant> participantsList,
             String photoUrl,
             SheetState bottomSheetType) {
        // Only conversationId is checked here, so every other reference field may arrive null.
        ConversationScreensKt.checkParameterNotNull(conversationId, "conversationId");
        this.conversationId = conversationId;
        this.conversationName = conversationName;
        this.currentUserId = currentUserId;
        this.isAdmin = isAdmin;
        this.isCase = isCase;
        this.isGroup = isGroup;
        this.hasLeft = hasLeft;
        this.patientData = patientData;
        this.inviteLink = inviteLink;
        this.participantsList = participantsList;
        this.photoUrl = photoUrl;
        this.bottomSheetType = bottomSheetType;
    }

    /**
     * Rebuilds a snapshot from $this, using i as a mask of arguments to ignore: bit 2 keeps
     * $this.conversationName and bit 2048 keeps $this.bottomSheetType. For example, copy(state,
     * null, sheet, 2) keeps the old name and sets the sheet to sheet, while i = 0 takes both
     * arguments as given. Every other field always comes from $this.
     */
    public static ConversationDetailsUIO copy
            (ConversationDetailsUIO $this, String conversationName, SheetState bottomSheetType,
             int i) {
        String string;
        if ((i & 2) != 0) {
            string = $this.conversationName;
        } else {
            string = conversationName;
        }
        // Mask bits follow field positions counted from 0: 2 is 1<<1 for conversationName, the
        // second field, and 2048 is 1<<11 for bottomSheetType, the twelfth.
        if ((i & 2048) != 0) {
            bottomSheetType = $this.bottomSheetType;
        }

        String conversationId = $this.conversationId;
        // Unlike the constructor, copy also requires a non-null conversationName and
        // participantsList. A null name passed with bit 2 clear, or a snapshot holding a null
        // list, hits these checks.
        ConversationScreensKt.checkParameterNotNull(conversationId, "conversationId");
        ConversationScreensKt.checkParameterNotNull(string, "conversationName");
        List<Participant> participants = $this.participantsList;
        ConversationScreensKt.checkParameterNotNull(participants, "participantsList");
        return new ConversationDetailsUIO
                (conversationId, string, $this.currentUserId, $this.isAdmin, $this.isCase,
                        $this.isGroup, $this.hasLeft, $this.patientData, $this.inviteLink,
                        participants, $this.photoUrl, bottomSheetType);
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch. Booleans are
     * compared by value and everything else through ConversationScreensKt.areEqual.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationDetailsUIO)) {
            return false;
        }
        ConversationDetailsUIO conversationDetailsUIO = (ConversationDetailsUIO) other;
        if (!ConversationScreensKt.areEqual(this.conversationId, conversationDetailsUIO.conversationId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.conversationName, conversationDetailsUIO.conversationName)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.currentUserId, conversationDetailsUIO.currentUserId)) {
            return false;
        }
        if (this.isAdmin != conversationDetailsUIO.isAdmin) {
            return false;
        }
        if (this.isCase != conversationDetailsUIO.isCase) {
            return false;
        }
        if (this.isGroup != conversationDetailsUIO.isGroup) {
            return false;
        }
        if (this.hasLeft != conversationDetailsUIO.hasLeft) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.patientData, conversationDetailsUIO.patientData)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.inviteLink, conversationDetailsUIO.inviteLink)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.participantsList, conversationDetailsUIO.participantsList)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.photoUrl, conversationDetailsUIO.photoUrl)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.bottomSheetType, conversationDetailsUIO.bottomSheetType)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in equals order with multiplier 31, using 0 for a null reference and 1231
     * or 1237 for true or false, the values Boolean.hashCode gives. Each step is running*31 +
     * next, so reordering terms changes every hash.
     */
    @Override
    public int hashCode() {
        int hashCode = this.conversationId.hashCode() * 31;
        int n2 = (hashCode + (this.conversationName == null ? 0 : this.conversationName.hashCode())) * 31;
        String str = this.currentUserId;
        int n3 = n2 + (str == null ? 0 : str.hashCode());
        int n4 = this.isAdmin ? 1231 : 1237;
        int n5 = this.isCase ? 1231 : 1237;
        int n6 = this.isGroup ? 1231 : 1237;
        int n7 = this.hasLeft ? 1231 : 1237;
        PatientData patientData = this.patientData;
        int n8 = (patientData == null ? 0 : patientData.hashCode());
        String str2 = this.inviteLink;
        int n9 = (str2 == null ? 0 : str2.hashCode());
        // Chains the first eight terms in one expression, multiplying the running value by 31
        // before each addition, and ends with a trailing *31 ready for participantsList.
        int beforeParticipants = ((((((n3 * 31 + n4) * 31 + n5) * 31 + n6) * 31 + n7) * 31 + n8) * 31 + n9) * 31;
        int n10 = (beforeParticipants + (this.participantsList == null ? 0 : this.participantsList.hashCode())) * 31;
        String str3 = this.photoUrl;
        int n11 = (str3 == null ? 0 : str3.hashCode());
        SheetState sheetState = this.bottomSheetType;
        int n12 = (sheetState != null ? sheetState.hashCode(): 0);
        return (n10 + n11) * 31 + n12;
    }

    /**
     * Nested values such as patientData and participantsList appear through their own toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ConversationDetailsUIO(conversationId=");
        sb.append(this.conversationId);
        sb.append(", conversationName=");
        sb.append(this.conversationName);
        sb.append(", currentUserId=");
        sb.append(this.currentUserId);
        sb.append(", isAdmin=");
        sb.append(this.isAdmin);
        sb.append(", isCase=");
        sb.append(this.isCase);
        sb.append(", isGroup=");
        sb.append(this.isGroup);
        sb.append(", hasLeft=");
        sb.append(this.hasLeft);
        sb.append(", patientData=");
        sb.append(this.patientData);
        sb.append(", inviteLink=");
        sb.append(this.inviteLink);
        sb.append(", participantsList=");
        sb.append(this.participantsList);
        sb.append(", photoUrl=");
        sb.append(this.photoUrl);
        sb.append(", bottomSheetType=");
        sb.append(this.bottomSheetType);
        sb.append(")");
        return sb.toString();
    }
}
