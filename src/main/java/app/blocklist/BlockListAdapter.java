/*
 * Shows the blocked-contacts list. The ListAdapter diffs Contact items with ContactDiffCallback,
 * and onCreateViewHolder inflates one row layout and checks it. onBindViewHolder then fills in the
 * name, avatar, verification badge and, when present, a verified profession. The resolver and
 * callback given to the constructor are passed to every view holder, and binding reads them back
 * from the holder rather than from the adapter. A tap on a row goes through the callback, which
 * must be the block-list fragment, and opens the contact's details. Payload binds are handed to
 * the superclass, so every change ends in a full rebind.
 */
package app.blocklist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import nz.co.dravonia.app.databinding.ItemBlockedContactBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.MediaUrlBuilder;
import app.ui.conversation.ConversationScreensKt;
import app.ui.profile2.ProfileDetails;


import java.util.List;

import nz.co.dravonia.app.infrastructure.models.Contact;
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter;
import nz.co.dravonia.app.infrastructure.models.Profession;
import nz.co.dravonia.app.infrastructure.models.response.BadgeSize;
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.infrastructure.utils.SizeOption;
import nz.co.dravonia.app.ui.widgets.ProfileImageView;

import androidx.viewbinding.ViewBindings;

public final class BlockListAdapter extends ListAdapter
{
    /**
     * Passed to each holder. The click listener casts it to BlockListFragment, so any other
     * implementation fails with ClassCastException on the first tap.
     */
    public final BlockListCallback callback;
    
    /**
     * Not null-checked here, but BlockListViewHolder rejects null, so a null resolver fails at the
     * first onCreateViewHolder.
     */
    public final Marker imageUrlResolver;
    
    
    public BlockListAdapter(final Marker imageUrlResolver, final BlockListCallback callback) {
        super(new ContactDiffCallback());
        ConversationScreensKt.checkParameterNotNull(callback, "callback");
        this.imageUrlResolver = imageUrlResolver;
        this.callback = callback;
    }
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final BlockListViewHolder blockListViewHolder = (BlockListViewHolder)viewHolder;
        ConversationScreensKt.checkParameterNotNull(blockListViewHolder, "holder");
        final Object item = this.getItem(n);
        ConversationScreensKt.requireNotNullConcat(item, "getItem(...)");
        final Contact contact = (Contact)item;
        final ItemBlockedContactBinding binding = blockListViewHolder.binding;
        // Holders are recycled, so the previous contact's picture is cleared before the new
        // details are set.
        binding.profileImageView.clearImage();
        binding.nameTextView.setText(PersonNameFormatter.formatFullName(contact));
        final String profilePic = contact.getProfilePic();
        String resolveMediaUrl;
        // With no profile picture, ProfileDetails receives a null URL next to the first and last
        // names.
        if (profilePic != null) {
            final SizeOption small = SizeOption.Small;
            // Small is the size option asked of the resolver, which must be a MediaUrlBuilder for
            // this cast to succeed.
            resolveMediaUrl = ((MediaUrlBuilder)blockListViewHolder.imageUrlResolver).resolveMediaUrl(profilePic, small);
        }
        else {
            resolveMediaUrl = null;
        }
        binding.profileImageView.setDetails(new ProfileDetails(resolveMediaUrl, contact.getFirstName(), contact.getLastName()));
        binding.verificationBadge.setImageResource(contact.userVerificationBadge(BadgeSize.SMALL));
        // A tap opens the blocked contact's details.
        binding.rootLayout.setOnClickListener(clicked -> {
            // The listener captures the contact bound now, and each rebind replaces the listener,
            // so a recycled row never opens an earlier contact.
            nz.co.dravonia.app.ui.profile.settings.privacy.block.BlockListFragment fragment =
                    (nz.co.dravonia.app.ui.profile.settings.privacy.block.BlockListFragment) blockListViewHolder.callback;
            fragment.navigator.openContactDetails(fragment.requireContext(), contact.getId(), false);
        });
        final TextView view = binding.descriptionTextView;
        ConversationScreensKt.requireNotNullConcat(view, "descriptionTextView");
        // 8 is View.GONE. Hiding first resets a recycled row that showed another contact's
        // profession, because the branch below can only show the line, never hide it.
        view.setVisibility(8);
        final Profession profession = contact.getProfession();
        // A profession that is present but not VERIFIED keeps the line hidden, the same as having
        // no profession.
        if (profession != null && profession.getVerificationStatus() == VerificationStatus.VERIFIED) {
            final TextView view2 = binding.descriptionTextView;
            ConversationScreensKt.requireNotNullConcat(view2, "descriptionTextView");
            view2.setVisibility(0);
            (binding.descriptionTextView).setText(profession.getName());
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        ConversationScreensKt.checkParameterNotNull(viewGroup, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        final View inflateLayout = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(2131558647, viewGroup, false);
        // id is updated before each lookup, so when a lookup returns null the exception below
        // names the view that was missing. The five checks run in a fixed order and stop at the
        // first miss.
        int id = 2131362150;
        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflateLayout, 2131362150);
        if (imageView != null) {
            id = 2131362320;
            final TextView textView = (TextView)ViewBindings.findChildViewById(inflateLayout, 2131362320);
            if (textView != null) {
                id = 2131362917;
                final TextView textView2 = (TextView)ViewBindings.findChildViewById(inflateLayout, 2131362917);
                if (textView2 != null) {
                    id = 2131363224;
                    final ProfileImageView profileImageView = (ProfileImageView)ViewBindings.findChildViewById(inflateLayout, 2131363224);
                    if (profileImageView != null) {
                        // The root must be a ConstraintLayout. It is passed to the binding twice,
                        // once as its root and once as rootLayout.
                        final ConstraintLayout constraintLayout = (ConstraintLayout)inflateLayout;
                        id = 2131363726;
                        final ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(inflateLayout, 2131363726);
                        if (imageView2 != null) {
                            final ItemBlockedContactBinding binding = new ItemBlockedContactBinding(constraintLayout, imageView, textView, textView2, profileImageView, constraintLayout, imageView2);
                            final Marker imageUrlResolver = this.imageUrlResolver;
                            final BlockListCallback callback = this.callback;
                            return new BlockListViewHolder(binding, imageUrlResolver, callback);
                        }
                    }
                }
            }
        }
        final String concat = "Missing required view with ID: ";
        final StringBuilder sb = new StringBuilder();
        sb.append(concat);
        // getResourceName turns the numeric id into its resource name for the message. This is
        // reached only after some lookup returned null.
        sb.append(inflateLayout.getResources().getResourceName(id));
        throw new NullPointerException(sb.toString());
    }
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n, final List list) {
        final BlockListViewHolder blockListViewHolder = (BlockListViewHolder)viewHolder;
        ConversationScreensKt.checkParameterNotNull(blockListViewHolder, "holder");
        ConversationScreensKt.checkParameterNotNull(list, "payloads");
        // The superclass implementation calls the two-argument onBindViewHolder, so the Boolean
        // payload from ContactDiffCallback still leads to a full rebind.
        super.onBindViewHolder(blockListViewHolder, n, list);
    }
}
