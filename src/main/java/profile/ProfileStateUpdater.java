/*
 * Renders each ViewState emitted for a ContactProfileSheet into the sheet's ProfileDetailsBinding.
 * A loading state hides profileLayout and shows progressBar. A BasicProfileViewState reveals the
 * layout and then fills, in order, the photo, the title with an optional verification badge, the
 * profession, the identity text, the verified workspaces and the share row. Any other state leaves
 * every view as it was. The sheet's binding is read again before each use and throws
 * UninitializedPropertyAccessException while still null, so the updater must only run while the
 * sheet's view binding is set. The body has no suspension point and completes within one call.
 */
package profile;

import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.MediaUrlBuilder;
import app.consent.state.ViewState;
import app.consent.state.ViewStateLoading;
import androidx.core.os.BundleKt;

import kotlin.Pair;

import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent;
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import nz.co.dravonia.app.databinding.ProfileDetailsBinding;
import app.ui.profile2.ProfileDetails;
import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.Person;
import nz.co.dravonia.app.infrastructure.models.Profession;
import nz.co.dravonia.app.infrastructure.models.Workspace;
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.infrastructure.utils.SizeOption;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;
import nz.co.dravonia.app.ui.widgets.ProfileImageView;

public final class ProfileStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Shared by every copy made in create; it supplies binding, imageUrlResolver, navigator,
     * viewModel and getString to the rendering code.
     */
    public final ContactProfileSheet owner;

    public ProfileStateUpdater(ContactProfileSheet owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    /**
     * Builds a fresh instance per emission and stores the emitted value in its state; the
     * receiver's own state is left unchanged.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileStateUpdater profileStateUpdater = new ProfileStateUpdater(this.owner, continuation);
        profileStateUpdater.state = obj;
        return profileStateUpdater;
    }

    /**
     * The ViewState to render; written only by create and read once at the start of invokeSuspend.
     */
    public Object state;

    /**
     * The first argument is cast to ViewState, so any other type fails with ClassCastException
     * before rendering starts. The new instance runs with Unit as its resume value, and Unit is
     * returned whatever was drawn.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProfileStateUpdater profileStateUpdater = (ProfileStateUpdater) create((ViewState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        profileStateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if the resume value is a failed Result; the Unit passed by invoke goes
        // straight through.
        ResultKt.throwOnFailure(obj);
        ViewState state = (ViewState) this.state;
        // Loading is tested first and handled in the final else branch. A state that is neither
        // loading nor BasicProfileViewState skips both branches and changes no view.
        if (!(state instanceof ViewStateLoading)) {
            if (state instanceof BasicProfileViewState) {
                BasicProfileViewState basicProfileViewState = (BasicProfileViewState) state;
                ProfileDetailsBinding profileDetailsBinding = this.owner.binding;
                // binding is read from the sheet again before every use instead of being held in a
                // local, and each null read throws UninitializedPropertyAccessException naming the
                // property.
                if (profileDetailsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout constraintLayout = profileDetailsBinding.profileLayout;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "profileLayout");
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. The content is shown and the
                // spinner removed before any field is filled, so a later throw still leaves the
                // spinner hidden.
                constraintLayout.setVisibility(0);
                ProfileDetailsBinding profileDetailsBinding2 = this.owner.binding;
                if (profileDetailsBinding2 != null) {
                    // The root progressBar is typed as View, so only its visibility is changed
                    // here.
                    View progressBar = profileDetailsBinding2.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                    progressBar.setVisibility(8);
                    // Person supplies the first and last names for the image details and, later,
                    // the full name used as the title.
                    Person person = basicProfileViewState.getPerson();
                    String firstName = person.getFirstName();
                    String lastName = person.getLastName();
                    String str = basicProfileViewState.getPhotoPath();
                    String resolveMediaUrl;
                    // A null photo path gives a null URL without consulting the resolver. A
                    // non-null path is resolved at SizeOption.Medium, which requires the injected
                    // Marker to be a MediaUrlBuilder or the cast throws.
                    if (str != null) {
                        Marker imageUrlResolver = this.owner.imageUrlResolver;
                        if (imageUrlResolver == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("imageUrlResolver");
                            throw null;
                        }
                        resolveMediaUrl = ((MediaUrlBuilder) imageUrlResolver).resolveMediaUrl(str, SizeOption.Medium);
                    } else {
                        resolveMediaUrl = null;
                    }
                    // ProfileDetails bundles the resolved URL with the first and last names in
                    // that order; e.g. no photo with first name F and last name L gives details of
                    // null, F and L.
                    ProfileDetails profileImageViewDetails = new ProfileDetails(resolveMediaUrl, firstName, lastName);
                    ProfileDetailsBinding profileDetailsBinding3 = this.owner.binding;
                    if (profileDetailsBinding3 != null) {
                        // Details are compared with Intrinsics.areEqual, which calls equals, and
                        // are set only when they differ, so a repeated state with the same URL and
                        // names does not hand the image view new details.
                        if (!Intrinsics.areEqual(profileDetailsBinding3.profileImage.getDetails(), profileImageViewDetails)) {
                            ProfileDetailsBinding profileDetailsBinding4 = this.owner.binding;
                            if (profileDetailsBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            profileDetailsBinding4.profileImage.setDetails(profileImageViewDetails);
                        }
                        String fullName = person.getFullName();
                        Profession profession = basicProfileViewState.getProfession();
                        // No profession gives a null status, which equals neither VERIFIED nor
                        // PENDING in the checks below.
                        VerificationStatus verificationStatus = profession != null ? profession.getVerificationStatus() : null;
                        VerificationStatus verificationStatus2 = basicProfileViewState.getIdentityStatus();
                        // The first matching test picks the icon: a verified profession wins over
                        // a verified identity, which wins over showBadge. For example, a pending
                        // profession with a verified identity gets the second resource; when none
                        // of the three holds, the value is null.
                        VerificationStatus verificationStatus3 = VerificationStatus.VERIFIED;
                        // End icon of the title: profession badge, identity badge or the alternate badge
                        Object valueOf = verificationStatus == verificationStatus3 ? Integer.valueOf(2131231101) : verificationStatus2 == verificationStatus3 ? Integer.valueOf(2131231097) : basicProfileViewState.showBadge ? Integer.valueOf(2131231105) : null;
                        ProfileDetailsBinding profileDetailsBinding5 = this.owner.binding;
                        if (profileDetailsBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        profileDetailsBinding5.titleText.setText(fullName);
                        // The title text is replaced on every content state, while setEndIcon runs
                        // only when a resource was chosen; a null choice leaves the title's end
                        // icon as it already was.
                        if (valueOf != null) {
                            int intValue = ((Number) valueOf).intValue();
                            ProfileDetailsBinding profileDetailsBinding6 = this.owner.binding;
                            if (profileDetailsBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView textView = profileDetailsBinding6.titleText;
                            Intrinsics.checkNotNullExpressionValue(textView, "titleText");
                            // setEndIcon gets the resource id chosen above, unboxed from the
                            // Integer.
                            ViewUtils2.setEndIcon(textView, intValue);
                        }
                        // Profession block: a verified profession shows professionLayout and
                        // writes the profession name into both professionText and websiteText. A
                        // pending profession with showPending set writes the formatted pending
                        // line. Anything else, including no profession, hides professionText.
                        if ((profession != null ? profession.getVerificationStatus() : null) == verificationStatus3) {
                            ProfileDetailsBinding profileDetailsBinding7 = this.owner.binding;
                            if (profileDetailsBinding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ConstraintLayout constraintLayout2 = profileDetailsBinding7.professionLayout;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "professionLayout");
                            constraintLayout2.setVisibility(0);
                            ProfileDetailsBinding profileDetailsBinding8 = this.owner.binding;
                            if (profileDetailsBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            profileDetailsBinding8.professionText.setText(profession.getName());
                            ProfileDetailsBinding profileDetailsBinding9 = this.owner.binding;
                            if (profileDetailsBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            profileDetailsBinding9.websiteText.setText(profession.getName());
                        } else if ((profession != null ? profession.getVerificationStatus() : null) == VerificationStatus.PENDING && basicProfileViewState.showPending) {
                            ProfileDetailsBinding profileDetailsBinding10 = this.owner.binding;
                            if (profileDetailsBinding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // profession cannot be null here, because a null profession yields a
                            // null status and this branch requires PENDING; professionLayout's
                            // visibility is left unchanged in this case.
                            profileDetailsBinding10.professionText.setText(this.owner.getString(R.string.verification_status_pending, profession.getName()));
                        } else {
                            ProfileDetailsBinding profileDetailsBinding11 = this.owner.binding;
                            if (profileDetailsBinding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView textView2 = profileDetailsBinding11.professionText;
                            Intrinsics.checkNotNullExpressionValue(textView2, "professionText");
                            // Only professionText is hidden in this case; professionLayout and
                            // websiteText keep their previous visibility and text.
                            textView2.setVisibility(8);
                        }
                        // The profession status is read a second time for the unverified test
                        // below; it carries the same value as verificationStatus.
                        Profession profession2 = basicProfileViewState.getProfession();
                        VerificationStatus verificationStatus4 = profession2 != null ? profession2.getVerificationStatus() : null;
                        VerificationStatus verificationStatus5 = VerificationStatus.VERIFIED;
                        // The identity block depends only on the identity status. When it is
                        // VERIFIED, the block shows identityLayout and a bio formatted with
                        // identityName; otherwise it updates ageText and possibly
                        // unverifiedLayout.
                        if (verificationStatus2 == verificationStatus5) {
                            ProfileDetailsBinding profileDetailsBinding12 = this.owner.binding;
                            if (profileDetailsBinding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ConstraintLayout constraintLayout3 = profileDetailsBinding12.identityLayout;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout3, "identityLayout");
                            constraintLayout3.setVisibility(0);
                            // getString substitutes identityName into the verified body format
                            // before the span is applied, so offset 11 counts characters of the
                            // substituted text.
                            SpannableString spannableString = new SpannableString(this.owner.getString(R.string.profile_body_text_verified, basicProfileViewState.identityName));
                            // StyleSpan(1) applies the bold style from offset 11 to the end, and
                            // flag 18 makes the span inclusive at both ends. The formatted text
                            // must have at least 11 characters, because setSpan rejects a start
                            // past the length.
                            spannableString.setSpan(new StyleSpan(1), 11, spannableString.length(), 18);
                            ProfileDetailsBinding profileDetailsBinding13 = this.owner.binding;
                            if (profileDetailsBinding13 != null) {
                                profileDetailsBinding13.bioText.setText(spannableString);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            // unverifiedLayout is shown only when the identity is not verified,
                            // showBadge is false and the profession is not verified. For example,
                            // a verified profession with an unverified identity leaves that layout
                            // as it was.
                            if (!basicProfileViewState.showBadge && verificationStatus4 != verificationStatus5) {
                                ProfileDetailsBinding profileDetailsBinding14 = this.owner.binding;
                                if (profileDetailsBinding14 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ConstraintLayout constraintLayout4 = profileDetailsBinding14.unverifiedLayout;
                                Intrinsics.checkNotNullExpressionValue(constraintLayout4, "unverifiedLayout");
                                constraintLayout4.setVisibility(0);
                            }
                            // The ageText choice depends only on showPending and is made whether
                            // or not unverifiedLayout was shown above.
                            if (basicProfileViewState.showPending) {
                                ProfileDetailsBinding profileDetailsBinding15 = this.owner.binding;
                                if (profileDetailsBinding15 != null) {
                                    profileDetailsBinding15.ageText.setText(this.owner.getString(R.string.profile_body_text_pending));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                ProfileDetailsBinding profileDetailsBinding16 = this.owner.binding;
                                if (profileDetailsBinding16 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Without showPending the plain body text is used, replacing any
                                // pending text written by an earlier state.
                                profileDetailsBinding16.ageText.setText(this.owner.getString(R.string.profile_body_text));
                            }
                        }
                        List<Workspace> list = basicProfileViewState.getWorkspaces();

                        ArrayList arrayList;
                        // Keeps only VERIFIED workspaces, in their list order. A null list stays
                        // null, and a null or all-unverified list leaves workspaceLayout and
                        // locationText untouched.
                        if (list != null) {
                            arrayList = new ArrayList();
                            for (Workspace workspace : list) {
                                if (workspace.getVerificationStatus() == VerificationStatus.VERIFIED) {
                                    arrayList.add(workspace);
                                }
                            }
                        } else {
                            arrayList = null;
                        }

                        // workspaceLayout is made visible before the text is chosen, and only when
                        // at least one verified workspace remains.
                        if (arrayList != null && !arrayList.isEmpty()) {
                            ProfileDetailsBinding profileDetailsBinding17 = this.owner.binding;
                            if (profileDetailsBinding17 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ConstraintLayout constraintLayout5 = profileDetailsBinding17.workspaceLayout;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout5, "workspaceLayout");
                            constraintLayout5.setVisibility(0);
                            // Up to three verified names are written one per line; e.g. two
                            // workspaces give the first and second name on separate lines. Size
                            // zero cannot reach this switch because of the emptiness check above.
                            switch (arrayList.size()) {
                                case 1:
                                    ProfileDetailsBinding profileDetailsBinding18 = this.owner.binding;
                                    if (profileDetailsBinding18 != null) {
                                        profileDetailsBinding18.locationText.setText(((Workspace) arrayList.get(0)).getName());
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    break;
                                case 2:
                                    String workspace1 = ((Workspace) arrayList.get(0)).getName();
                                    String workspace2 = ((Workspace) arrayList.get(1)).getName();
                                    ProfileDetailsBinding profileDetailsBinding19 = this.owner.binding;
                                    if (profileDetailsBinding19 != null) {
                                        // Two names are joined by a single newline, with no
                                        // trailing separator.
                                        profileDetailsBinding19.locationText.setText(workspace1 + "\n" + workspace2);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    break;
                                case 3:
                                    String name = ((Workspace) arrayList.get(0)).getName();
                                    String name2 = ((Workspace) arrayList.get(1)).getName();
                                    String name3 = ((Workspace) arrayList.get(2)).getName();
                                    ProfileDetailsBinding profileDetailsBinding21 = this.owner.binding;
                                    if (profileDetailsBinding21 != null) {
                                        // Three names give three lines, the last one also without
                                        // a trailing newline.
                                        profileDetailsBinding21.locationText.setText(name + "\n" + name2 + "\n" + name3);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    break;
                                default:
                                    // Two names, then a count of the remaining workspaces
                                    String s = "+" + (arrayList.size() - 2) + " ";
                                    // For four or more, e.g. five verified workspaces, s is "+3 ",
                                    // and locationText shows the first two names on separate lines
                                    // followed by "+3 " and the more-locations string on a third
                                    // line; names past the second are not shown.
                                    String s2 = this.owner.getString(R.string.profile_more_locations);
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(((Workspace) arrayList.get(0)).getName());
                                    sb.append("\n");
                                    sb.append(((Workspace) arrayList.get(1)).getName());
                                    sb.append("\n");
                                    // s already ends in a space, so the count and the
                                    // more-locations string are separated by exactly one space.
                                    sb.append(s);
                                    sb.append(s2);
                                    ProfileDetailsBinding profileDetailsBinding20 = this.owner.binding;
                                    if (profileDetailsBinding20 != null) {
                                        profileDetailsBinding20.locationText.setText(sb.toString());
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                            }
                        }
                        String str2 = basicProfileViewState.shareUrl;
                        // Three share cases follow. No URL with sharing not allowed hides
                        // shareLayout. No URL with sharing allowed shows the layout and
                        // shareProgressBar and hides the share label and text. Any non-null URL
                        // shows the layout and both labels and hides the progress bar, even when
                        // allowShare is false.
                        if (str2 == null && !basicProfileViewState.allowShare) {
                            ProfileDetailsBinding profileDetailsBinding22 = this.owner.binding;
                            if (profileDetailsBinding22 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            LinearLayout linearLayout = profileDetailsBinding22.shareLayout;
                            Intrinsics.checkNotNullExpressionValue(linearLayout, "shareLayout");
                            linearLayout.setVisibility(8);
                        } else if (str2 == null) {
                            ProfileDetailsBinding profileDetailsBinding23 = this.owner.binding;
                            if (profileDetailsBinding23 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            LinearLayout linearLayout2 = profileDetailsBinding23.shareLayout;
                            Intrinsics.checkNotNullExpressionValue(linearLayout2, "shareLayout");
                            ProfileDetailsBinding profileDetailsBinding24 = this.owner.binding;
                            if (profileDetailsBinding24 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ProgressBar progressBar2 = profileDetailsBinding24.shareProgressBar;
                            Intrinsics.checkNotNullExpressionValue(progressBar2, "shareProgressBar");
                            // showAll and hideAll take an array so that several views switch
                            // visibility together; in each of the last two cases the labels and
                            // the progress bar are set to opposite states.
                            ViewUtils2.showAll(new View[]{linearLayout2, progressBar2});
                            ProfileDetailsBinding profileDetailsBinding25 = this.owner.binding;
                            if (profileDetailsBinding25 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView textView3 = profileDetailsBinding25.share;
                            Intrinsics.checkNotNullExpressionValue(textView3, "share");
                            ProfileDetailsBinding profileDetailsBinding26 = this.owner.binding;
                            if (profileDetailsBinding26 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView textView4 = profileDetailsBinding26.shareText;
                            Intrinsics.checkNotNullExpressionValue(textView4, "shareText");
                            ViewUtils2.hideAll(new View[]{textView3, textView4});
                        } else {
                            ProfileDetailsBinding profileDetailsBinding27 = this.owner.binding;
                            if (profileDetailsBinding27 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            LinearLayout linearLayout3 = profileDetailsBinding27.shareLayout;
                            Intrinsics.checkNotNullExpressionValue(linearLayout3, "shareLayout");
                            ProfileDetailsBinding profileDetailsBinding28 = this.owner.binding;
                            if (profileDetailsBinding28 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView textView5 = profileDetailsBinding28.share;
                            Intrinsics.checkNotNullExpressionValue(textView5, "share");
                            ProfileDetailsBinding profileDetailsBinding29 = this.owner.binding;
                            if (profileDetailsBinding29 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView textView6 = profileDetailsBinding29.shareText;
                            Intrinsics.checkNotNullExpressionValue(textView6, "shareText");
                            // All three share views are shown before the spinner is hidden, and
                            // the click listener set below receives the same non-null link.
                            ViewUtils2.showAll(new View[]{linearLayout3, textView5, textView6});
                            ProfileDetailsBinding profileDetailsBinding30 = this.owner.binding;
                            if (profileDetailsBinding30 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ProgressBar progressBar3 = profileDetailsBinding30.shareProgressBar;
                            Intrinsics.checkNotNullExpressionValue(progressBar3, "shareProgressBar");
                            ViewUtils2.hideAll(new View[]{progressBar3});
                        }
                        ProfileDetailsBinding profileDetailsBinding31 = this.owner.binding;
                        if (profileDetailsBinding31 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The listener is set again on every content state and captures that
                        // state's URL in shareLink, so a click uses the link from the most
                        // recently rendered state. It is attached even when shareLayout was hidden
                        // above.
                        final ContactProfileSheet sheet = this.owner;
                        final String shareLink = str2;
                        profileDetailsBinding31.shareLayout.setOnClickListener(clicked -> {
                            // The button-click event with id share_profile is logged before the
                            // null check, so a click with no link is still recorded but opens
                            // nothing.
                            sheet.viewModel.analytics.logEvent(AnalyticsEvent.BUTTON_CLICK,
                                    BundleKt.bundleOf(new Pair<>(AnalyticsParam.BUTTON_ID.getId(), "share_profile")));
                            if (shareLink == null) {
                                return;
                            }
                            // The link is substituted into a string resource and passed to
                            // navigator.shareText with the host activity; requireActivity throws
                            // IllegalStateException if the sheet is no longer attached when the
                            // click happens.
                            sheet.navigator.shareText(sheet.requireActivity(), sheet.getString(2132018870, shareLink));
                        });
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else {
            // The loading state flips the same pair the other way, with profileLayout gone and
            // progressBar visible; the texts and icons written by the last content state stay in
            // place behind it.
            ProfileDetailsBinding profileDetailsBinding32 = this.owner.binding;
            if (profileDetailsBinding32 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout constraintLayout8 = profileDetailsBinding32.profileLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout8, "profileLayout");
            constraintLayout8.setVisibility(8);
            ProfileDetailsBinding profileDetailsBinding33 = this.owner.binding;
            if (profileDetailsBinding33 != null) {
                View progressBar4 = profileDetailsBinding33.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar4, "progressBar");
                progressBar4.setVisibility(0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Every non-throwing path ends here with Unit, so the block finishes in the same call that
        // started it.
        return Unit.INSTANCE;
    }
}
