/*
 * Draws the call and participant screens: a theme-coloured switch, the external-chat form fields,
 * the local user's name label and video tile, a clickable team row with search highlighting and a
 * participant category header. It also maps SDK error codes to messages and builds a query-text
 * flow from a SearchView. Each composable casts the Composer to ComposerImpl and builds flag words
 * from its `changed` (and sometimes `defaults`) ints. It moves each argument's bit group to the
 * slot of the matching child parameter and passes the result down. Layout nodes follow one fixed
 * order: applier check, node creation or reuse, measure policy, locals, key hash, then content.
 * Most composables end by storing a lambda that holds all their arguments in the scope that `v()`
 * returns, or that `InteropUtils.o` returns in ExternalChatFieldEntries.
 */
package app.ui2;

import androidx.appcompat.widget.SearchView;
import androidx.compose.foundation.layout.FillElement;

import app.actions.CategoryClickAction;
import app.audio.ComposableWrapper;
import app.audio.OverlayActionLambda;
import app.audio.ViewLambda;
import app.call.ui.CategoryHeaderItem;
import app.call.ui.ModifierWrapper;
import app.call.ui.TeamItem;
import app.chat2.DatePickerInputState;
import app.chat2.ExternalChatComposable;
import app.chat2.PhoneNumberInputState;
import app.collections.EmptyMapping;
import app.compose.errors.ComposeErrorHelper;
import app.compose.groups.Hashing;
import app.compose.interop.ViewHost;
import app.compose.lambda.ComposableContent;
import app.compose.layout.MeasurePolicy;
import app.compose.node.NodeFactory;
import app.compose.node.NodeOps;
import app.compose.node.NodeUpdater;
import app.compose.painter.GroupOps;
import app.compose.recompose.RecomposeLambda;
import app.compose.restart.RestartLambda;
import app.compose.text.InlineContent;
import app.compose.text.TextInputOptions;
import app.concurrency.Applier;
import app.concurrency.ComposeLambda;
import app.concurrency.Composer;
import app.concurrency.ComposerEmpty;
import app.concurrency.ComposerImpl;
import app.concurrency.ComposerSlotTable;
import app.concurrency.CompositionLocalKey;
import app.concurrency.ScopeUpdateRecord;
import app.consent.compose.ComposeHelpers;
import app.consent4.ChainedInvokeAction;
import app.conversation3.ConversationFlowOperator;
import app.helpers.InteropUtils;
import app.logging.DebugLog;
import app.media6.WorkspaceActionRunner;
import app.ixrera.ParticipantCategoryItem;
import app.ixrera.ParticipantsComposeLambda;
import app.ixrera.SuggestPickerKeys;
import app.resources.DimenResolver;
import app.sync.ListItemDefaults;
import app.sync.SwitchColors;
import app.sync.SwitchComponent;
import app.sync.TextComponent;
import app.ui.callbacks.Arrangement;
import app.ui.callbacks.BoxMeasurePolicy;
import app.ui.callbacks.ColumnMeasurePolicy;
import app.ui.callbacks.RowScopeInstance;
import app.ui.callbacks.StackedMeasurePolicy;
import app.ui.compose2.ComposeUtils;
import app.ui.conversation.ConversationScreensKt;
import app.ui.profile2.BadgeType;
import app.ui.textfield.TextFieldStateHolder;
import app.ui.theme.AppColors;
import app.ui.theme.AppThemeDefaults;
import app.units.CursorUtil;
import app.util4.FlowUtils;
import app.util4.OptionReaders;
import app.util4.ParticipantAvatar;
import app.util4.UtilsKt;
import app.wrappers.AnnotatedText;
import app.wrappers.AnnotatedTextBuilder;
import app.wrappers.TextPlaceholder;
import app.wrappers.TextStyleSpec;
import call.model.UserDataLoadStatus;
import call.model.VideoCallParticipant;
import call.ui.FontWeights;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import security.crypto.IntMatcher;
import ui.alignment.Alignment;
import ui.alignment.BiasAlignment;
import ui.alignment.Modifier;
import ui.search.SearchQueryProvider;
import ui.search.SearchViewBinder;
import ui.shape.DefaultBackgroundModifier;

/**
 * Abstract and has only static members here, so it acts as a namespace and is never instantiated
 * in this code.
 */
public abstract class CallScreens {
    /**
     * Draws a SwitchComponent with colours from the theme's AppColors. In `defaults`, bit 1 marks
     * the modifier as defaulted, bit 2 `checked` and bit 4 `onCheckedChange`. Every parameter owns
     * a 3-bit group in `changed` and `dirty`: bits 1-3 for the modifier, 4-6 for `checked`, 7-9
     * for `onCheckedChange`.
     */
    public static final void SwitchItem(Modifier modifier, boolean checked, Function1 onCheckedChange, Composer composer, int changed, int defaults) {
        ConversationScreensKt.checkParameterNotNull(onCheckedChange, "onCheckedChange");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.V(-2073807333);
        // A defaulted modifier gets the fixed group 6 and no per-value check. Its real value,
        // Modifier.Companion.b, is substituted only on the drawing path further down.
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier modifierToUse;
        // Work out which parameters changed since the last composition
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifierToUse = modifier;
        } else if ((changed & 14) == 0) {
            modifierToUse = modifier;
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            modifierToUse = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            // `checked` is a primitive, so it goes through h() rather than g(); the marker is 32
            // or 16.
            dirty |= composerImpl.h(checked) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.i(onCheckedChange) ? 256 : 128;
        }
        // Mask 731 keeps the low and high bit of each group. Example: nothing defaulted and all
        // three checks false gives dirty = 2|16|128 = 146, so if B() is true, P() runs and the
        // switch is not drawn. A defaulted group, such as 6, still passes because 6 & 10 == 2.
        if ((dirty & 731) == 146 && composerImpl.B()) {
            composerImpl.P();
        } else {
            if (modifierDefault != 0) {
                modifierToUse = Modifier.Companion.b;
            }
            CompositionLocalKey colorsLocal = AppThemeDefaults.h;
            SwitchColors switchColors = ListItemDefaults.x(((AppColors) composerImpl.m(colorsLocal)).a.g(), ((AppColors) composerImpl.m(colorsLocal)).d, composerImpl, 1014);
            // SwitchComponent takes checked, onCheckedChange, modifier in that order, so the
            // groups are moved. (dirty>>3)&14 takes checked from bits 4-6, (dirty>>3)&112 takes
            // onCheckedChange from bits 7-9, and (dirty<<6)&896 moves the modifier from bits 1-3
            // into bits 7-9.
            int shifted = dirty >> 3;
            SwitchComponent.a(checked, onCheckedChange, modifierToUse, false, null, switchColors, composerImpl, (shifted & 112) | (shifted & 14) | ((dirty << 6) & 896), 24);
        }
        // `v()` may return null; then nothing is stored. The stored ModifierWrapper gets the
        // resolved modifier but the caller's original `changed` and `defaults`.
        ScopeUpdateRecord scope = composerImpl.v();
        if (scope != null) {
            scope.d = new ModifierWrapper(modifierToUse, checked, onCheckedChange, changed, defaults, 0);
        }
    }

    /**
     * Draws a column of four inputs: last name, first name, date of birth and phone number. The
     * `enabled` flag is passed to each input. It has no skip check and no defaults mask, so it
     * draws every time it runs. All four state holders and the callback must be non-null.
     */
    public static final void ExternalChatFieldEntries(boolean enabled, TextFieldStateHolder lastNameState, TextFieldStateHolder firstNameState, DatePickerInputState datePickerInputState, PhoneNumberInputState phoneNumberInputState, Function0 onCountryCodeClicked, Composer composer, int changed) {
        ConversationScreensKt.checkParameterNotNull(lastNameState, "lastNameState");
        ConversationScreensKt.checkParameterNotNull(firstNameState, "firstNameState");
        ConversationScreensKt.checkParameterNotNull(datePickerInputState, "dateState");
        ConversationScreensKt.checkParameterNotNull(phoneNumberInputState, "mobileState");
        ConversationScreensKt.checkParameterNotNull(onCountryCodeClicked, "onCountryCodeClicked");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.V(1273400411);
        DebugLog.a.a("render ExternalChatFieldEntries");
        // The keyboard controller comes from a composition local. It is shared by both text fields
        // and by the country-code action built below.
        androidx.compose.ui.platform.U0_2 keyboardController = (androidx.compose.ui.platform.U0_2) composerImpl.m(androidx.compose.ui.platform.s0_2.m);
        composerImpl.U(-483455358);
        MeasurePolicy columnPolicy = StackedMeasurePolicy.a(Arrangement.c, Alignment.p, composerImpl);
        composerImpl.U(-1323940314);
        int compositeKeyHash = composerImpl.P;
        ComposerSlotTable localMap = composerImpl.p();
        NodeFactory nodeFactory = NodeOps.b;
        ComposableContent content = androidx.compose.ui.layout.a_2.k(Modifier.Companion.b);
        // If the composer's `a` field is not an Applier, ComposeErrorHelper.D() runs and `throw
        // null` then raises a NullPointerException, so no node is ever emitted with the wrong
        // applier.
        if (!(composerImpl.a instanceof Applier)) {
            ComposeErrorHelper.D();
            throw null;
        }
        composerImpl.X();
        if (composerImpl.O) {
            composerImpl.o(nodeFactory);
        } else {
            composerImpl.i0();
        }
        com.bumptech.glide.f_2.w(composerImpl, columnPolicy, NodeOps.f);
        com.bumptech.glide.f_2.w(composerImpl, localMap, NodeOps.e);
        NodeUpdater setCompositeKeyHash = NodeOps.h;
        // The key hash is written when O is set, or when K() returns something other than the
        // current compositeKeyHash. A matching stored value skips the write.
        if (composerImpl.O || !ConversationScreensKt.areEqual(composerImpl.K(), Integer.valueOf(compositeKeyHash))) {
            Hashing.F(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
        }
        Hashing.G(0, content, new ComposeLambda(composerImpl), composerImpl, 2058660585);
        // All three text inputs get the same top padding, read from one dimension resource.
        Modifier lastNameModifier = androidx.compose.foundation.layout.a_2.q(Modifier.Companion.b, 0.0f, DimenResolver.o(2131165293, composerImpl), 0.0f, 0.0f, 13);
        String lastNameLabel = ComposeResources.l(2132017760, composerImpl);
        TextInputOptions lastNameOptions = new TextInputOptions(2, 1, 6, 18);
        // Bits 1-3 (enabled) move up by 3 into bits 4-6 and, via the shift by 9, into bits 10-12.
        // These are the two `enabled` slots of labeledTextField. Example: changed = 4 gives 32 |
        // 4096.
        int enabledFlags = (changed << 3) & 112;
        int shiftedBy9 = changed << 9;
        int fieldFlags = enabledFlags | (shiftedBy9 & 7168);
        // (changed<<9)&57344 lifts the lastNameState group from bits 4-6 to bits 13-15, the fifth
        // parameter slot where labeledTextField takes its state.
        PatientScreens.labeledTextField(lastNameModifier, enabled, lastNameLabel, enabled, lastNameState, null, null, keyboardController, lastNameOptions, composerImpl, fieldFlags | (shiftedBy9 & 57344), 96);
        Modifier firstNameModifier = androidx.compose.foundation.layout.a_2.q(Modifier.Companion.b, 0.0f, DimenResolver.o(2131165293, composerImpl), 0.0f, 0.0f, 13);
        String firstNameLabel = ComposeResources.l(2132017757, composerImpl);
        TextInputOptions firstNameOptions = new TextInputOptions(2, 1, 6, 18);
        int shiftedBy6 = changed << 6;
        // The first-name field shares the enabled bits but takes its state group from bits 7-9,
        // shifted by 6 into bits 13-15.
        PatientScreens.labeledTextField(firstNameModifier, enabled, firstNameLabel, enabled, firstNameState, null, null, keyboardController, firstNameOptions, composerImpl, fieldFlags | (shiftedBy6 & 57344), 96);
        // (changed<<6)&896 copies `enabled` again into the picker's third slot; 4102 sets fixed
        // bits for other slots. The date state's own bits from `changed` are not forwarded.
        ComposeScreens.DateOfBirthPicker(androidx.compose.foundation.layout.d_2.a, enabled, enabled, datePickerInputState, null, composerImpl, enabledFlags | 4102 | (shiftedBy6 & 896), 16);
        Modifier phoneModifier = androidx.compose.foundation.layout.a_2.q(Modifier.Companion.b, 0.0f, DimenResolver.o(2131165293, composerImpl), 0.0f, 0.0f, 13);
        composerImpl.U(874150755);
        // The non-short-circuit `|` means g(keyboardController) is always called.
        // onCountryCodeClicked counts as changed when its bits in `changed` (bits 17-19) equal
        // 131072 in the checked pair. If they don't settle it, the g() check decides.
        boolean invalid = composerImpl.g(keyboardController) | ((((changed & 458752) ^ 196608) > 131072 && composerImpl.g(onCountryCodeClicked)) || (changed & 196608) == 131072);
        Object remembered = composerImpl.K();
        // A new ChainedInvokeAction is built only when an input changed or K() returns
        // ComposerEmpty.a. Otherwise the cached one is reused, so the phone field keeps getting
        // the same callback object.
        if (invalid || remembered == ComposerEmpty.a) {
            remembered = new ChainedInvokeAction(keyboardController, onCountryCodeClicked, 3);
            composerImpl.f0(remembered);
        }
        Function0 onCountryCodeAction = (Function0) remembered;
        composerImpl.t(false);
        // (changed>>6)&896 moves phoneNumberInputState from bits 13-15 to bits 7-9, the third slot
        // of phoneNumberField.
        PatientScreens.phoneNumberField(phoneModifier, enabled, phoneNumberInputState, onCountryCodeAction, composerImpl, enabledFlags | ((changed >> 6) & 896), 0);
        // This scope lookup goes through InteropUtils.o instead of `v()`. The stored
        // ExternalChatComposable holds all six arguments plus `changed`.
        ScopeUpdateRecord scope = InteropUtils.o(composerImpl, false, true, false, false);
        if (scope != null) {
            scope.d = new ExternalChatComposable(enabled, lastNameState, firstNameState, datePickerInputState, phoneNumberInputState, onCountryCodeClicked, changed);
        }
    }

    /**
     * Draws the participant's display name over a background coloured with AppThemeDefaults.e. The
     * loading flag passed on is true only when userDataLoadStatus is NOT_LOADED. It has no skip
     * path, so it draws on every run.
     */
    public static final void MyselfVideo(Modifier modifier, VideoCallParticipant videoCallParticipant, Composer composer, int changed) {
        ConversationScreensKt.checkParameterNotNull(modifier, "modifier");
        ConversationScreensKt.checkParameterNotNull(videoCallParticipant, "myself");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.V(-201357253);
        Modifier background = androidx.compose.foundation.a_2.c(modifier, AppThemeDefaults.e, DefaultBackgroundModifier.a);
        ConversationScreens.displayNameLabel(background, true, videoCallParticipant.displayName, UserDataLoadStatus.NOT_LOADED == videoCallParticipant.userDataLoadStatus, composerImpl, 48, 0);
        ScopeUpdateRecord scope = composerImpl.v();
        if (scope != null) {
            scope.d = new RestartLambda(modifier, videoCallParticipant, changed, 10);
        }
    }

    /**
     * Draws a full-width clickable row: an icon, then a weighted column with the team name
     * (highlighted when a search string is present) and the workspace name below it. It uses the
     * same defaults and dirty-bit rules as SwitchItem; the team item is checked with g() instead
     * of h().
     */
    public static final void TeamItem(Modifier modifier, TeamItem teamItem, Function1 onTeamClicked, Composer composer, int changed, int defaults) {
        ConversationScreensKt.checkParameterNotNull(teamItem, "teamItem");
        ConversationScreensKt.checkParameterNotNull(onTeamClicked, "onTeamClicked");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.V(-1521474989);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier modifierToUse;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifierToUse = modifier;
        } else if ((changed & 14) == 0) {
            modifierToUse = modifier;
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            modifierToUse = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.g(teamItem) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.i(onTeamClicked) ? 256 : 128;
        }
        if ((dirty & 731) == 146 && composerImpl.B()) {
            composerImpl.P();
        } else {
            Modifier empty = Modifier.Companion.b;
            if (modifierDefault != 0) {
                modifierToUse = empty;
            }
            // The same FillElement is used for the outer column, the clickable row and the
            // weighted text column.
            FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
            Modifier outerModifier = modifierToUse.j(fillElement);
            composerImpl.U(-483455358);
            MeasurePolicy columnPolicy = StackedMeasurePolicy.a(Arrangement.c, Alignment.p, composerImpl);
            composerImpl.U(-1323940314);
            int compositeKeyHash = composerImpl.P;
            ComposerSlotTable localMap = composerImpl.p();
            NodeFactory nodeFactory = NodeOps.b;
            ComposableContent content = androidx.compose.ui.layout.a_2.k(outerModifier);
            // Computed once and reused by the two nested layouts below, since `composerImpl.a` is
            // the same object throughout.
            boolean validApplier = composerImpl.a instanceof Applier;
            if (!validApplier) {
                ComposeErrorHelper.D();
                throw null;
            }
            composerImpl.X();
            if (composerImpl.O) {
                composerImpl.o(nodeFactory);
            } else {
                composerImpl.i0();
            }
            NodeUpdater setMeasurePolicy = NodeOps.f;
            com.bumptech.glide.f_2.w(composerImpl, columnPolicy, setMeasurePolicy);
            NodeUpdater setLocalMap = NodeOps.e;
            com.bumptech.glide.f_2.w(composerImpl, localMap, setLocalMap);
            NodeUpdater setCompositeKeyHash = NodeOps.h;
            if (composerImpl.O || !ConversationScreensKt.areEqual(composerImpl.K(), Integer.valueOf(compositeKeyHash))) {
                Hashing.F(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            Hashing.G(0, content, new ComposeLambda(composerImpl), composerImpl, 2058660585);
            composerImpl.U(974982873);
            Object remembered = composerImpl.K();
            // The click action is rebuilt when the onTeamClicked group is 256 or the teamItem
            // group is 32, or when nothing is stored yet. Example: only teamItem marked gives
            // (dirty&112)==32, so the new WorkspaceActionRunner holds the current item.
            if (((dirty & 896) == 256) | ((dirty & 112) == 32) || remembered == ComposerEmpty.a) {
                remembered = new WorkspaceActionRunner(9, onTeamClicked, teamItem);
                composerImpl.f0(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composerImpl.t(false);
            Modifier clickable = androidx.compose.foundation.a_2.g(fillElement, false, null, onClick, 7);
            float verticalPadding = OptionReaders.b(composerImpl).c;
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.n(clickable, OptionReaders.b(composerImpl).g, verticalPadding);
            Alignment.Vertical verticalAlignment = Alignment.m;
            composerImpl.U(693286680);
            MeasurePolicy rowPolicy = ColumnMeasurePolicy.a(Arrangement.a, verticalAlignment, composerImpl);
            composerImpl.U(-1323940314);
            int rowKeyHash = composerImpl.P;
            ComposerSlotTable rowLocalMap = composerImpl.p();
            ComposableContent rowContent = androidx.compose.ui.layout.a_2.k(rowModifier);
            if (!validApplier) {
                ComposeErrorHelper.D();
                throw null;
            }
            composerImpl.X();
            if (composerImpl.O) {
                composerImpl.o(nodeFactory);
            } else {
                composerImpl.i0();
            }
            com.bumptech.glide.f_2.w(composerImpl, rowPolicy, setMeasurePolicy);
            com.bumptech.glide.f_2.w(composerImpl, rowLocalMap, setLocalMap);
            if (composerImpl.O || !ConversationScreensKt.areEqual(composerImpl.K(), Integer.valueOf(rowKeyHash))) {
                Hashing.F(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash);
            }
            // Starts the row content; the icon and the text column below are drawn in the row
            // scope.
            Hashing.G(0, rowContent, new ComposeLambda(composerImpl), composerImpl, 2058660585);
            RowScopeInstance rowScope = RowScopeInstance.a;
            Modifier iconModifier = androidx.compose.foundation.layout.d_2.k(androidx.compose.foundation.layout.a_2.q(rowScope.a(empty), 0.0f, 0.0f, OptionReaders.b(composerImpl).g, 0.0f, 11), OptionReaders.b(composerImpl).q);
            androidx.compose.foundation.a_2.b(GroupOps.x(2131231137, composerImpl), ComposeResources.l(2132018910, composerImpl), iconModifier, null, null, 0.0f, null, composerImpl, 8, 120);
            // The text column is given weight 1.0 inside the row.
            Modifier textColumnModifier = ComposeHelpers.applyWeight(rowScope, fillElement, 1.0f);
            composerImpl.U(-483455358);
            MeasurePolicy textColumnPolicy = StackedMeasurePolicy.a(Arrangement.c, Alignment.p, composerImpl);
            composerImpl.U(-1323940314);
            int textColumnKeyHash = composerImpl.P;
            ComposerSlotTable textColumnLocalMap = composerImpl.p();
            ComposableContent textColumnContent = androidx.compose.ui.layout.a_2.k(textColumnModifier);
            if (!validApplier) {
                ComposeErrorHelper.D();
                throw null;
            }
            composerImpl.X();
            if (composerImpl.O) {
                composerImpl.o(nodeFactory);
            } else {
                composerImpl.i0();
            }
            com.bumptech.glide.f_2.w(composerImpl, textColumnPolicy, setMeasurePolicy);
            com.bumptech.glide.f_2.w(composerImpl, textColumnLocalMap, setLocalMap);
            if (composerImpl.O || !ConversationScreensKt.areEqual(composerImpl.K(), Integer.valueOf(textColumnKeyHash))) {
                Hashing.F(textColumnKeyHash, composerImpl, textColumnKeyHash, setCompositeKeyHash);
            }
            Hashing.G(0, textColumnContent, new ComposeLambda(composerImpl), composerImpl, 2058660585);
            composerImpl.U(1761979404);
            String teamName = teamItem.teamName;
            String highlight = teamItem.highlightString;
            AnnotatedText highlightedName;
            // With no highlight string, the name is shown as plain text. Example: teamName "Alpha"
            // with highlight null gives new AnnotatedText("Alpha", null, 6).
            if (highlight == null) {
                highlightedName = null;
            } else {
                TextStyleSpec highlightBase = OptionReaders.c(composerImpl).d;
                // The highlight style copies the base text style and puts
                // OptionReaders.a(...).a.h() in its colour argument.
                highlightedName = ConversationScreens.createHighlightedString(teamName, highlight, TextStyleSpec.a(16777214, OptionReaders.a(composerImpl).a.h(), 0L, 0L, 0L, null, highlightBase, null, null, null, null).a);
            }
            composerImpl.t(false);
            AnnotatedText nameText = highlightedName == null ? new AnnotatedText(teamName, null, 6) : highlightedName;
            TextStyleSpec nameBase = OptionReaders.c(composerImpl).d;
            // The name and the workspace name both use the same trailing ints, with 2 in the
            // max-lines position, so each is capped at two lines.
            TextComponent.c(nameText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, TextStyleSpec.a(16777210, OptionReaders.a(composerImpl).b, 0L, 0L, 0L, null, nameBase, null, null, FontWeights.d, null), composerImpl, 0, 3120, 120830);
            TextStyleSpec workspaceBase = OptionReaders.c(composerImpl).f;
            TextStyleSpec workspaceStyle = TextStyleSpec.a(16777214, OptionReaders.a(composerImpl).c, 0L, 0L, 0L, null, workspaceBase, null, null, null, null);
            TextComponent.b(teamItem.workspaceName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, workspaceStyle, composerImpl, 0, 3120, 55294);
            // One Hashing.J per nested layout opened above, matching the three Hashing.G calls:
            // text column, row, outer column.
            Hashing.J(composerImpl, false, true, false, false);
            Hashing.J(composerImpl, false, true, false, false);
            Hashing.J(composerImpl, false, true, false, false);
        }
        // Runs on the skip path too, so a skipped row still leaves its RecomposeLambda with the
        // resolved modifier.
        ScopeUpdateRecord scope = composerImpl.v();
        if (scope != null) {
            scope.d = new RecomposeLambda(modifierToUse, teamItem, onTeamClicked, changed, defaults, 13);
        }
    }

    /**
     * Fills a box with the local participant's view. When the camera is on, it shows the camera
     * view, plus the name label if showMyself is set. When the camera is off and showMyself is
     * set, it shows a background box with the avatar and the label. When showMyself is false, the
     * conversation video call is drawn as well.
     */
    public static final void VideoCallMyselfScreen(Modifier modifier, boolean showMyself, VideoCallParticipant videoCallParticipant, boolean isActive, String conversationId, Composer composer, int changed, int defaults) {
        ConversationScreensKt.checkParameterNotNull(conversationId, "conversationId");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.V(-165483407);
        Modifier empty = Modifier.Companion.b;
        // Bit 1 of `defaults` replaces the modifier, and the replaced value is what the stored
        // ComposableWrapper receives.
        if ((defaults & 1) != 0) {
            modifier = empty;
        }
        // The participant goes into the log message through string concatenation, so a null
        // participant logs as "null".
        DebugLog.a.a("VideoCallMyselfScreen myself = " + videoCallParticipant);
        Modifier fillModifier = androidx.compose.foundation.layout.d_2.b(modifier, 1.0f);
        composerImpl.U(733328855);
        BiasAlignment boxAlignment = Alignment.a;
        MeasurePolicy boxPolicy = BoxMeasurePolicy.c(boxAlignment, false, composerImpl);
        composerImpl.U(-1323940314);
        int compositeKeyHash = composerImpl.P;
        ComposerSlotTable localMap = composerImpl.p();
        NodeFactory nodeFactory = NodeOps.b;
        ComposableContent content = androidx.compose.ui.layout.a_2.k(fillModifier);
        boolean validApplier = composerImpl.a instanceof Applier;
        if (!validApplier) {
            ComposeErrorHelper.D();
            throw null;
        }
        composerImpl.X();
        if (composerImpl.O) {
            composerImpl.o(nodeFactory);
        } else {
            composerImpl.i0();
        }
        NodeUpdater setMeasurePolicy = NodeOps.f;
        com.bumptech.glide.f_2.w(composerImpl, boxPolicy, setMeasurePolicy);
        NodeUpdater setLocalMap = NodeOps.e;
        com.bumptech.glide.f_2.w(composerImpl, localMap, setLocalMap);
        NodeUpdater setCompositeKeyHash = NodeOps.h;
        if (composerImpl.O || !ConversationScreensKt.areEqual(composerImpl.K(), Integer.valueOf(compositeKeyHash))) {
            Hashing.F(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
        }
        Hashing.G(0, content, new ComposeLambda(composerImpl), composerImpl, 2058660585);
        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
        composerImpl.U(145655671);
        // A null participant skips both the camera and the avatar branch; only the box and, when
        // showMyself is false, the conversation video are drawn.
        if (videoCallParticipant != null) {
            BiasAlignment labelAlignment = Alignment.h;
            if (videoCallParticipant.isCameraOn) {
                composerImpl.U(-1242396205);
                Modifier videoModifier = androidx.compose.foundation.layout.d_2.b(empty, 1.0f);
                // The camera view gets an OverlayActionLambda holding this participant, so the
                // view is tied to the participant passed in this run.
                ViewHost.a(ViewLambda.FIFTH, videoModifier, null, ViewLambda.SIXTH, new OverlayActionLambda(videoCallParticipant, 0), composerImpl, 3126, 4);
                // With the camera on and showMyself true, the label is drawn on top of the camera
                // view, at Alignment.h.
                if (showMyself) {
                    MyselfVideo(boxScope.a(empty, labelAlignment), videoCallParticipant, composerImpl, 64);
                }
                composerImpl.t(false);
            } else {
                composerImpl.U(-1242395649);
                // With the camera off and showMyself false, this branch draws nothing; the call
                // video below then fills the box.
                if (showMyself) {
                    Modifier backgroundModifier = androidx.compose.foundation.a_2.c(androidx.compose.foundation.layout.d_2.b(empty, 1.0f), AppThemeDefaults.d, DefaultBackgroundModifier.a);
                    composerImpl.U(733328855);
                    MeasurePolicy innerBoxPolicy = BoxMeasurePolicy.c(boxAlignment, false, composerImpl);
                    composerImpl.U(-1323940314);
                    int innerKeyHash = composerImpl.P;
                    ComposerSlotTable innerLocalMap = composerImpl.p();
                    ComposableContent innerContent = androidx.compose.ui.layout.a_2.k(backgroundModifier);
                    if (!validApplier) {
                        ComposeErrorHelper.D();
                        throw null;
                    }
                    composerImpl.X();
                    if (composerImpl.O) {
                        composerImpl.o(nodeFactory);
                    } else {
                        composerImpl.i0();
                    }
                    com.bumptech.glide.f_2.w(composerImpl, innerBoxPolicy, setMeasurePolicy);
                    com.bumptech.glide.f_2.w(composerImpl, innerLocalMap, setLocalMap);
                    if (composerImpl.O || !ConversationScreensKt.areEqual(composerImpl.K(), Integer.valueOf(innerKeyHash))) {
                        Hashing.F(innerKeyHash, composerImpl, innerKeyHash, setCompositeKeyHash);
                    }
                    Hashing.G(0, innerContent, new ComposeLambda(composerImpl), composerImpl, 2058660585);
                    Modifier avatarModifier = androidx.compose.foundation.layout.a_2.q(empty, 0.0f, 0.0f, 0.0f, 300, 7);
                    BadgeType badgeType = videoCallParticipant.badgeType;
                    // A missing badge type gives a null badge value instead of calling a() on
                    // null.
                    Integer badgeValue = badgeType != null ? Integer.valueOf(badgeType.a()) : null;
                    String firstName = videoCallParticipant.firstName;
                    String lastName = videoCallParticipant.lastName;
                    ParticipantAvatar.a(avatarModifier, videoCallParticipant.iconUrl, firstName, lastName, badgeValue, composerImpl, 6, 0);
                    // The same label as in the camera branch, placed over the avatar box.
                    MyselfVideo(boxScope.a(empty, labelAlignment), videoCallParticipant, composerImpl, 64);
                    Hashing.J(composerImpl, false, true, false, false);
                }
                composerImpl.t(false);
            }
        }
        composerImpl.t(false);
        composerImpl.U(1342775752);
        // This does not depend on the participant. Example: showMyself false and camera on draws
        // both the camera view and the conversation video, with no label.
        if (!showMyself) {
            // (changed>>3)&896 moves isActive from bits 10-12 into the callee's third slot. 57344
            // & changed keeps conversationId in bits 13-15, the same fifth slot in both.
            ProfileComposables.ConversationVideoCall(androidx.compose.foundation.layout.d_2.b(empty, 1.0f), null, isActive, false, conversationId, composerImpl, ((changed >> 3) & 896) | 3078 | (57344 & changed), 2);
        }
        Hashing.J(composerImpl, false, false, true, false);
        composerImpl.t(false);
        ScopeUpdateRecord scope = composerImpl.v();
        if (scope != null) {
            scope.d = new ComposableWrapper(modifier, showMyself, videoCallParticipant, isActive, conversationId, changed, defaults);
        }
    }

    /**
     * Draws a category header on a background from the theme's AppColors, then a ListItemDefaults
     * element coloured from a colour resource. The title gets an inline image when the item is
     * verified. The click is wrapped in a CategoryClickAction that carries the callback, the index
     * and the item.
     */
    public static final void CategoryItem(boolean selected, int index, ParticipantCategoryItem participantCategoryItem, Function2 onCategoryClick, Composer composer, int changed) {
        ConversationScreensKt.checkParameterNotNull(participantCategoryItem, "categoryItem");
        ConversationScreensKt.checkParameterNotNull(onCategoryClick, "onCategoryClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.V(234015743);
        AnnotatedTextBuilder builder = new AnnotatedTextBuilder();
        builder.c(participantCategoryItem.title);
        boolean isVerified = participantCategoryItem.isVerified;
        if (isVerified) {
            // The inline image is appended after the title text, so it follows the name.
            ComposeUtils.appendInlineImage(builder);
        }
        AnnotatedText title = builder.g();
        // The "verifiedImageId" inline content, with a 20 by 20 placeholder, is supplied only for
        // verified items; otherwise the map is EmptyMapping.a. (changed<<6)&896 moves `selected`
        // from bits 1-3 into the third slot of GroupOps.b.
        GroupOps.b(androidx.compose.foundation.a_2.c(Modifier.Companion.b, ((AppColors) composerImpl.m(AppThemeDefaults.h)).a.b(), DefaultBackgroundModifier.a), new CategoryHeaderItem(participantCategoryItem.workspaceId, title, isVerified ? LocalMediaFileManager.x(new Pair("verifiedImageId", new InlineContent(new TextPlaceholder(CursorUtil.t(20), CursorUtil.t(20)), SuggestPickerKeys.a))) : EmptyMapping.a, participantCategoryItem.isLoading), selected, new CategoryClickAction(onCategoryClick, index, participantCategoryItem), composerImpl, ((changed << 6) & 896) | 64, 0);
        ListItemDefaults.e(null, IntMatcher.b(2131099806, composerImpl), 0.0f, 0.0f, composerImpl, 0, 13);
        ScopeUpdateRecord scope = composerImpl.v();
        if (scope != null) {
            scope.d = new ParticipantsComposeLambda(selected, index, participantCategoryItem, onCategoryClick, changed);
        }
    }

    // Maps an SDK error code to a readable message; unknown codes come back as the number itself
    public static final String describeError(int code) {
        // Each nested switch is reached only from the default of the one before. Example: 3001
        // falls past the first three blocks and returns "Session audio no microphone". Codes with
        // no case, such as 0 or 8, reach the last default and return "0" or "8".
        return switch (code) {
            case 1 -> "Incorrect use";
            case 2 -> "Internal error";
            case 3 -> "Uninitialized";
            case 4 -> "Memory error";
            case 5 -> "Load module failed";
            case 6 -> "Unload module failed";
            case 7 -> "Parameter error";
            case 11 -> "Unknown error";
            // Authentication codes 1001-1005.
            default -> switch (code) {
                case 1001 -> "Authentication error";
                case 1002 -> "Empty key or secret";
                case 1003 -> "Incorrect key or secret";
                case 1004 -> "Authenticated key or secret does not support SDK";
                case 1005 -> "Disabled SDK with authenticated key or secret";
                // Session codes 2001-2014.
                default -> switch (code) {
                    case 2001 -> "Module not found";
                    case 2002 -> "The service is invalid";
                    case 2003 -> "Join session failed";
                    case 2004 -> "You don’t have permission to join this session";
                    case 2005 -> "Joining session…";
                    case 2006 -> "Unsupported session type";
                    case 2007 -> "Reconnecting session…";
                    case 2008 -> "Disconnecting session…";
                    case 2009 -> "This session has not started";
                    case 2010 -> "This session requires password";
                    case 2011 -> "Incorrect password";
                    case 2012 -> "Error received from remote database";
                    case 2013 -> "Parameter error when joining the session";
                    case 2014 -> "Client force upgrade";
                    // Audio, video and live-stream codes share the same fall-through shape, one
                    // block each.
                    default -> switch (code) {
                        case 3000 -> "Session audio module error";
                        case 3001 -> "Session audio no microphone";
                        default -> switch (code) {
                            case 4000 -> "Session video module error";
                            case 4001 -> "Session video device module error";
                            default -> switch (code) {
                                case 5000 -> "Live stream error";
                                // Raw-data codes 6001-6013; anything else returns the code as a
                                // decimal string.
                                default -> switch (code) {
                                    case 6001 -> "Raw data memory allocation error";
                                    case 6002 -> "Not in session when subscribing to raw data";
                                    case 6003 -> "License without raw data";
                                    case 6004 -> "Video module is not ready";
                                    case 6005 -> "Video module error";
                                    case 6006 -> "Video device error";
                                    case 6007 -> "No video data";
                                    case 6008 -> "Share module is not ready";
                                    case 6009 -> "Share module error";
                                    case 6010 -> "No sharing data";
                                    case 6011 -> "Audio module is not ready";
                                    case 6012 -> "Audio module error";
                                    case 6013 -> "No audio data";
                                    default -> String.valueOf(code);
                                };
                            };
                        };
                    };
                };
            };
        };
    }

    /**
     * Wraps the SearchView in a SearchViewBinder and passes the result through FlowUtils.e, then
     * FlowUtils.d with -1. UtilsKt.e joins that flow to a SearchQueryProvider over the same
     * SearchView. Each call builds a new chain; nothing is shared between calls.
     */
    public static final ConversationFlowOperator observeQueryText(SearchView searchView) {
        return UtilsKt.e(FlowUtils.d(FlowUtils.e(new SearchViewBinder(searchView, null)), -1), new SearchQueryProvider(searchView, 0));
    }
}
