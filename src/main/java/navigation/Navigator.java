/*
 * Declares the calls screens use to move to other screens, with ids and models passed as plain
 * parameters. Every method returns void, so a caller learns nothing back from the call itself.
 * Where a screen's outcome matters, the caller passes an ActivityResultLauncher it registered, and
 * the result reaches the caller through that launcher's callback. Other calls use a
 * FragmentActivity or a plain Context only as the starting point for the new screen.
 */
package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import app.either.Left;
import app.invite.NavigationDestination;
import app.media2.MediaSource;
import app.welcome.AuthMode;
import nz.co.dravonia.app.infrastructure.models.ConsentForm;
import nz.co.dravonia.app.infrastructure.models.EmailVerifyFlow;
import nz.co.dravonia.app.infrastructure.models.MediaModel;
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails;
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData;

/**
 * The app's screen-to-screen navigation: each method starts one screen (activity or intent).
 * IntentNavigator is the implementation the graph hands out.
 */
public interface Navigator {
    /**
     * The verification outcome comes back through the caller's launcher, not as a return value.
     */
    void openAddPrimaryEmail(Context context, EmailVerifyFlow emailVerifyFlow, ActivityResultLauncher<Intent> activityResultLauncher);

    void openRalnoRel(Context context, ActivityResultLauncher<Intent> activityResultLauncher);

    /**
     * Takes the same conversation, call and user ids and uri that navigateDeepLink later hands on
     * to the main screen.
     */
    void openAuthentication(Context context, String conversationId, String callId, String userId, String notificationType, Uri uri, AuthMode authMode);

    void openCamera(Context context, ActivityResultLauncher<Intent> activityResultLauncher);

    void openContactDetails(Context context, String userId, boolean finishWhenSendMessage);

    void openConversation(Activity activity, String conversationId, ForwardedMessageData forwardedMessageData, MediaModel mediaModel, PatientFileDetails patientFileDetails);

    void openConversationAtMarker(FragmentActivity fragmentActivity, String conversationId, String messageMarker, boolean toConversation);

    /**
     * requestCode is a boxed Integer, so a caller may pass null.
     */
    void openCreateWorkspace(Left left, Integer requestCode);

    void composeEnquiryEmail(FragmentActivity fragmentActivity);

    void openIdentityVerification(Context context);

    void openEmailInvite(FragmentActivity fragmentActivity, NavigationDestination navigationDestination);

    void sendSms(FragmentActivity fragmentActivity, String smsBody);

    void shareText(FragmentActivity fragmentActivity, String text);

    /**
     * The result of managing the media at this path arrives through the given launcher.
     */
    void openMediaManage(Context context, String conversationId, String mediaPath, MediaSource mediaSource, ActivityResultLauncher<Intent> activityResultLauncher);

    void openPatientFileDetails(Context context, String fileId, String conversationId, String messageMarker);

    /**
     * forResult is a plain flag here; unlike the launcher-taking methods, no result channel is
     * passed in.
     */
    void openConsentEditor(FragmentActivity fragmentActivity, ConsentForm consentForm, String companyId, boolean forResult);

    void openProfile(Context context);

    /**
     * isCreatePin separates creating a PIN from the other PIN flow; either way the outcome returns
     * through the launcher.
     */
    void openSetPin(Context context, boolean isCreatePin, ActivityResultLauncher<Intent> activityResultLauncher);

    void openTeamDetails(Context context, String teamId, boolean isEditable, boolean flowFromInvitation);

    void openWorkspaceDepartmentPicker(Context context, String email, String workspaceId, ActivityResultLauncher<Intent> activityResultLauncher);

    void openWorkspaceProfile(Context context, String companyId);

    void composeEmailTo(Context context, String email);

    void openWebPage(Context context);
}
