/*
 * Holds one inflated contact row and fills it from a Contact: avatar, name line, verified
 * profession, verification badge and checkbox visibility. The constructor attaches a data binding
 * for item_contact to the given view. bind resets the parts that vary, the avatar image and the
 * description visibility, before setting them, so a recycled row does not keep the previous
 * contact's values. The resolver turns a stored picture path into a small-size media URL.
 */
package app.ui.adapters;

import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.ui.binding.ProfileItemBinding2;
import app.ui.profile2.ProfileDetails;

import kotlin.jvm.internal.Intrinsics;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.Contact;
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter;
import nz.co.dravonia.app.infrastructure.models.Profession;
import nz.co.dravonia.app.infrastructure.models.response.BadgeSize;
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.infrastructure.utils.SizeOption;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

import app.analytics.MediaUrlBuilder;

public final class ContactViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final Marker resolver;
    public final ProfileItemBinding2 binding;
    public static final int layoutId = 0;

    public ContactViewHolder(View itemView, Marker resolver) {
        super(itemView);
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        this.resolver = resolver;

        this.binding = (ProfileItemBinding2) DataBindingUtil.bind(null, 
                itemView,
                R.layout.item_contact
        );
    }

    public final void bind(
            Contact contact, boolean canSelect, String addOwnByline) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        ProfileItemBinding2 binding = this.binding;
        // Cleared first so the previous contact's image does not remain on a recycled row.
        binding.avatar.clearImage();

        String profilePicUrl = contact.getProfilePic();
        String resolvedUrl = null;
        if (profilePicUrl != null) {
            Marker resolver = this.resolver;
            // resolver must be a MediaUrlBuilder here, or the cast throws for any contact that has
            // a picture; without a picture the URL stays null.
            resolvedUrl = ((MediaUrlBuilder) resolver).resolveMediaUrl(profilePicUrl, SizeOption.Small);
        }

        TextView descriptionTextView = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(descriptionTextView, "descriptionTextView");
        // Hidden by default and shown again below only for a verified profession, so a recycled
        // row that showed one is reset.
        descriptionTextView.setVisibility(View.GONE);

        TextView subtitleText = binding.subtitleText;

        // The formatted resource string is used only when the contact's id equals addOwnByline.
        // With a null addOwnByline, as ContactListAdapter passes, that matches only a null id, so
        // otherwise the plain full name is shown.
        String displayName = Intrinsics.areEqual(contact.getId(), addOwnByline)
                ? itemView.getContext().getResources().getString(2132018062,
                        PersonNameFormatter.formatFullName(contact))
                : PersonNameFormatter.formatFullName(contact);
        subtitleText.setText(displayName);

        Profession profession = contact.getProfession();
        if (profession != null && profession.getVerificationStatus() == VerificationStatus.VERIFIED) {
            TextView descriptionTextView2 = binding.titleText;
            Intrinsics.checkNotNullExpressionValue(descriptionTextView2, "descriptionTextView");
            descriptionTextView2.setVisibility(View.VISIBLE);

            TextView descriptionTextView3 = binding.titleText;
            descriptionTextView3.setText(profession.getName());
        }

        binding.avatar.setDetails(
                new ProfileDetails(resolvedUrl,
                        contact.getFirstName(),
                        contact.getLastName())
        );

        int resId = contact.userVerificationBadge(BadgeSize.SMALL);
        binding.iconImage.setImageResource(resId);

        CheckBox checkBox = binding.checkBox;
        Intrinsics.checkNotNullExpressionValue(checkBox, "checkBox");

        // canSelect controls visibility only; the checked and enabled states are set by the
        // adapter.
        ViewUtils2.setVisible(checkBox, canSelect);
    }
}
