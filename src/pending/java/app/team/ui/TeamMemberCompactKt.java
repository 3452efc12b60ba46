/*
 * Composes a compact team-member row: a horizontal layout node holding the member's avatar, an
 * inset element, the display name and an on-call label. Contact data comes from teamMember's
 * contact, which may be null; text then falls back to empty and the verification flags to false.
 * The body runs inside a restart group. When a scope record comes back, its updateScope is set to
 * TeamMemberLambda with the same arguments, so the row can be recomposed on its own.
 */
package app.team.ui;

import app.colors.ColorResources;
import app.compose.errors.ComposerErrors;
import app.compose.lambda.ComposableLambda;
import app.compose.layout.MeasurePolicy;
import app.compose.node.NodeFactory;
import app.compose.node.NodeOperations;
import app.compose.node.NodeSetter;
import app.compose.node.UiNode;
import app.concurrency.Applier;
import app.concurrency.ComposeLambda;
import app.concurrency.Composer;
import app.concurrency.ComposerImpl;
import app.concurrency.ComposerSlotTable;
import app.concurrency.CompositionLocal;
import app.concurrency.ScopeUpdateRecord;
import app.consent.compose.ComposeHelpers;
import app.dimens.DimenResolver;
import app.helpers.InteropUtils;
import app.ipc.Hashing;
import app.sync.ListItemDefaults;
import app.sync.ListItemTheme;
import app.theme.AppDimensions;
import app.theme.AppLocals;
import app.theme.AppTextStyles;
import app.ui.callbacks.Arrangement;
import app.ui.callbacks.ColumnMeasurePolicy;
import app.ui.callbacks.HorizontalArrangement;
import app.ui.callbacks.RowScopeInstance;
import app.ui.conversation.ConversationScreensKt;
import app.ui.profile2.ProfileDetails;
import app.ui2.ComposeResources;
import app.ui2.ConversationScreens;
import app.ui2.ProfileComposables;
import ui.alignment.Alignment;
import ui.alignment.Modifier;
import ui.alignment.ModifierCompanion;
import ui.alignment.VerticalAlignment;

import kotlin.jvm.functions.Function1;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.Team;
import nz.co.dravonia.app.infrastructure.models.TeamContact;

public abstract class TeamMemberCompactKt {
    public static final void TeamMemberCompact(Team.TeamMember teamMember, String currentUserId, Function1 onTeamMemberClick, Composer composer, int i) {
        // Only teamMember and the callback are checked; currentUserId is used as given.
        ConversationScreensKt.checkParameterNotNull(teamMember, "teamMember");
        ConversationScreensKt.checkParameterNotNull(onTeamMemberClick, "onTeamMemberClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Restart group keyed 1693424228, paired with the endGroupsAndRestartScope call at the
        // end.
        composerImpl.startRestartGroup(1693424228);
        TeamContact contact = teamMember.getContact();
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // Captures the click callback together with this member.
        InvokeWithMember invokeWithMember = new InvokeWithMember(onTeamMemberClick, teamMember);
        Modifier g = androidx.compose.foundation.a_2.g(androidx.compose.foundation.layout.d_2.a, false, null, invokeWithMember, 7);
        CompositionLocal compositionLocal = AppLocals.defaultLocalColors;
        // Reads AppDimensions from the defaultLocalColors local; default_space and
        // default_space_0_75x go in with the modifier built above.
        Modifier n = androidx.compose.foundation.layout.a_2.n(g, ((AppDimensions) composerImpl.consume(compositionLocal)).default_space, ((AppDimensions) composerImpl.consume(compositionLocal)).default_space_0_75x);
        HorizontalArrangement horizontalArrangement = Arrangement.start;
        VerticalAlignment rowAlignment = Alignment.centerVertically;
        // Row group: start arrangement with vertically centred children sets the measure policy.
        composerImpl.startReplaceableGroup(693286680);
        MeasurePolicy a = ColumnMeasurePolicy.create(horizontalArrangement, rowAlignment, composerImpl);
        // The key hash and the current composition-local map are captured before the node is
        // entered, so they describe this position.
        composerImpl.startReplaceableGroup(-1323940314);
        int i2 = composerImpl.compoundKeyHash;
        ComposerSlotTable p = composerImpl.currentCompositionLocalMap();
        UiNode.companion.getClass();
        NodeFactory nodeFactory = NodeOperations.nodeFactory;
        ComposableLambda k = androidx.compose.ui.layout.a_2.k(n);
        // Without an Applier, invalidApplier is called and the throw ends the method, so no node
        // is built.
        if (!(composerImpl.applier instanceof Applier)) {
            ComposerErrors.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        // On first insertion a new node is made from nodeFactory; on recomposition the node
        // already at this position is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        com.bumptech.glide.f_2.w(composerImpl, a, NodeOperations.setMeasurePolicy);
        com.bumptech.glide.f_2.w(composerImpl, p, NodeOperations.setCompositionLocalMap);
        NodeSetter setKeyHash = NodeOperations.setCompositeKeyHash;
        // The key hash is written only on insertion or when the remembered value differs from i2.
        // For example, remembered 42 and i2 42 while not inserting skips the write.
        if (composerImpl.inserting || !ConversationScreensKt.areEqual(composerImpl.rememberedValue(), Integer.valueOf(i2))) {
            Hashing.updateCompositeKeyHash(i2, composerImpl, i2, setKeyHash);
        }
        Hashing.invokeContent(0, k, new ComposeLambda(composerImpl), composerImpl, 2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        Modifier k2 = androidx.compose.foundation.layout.d_2.k(companion, ((AppDimensions) composerImpl.consume(compositionLocal)).item_profile_size_medium);
        // Each contact field falls back to null, so ProfileDetails is still built when the member
        // has no contact.
        String profilePic = contact != null ? contact.getProfilePic() : null;
        String firstName = contact != null ? contact.getFirstName() : null;
        String lastName = contact != null ? contact.getLastName() : null;
        ProfileDetails user = new ProfileDetails(profilePic, firstName, lastName);

        // The three verification flags default to false without a contact.
        boolean z = contact != null ? contact.getIdentityVerified() : false;
        boolean z2 = contact != null ? contact.getWorkspaceVerified() : false;
        boolean z3 = contact != null ? contact.getProfessionVerified() : false;
        ProfileComposables.profileAvatar(k2, user, z, z2, z3, false, composerImpl, 0, 32);
        androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.o(companion, DimenResolver.dpResource(R.dimen.default_inset_double, composerImpl)), composerImpl);
        // Replaceable group around the name choice. Only one branch calls formatString, and the
        // group keeps slot positions aligned whichever branch runs.
        composerImpl.startReplaceableGroup(-1712937797);
        String id = contact != null ? contact.getId() : null;

        String str2 = "";
        String displayName;
        // If currentUserId is "u1" and the contact id is "u1", the full name is passed into the
        // team_member_row_is_current_user string. Otherwise the plain full name is used. A null
        // full name becomes "" in both cases.
        boolean z5 = ConversationScreensKt.areEqual(currentUserId, id);
        if (z5) {
            Object[] objArr = new Object[1];
            if (contact != null) {
                String fullName = contact.getFullName();
                if (fullName != null) {
                    str2 = fullName;
                }
            }
            objArr[0] = str2;
            displayName = ComposeResources.formatString(R.string.team_member_row_is_current_user, objArr, composerImpl);
        } else if (contact != null) {
            displayName = contact.getFullName();
            if (displayName == null) {
                displayName = "";
            }
        } else {
            displayName = "";
        }

        // Closes the display-name group opened above.
        composerImpl.endGroup(false);
        // Name text at the h2 size, using titleStyle from localTypography, with weight 8 in the
        // row.
        ListItemDefaults.text(displayName, androidx.compose.foundation.layout.d_2.s(ComposeHelpers.weight(rowScope, companion, 8.0f), Alignment.start, 2), 0L, ConversationScreens.spResource(R.dimen.text_size_h2, composerImpl), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((ListItemTheme) composerImpl.consume(AppTextStyles.localTypography)).titleStyle, composerImpl, 0, 0, 65524);
        String onCallLabel = ComposeResources.getString(R.string.team_member_row_on_call, composerImpl);
        long onCallSize = ConversationScreens.spResource(R.dimen.text_size_small, composerImpl);
        // The on-call label is composed for every member here, at the small text size with colour
        // 2131100524.
        ListItemDefaults.text(onCallLabel, null, ColorResources.colorResource(2131100524, composerImpl), onCallSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131058);
        ScopeUpdateRecord v = InteropUtils.endGroupsAndRestartScope(composerImpl, false, true, false, false);
        if (v != null) {
            // Lets the runtime rerun just this function with the same member, user id, callback
            // and flags i.
            v.updateScope = new TeamMemberLambda(teamMember, currentUserId, onTeamMemberClick, i);
        }
    }
}
