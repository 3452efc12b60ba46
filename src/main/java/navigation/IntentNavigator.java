/*
 * Implements Navigator2 by building Android intents, mostly explicit ones that name a target
 * activity and carry string-keyed extras, and then starting them. Three launch styles appear:
 * Context.startActivity, an ActivityResultLauncher the caller registered, and
 * startActivityForResult with a request code, so a result comes back through whichever mechanism
 * the caller set up. Implicit intents for mail, SMS, sharing and links go through the system using
 * an action and URI data, and composeEmailTo and openLink route through startActivitySafely. The
 * class keeps no state, so each method builds a fresh intent and calls can come in any order.
 */
package navigation;

import kotlin.collections.CollectionsKt;

import app.media2.MediaSource;

import app.invite.NavigationDestination;

import app.welcome.AuthMode;

import app.either.Left;

import app.either.Right;

import nz.co.dravonia.app.ui.camera.MediaManageIntents;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import kotlin.Unit;

import nz.co.dravonia.app.clean.presentation.profile.AddPrimaryEmailActivity;
import nz.co.dravonia.app.clean.presentation.workspace.WorkspaceDepartmentPickerActivity;
import nz.co.dravonia.app.infrastructure.models.ConsentForm;
import nz.co.dravonia.app.infrastructure.models.EmailVerifyFlow;
import nz.co.dravonia.app.infrastructure.models.MediaModel;
import nz.co.dravonia.app.infrastructure.models.MediaPagerItem;
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails;
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData;
import nz.co.dravonia.app.ui.camera.CameraActivity;
import nz.co.dravonia.app.ui.camera.MediaManageActivity;
import nz.co.dravonia.app.ui.company.directory.contact.ContactDetailsActivity;
import nz.co.dravonia.app.ui.connection.addColleagues.EmailInviteActivity;
import nz.co.dravonia.app.ui.library.consent.PDFEditorActivity;
import nz.co.dravonia.app.ui.library.document.details.PatientFileDetailsActivity;
import nz.co.dravonia.app.ui.messages.conversation.ConversationActivity;
import nz.co.dravonia.app.ui.mynetwork.workspace.WorkspaceProfileActivity;
import nz.co.dravonia.app.ui.profile.ProfileActivity;
import nz.co.dravonia.app.ui.profile.settings.pin.SetPINActivity;
import nz.co.dravonia.app.ui.team.TeamDetailsActivity;
import nz.co.dravonia.app.ui.verification.identity.IdentityVerificationActivity;
import nz.co.dravonia.app.ui.welcome.AuthenticationActivity;
import nz.co.dravonia.app.ui.welcome.signup.addworkspace.RalnoRelActivity;
import nz.co.dravonia.app.ui.workspace.CreateWorkspaceActivity;

public final class IntentNavigator implements Navigator2 {
    // Falls back to a chooser when no activity resolves the intent directly.
    public static void startActivitySafely(Context context, Intent intent) {
        // Only activities that resolve this intent under the given match flag are listed, and that
        // list decides whether to start directly.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 65536);
        if (!list.isEmpty()) {
            context.startActivity(intent);
        } else {
            // The chooser wraps the same intent and is titled with a fixed English string.
            context.startActivity(Intent.createChooser(intent, "Open with"));
        }
    }

    @Override
    public void openAddPrimaryEmail(Context context, EmailVerifyFlow emailVerifyFlow, ActivityResultLauncher<Intent> activityResultLauncher) {
        Intent intent = new Intent(context, AddPrimaryEmailActivity.class);
        // The launcher is required here, and the flow rides under the verifyFlow key, so the
        // receiving activity must read it back by that name.
        intent.putExtra("verifyFlow", emailVerifyFlow);
        activityResultLauncher.launch(intent);
    }

    @Override
    public void openRalnoRel(Context context, ActivityResultLauncher<Intent> activityResultLauncher) {
        Intent intent = new Intent(context, RalnoRelActivity.class);
        // Launch for a result when a launcher is given, otherwise start directly.
        Unit unit;
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(intent);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit is null exactly when no launcher was given, so exactly one of the two launches
        // happens; the launcher path hands its result to the caller's callback, while the direct
        // path returns none.
        if (unit == null) {
            context.startActivity(intent);
        }
    }

    @Override
    public void openAuthentication(Context context, String conversationId, String callId, String userId, String notificationType, Uri uri, AuthMode authMode) {
        // The five caller values go under fixed string keys that AuthenticationActivity has to
        // read by the same names, and authMode goes in as an extra object.
        Intent putExtra = new Intent(context, AuthenticationActivity.class).putExtra("extras.conversation.id", conversationId).putExtra("extra.call.id", callId).putExtra("extras.user.id", userId).putExtra("extra.notificationType", notificationType).putExtra("extra.auth.mode", authMode);
        // The uri travels as the intent data, not as an extra.
        putExtra.setData(uri);
        // Two launch flags are ORed in before starting; addFlags keeps flags set earlier, so the
        // order of these two calls does not matter.
        putExtra.addFlags(67108864);
        putExtra.addFlags(268435456);
        context.startActivity(putExtra);
    }

    @Override
    public void openCamera(Context context, ActivityResultLauncher<Intent> activityResultLauncher) {
        // Unlike openRalnoRel there is no null check, so the camera is always started through the
        // launcher and its result reaches only the caller's callback.
        activityResultLauncher.launch(new Intent(context, CameraActivity.class));
    }

    @Override
    public void openContactDetails(Context context, String userId, boolean finishWhenSendMessage) {
        Intent intent = new Intent(context, ContactDetailsActivity.class);
        intent.putExtra("arg-user-id", userId);
        intent.putExtra("arg-finish-when-send-message", finishWhenSendMessage);
        context.startActivity(intent);
    }

    @Override
    public void openConversation(Activity activity, String conversationId, ForwardedMessageData forwardedMessageData, MediaModel mediaModel, PatientFileDetails patientFileDetails) {
        Intent intent = new Intent(activity, ConversationActivity.class);
        // The conversation id is always written, while the three optional payloads below are added
        // only when non-null, so the receiving screen sees no extra for an absent one.
        intent.putExtra(ConversationActivity.EXTRA_CONVERSATION_ID, conversationId);
        if (forwardedMessageData != null) {
            // Forwarded data is written by its companion helper rather than by a single putExtra,
            // so that class decides how it is stored in the intent.
            ForwardedMessageData.Companion.putInIntent(intent, forwardedMessageData);
        }
        if (mediaModel != null) {
            intent.putExtra(ConversationActivity.EXTRA_SHARED_PHOTO, mediaModel);
        }
        if (patientFileDetails != null) {
            intent.putExtra(ConversationActivity.EXTRA_SHARED_CONTENT, patientFileDetails);
        }
        activity.startActivity(intent);
    }

    @Override
    public void openConversationAtMarker(FragmentActivity fragmentActivity, String conversationId, String messageMarker, boolean toConversation) {
        Intent intent = new Intent(fragmentActivity, ConversationActivity.class);
        intent.putExtra(ConversationActivity.EXTRA_CONVERSATION_ID, conversationId);
        // Unlike openConversation, the marker and toConversation extras are written
        // unconditionally.
        intent.putExtra(ConversationActivity.EXTRA_MESSAGE_MARKER, messageMarker);
        intent.putExtra(ConversationActivity.EXTRA_TO_CONVERSATION, toConversation);
        fragmentActivity.startActivity(intent);
    }

    @Override
    public void openCreateWorkspace(Left left, Integer requestCode) {
        // A Right argument carries a Fragment and anything else an Activity; this one test picks
        // both where the intent's context comes from and who starts it, so the result returns to
        // the caller that asked.
        boolean isFragment = (Object) left instanceof Right;
        Object value = left.value;
        Activity activity;
        if (isFragment) {
            // A fragment is not a Context, so its host activity supplies one; requireActivity
            // throws if the fragment is not attached.
            activity = ((Fragment) ((Right) (Object) left).value).requireActivity();
        } else {
            activity = (Activity) value;
        }
        Intent intent = new Intent(activity, CreateWorkspaceActivity.class);
        // requestCode is unboxed with intValue, so it must not be null, and starting from the
        // fragment routes the result to that fragment's onActivityResult.
        if (isFragment) {
            ((Fragment) ((Right) (Object) left).value).startActivityForResult(intent, requestCode.intValue());
        } else {
            ((Activity) value).startActivityForResult(intent, requestCode.intValue());
        }
    }

    @Override
    public void composeEnquiryEmail(FragmentActivity fragmentActivity) {
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setType("text/plain");
        intent.setData(Uri.parse("mailto:"));
        // The recipient list is a one-element array read from a string resource, and the subject
        // below is fixed text.
        intent.putExtra("android.intent.extra.EMAIL", new String[]{fragmentActivity.getResources().getString(2132017454)});
        intent.putExtra("android.intent.extra.SUBJECT", "Acme enquiry");
        // A chooser always wraps the mail intent, so the user picks the app each time.
        fragmentActivity.startActivity(Intent.createChooser(intent, "Send Email"));
    }

    @Override
    public void openIdentityVerification(Context context) {
        context.startActivity(new Intent(context, IdentityVerificationActivity.class));
    }

    @Override
    public void openEmailInvite(FragmentActivity fragmentActivity, NavigationDestination navigationDestination) {
        Intent intent = new Intent(fragmentActivity, EmailInviteActivity.class).putExtra("InviteType", navigationDestination);
        fragmentActivity.startActivity(intent);
    }

    @Override
    public void sendSms(FragmentActivity fragmentActivity, String smsBody) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // The sms: URI carries no number, and the body goes in the sms_body extra.
        intent.setData(Uri.parse("sms:"));
        intent.putExtra("sms_body", smsBody);
        // Started directly, without the resolution check that startActivitySafely applies for
        // composeEmailTo and openLink.
        fragmentActivity.startActivity(intent);
    }

    @Override
    public void shareText(FragmentActivity fragmentActivity, String text) {
        Resources resources = fragmentActivity.getResources();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        // The subject and the chooser title both come from string resources, while the shared text
        // is the caller's string unchanged.
        intent.putExtra("android.intent.extra.SUBJECT", resources.getText(2132017798));
        intent.putExtra("android.intent.extra.TEXT", text);
        // The flag goes on the inner SEND intent; the chooser that wraps it is built afterwards
        // and started from the activity.
        intent.addFlags(268435456);
        fragmentActivity.startActivity(Intent.createChooser(intent, resources.getText(2132019052)));
    }

    @Override
    public void openMediaManage(Context context, String str, String mediaPath, MediaSource mediaSource, ActivityResultLauncher<Intent> activityResultLauncher) {
        // The media path becomes a single CAMERA-type pager item with an empty string and two
        // boolean flags, so the manage screen opens on exactly one item; str and mediaSource pass
        // through unchanged.
        Intent createMediaIntent = MediaManageIntents.createMediaIntent(context, str, CollectionsKt.listOf(new MediaPagerItem(MediaPagerItem.Type.CAMERA, null, mediaPath, "", false, true)), mediaSource);
        // Launch for a result when a launcher is given, otherwise start directly.
        Unit unit;
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(createMediaIntent);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // As in openRalnoRel, unit stays null only when there is no launcher, and the method then
        // falls back to a plain start with no result delivered.
        if (unit == null) {
            context.startActivity(createMediaIntent);
        }
    }

    @Override
    public void openPatientFileDetails(Context context, String fileId, String conversationId, String messageMarker) {
        Intent intent = new Intent(context, PatientFileDetailsActivity.class);
        // The three arguments go under arg-prefixed keys, and the screen is started without asking
        // for a result.
        intent.putExtra("arg-patient-file-id", fileId);
        intent.putExtra("arg-conversation-id", conversationId);
        intent.putExtra("arg-message-marker", messageMarker);
        context.startActivity(intent);
    }

    @Override
    public void openConsentEditor(FragmentActivity fragmentActivity, ConsentForm consentForm, String str, boolean forResult) {
        Intent createPdfIntent = PDFEditorActivity.createPdfIntent(fragmentActivity, consentForm, forResult, str);
        // forResult is passed into createPdfIntent and also decides the launch; when it is true
        // the caller gets the outcome in onActivityResult under request code 1007, which it must
        // match.
        if (forResult) {
            fragmentActivity.startActivityForResult(createPdfIntent, 1007);
        } else {
            fragmentActivity.startActivity(createPdfIntent);
        }
    }

    @Override
    public void openProfile(Context context) {
        context.startActivity(new Intent(context, ProfileActivity.class));
    }

    /** The PIN set-up (the security settings' change PIN): openSetPin. */
    public void setPin(Context context, boolean isCreatePin, ActivityResultLauncher<Intent> activityResultLauncher) {
        // Pure delegation, so changes to the PIN intent belong in openSetPin and reach both entry
        // points.
        openSetPin(context, isCreatePin, activityResultLauncher);
    }

    @Override
    public void openSetPin(Context context, boolean isCreatePin, ActivityResultLauncher<Intent> activityResultLauncher) {
        Intent putExtra = new Intent(context, SetPINActivity.class).putExtra("extra.is.create.pin", isCreatePin);
        // The launcher is required, and isCreatePin travels under extra.is.create.pin for the PIN
        // screen to read.
        activityResultLauncher.launch(putExtra);
    }

    @Override
    public void openTeamDetails(Context context, String teamId, boolean isEditable, boolean flowFromInvitation) {
        Intent intent = new Intent(context, TeamDetailsActivity.class);
        intent.putExtra("team_id", teamId);
        intent.putExtra("is_editable", isEditable);
        // flowFromInvitation is stored under the hide_secure_message key, so the details screen
        // receives it by that name.
        intent.putExtra("hide_secure_message", flowFromInvitation);
        context.startActivity(intent);
    }

    @Override
    public void openWorkspaceDepartmentPicker(Context context, String email, String workspaceId, ActivityResultLauncher<Intent> activityResultLauncher) {
        // Both values are attached under plain keys, and the picker's result returns through the
        // caller's launcher.
        Intent putExtra = new Intent(context, WorkspaceDepartmentPickerActivity.class).putExtra("email", email).putExtra("workspaceId", workspaceId);
        activityResultLauncher.launch(putExtra);
    }

    @Override
    public void openWorkspaceProfile(Context context, String companyId) {
        Intent putExtra = new Intent(context, WorkspaceProfileActivity.class).putExtra("companyID", companyId);
        context.startActivity(putExtra);
    }

    @Override
    public void composeEmailTo(Context context, String email) {
        Intent intent = new Intent("android.intent.action.SENDTO");
        // String.concat throws NullPointerException when email is null.
        intent.setData(Uri.parse("mailto:".concat(email)));
        startActivitySafely(context, intent);
    }

    /** Opens a web link in whatever app views it (the learn-more links). */
    public void openLink(Context context, String link) {
        // Uri.parse does not validate the link, so a link no app resolves falls through to
        // startActivitySafely's chooser.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivitySafely(context, intent);
    }

    /**
     * Where a verified user goes on from the profile's add-profession row (ProfileClickListener 1): the profession
     * verification without a profession, which starts at the list of professions to pick from.
     */
    @Override
    public void openWebPage(Context context) {
        context.startActivity(new Intent(context, nz.co.dravonia.app.ui.verification.profession.ProfessionVerificationActivity.class));
    }

    /**
     * The class holds no fields, so any instance behaves the same as any other.
     */
    public IntentNavigator() {
    }
}
