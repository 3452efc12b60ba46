/*
 * Composes a full team-member row: a horizontal layout node with the member's avatar, an inset
 * element, the display name, and a right-hand column of optional labels. The column shows an
 * on-call label when the member is on call and an admin label when the role is Administrator.
 * Contact data may be missing; text then falls back to empty and the verification flags to false.
 * The whole body sits in a restart group, and the returned scope record gets MemberRowContent with
 * the same arguments so the row can be recomposed by itself.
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
import app.ui.callbacks.VerticalMeasurePolicy;
import app.ui.conversation.ConversationScreensKt;
import app.ui.profile2.ProfileDetails;
import app.ui2.ComposeResources;
import app.ui2.ConversationScreens;
import app.ui2.ProfileComposables;
import ui.alignment.Alignment;
import ui.alignment.HorizontalAlignment;
import ui.alignment.Modifier;
import ui.alignment.ModifierCompanion;
import ui.alignment.VerticalAlignment;

import kotlin.jvm.functions.Function1;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.Team;
import nz.co.dravonia.app.infrastructure.models.TeamContact;
import nz.co.dravonia.app.infrastructure.models.TeamMemberRole;

public abstract class TeamMemberRowKt {
    public static final void TeamMemberRow(Team.TeamMember teamMember, String currentUserId, Function1 onTeamMemberClick, Composer composer, int i) {
        // Only teamMember and the callback are checked; currentUserId is used as given.
        ConversationScreensKt.checkParameterNotNull(teamMember, "teamMember");
        ConversationScreensKt.checkParameterNotNull(onTeamMemberClick, "onTeamMemberClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Restart group keyed -1019417048, closed by endRestartGroup at the end.
        composerImpl.startRestartGroup(-1019417048);
        TeamContact contact = teamMember.getContact();
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // Captures the click callback together with this member.
        MemberActionRunnable memberActionRunnable = new MemberActionRunnable(onTeamMemberClick, teamMember);
        Modifier g = androidx.compose.foundation.a_2.g(androidx.compose.foundation.layout.d_2.a, false, null, memberActionRunnable, 7);
        CompositionLocal compositionLocal = AppLocals.defaultLocalColors;
        // Reads AppDimensions from the defaultLocalColors local; default_space and
        // default_space_0_75x go in with the modifier built above.
        Modifier n = androidx.compose.foundation.layout.a_2.n(g, ((AppDimensions) composerImpl.consume(compositionLocal)).default_space, ((AppDimensions) composerImpl.consume(compositionLocal)).default_space_0_75x);
        HorizontalArrangement horizontalArrangement = Arrangement.start;
        VerticalAlignment rowAlignment = Alignment.centerVertically;
        // Row group: start arrangement with vertically centred children sets the row's measure
        // policy.
        composerImpl.startReplaceableGroup(693286680);
        MeasurePolicy a = ColumnMeasurePolicy.create(horizontalArrangement, rowAlignment, composerImpl);
        // The key hash and the composition-local map are captured before the row node is entered,
        // so they describe this position.
        composerImpl.startReplaceableGroup(-1323940314);
        int i2 = composerImpl.compoundKeyHash;
        ComposerSlotTable p = composerImpl.currentCompositionLocalMap();
        UiNode.companion.getClass();
        NodeFactory nodeFactory = NodeOperations.nodeFactory;
        ComposableLambda k = androidx.compose.ui.layout.a_2.k(n);
        // The applier check is done once and reused for the nested column node further down.
        boolean z = composerImpl.applier instanceof Applier;
        if (z) {
            composerImpl.startReusableNode();
            // On first insertion a node is made from nodeFactory; on recomposition the existing
            // node is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // The three setters are kept in locals because the column node below uses them again.
            NodeSetter setMeasurePolicy = NodeOperations.setMeasurePolicy;
            com.bumptech.glide.f_2.w(composerImpl, a, setMeasurePolicy);
            NodeSetter setLocalMap = NodeOperations.setCompositionLocalMap;
            com.bumptech.glide.f_2.w(composerImpl, p, setLocalMap);
            NodeSetter setKeyHash = NodeOperations.setCompositeKeyHash;
            // The key hash is written only on insertion or when the remembered value differs from
            // i2. For example, remembered 42 and i2 42 while not inserting skips the write.
            if (composerImpl.inserting || !ConversationScreensKt.areEqual(composerImpl.rememberedValue(), Integer.valueOf(i2))) {
                Hashing.updateCompositeKeyHash(i2, composerImpl, i2, setKeyHash);
            }
            Hashing.invokeContent(0, k, new ComposeLambda(composerImpl), composerImpl, 2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier k2 = androidx.compose.foundation.layout.d_2.k(companion, ((AppDimensions) composerImpl.consume(compositionLocal)).item_profile_size_medium);
            // Each contact field falls back to null, so ProfileDetails is still built without a
            // contact.
            String profilePic = contact != null ? contact.getProfilePic() : null;
            String firstName = contact != null ? contact.getFirstName() : null;
            String lastName = contact != null ? contact.getLastName() : null;
            ProfileDetails user = new ProfileDetails(profilePic, firstName, lastName);

            // Verification flags default to false when the contact is null.
            boolean z2 = contact != null ? contact.getIdentityVerified() : false;
            boolean z3 = contact != null ? contact.getWorkspaceVerified() : false;
            boolean z4 = contact != null ? contact.getProfessionVerified() : false;
            ProfileComposables.profileAvatar(k2, user, z2, z3, z4, false, composerImpl, 0, 32);

            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.o(companion, DimenResolver.dpResource(R.dimen.default_inset_double, composerImpl)), composerImpl);

            // Replaceable group around the name choice. Only one branch calls formatString, and
            // the group keeps slot positions aligned whichever branch runs.
            composerImpl.startReplaceableGroup(-1597106835);
            String id = contact != null ? contact.getId() : null;
            String str = "";
            String displayName;

            // If currentUserId is "u1" and the contact id is "u1", the full name is passed into
            // the team_member_row_is_current_user string. Otherwise the plain full name is used. A
            // null full name becomes "" either way.
            boolean equals = ConversationScreensKt.areEqual(currentUserId, id);
            if (equals) {
                Object[] objArr = new Object[1];
                if (contact != null) {
                    String fullName = contact.getFullName();
                    if (fullName != null) {
                        str = fullName;
                    }
                }
                objArr[0] = str;
                displayName = ComposeResources.formatString(R.string.team_member_row_is_current_user, objArr, composerImpl);
            } else if (contact != null) {
                displayName = contact.getFullName();
                if (displayName == null) {
                    displayName = "";
                }
            } else {
                displayName = "";
            }

            // Closes the display-name group.
            composerImpl.endGroup(false);
            // The name gets weight 8 and the label column weight 2, so both share the row's
            // remaining width.
            Modifier nameModifier = ComposeHelpers.weight(rowScope, companion, 8.0f);
            HorizontalAlignment start = Alignment.start;
            // Name text at the h2 size, using titleStyle from localTypography.
            ListItemDefaults.text(displayName, androidx.compose.foundation.layout.d_2.s(nameModifier, start, 2), 0L, ConversationScreens.spResource(R.dimen.text_size_h2, composerImpl), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((ListItemTheme) composerImpl.consume(AppTextStyles.localTypography)).titleStyle, composerImpl, 0, 0, 65524);

            // Column modifier: weight 2, aligned to the end.
            Modifier columnModifier = androidx.compose.foundation.layout.d_2.s(ComposeHelpers.weight(rowScope, companion, 2.0f), Alignment.end, 2);
            // The column's groups follow the same pattern as the row's: a layout group with a
            // top-arranged, start-aligned policy, then a node group with its own key hash and
            // local map.
            composerImpl.startReplaceableGroup(-483455358);
            MeasurePolicy a2 = VerticalMeasurePolicy.create(Arrangement.top, start, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int i6 = composerImpl.compoundKeyHash;
            ComposerSlotTable p2 = composerImpl.currentCompositionLocalMap();
            ComposableLambda k3 = androidx.compose.ui.layout.a_2.k(columnModifier);
            // Reuses the earlier applier result; failing here ends the method before the column
            // node is built.
            if (!z) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            com.bumptech.glide.f_2.w(composerImpl, a2, setMeasurePolicy);
            com.bumptech.glide.f_2.w(composerImpl, p2, setLocalMap);
            // Same rule as for the row: the column's key hash i6 is written only on insertion or
            // on a change.
            if (composerImpl.inserting || !ConversationScreensKt.areEqual(composerImpl.rememberedValue(), Integer.valueOf(i6))) {
                Hashing.updateCompositeKeyHash(i6, composerImpl, i6, setKeyHash);
            }
            Hashing.invokeContent(0, k3, new ComposeLambda(composerImpl), composerImpl, 2058660585);
            // Each conditional label has its own replaceable group, so slots stay aligned whether
            // or not the label is shown.
            composerImpl.startReplaceableGroup(-1413404658);
            // The on-call label is composed only when the member is on call, in colour 2131100524.
            if (teamMember.isOnCall()) {
                String onCallLabel = ComposeResources.getString(R.string.team_member_row_on_call, composerImpl);
                long onCallSize = ConversationScreens.spResource(R.dimen.text_size_small, composerImpl);
                long onCallColor = ColorResources.colorResource(2131100524, composerImpl);
                ListItemDefaults.text(onCallLabel, null, onCallColor, onCallSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131058);
            }
            composerImpl.endGroup(false);
            composerImpl.startReplaceableGroup(-1597105903);
            // The admin label is composed only for the Administrator role, in colour 2131099679.
            if (teamMember.getRole() == TeamMemberRole.Administrator) {
                String adminLabel = ComposeResources.getString(R.string.team_member_row_admin_role, composerImpl);
                long adminSize = ConversationScreens.spResource(R.dimen.text_size_small, composerImpl);
                long adminColor = ColorResources.colorResource(2131099679, composerImpl);
                ListItemDefaults.text(adminLabel, null, adminColor, adminSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131058);
            }
            // These closing calls must mirror the starts above, innermost first. A start added
            // without a matching end here misaligns the slot table for everything after it.
            Hashing.endGroups(composerImpl, false, false, true, false);
            Hashing.endGroups(composerImpl, false, false, true, false);
            composerImpl.endGroup(false);
        } else {
            ComposerErrors.invalidApplier();
            throw null;
        }
        // endRestartGroup returns null when no restart scope is needed; otherwise the record is
        // given a way to recompose this row alone.
        ScopeUpdateRecord v = composerImpl.endRestartGroup();
        if (v != null) {
            v.updateScope = new MemberRowContent(teamMember, currentUserId, onTeamMemberClick, i);
        }
    }
}
