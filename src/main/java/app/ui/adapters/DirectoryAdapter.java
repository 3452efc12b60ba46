/*
 * Shows a mixed directory list of section headers, contact results and team results, each drawn by
 * its own holder and layout. getItemViewType maps each item class to a number: header 1, contact
 * 2, team 3. onCreateViewHolder turns that number back into the matching holder, and
 * onBindViewHolder casts both item and holder on the same class test, so these switches must stay
 * in step. The item list comes from ListAdapter, which diffs submitted lists with
 * ListItemDiffCallback. Contact taps go to onPrimaryClick with the whole item, and team taps go to
 * onSecondaryClick with only the team.
 */
package app.ui.adapters;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import app.analytics.MediaUrlBuilder;
import app.ui.binding.HeaderItemBinding;
import app.ui.binding.ProfileItemBinding2;
import app.ui.binding.TeamItemBinding;
import app.ui.profile2.ProfileDetails;
import app.util4.FilterMode;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import nz.co.dravonia.app.infrastructure.models.Contact;
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter;
import nz.co.dravonia.app.infrastructure.models.Profession;
import nz.co.dravonia.app.infrastructure.models.Team;
import nz.co.dravonia.app.infrastructure.models.Workspace;
import nz.co.dravonia.app.infrastructure.models.response.BadgeSize;
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.infrastructure.utils.SizeOption;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils;

public final class DirectoryAdapter extends androidx.recyclerview.widget.ListAdapter<InviteViewModel, RecyclerView.ViewHolder> {
    /**
     * This is passed to every contact holder. The contact bind code casts it to MediaUrlBuilder,
     * so it must be one.
     */
    public final Marker resolver;
    /**
     * On a contact tap this receives the whole ContactResult row item, not just its contact.
     */
    public final Function1 onPrimaryClick;
    /**
     * On a team tap this receives only the Team taken from the TeamResult, not the row item.
     */
    public final Function1 onSecondaryClick;

    public DirectoryAdapter(Marker marker, Function1 function1, Function1 function12) {
        // ListItemDiffCallback decides how lists given to submitList are matched and compared.
        super(new ListItemDiffCallback());
        this.resolver = marker;
        this.onPrimaryClick = function1;
        this.onSecondaryClick = function12;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // An item of any other class throws NoWhenBranchMatchedException, so only these three
        // kinds may be submitted.
        InviteViewModel inviteViewModel = getItem(i);
        if (inviteViewModel instanceof ContactResult) {
            return 2;
        }
        if (inviteViewModel instanceof HeaderItem) {
            return 1;
        }
        if (inviteViewModel instanceof TeamResult) {
            return 3;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The same class tests as getItemViewType choose the branch, so each cast holder is the
        // kind onCreateViewHolder built for that type.
        InviteViewModel inviteViewModel = getItem(i);
        if (inviteViewModel instanceof ContactResult) {
            PatientViewHolder patientViewHolder = (PatientViewHolder) viewHolder;
            ContactResult contactResult = (ContactResult) inviteViewModel;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactResult, "dataItem");
            ProfileItemBinding2 profileItemBinding2 = patientViewHolder.binding;
            profileItemBinding2.avatar.clearImage();
            Contact contact = contactResult.contact;
            String profilePic = contact.getProfilePic();
            // A contact with no picture gets a null URL; otherwise the picture path is resolved at
            // the small size.
            String resolveMediaUrl = profilePic != null ? ((MediaUrlBuilder) patientViewHolder.resolver).resolveMediaUrl(profilePic, SizeOption.Small) : null;
            TextView textView = profileItemBinding2.titleText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "descriptionTextView");
            textView.setVisibility(8);
            String str;
            // A contact without an id gets its full name wrapped in a string resource. A contact
            // with an id shows the bare full name.
            if (kotlin.jvm.internal.Intrinsics.areEqual(contact.getId(), null)) {
                Resources resources = patientViewHolder.itemView.getContext().getResources();
                str = resources.getString(2132018062, PersonNameFormatter.formatFullName(contact));
            } else {
                str = PersonNameFormatter.formatFullName(contact);
            }
            // The name goes to subtitleText. titleText, held here as textView, carries the detail
            // line chosen below.
            profileItemBinding2.subtitleText.setText(str);
            FilterMode filterMode = contactResult.type;
            String str2;
            // The detail line depends on the filter mode. Profession mode gives the profession
            // name, but only when it is verified. Workspace and department modes give the parts of
            // the matching workspace.
            if (filterMode instanceof ProfessionMode) {
                Profession profession = contact.getProfession();
                // A missing or unverified profession gives null, which hides the line.
                if (profession == null || profession.getVerificationStatus() != VerificationStatus.VERIFIED) {
                    str2 = null;
                } else {
                    str2 = profession.getName();
                }
            } else if (filterMode instanceof WorkspaceMode) {
                List<Workspace> workspaces = contact.getWorkspaces();
                Workspace workspace;
                if (workspaces != null) {
                    Iterator it = workspaces.iterator();
                    Object obj;
                    while (true) {
                        if (it.hasNext()) {
                            obj = it.next();
                            // The first workspace whose id equals the mode's workspaceId wins. A
                            // null list or no match leaves every part null.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(((Workspace) obj).getId(), ((WorkspaceMode) filterMode).workspaceId)) {
                                break;
                            }
                        } else {
                            obj = null;
                            break;
                        }
                    }
                    workspace = (Workspace) obj;
                } else {
                    workspace = null;
                }
                String[] parts = {workspace != null ? workspace.getPosition() : null,
                        workspace != null ? workspace.getDepartmentName() : null,
                        workspace != null ? workspace.getName() : null};
                // Null and empty parts are dropped, and the order stays position, department,
                // workspace name.
                ArrayList nonEmptyParts = new ArrayList();
                for (int i3 = 0; i3 < 3; i3++) {
                    String part = parts[i3];
                    if (part != null && part.length() != 0) {
                        nonEmptyParts.add(part);
                    }
                }
                // The parts are joined with a comma and space and no limit, so the ellipsis never
                // appears. For example, position Nurse, no department and name Ward 5 give Nurse,
                // Ward 5. No match gives an empty string.
                str2 = CollectionsKt.joinToString(nonEmptyParts, ", ", "", "", -1, "...", null);
            } else if (filterMode instanceof DepartmentMode) {
                List<Workspace> workspaces2 = contact.getWorkspaces();
                Workspace workspace2;
                if (workspaces2 != null) {
                    Iterator it2 = workspaces2.iterator();
                    Object obj2;
                    while (true) {
                        if (it2.hasNext()) {
                            obj2 = it2.next();
                            // This uses the same lookup and join as workspace mode, matched on the
                            // department mode's workspaceId.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(((Workspace) obj2).getId(), ((DepartmentMode) filterMode).workspaceId)) {
                                break;
                            }
                        } else {
                            obj2 = null;
                            break;
                        }
                    }
                    workspace2 = (Workspace) obj2;
                } else {
                    workspace2 = null;
                }
                String[] parts2 = {workspace2 != null ? workspace2.getPosition() : null,
                        workspace2 != null ? workspace2.getDepartmentName() : null,
                        workspace2 != null ? workspace2.getName() : null};
                ArrayList nonEmptyParts2 = new ArrayList();
                for (int i3 = 0; i3 < 3; i3++) {
                    String part = parts2[i3];
                    if (part != null && part.length() != 0) {
                        nonEmptyParts2.add(part);
                    }
                }
                str2 = CollectionsKt.joinToString(nonEmptyParts2, ", ", "", "", -1, "...", null);
            } else {
                // Any other filter mode gives an empty string, which the blank check below hides.
                str2 = "";
            }
            // The line is shown only when the text is non-blank, so null, empty and
            // whitespace-only details all hide it.
            ViewUtils.setVisible(textView, str2 != null && !StringsKt.isBlank(str2));
            textView.setText(str2);
            // The avatar details take the resolved URL, which may be null, together with the first
            // and last names.
            ProfileDetails profileDetails = new ProfileDetails(resolveMediaUrl, contact.getFirstName(), contact.getLastName());
            profileItemBinding2.avatar.setDetails(profileDetails);
            // The badge drawable is chosen by the contact for the small size.
            profileItemBinding2.iconImage.setImageResource(contact.userVerificationBadge(BadgeSize.SMALL));
            CheckBox checkBox = profileItemBinding2.checkBox;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(checkBox, "checkBox");
            // Rows in this list offer no selection, so the checkbox stays hidden.
            ViewUtils.setVisible(checkBox, false);
            // A tap hands the row's item to onPrimaryClick; a null callback ignores it.
            profileItemBinding2.rootLayout.setOnClickListener(view -> {
                if (this.onPrimaryClick != null) {
                    // inviteViewModel is captured at this bind, so a recycled row reports the item
                    // it was last bound to.
                    this.onPrimaryClick.invoke(inviteViewModel);
                }
            });
            return;
        }
        if (inviteViewModel instanceof TeamResult) {
            TeamViewHolder teamViewHolder = (TeamViewHolder) viewHolder;
            TeamResult teamResult = (TeamResult) inviteViewModel;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(teamResult, "dataItem");
            TeamItemBinding teamItemBinding = teamViewHolder.binding;
            // Every team row gets the same fixed icon.
            teamItemBinding.iconImage.setImageResource(2131231137);
            Team team = teamResult.team;
            teamItemBinding.titleText.setText(team.getName());
            Team.WorkspaceInfo workspace3 = team.getWorkspace();
            String str10;
            if (workspace3 != null) {
                str10 = workspace3.getName();
            } else {
                str10 = null;
            }
            TextView textView2 = teamItemBinding.descriptionText;
            // A missing workspace or an empty workspace name hides the description (8 is
            // View.GONE). Otherwise the description is shown (0 is View.VISIBLE) with that name.
            if (str10 == null || str10.length() == 0) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "descriptionTextView");
                textView2.setVisibility(8);
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "descriptionTextView");
                textView2.setVisibility(0);
                Team.WorkspaceInfo workspace4 = team.getWorkspace();
                String str11;
                if (workspace4 != null) {
                    str11 = workspace4.getName();
                } else {
                    str11 = null;
                }
                textView2.setText(str11);
            }
            CheckBox checkBox2 = teamItemBinding.checkBox;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(checkBox2, "checkBox");
            // Team rows also keep their checkbox hidden in this list.
            ViewUtils.setVisible(checkBox2, false);
            // A tap hands the row's team to onSecondaryClick; a null callback ignores it.
            teamItemBinding.rootLayout.setOnClickListener(view -> {
                if (this.onSecondaryClick != null) {
                    // team is captured at each bind, so a recycled row reports its current team.
                    this.onSecondaryClick.invoke(team);
                }
            });
            return;
        }
        if (inviteViewModel instanceof HeaderItem) {
            BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
            HeaderItem headerItem = (HeaderItem) inviteViewModel;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(headerItem, "dataItem");
            HeaderItemBinding headerItemBinding = bindingViewHolder.binding;
            headerItemBinding.titleText.setText(headerItem.title);
            TextView textView3 = headerItemBinding.subtitleText;
            String subtitle = headerItem.subtitle;
            // A null subtitle hides the line and skips the badge entirely. An empty subtitle is
            // still shown.
            if (subtitle != null) {
                textView3.setVisibility(0);
                textView3.setText(subtitle);
                if (headerItem.showVerifiedBadge) {
                    ViewUtils.setEndIcon(textView3, 2131231107);
                    return;
                }
                // Relative drawables come as start, top, end, bottom. Only the end one is dropped,
                // so a recycled header loses an earlier badge but keeps any start, top or bottom
                // drawable.
                Drawable[] drawables = textView3.getCompoundDrawablesRelative();
                textView3.setCompoundDrawablesRelative(drawables[0], drawables[1], null, drawables[3]);
                return;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "subtitleText");
            textView3.setVisibility(8);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // View type 2 gives a contact holder and 3 gives a team holder. Any other number,
        // including 1, gives a header holder.
        if (i != 2) {
            if (i != 3) {
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                HeaderItemBinding headerItemBinding2 = HeaderItemBinding.inflate(from, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(headerItemBinding2, "inflate(...)");
                return new BindingViewHolder(headerItemBinding2);
            }
            LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
            // Inflated through data binding from a layout id, and not attached to the parent.
            TeamItemBinding teamItemBinding = (TeamItemBinding) ViewDataBinding.inflateInternal(from2, 2131558671, viewGroup, false, null);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(teamItemBinding, "inflate(...)");
            viewHolder = new TeamViewHolder(teamItemBinding);
        } else {
            LayoutInflater from3 = LayoutInflater.from(viewGroup.getContext());
            ProfileItemBinding2 profileItemBinding3 = (ProfileItemBinding2) ViewDataBinding.inflateInternal(from3, 2131558652, viewGroup, false, null);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(profileItemBinding3, "inflate(...)");
            // Only contact holders receive the resolver, which they need for picture URLs.
            viewHolder = new PatientViewHolder(profileItemBinding3, this.resolver);
        }
        return viewHolder;
    }
}
