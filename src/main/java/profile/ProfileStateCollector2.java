/*
 * Renders each ViewState emitted for the profile screen into the fragment's binding. The progress
 * bar tracks the loading state, and the content scroll view is shown only for ProfileLoadedState.
 * For that state with a user, the code records the user and identity status on the fragment and
 * then fills the avatar, the name badge, the profession and identity labels with image and colour
 * spans, the contact fields, the on-call button and the workspace list. The binding is read again
 * before each use and a null binding aborts the call, so this must only run while the binding is
 * set.
 */
package profile;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import kotlin.ResultKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.analytics.MediaUrlBuilder;
import androidx.core.content.ContextCompat;
import app.consent.state.ViewState;
import app.consent.state.ViewStateLoading;
import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;
import databinding.FragmentProfileBinding;
import app.ui.conversation.ConversationScreensKt;
import app.ui.profile2.ProfileDetails;
import kotlin.coroutines.Continuation;
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter;
import nz.co.dravonia.app.infrastructure.models.Profession;
import nz.co.dravonia.app.infrastructure.models.UserInfo;
import nz.co.dravonia.app.infrastructure.models.Workspace;
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;
import nz.co.dravonia.app.infrastructure.utils.SizeOption;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;
import nz.co.dravonia.app.ui.profile.ProfileFragment;

public final class ProfileStateCollector2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ProfileFragment ui;

    public ProfileStateCollector2(ProfileFragment ui, Continuation continuation) {
        super(2, continuation);
        this.ui = ui;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileStateCollector2 profileStateCollector2 = new ProfileStateCollector2(ui, continuation);
        profileStateCollector2.value = obj;
        return profileStateCollector2;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ProfileStateCollector2) create((ViewState) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Starts true and is cleared only for states that are not loaded. It decides the content's
        // visibility at the end, so a loaded state whose user is null still shows the content.
        boolean loaded = true;
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ViewState state = (ViewState) this.value;
        ProfileFragment fragment = this.ui;
        FragmentProfileBinding binding = fragment.binding;
        // throwUninitialized reports the missing binding, and throw null ends the method even if
        // that call returns. The same guard repeats before every later binding read.
        if (binding == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
        }
        ProgressBar progressBar = binding.progressBar;
        // Shown only for ViewStateLoading; any other state, loaded or not, hides it.
        ViewUtils2.setVisible(progressBar, state instanceof ViewStateLoading);
        binding = fragment.binding;
        if (binding == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
        }
        // Captured now, but its visibility is set only after the branch below, once it is known
        // whether the state was loaded.
        NestedScrollView content = binding.contentScrollView;
        if (state instanceof ProfileLoadedState) {
            ProfileLoadedState loadedState = (ProfileLoadedState) state;
            UserInfo userInfo = loadedState.userInfo;
            // Assigned even when null, so a loaded state without a user replaces any user recorded
            // before.
            fragment.userInfo = userInfo;
            if (userInfo != null) {
                VerificationStatus identityVerificationStatus = userInfo.getIdentityVerificationStatus();
                // A null identity status is stored as UNVERIFIED, so the fragment's field is never
                // null after a loaded user.
                fragment.verificationStatus = identityVerificationStatus == null ? VerificationStatus.UNVERIFIED : identityVerificationStatus;
                String picture = userInfo.getPicture();
                String pictureUrl;
                // Only a non-null picture is turned into a medium-size URL; without one, the
                // details carry a null URL.
                if (picture != null) {
                    Object imageUrlResolver = fragment.utils; // the graph hands the URL builder out as the fragment's Marker
                    if (imageUrlResolver == null) {
                        ConversationScreensKt.throwUninitialized("imageUrlResolver");
                        throw null;
                    }
                    SizeOption size = SizeOption.Medium;
                    // The field must hold a MediaUrlBuilder, or this cast throws
                    // ClassCastException before the avatar or any text is updated.
                    pictureUrl = ((MediaUrlBuilder) imageUrlResolver).resolveMediaUrl(picture, size);
                } else {
                    pictureUrl = null;
                }
                String firstName = userInfo.getFirstName();
                String lastName = userInfo.getLastName();
                ProfileDetails details = new ProfileDetails(pictureUrl, firstName, lastName);
                binding = fragment.binding;
                if (binding == null) {
                    ConversationScreensKt.throwUninitialized("binding");
                    throw null;
                }
                // setDetails runs only when the new details differ, by areEqual, from the current
                // ones, so re-emitting the same user leaves the image view untouched.
                if (!ConversationScreensKt.areEqual(binding.profileImageView.getDetails(), details)) {
                    binding = fragment.binding;
                    if (binding == null) {
                        ConversationScreensKt.throwUninitialized("binding");
                        throw null;
                    }
                    binding.profileImageView.setDetails(details);
                }
                Profession profession = userInfo.getProfession();
                // A missing profession yields a null status, which never equals VERIFIED.
                VerificationStatus professionStatus = profession != null ? profession.getVerificationStatus() : null;
                VerificationStatus verified = VerificationStatus.VERIFIED;
                // Badge next to the name: verified profession, then verified identity, then verified workspace
                int badge = professionStatus == verified ? 2131231101
                        : userInfo.getIdentityVerificationStatus() == verified ? 2131231097
                        : userInfo.getHasVerifiedActiveWorkspace() ? 2131231105 : 2131231094;
                binding = fragment.binding;
                if (binding == null) {
                    ConversationScreensKt.throwUninitialized("binding");
                    throw null;
                }
                // The full name is formatted from the whole user object, not from the first and
                // last names read above for the avatar.
                String name = PersonNameFormatter.formatFullName(userInfo);
                binding.profileNameTextView.setText(name);
                binding = fragment.binding;
                if (binding == null) {
                    ConversationScreensKt.throwUninitialized("binding");
                    throw null;
                }
                TextView profileName = binding.profileNameTextView;
                ViewUtils2.setEndIcon(profileName, badge);
                Profession currentProfession = userInfo.getProfession();
                // Without a profession this label keeps whatever text it had; its visibility is
                // handled further down.
                if (currentProfession != null) {
                    binding = fragment.binding;
                    if (binding == null) {
                        ConversationScreensKt.throwUninitialized("binding");
                        throw null;
                    }
                    VerificationStatus verificationStatus = currentProfession.getVerificationStatus();
                    int statusIndex;
                    if (verificationStatus == null) {
                        statusIndex = -1;
                    } else {
                        // The index comes from ProfileStatusSwitchMap by ordinal. A null status
                        // gets -1, so it lands in the fallback branch.
                        statusIndex = ProfileStatusSwitchMap.$SwitchMap$nz$co$celo$app$infrastructure$models$response$VerificationStatus[verificationStatus.ordinal()];
                    }
                    // Index 1, and any index other than 2 or 3, shows the bare name; 2 and 3
                    // format the name into two different string resources.
                    String professionText = statusIndex != 1
                            ? statusIndex != 2 ? statusIndex != 3 ? currentProfession.getName() : fragment.getString(2132019083, currentProfession.getName())
                            : fragment.getString(2132018824, currentProfession.getName()) : currentProfession.getName();
                    // Set on professionTextView, whose visibility is decided later by whether a
                    // profession exists.
                    binding.professionTextView.setText(professionText);
                }
                binding = fragment.binding;
                if (binding == null) {
                    ConversationScreensKt.throwUninitialized("binding");
                    throw null;
                }
                VerificationStatus currentIdentityStatus = userInfo.getIdentityVerificationStatus();
                int identityIndex;
                if (currentIdentityStatus == null) {
                    identityIndex = -1;
                } else {
                    identityIndex = ProfileStatusSwitchMap.$SwitchMap$nz$co$celo$app$infrastructure$models$response$VerificationStatus[currentIdentityStatus.ordinal()];
                }
                CharSequence statusLabel;
                String statusText;
                // There are three labels: one for index 1, one for index 2, and a third for every
                // other index, including -1 for a null status.
                if (identityIndex != 1) {
                    if (identityIndex != 2) {
                        statusText = fragment.getString(2132019082);
                        statusLabel = statusText;
                    } else {
                        statusText = fragment.getString(2132018823);
                        statusLabel = statusText;
                    }
                } else {
                    statusText = fragment.getString(2132019097);
                    statusLabel = statusText;
                }
                // Tested against VERIFIED directly rather than through the index, so the badge
                // depends only on the status value.
                if (currentIdentityStatus == verified) {
                    // The trailing "*" is replaced by the verified badge image
                    String badgedText = statusText.concat(" *");
                    SpannableString badgedLabel = new SpannableString(badgedText);
                    Context context = fragment.requireContext();
                    // For a label of length n, the space sits at n and the star at n + 1, so the
                    // span from n + 1 to n + 2 covers just the star. With n = 8, it covers index 9
                    // only.
                    badgedLabel.setSpan(new ImageSpan(context, 2131231099), statusText.length() + 1, statusText.length() + 2, 17);
                    statusLabel = badgedLabel;
                }
                // Receives either the plain string or, for a verified identity, the spannable with
                // the badge.
                binding.workplaceEditText.setText(statusLabel);
                binding = fragment.binding;
                if (binding == null) {
                    ConversationScreensKt.throwUninitialized("binding");
                    throw null;
                }
                // These fields are filled straight from the user's getters; a null value reaches
                // setText, which TextView shows as empty text.
                binding.phoneEditText.setText(userInfo.getFirstName());
                binding = fragment.binding;
                if (binding == null) {
                    ConversationScreensKt.throwUninitialized("binding");
                    throw null;
                }
                binding.titleEditText.setText(userInfo.getTitle());
                binding = fragment.binding;
                if (binding == null) {
                    ConversationScreensKt.throwUninitialized("binding");
                    throw null;
                }
                binding.emailEditText.setText(userInfo.getLegalFullName());
                binding = fragment.binding;
                if (binding == null) {
                    ConversationScreensKt.throwUninitialized("binding");
                    throw null;
                }
                TextView verifyIdentity = binding.verificationStatusTextView;
                VerificationStatus identityStatusForPrompt = userInfo.getIdentityVerificationStatus();
                // The verify prompt appears only while identity is unverified or unknown; any
                // other status hides it.
                ViewUtils2.setVisible(verifyIdentity,
                        identityStatusForPrompt == null
                        || identityStatusForPrompt == VerificationStatus.UNVERIFIED);
                // The two branches mirror each other. With a profession, the title and input
                // layout show and accountTypeTextView hides; without one, the reverse. Only one of
                // the two forms is visible at a time.
                if (userInfo.getProfession() != null) {
                    binding = fragment.binding;
                    if (binding == null) {
                        ConversationScreensKt.throwUninitialized("binding");
                        throw null;
                    }
                    TextView professionTitle = binding.professionTextView;
                    ViewUtils2.setVisible(professionTitle, true);
                    binding = fragment.binding;
                    if (binding == null) {
                        ConversationScreensKt.throwUninitialized("binding");
                        throw null;
                    }
                    TextView addProfession = binding.accountTypeTextView;
                    ViewUtils2.setVisible(addProfession, false);
                    binding = fragment.binding;
                    if (binding == null) {
                        ConversationScreensKt.throwUninitialized("binding");
                        throw null;
                    }
                    TextInputLayout professionLayout = binding.professionInputLayout;
                    ViewUtils2.setVisible(professionLayout, true);
                    binding = fragment.binding;
                    if (binding == null) {
                        ConversationScreensKt.throwUninitialized("binding");
                        throw null;
                    }
                    Profession shownProfession = userInfo.getProfession();
                    // getProfession is read again and must return the same non-null profession
                    // tested above, or getVerificationStatus throws.
                    VerificationStatus verificationStatus = shownProfession.getVerificationStatus();
                    int professionIndex;
                    if (verificationStatus == null) {
                        professionIndex = -1;
                    } else {
                        professionIndex = ProfileStatusSwitchMap.$SwitchMap$nz$co$celo$app$infrastructure$models$response$VerificationStatus[verificationStatus.ordinal()];
                    }
                    CharSequence professionLabel;
                    // Index 1 gets the badged name, 2 and 3 a coloured suffix from two string
                    // resources, and any other index, including -1, the plain name.
                    if (professionIndex != 1) {
                        SpannableString coloredLabel;
                        if (professionIndex != 2) {
                            if (professionIndex != 3) {
                                String professionName = shownProfession.getName();
                                professionLabel = new SpannableString(professionName);
                            } else {
                                String labelText = fragment.getString(2132019083, shownProfession.getName());
                                coloredLabel = new SpannableString(labelText);
                                Context context = fragment.requireContext();
                                int color = ContextCompat.getColor(context, 2131100637);
                                // The colour runs from the name's length to the label's end. For a
                                // 7-character name in a 20-character label it covers indices 7 to
                                // 19, which matches the text after the name only when the resource
                                // puts the name first.
                                coloredLabel.setSpan(new ForegroundColorSpan(color), shownProfession.getName().length(),
                                        coloredLabel.length(), 33);
                                professionLabel = coloredLabel;
                            }
                        } else {
                            String labelText = fragment.getString(2132018824, shownProfession.getName());
                            coloredLabel = new SpannableString(labelText);
                            Context context = fragment.requireContext();
                            int color = ContextCompat.getColor(context, 2131100637);
                            coloredLabel.setSpan(new ForegroundColorSpan(color), shownProfession.getName().length(),
                                    coloredLabel.length(), 33);
                            professionLabel = coloredLabel;
                        }
                    } else {
                        // The trailing "*" is replaced by the verified profession badge image
                        String badgedText = shownProfession.getName().concat(" *");
                        SpannableStringBuilder builder = new SpannableStringBuilder(badgedText);
                        professionLabel = builder;
                        Context context = fragment.requireContext();
                        // As with the identity badge, the image span covers just the star that
                        // follows the name and its space.
                        builder.setSpan(new ImageSpan(context, 2131231103), shownProfession.getName().length() + 1,
                                shownProfession.getName().length() + 2, 17);
                    }
                    // Receives the label built above: a plain, coloured or badged spannable.
                    binding.professionEditText.setText(professionLabel);
                } else {
                    binding = fragment.binding;
                    if (binding == null) {
                        ConversationScreensKt.throwUninitialized("binding");
                        throw null;
                    }
                    TextView professionTitle = binding.professionTextView;
                    ViewUtils2.setVisible(professionTitle, false);
                    binding = fragment.binding;
                    if (binding == null) {
                        ConversationScreensKt.throwUninitialized("binding");
                        throw null;
                    }
                    TextView addProfession = binding.accountTypeTextView;
                    ViewUtils2.setVisible(addProfession, true);
                    binding = fragment.binding;
                    if (binding == null) {
                        ConversationScreensKt.throwUninitialized("binding");
                        throw null;
                    }
                    TextInputLayout professionLayout = binding.professionInputLayout;
                    // Without a profession, the edit field's text is left as it was and only its
                    // layout is hidden.
                    ViewUtils2.setVisible(professionLayout, false);
                }
                binding = fragment.binding;
                if (binding == null) {
                    ConversationScreensKt.throwUninitialized("binding");
                    throw null;
                }
                // The hint comes from the loaded state, not from the user.
                binding.countryInputLayout.setHint(loadedState.hint);
                binding = fragment.binding;
                if (binding == null) {
                    ConversationScreensKt.throwUninitialized("binding");
                    throw null;
                }
                binding.positionEditText.setText(userInfo.getEmail());
                binding = fragment.binding;
                if (binding == null) {
                    ConversationScreensKt.throwUninitialized("binding");
                    throw null;
                }
                binding.firstNameEditText.setText(userInfo.getPhoneNumber());
                binding = fragment.binding;
                if (binding == null) {
                    ConversationScreensKt.throwUninitialized("binding");
                    throw null;
                }
                MaterialButton onCall = binding.logoutButton;
                UserInfo.Feature features = userInfo.getFeatures();
                // The button is shown only when the user's features exist and enable on-call; null
                // features hide it.
                ViewUtils2.setVisible(onCall, features != null ? features.getOnCall() : false);
                binding = fragment.binding;
                if (binding == null) {
                    ConversationScreensKt.throwUninitialized("binding");
                    throw null;
                }
                // The selected state mirrors whether the user is currently on call, whether or not
                // the button is visible.
                binding.logoutButton.setSelected(userInfo.isOnCall());
                List<Workspace> workspaces = userInfo.getWorkspaces();
                // The fragment's adapter receives the user's workspaces, and submitList diffs them
                // against the list it already holds.
                fragment.adapter.submitList(workspaces); // the adapter is a ListAdapter of workspaces
            }
            // Runs for every loaded state, even without a user, so the options menu is rebuilt
            // each time. A fragment with no activity skips this step.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.invalidateOptionsMenu();
            }
            binding = fragment.binding;
            if (binding == null) {
                ConversationScreensKt.throwUninitialized("binding");
                throw null;
            }
            TextView profileAddWorkspace = binding.profileCompleteTextView;
            // Also independent of the user: the loaded state's flag alone sets this text's
            // visibility.
            ViewUtils2.setVisible(profileAddWorkspace, loadedState.showAddWorkspace);
        } else {
            loaded = false;
        }
        // The content is visible exactly when the state was a ProfileLoadedState.
        ViewUtils2.setVisible(content, loaded);
        return Unit.INSTANCE;
    }
}
