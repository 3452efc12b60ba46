/*
 * Shows ConversationUiModel items in a RecyclerView whose base class supplies getItem and
 * getCurrentList. onCreateViewHolder inflates the row and looks up twelve required children in
 * turn. It builds a MainActivityBinding from them and wraps it in a ConversationViewHolder
 * together with a LoadGate and the shared resolver. A full bind fills the avatar, titles, last
 * message and unread count, then sets the row click listener. A bind with payloads refreshes only
 * the parts named by the payload strings and leaves the rest of the row as it was.
 */
package app.conversations;

import app.flow.ConversationAdapterHolder;

import app.ui.adapters.TypedDiffCallback;

import app.ui.binding.MainActivityBinding;

import app.ui.conversation.ConversationScreensKt;

import app.conversation3.ClickHandler;

import app.util.CursorUtil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.m3_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.ui.widgets.ProfileImageView;

public final class ConversationListAdapter extends ConversationAdapterHolder {
    /**
     * One instance, shared by every view holder this adapter creates.
     */
    public final Marker resolver;
    public final Function1 onConversationClick;

    public ConversationListAdapter(Marker resolver, ConversationSelectHandler onConversationClick) {
        super(new TypedDiffCallback(3));
        this.resolver = resolver;
        this.onConversationClick = onConversationClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConversationViewHolder holder2 = (ConversationViewHolder) holder;
        ConversationScreensKt.checkParameterNotNull(holder2, "holder");
        // getItem may return null; in that case nothing is bound, and the row keeps whatever its
        // recycled holder last showed.
        ConversationUiModel current = (ConversationUiModel) this.getItem(position);
        if (current != null) {
            // bindParticipant clears the avatar and badge before setting them, so a recycled
            // holder does not keep the previous participant's image.
            holder2.bindParticipant(current.noConversationRequester, current.avatarUrl, current.verificationBadge, current.participantFirstName, current.participantLastName);
            MainActivityBinding binding = holder2.binding;
            ((TextView) binding.workspaceNameTextView).setText(current.conversationName);
            ((TextView) binding.participantsTitleTextView).setText(current.participantName);
            holder2.bindLastMessage(current.lastMessageImageRes, current.lastMessageDateText, current.lastMessageText, current.isLastMessageDeleted);
            // Besides the count, this switches the title, time, workspace name and brief between
            // bold and normal type.
            holder2.bindUnreadCount(current.unreadCount);
            // Every layout variant of the binding has a LinearLayout root
            View root;
            switch (binding.layoutType) {
                case 2:
                    root = (LinearLayout) binding.rootView;
                    break;
                default:
                    root = (LinearLayout) binding.rootView;
                    break;
            }
            // The listener is replaced on every bind, so it carries the current item rather than
            // the one a recycled holder showed before.
            root.setOnClickListener(new ClickHandler(2, holder2, current));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConversationScreensKt.checkParameterNotNull(parent, "parent");
        View inflated = m3_2.g(parent, 2131558734, parent, false);
        // id is updated before each lookup, so if any child is missing, the exception at the end
        // names exactly that child.
        int id = 2131361980;
        Barrier barrier = (Barrier) CursorUtil.requireViewById(inflated, 2131361980);
        if (barrier != null) {
            id = 2131361981;
            Barrier barrier2 = (Barrier) CursorUtil.requireViewById(inflated, 2131361981);
            if (barrier2 != null) {
                id = 2131362243;
                ConstraintLayout constraintLayout = (ConstraintLayout) CursorUtil.requireViewById(inflated, 2131362243);
                if (constraintLayout != null) {
                    id = 2131362247;
                    ProfileImageView profileImageView = (ProfileImageView) CursorUtil.requireViewById(inflated, 2131362247);
                    if (profileImageView != null) {
                        id = 2131362879;
                        TextView textView = (TextView) CursorUtil.requireViewById(inflated, 2131362879);
                        if (textView != null) {
                            id = 2131362880;
                            TextView textView2 = (TextView) CursorUtil.requireViewById(inflated, 2131362880);
                            if (textView2 != null) {
                                id = 2131362881;
                                TextView textView3 = (TextView) CursorUtil.requireViewById(inflated, 2131362881);
                                if (textView3 != null) {
                                    id = 2131363045;
                                    TextView textView4 = (TextView) CursorUtil.requireViewById(inflated, 2131363045);
                                    if (textView4 != null) {
                                        id = 2131363613;
                                        TextView textView5 = (TextView) CursorUtil.requireViewById(inflated, 2131363613);
                                        if (textView5 != null) {
                                            id = 2131363702;
                                            TextView textView6 = (TextView) CursorUtil.requireViewById(inflated, 2131363702);
                                            if (textView6 != null) {
                                                id = 2131363726;
                                                ImageView imageView = (ImageView) CursorUtil.requireViewById(inflated, 2131363726);
                                                if (imageView != null) {
                                                    id = 2131363856;
                                                    TextView textView7 = (TextView) CursorUtil.requireViewById(inflated, 2131363856);
                                                    if (textView7 != null) {
                                                        // Reached only when all twelve lookups succeed; the
                                                        // root is cast to LinearLayout, so the layout's root
                                                        // must be one.
                                                        MainActivityBinding binding = new MainActivityBinding((LinearLayout) inflated, barrier, barrier2, constraintLayout, profileImageView, textView, textView2, textView3, textView4, textView5, textView6, imageView, textView7);
                                                        // Each holder gets its own LoadGate built from this
                                                        // adapter and the method name
                                                        // navigateToConversation, plus the shared resolver.
                                                        return new ConversationViewHolder(binding, new LoadGate( 1, this, ConversationListAdapter.class, "navigateToConversation", "navigateToConversation(Ljava/lang/String;)V", 0), resolver);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here and reports the resource name of the missing
        // child.
        String missingId = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        ConversationViewHolder holder2 = (ConversationViewHolder) holder;
        ConversationScreensKt.checkParameterNotNull(holder2, "holder");
        ConversationScreensKt.checkParameterNotNull(payloads, "payloads");
        // Reads getCurrentList directly; position must lie inside the current list, or get throws
        // IndexOutOfBoundsException.
        ConversationUiModel conversationUiModel = (ConversationUiModel) getCurrentList().get(position);
        if (!payloads.isEmpty() && conversationUiModel != null) {
            // Several payloads can arrive in one list. For example, [payload.name,
            // payload.unreadCount] updates both titles and then the count, leaving the last
            // message and avatar untouched.
            for (Object payload : payloads) {
                if (ConversationScreensKt.areEqual(payload, "payload.name")) {
                    MainActivityBinding binding = holder2.binding;
                    ((TextView) binding.workspaceNameTextView).setText(conversationUiModel.conversationName);
                    ((TextView) binding.participantsTitleTextView).setText(conversationUiModel.participantName);
                } else if (ConversationScreensKt.areEqual(payload, "payload.lastMessage")) {
                    holder2.bindLastMessage(conversationUiModel.lastMessageImageRes, conversationUiModel.lastMessageDateText, conversationUiModel.lastMessageText, conversationUiModel.isLastMessageDeleted);
                } else if (ConversationScreensKt.areEqual(payload, "payload.unreadCount")) {
                    holder2.bindUnreadCount(conversationUiModel.unreadCount);
                } else if (ConversationScreensKt.areEqual(payload, "payload.liveParticipants")) {
                    holder2.bindParticipant(conversationUiModel.noConversationRequester, conversationUiModel.avatarUrl, conversationUiModel.verificationBadge, conversationUiModel.participantFirstName, conversationUiModel.participantLastName);
                }
            }
        } else {
            // Empty payloads or a null item fall back to the base overload; unless the base
            // overrides it, RecyclerView forwards that overload to the full two-argument bind
            // above.
            super.onBindViewHolder(holder2, position, payloads);
        }
    }
}
