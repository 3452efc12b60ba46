/*
 * Draws patient and team screen pieces with the Compose runtime: a profile header with a badge, a
 * label-and-value row, a patient details column, a team details section with an edit action and a
 * linked description, and a top bar with back and info buttons. Most composables pack a change
 * state for each parameter into a dirty mask and skip their body when every input is unchanged.
 * Every composable that draws a layout emits its node through the same steps: an applier check,
 * creating or reusing the node, then setter updates. PatientDetails builds its rows by calling
 * LabeledText once per field. On exit, each composable stores a lambda that captures its arguments
 * so the runtime can rerun it on its own. A reflection helper reports whether the Android main
 * looper can be reached.
 */
package app.util4;

import androidx.compose.foundation.layout.FillElement;

import java.lang.reflect.InvocationTargetException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.audio.ComposableSingletons;
import app.audio.OwnerLambda;
import app.audio.TitledContentLambda;
import app.compose.errors.ComposeErrorHelper;
import app.compose.lambdas.LabeledTextLambda;
import app.compose.lambdas.TopBarLambda;
import app.compose.layout.LayoutPolicy;
import app.compose.nodes.NodeFactory;
import app.compose.nodes.NodeSetterKeys;
import app.compose.nodes.SetterBlock;
import app.compose.nodes.UiNode;
import app.compose.runtime.ContentLambda;
import app.concurrency.ComposeLambda;
import app.concurrency.ComposerApi;
import app.concurrency.ComposerEmpty;
import app.concurrency.ComposerRuntime;
import app.concurrency.ComposerSlotTable;
import app.concurrency.LocalKey;
import app.concurrency.NodeApplier;
import app.concurrency.ScopeUpdateRecord;
import app.graphics.PainterResources;
import app.hashing.Hashing;
import app.helpers.InteropUtils;
import app.layout.WeightModifiers;
import app.material.IconButtons;
import app.material.IconComposables;
import app.material.TextComposables;
import app.patient.PatientDetailsLambda;
import profile.ViewModelOwnerLambda;
import app.resources.ColorResources;
import app.sentinel.EmptySentinel;
import app.team.ui.Dividers;
import app.team.ui.TeamTextFieldContent;
import app.team.ui.ValueDispatcher;
import app.theme.Dimensions;
import app.theme.ThemeColors;
import app.theme.ThemeLocals;
import app.time.DatePatterns;
import app.ui.callbacks.Arrangements;
import app.ui.callbacks.BoxLayouts;
import app.ui.callbacks.ColumnAlignment;
import app.ui.callbacks.ColumnLayouts;
import app.ui.callbacks.ColumnSpacing;
import app.ui.callbacks.HorizontalArrangement;
import app.ui.callbacks.RowLayouts;
import app.ui.callbacks.RowScopeSingleton;
import app.ui.callbacks.VerticalArrangement;
import app.ui.conversation.ConversationScreensKt;
import app.ui2.ComposeResources;
import app.ui2.ProfileComposables;
import app.wrappers.AnnotatedText;
import app.wrappers.AnnotatedTextFactory;
import app.wrappers.TextAppearance;
import app.wrappers.TextSpanStyle;
import functions.TextDecorations;
import timeutil.CalendarDate;
import ui.alignment.AlignmentHorizontal;
import ui.alignment.AlignmentVertical;
import ui.alignment.Alignments;
import ui.alignment.ModifierCompanion;
import ui.alignment.UiModifier;

import nz.co.dravonia.app.infrastructure.models.PatientData;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;

public abstract class PatientScreensKt {

    /**
     * Places ProfileNameWithBadge, centred, inside a box built from the given modifier. Bit 0 of
     * defaults means the modifier was left out, and the empty companion modifier is used instead.
     * Bits 1 to 4 mark title, subtitle, name and badge as defaulted; this only sets their dirty
     * slots to static and never replaces the values. changed holds three bits per parameter,
     * starting at bit 1. A slot of zero means unknown, so the composer is asked to compare that
     * value.
     */
    public static final void LabeledIconField(UiModifier modifier, String title, String subtitle, String name, Integer badge, ComposerApi composer, int changed, int defaults) {
        ComposerRuntime composerImpl = (ComposerRuntime) composer;
        composerImpl.startGroup(-557862303);
        // Kept in its own variable because it decides both the modifier's dirty slot and, later,
        // whether resolvedModifier becomes the companion modifier.
        int modifierDefault = defaults & 1;
        int dirty;
        UiModifier resolvedModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier is marked static, with 6 in slot 0, so it never forces
            // recomposition on its own.
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            resolvedModifier = modifier;
            // The caller left slot 0 unknown, so the composer compares the modifier: 4 means it
            // differs from the remembered one, 2 means it is the same.
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            // Title uses the same scheme in slot 1 (mask 0x70): 32 means different and 16 means
            // same. A defaulted title gets 0x30, which is static.
            dirty |= composerImpl.changed(title) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changed(subtitle) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changed(name) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty |= composerImpl.changed(badge) ? 16384 : 8192;
        }
        // nothing changed since the last composition: the group can be skipped
        if ((0xb6db & dirty) == 9362 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ModifierCompanion companion = ModifierCompanion.instance;
            if (modifierDefault != 0) {
                // The companion is substituted only on the composing path. After a skip,
                // resolvedModifier keeps the value that was passed in, and that value is what the
                // restart lambda captures.
                resolvedModifier = companion;
            }
            UiModifier boxModifier = androidx.compose.foundation.layout.d_2.b(resolvedModifier, 1.0F);
            // The replaceable groups opened from here on, with the fixed keys that follow, are
            // closed again at the end of this branch. The opens and closes must stay in matching
            // pairs, or the slot table becomes unbalanced.
            composerImpl.startReplaceableGroup(733328855);
            LayoutPolicy measurePolicy = BoxLayouts.rememberBoxPolicy(Alignments.topStart, false, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            // The compound key hash and the composer's local map are read before the node is
            // emitted so they can be written onto it below.
            int compoundKeyHash = composerImpl.currentCompoundKeyHash;
            ComposerSlotTable localMap = composerImpl.slotTable();
            UiNode.companion.getClass();
            NodeFactory factory = NodeSetterKeys.nodeConstructor;
            ContentLambda skippableContent = androidx.compose.ui.layout.a_2.k(boxModifier);
            // The node can only be emitted into a NodeApplier. With any other applier, composition
            // is aborted here.
            if (!(composerImpl.applier instanceof NodeApplier)) {
                ComposeErrorHelper.fail();
                throw null;
            }
            composerImpl.validateNode();
            // While inserting, meaning the first composition at this position, a new node is built
            // from the factory. On recomposition, the existing node is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            // These setter updates write the measure policy and local map onto the current node.
            // They must run after the node has been created or reused.
            com.bumptech.glide.f_2.w(composerImpl, measurePolicy, NodeSetterKeys.setMeasurePolicy);
            com.bumptech.glide.f_2.w(composerImpl, localMap, NodeSetterKeys.setSlotTable);
            SetterBlock setKeyHash = NodeSetterKeys.setCompoundKeyHash;
            // The key hash is written only for a new node, or when it differs from the remembered
            // value, so an unchanged hash costs no write on recomposition.
            if (composerImpl.inserting || !ConversationScreensKt.areEqual(composerImpl.rememberedValue(), compoundKeyHash)) {
                Hashing.updateNode(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash);
            }
            Hashing.invokeComposable(0, skippableContent, new ComposeLambda(composerImpl), composerImpl, 2058660585);
            UiModifier contentModifier = androidx.compose.foundation.layout.d_2.k(androidx.compose.foundation.layout.b_2.a.a(companion,
                    Alignments.center), 80);
            // The callee takes its parameters in the order (modifier, name, title, subtitle,
            // badge), so the dirty slots are moved to match. Name moves from slot 3 down by 6 bits
            // into slot 1 (0x1c00 >> 6 = 0x70). Title and subtitle move up by 3 bits into slots 2
            // and 3. Badge stays in slot 4 at 0xe000. The modifier slot is left at 0, so the
            // callee compares the modifier itself.
            int shifted = dirty << 3;
            ProfileComposables.ProfileNameWithBadge(contentModifier, name, title, subtitle, badge, composerImpl, dirty >> 6 & 0x70 | shifted & 0x380 | shifted & 0x1c00 | dirty & 0xe000, 0);
            Hashing.endBlock(composerImpl, false, true, false, false);
        }
        // endRestartGroup returns a record only when this scope can be restarted. The record's
        // block captures the original arguments, changed and defaults, so the runtime can call
        // this function again by itself when the scope is invalidated.
        ScopeUpdateRecord scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new TitledContentLambda(resolvedModifier, title, subtitle, name, badge, changed, defaults, 0);
        }
    }

    /**
     * Draws one row: a fixed-width header text followed by the value text. header and text must
     * not be null, and the checks throw before any group is opened. Slots are modifier 0, header 1
     * and text 2; bits 0 to 2 of defaults mark those three parameters as defaulted.
     */
    public static final void LabeledText(UiModifier modifier, String header, String text, ComposerApi composer, int changed, int defaults) {
        ConversationScreensKt.checkParameterNotNull(header, "header");
        ConversationScreensKt.checkParameterNotNull(text, "text");
        ComposerRuntime composerImpl = (ComposerRuntime) composer;
        composerImpl.startGroup(-1650676200);
        int modifierDefault = defaults & 1;
        int dirty;
        UiModifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            resolvedModifier = modifier;
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(header) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changed(text) ? 256 : 128;
        }
        // 146 is 2 in slots 0 to 2 (2 + 16 + 128). With mask 0x2db, the body is skipped only when
        // all three inputs read as same or static and the composer allows skipping.
        if ((dirty & 0x2db) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            UiModifier companion = ModifierCompanion.instance;
            if (modifierDefault != 0) {
                resolvedModifier = companion;
            }
            // The row starts from the resolved modifier with the fill-width element, then gets the
            // theme's horizontal padding and spacing values.
            UiModifier rowModifier = androidx.compose.foundation.layout.a_2.n(resolvedModifier.then(androidx.compose.foundation.layout.d_2.a),
                    ThemeValues.dimensions(composerImpl).paddingHorizontal, ThemeValues.dimensions(composerImpl).spacing);
            HorizontalArrangement start = Arrangements.start;
            float spacing = ThemeValues.dimensions(composerImpl).spacing;
            // The row's arrangement is built from the theme spacing value, which also sets the gap
            // between header and value.
            ColumnSpacing arrangement = new ColumnSpacing(spacing, true, ColumnAlignment.defaultAlignment);
            composerImpl.startReplaceableGroup(693286680);
            LayoutPolicy measurePolicy = RowLayouts.rowPolicy(arrangement, Alignments.top, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composerImpl.currentCompoundKeyHash;
            ComposerSlotTable localMap = composerImpl.slotTable();
            UiNode.companion.getClass();
            NodeFactory factory = NodeSetterKeys.nodeConstructor;
            ContentLambda skippableContent = androidx.compose.ui.layout.a_2.k(rowModifier);
            if (!(composerImpl.applier instanceof NodeApplier)) {
                ComposeErrorHelper.fail();
                throw null;
            }
            composerImpl.validateNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            com.bumptech.glide.f_2.w(composerImpl, measurePolicy, NodeSetterKeys.setMeasurePolicy);
            com.bumptech.glide.f_2.w(composerImpl, localMap, NodeSetterKeys.setSlotTable);
            SetterBlock setKeyHash = NodeSetterKeys.setCompoundKeyHash;
            if (composerImpl.inserting || !ConversationScreensKt.areEqual(composerImpl.rememberedValue(), compoundKeyHash)) {
                Hashing.updateNode(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash);
            }
            Hashing.invokeComposable(0, skippableContent, new ComposeLambda(composerImpl), composerImpl, 2058660585);
            // The header gets the theme label width, so the values of rows stacked one under
            // another start at the same offset.
            UiModifier headerModifier = androidx.compose.foundation.layout.d_2.o(companion, ThemeValues.dimensions(composerImpl).labelWidth);
            TextAppearance headerStyle = ThemeValues.typography(composerImpl).labelStyle;
            // Header's slot 1 is shifted down by 3 to become slot 0, the text parameter of the
            // text call. Its style is the theme label style copied with the theme text color.
            TextComposables.text(header, headerModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    TextAppearance.copyWith(16777214, ThemeValues.colors(composerImpl).textColor, 0L, 0L, 0L, null, headerStyle, null, null, null, null), composerImpl, dirty >> 3 & 0xe,
                    3120, 55292);
            TextAppearance valueStyle = ThemeValues.typography(composerImpl).valueStyle;
            // The value text takes slot 2 of dirty, shifted down by 6 into slot 0. Its style is
            // the theme value style with the same text color.
            TextComposables.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    TextAppearance.copyWith(16777214, ThemeValues.colors(composerImpl).textColor, 0L, 0L, 0L, null, valueStyle, null, null, null, null), composerImpl, dirty >> 6 & 0xe,
                    3120, 55294);
            Hashing.endBlock(composerImpl, false, true, false, false);
        }
        ScopeUpdateRecord scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new LabeledTextLambda(resolvedModifier, header, text, changed, defaults, 12);
        }
    }

    /**
     * Lays out a column of five LabeledText rows: uid, last name, first name, date of birth and
     * gender, each with a header read from a string resource. It keeps no dirty mask and never
     * calls skipToGroupEnd, so every call recomposes all five rows. patientData must not be null.
     */
    public static final void PatientDetails(UiModifier modifier, PatientData patientData, ComposerApi composer, int changed, int defaults) {
        ConversationScreensKt.checkParameterNotNull(patientData, "patientData");
        ComposerRuntime composerImpl = (ComposerRuntime) composer;
        composerImpl.startGroup(104185223);
        // Bit 0 of defaults replaces the modifier parameter itself with the empty companion
        // modifier, so the restart lambda below captures the companion.
        if ((defaults & 1) != 0) {
            modifier = ModifierCompanion.instance;
        }
        // Shared fallback text, shown for any field that is null or has length 0.
        String placeholder = ComposeResources.getString(2132017765, composerImpl);
        composerImpl.startReplaceableGroup(-483455358);
        LayoutPolicy measurePolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.start, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int compoundKeyHash = composerImpl.currentCompoundKeyHash;
        ComposerSlotTable localMap = composerImpl.slotTable();
        UiNode.companion.getClass();
        NodeFactory factory = NodeSetterKeys.nodeConstructor;
        ContentLambda skippableContent = androidx.compose.ui.layout.a_2.k(modifier);
        boolean validApplier = composerImpl.applier instanceof NodeApplier;
        // Stays null unless a date of birth is present; in that case the date row falls back to
        // the placeholder.
        String formattedDateOfBirth = null;
        if (!validApplier) {
            ComposeErrorHelper.fail();
            throw null;
        }
        composerImpl.validateNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(factory);
        } else {
            composerImpl.useNode();
        }
        com.bumptech.glide.f_2.w(composerImpl, measurePolicy, NodeSetterKeys.setMeasurePolicy);
        com.bumptech.glide.f_2.w(composerImpl, localMap, NodeSetterKeys.setSlotTable);
        SetterBlock setKeyHash = NodeSetterKeys.setCompoundKeyHash;
        if (composerImpl.inserting || !ConversationScreensKt.areEqual(composerImpl.rememberedValue(), compoundKeyHash)) {
            Hashing.updateNode(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash);
        }
        Hashing.invokeComposable(0, skippableContent, new ComposeLambda(composerImpl), composerImpl, 2058660585);
        String uidLabel = ComposeResources.getString(2132017767, composerImpl);
        // A null uid, or one of length 0, is replaced by the placeholder. Any other value is shown
        // as it is.
        String uid = patientData.getUid();
        if (uid != null) {
            if (uid.length() == 0) {
                uid = placeholder;
            }
            if (uid == null) {
                uid = placeholder;
            }
        } else {
            uid = placeholder;
        }
        // Passing 0 as changed leaves every slot unknown, so LabeledText compares header and text
        // itself. Passing 1 as defaults drops the modifier, so the row uses the companion
        // modifier.
        LabeledText(null, uidLabel, uid, composerImpl, 0, 1);
        String lastNameLabel = ComposeResources.getString(2132017896, composerImpl);
        // Same fallback rule as uid: null or length 0 becomes the placeholder.
        String lastName = patientData.getLastName();
        if (lastName != null) {
            if (lastName.length() == 0) {
                lastName = placeholder;
            }
            if (lastName == null) {
                lastName = placeholder;
            }
        } else {
            lastName = placeholder;
        }
        LabeledText(null, lastNameLabel, lastName, composerImpl, 0, 1);
        String firstNameLabel = ComposeResources.getString(2132017901, composerImpl);
        // Same fallback rule as uid, applied to the first name.
        String firstName = patientData.getFirstName();
        if (firstName != null) {
            if (firstName.length() == 0) {
                firstName = placeholder;
            }
            if (firstName == null) {
                firstName = placeholder;
            }
        } else {
            firstName = placeholder;
        }
        LabeledText(null, firstNameLabel, firstName, composerImpl, 0, 1);
        String dateOfBirthLabel = ComposeResources.getString(2132017868, composerImpl);
        CalendarDate dateOfBirth = patientData.getDateOfBirth();
        if (dateOfBirth != null) {
            // Formatted with the pattern dd MMM yyyy: a two-digit day, an abbreviated month name
            // and a four-digit year. A present date is not checked for emptiness the way the text
            // fields are.
            formattedDateOfBirth = dateOfBirth.format(DatePatterns.fromPattern("dd MMM yyyy"));
        }
        LabeledText(null, dateOfBirthLabel, formattedDateOfBirth == null ? placeholder : formattedDateOfBirth, composerImpl, 0, 1);
        String genderLabel = ComposeResources.getString(2132017903, composerImpl);
        // Same fallback rule as uid, applied to gender.
        String gender = patientData.getGender();
        if (gender != null) {
            if (gender.length() == 0) {
                gender = placeholder;
            }
            if (gender == null) {
                gender = placeholder;
            }
        } else {
            gender = placeholder;
        }
        LabeledText(null, genderLabel, gender, composerImpl, 0, 1);
        // Closes the column and returns the restart record. Its lambda captures the resolved
        // modifier and patientData.
        ScopeUpdateRecord scope = InteropUtils.buildBooleans(composerImpl, false, true, false, false);
        if (scope != null) {
            scope.block = new PatientDetailsLambda(changed, defaults, 7, modifier, patientData);
        }
    }

    /**
     * Draws a full-width column with top padding. It holds a title row with an optional edit
     * action, then a divider, a team name header and value, another divider, a description header,
     * the linked description with a more control, and a final divider. The eight parameters use
     * dirty slots 0 to 7. The three callbacks are compared with changedInstance and the other
     * parameters with changed.
     */
    public static final void TeamDetails(UiModifier modifier, String teamName, String teamDescription, boolean canEdit, boolean showEdit, Function0 navigateToEditDetails,
            Function0 navigateToDescription, Function1 navigateToUri, ComposerApi composer, int changed, int defaults) {
        ConversationScreensKt.checkParameterNotNull(teamName, "teamName");
        ConversationScreensKt.checkParameterNotNull(teamDescription, "teamDescription");
        ConversationScreensKt.checkParameterNotNull(navigateToEditDetails, "navigateToEditDetails");
        ConversationScreensKt.checkParameterNotNull(navigateToDescription, "navigateToDescription");
        ConversationScreensKt.checkParameterNotNull(navigateToUri, "navigateToUri");
        ComposerRuntime composerImpl = (ComposerRuntime) composer;
        composerImpl.startGroup(2139273923);
        int modifierDefault = defaults & 1;
        int dirty;
        UiModifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            resolvedModifier = modifier;
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(teamName) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changed(teamDescription) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changed(canEdit) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= composerImpl.changed(showEdit) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            // Callback slots use changedInstance, so a new lambda instance counts as different.
            // 196608 is static, 6, in slot 5.
            dirty |= 196608;
        } else if ((changed & 0x70000) == 0) {
            dirty |= composerImpl.changedInstance(navigateToEditDetails) ? 131072 : 65536;
        }
        if ((defaults & 0x40) != 0) {
            dirty |= 1572864;
        } else if ((changed & 0x380000) == 0) {
            dirty |= composerImpl.changedInstance(navigateToDescription) ? 1048576 : 524288;
        }
        if ((defaults & 0x80) != 0) {
            dirty |= 12582912;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= composerImpl.changedInstance(navigateToUri) ? 8388608 : 4194304;
        }
        // 4793490 is 2 in each of the eight slots. As in the other composables, any slot that
        // reads as different makes the masked value differ, and the body runs.
        if ((dirty & 0x16db6db) == 4793490 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            UiModifier companion = ModifierCompanion.instance;
            if (modifierDefault != 0) {
                resolvedModifier = companion;
            }
            // Read once and reused as the color of both the more label and its paired label.
            long primaryColor = ThemeValues.colors(composerImpl).primary.getValue();
            // The same fill-width element is reused as the base of every full-width child below.
            FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
            UiModifier columnModifier = androidx.compose.foundation.layout.a_2.q(resolvedModifier.then(fillWidth), 0.0F, ThemeValues.dimensions(composerImpl).paddingTop, 0.0F, 0.0F, 13);
            composerImpl.startReplaceableGroup(-483455358);
            VerticalArrangement top = Arrangements.top;
            AlignmentHorizontal start = Alignments.start;
            LayoutPolicy columnPolicy = ColumnLayouts.columnPolicy(top, start, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int columnKeyHash = composerImpl.currentCompoundKeyHash;
            ComposerSlotTable columnLocalMap = composerImpl.slotTable();
            UiNode.companion.getClass();
            NodeFactory factory = NodeSetterKeys.nodeConstructor;
            ContentLambda columnContent = androidx.compose.ui.layout.a_2.k(columnModifier);
            // The result is kept and checked again before the row node is emitted, using the same
            // composer's applier.
            boolean validApplier = composerImpl.applier instanceof NodeApplier;
            if (!validApplier) {
                ComposeErrorHelper.fail();
                throw null;
            }
            composerImpl.validateNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            // Setter keys are held in locals so the row node below is set up with the same
            // setters.
            SetterBlock setMeasurePolicy = NodeSetterKeys.setMeasurePolicy;
            com.bumptech.glide.f_2.w(composerImpl, columnPolicy, setMeasurePolicy);
            SetterBlock setSlotTable = NodeSetterKeys.setSlotTable;
            com.bumptech.glide.f_2.w(composerImpl, columnLocalMap, setSlotTable);
            SetterBlock setKeyHash = NodeSetterKeys.setCompoundKeyHash;
            if (composerImpl.inserting || !ConversationScreensKt.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                Hashing.updateNode(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            Hashing.invokeComposable(0, columnContent, new ComposeLambda(composerImpl), composerImpl, 2058660585);
            UiModifier rowModifier = androidx.compose.foundation.layout.a_2.q(fillWidth, ThemeValues.dimensions(composerImpl).paddingHorizontal, 0.0F, ThemeValues.dimensions(composerImpl).paddingHorizontal, ThemeValues.dimensions(composerImpl).spacing, 2);
            AlignmentVertical centerVertically = Alignments.centerVertically;
            composerImpl.startReplaceableGroup(693286680);
            LayoutPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.start, centerVertically, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int rowKeyHash = composerImpl.currentCompoundKeyHash;
            ComposerSlotTable rowLocalMap = composerImpl.slotTable();
            ContentLambda rowContent = androidx.compose.ui.layout.a_2.k(rowModifier);
            if (!validApplier) {
                ComposeErrorHelper.fail();
                throw null;
            }
            composerImpl.validateNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            com.bumptech.glide.f_2.w(composerImpl, rowPolicy, setMeasurePolicy);
            com.bumptech.glide.f_2.w(composerImpl, rowLocalMap, setSlotTable);
            if (composerImpl.inserting || !ConversationScreensKt.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                Hashing.updateNode(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
            }
            Hashing.invokeComposable(0, rowContent, new ComposeLambda(composerImpl), composerImpl, 2058660585);
            RowScopeSingleton rowScope = RowScopeSingleton.instance;
            TextAppearance titleStyle = ThemeValues.typography(composerImpl).titleStyle;
            // The title takes weight 1 in the row, which leaves the edit action, when shown, at
            // the end of the row.
            TextComposables.text(ComposeResources.getString(2132017527, composerImpl), WeightModifiers.weight(rowScope, companion, 1.0F), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65532);
            // This replaceable group wraps the conditional edit block, so the groups after it stay
            // in the same position whether or not the action is shown.
            composerImpl.startReplaceableGroup(905994601);
            EmptySentinel empty = ComposerEmpty.empty;
            // The edit action appears only when showEdit and canEdit are both true.
            if (showEdit && canEdit) {
                TextAppearance actionStyle = ThemeValues.typography(composerImpl).actionStyle;
                long actionColor = ColorResources.colorResource(2131099740, composerImpl);
                String editLabel = ComposeResources.getString(2132017566, composerImpl);
                UiModifier editModifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.d_2.s(companion, start, 2),
                        ThemeValues.dimensions(composerImpl).spacing, 0.0F, 0.0F, 0.0F, 14);
                composerImpl.startReplaceableGroup(-89241782);
                // 131072 is 4 in slot 5, meaning navigateToEditDetails was reported as different.
                // Only then, or when nothing is stored yet, is the click lambda recreated and
                // remembered.
                boolean editChanged = (dirty & 0x70000) == 131072;
                Object rememberedEdit = composerImpl.rememberedValue();
                if (editChanged || rememberedEdit == empty) {
                    rememberedEdit = new ViewModelOwnerLambda(14, navigateToEditDetails);
                    composerImpl.updateRememberedValue(rememberedEdit);
                }
                Function0 onEditClick = (Function0) rememberedEdit;
                composerImpl.endGroup(false);
                // The edit label is made clickable with the remembered lambda, so a recomposition
                // with the same callback reuses the same listener.
                TextComposables.text(editLabel, androidx.compose.foundation.a_2.g(editModifier, false, null, onEditClick, 7), actionColor, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, actionStyle, composerImpl, 0, 0, 65528);
            }
            // These two calls close the groups opened for the edit block and the row, so the
            // divider and texts that follow attach to the column.
            Hashing.endBlock(composerImpl, false, false, true, false);
            composerImpl.endGroup(false);
            // Dividers separate the title, name and description sections.
            Dividers.divider(composerImpl, 0);
            TextAppearance nameHeaderStyle = ThemeValues.typography(composerImpl).bodyStyle;
            String nameHeader = ComposeResources.getString(2132018248, composerImpl);
            float nameHeaderTop = ThemeValues.dimensions(composerImpl).spacing;
            TextComposables.text(nameHeader, androidx.compose.foundation.layout.a_2.q(fillWidth, ThemeValues.dimensions(composerImpl).paddingHorizontal, nameHeaderTop, ThemeValues.dimensions(composerImpl).paddingHorizontal, 0.0F, 8), 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameHeaderStyle, composerImpl, 0, 0, 65532);
            TextAppearance nameStyle = ThemeValues.typography(composerImpl).bodyStyle;
            long nameColor = ThemeValues.colors(composerImpl).secondaryTextColor;
            // teamName's slot 1 is shifted down by 3 into the text call's first slot. The name is
            // drawn in the secondary text color.
            TextComposables.text(teamName, androidx.compose.foundation.layout.a_2.q(fillWidth, ThemeValues.dimensions(composerImpl).paddingHorizontal, 0.0F, ThemeValues.dimensions(composerImpl).paddingHorizontal, ThemeValues.dimensions(composerImpl).spacing, 2),
                    nameColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composerImpl, dirty >> 3 & 0xe, 0,
                    65528);
            Dividers.divider(composerImpl, 0);
            TextAppearance descriptionHeaderStyle = ThemeValues.typography(composerImpl).bodyStyle;
            String descriptionHeader = ComposeResources.getString(2132017526, composerImpl);
            float descriptionHeaderTop = ThemeValues.dimensions(composerImpl).spacing;
            TextComposables.text(descriptionHeader, androidx.compose.foundation.layout.a_2.q(fillWidth, ThemeValues.dimensions(composerImpl).paddingHorizontal, descriptionHeaderTop, ThemeValues.dimensions(composerImpl).paddingHorizontal, 0.0F, 8), 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionHeaderStyle, composerImpl, 0, 0, 65532);
            // links inside the description are drawn in the primary color and underlined
            AnnotatedText description = AppUtilsKt.linkify(teamDescription,
                    new TextSpanStyle(ThemeValues.colors(composerImpl).primary.getValue(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecorations.underline,
                    null, 61438));
            TextAppearance descriptionStyle = ThemeValues.typography(composerImpl).bodyStyle;
            UiModifier descriptionModifier = androidx.compose.foundation.layout.a_2.q(fillWidth, ThemeValues.dimensions(composerImpl).paddingHorizontal, 0.0F, ThemeValues.dimensions(composerImpl).paddingHorizontal, ThemeValues.dimensions(composerImpl).spacing, 2);
            long descriptionColor = ThemeValues.colors(composerImpl).secondaryTextColor;
            long linkColor = primaryColor;
            // The more label is styled with the primary color taken above.
            AnnotatedText moreText = AnnotatedTextFactory.styled(ComposeResources.getString(2132018875, composerImpl),
                    new TextSpanStyle(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            AnnotatedText lessText = AnnotatedTextFactory.styled("",
                    new TextSpanStyle(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            composerImpl.startReplaceableGroup(905997393);
            // 8388608 is 4 in slot 7, meaning navigateToUri was reported as different. The link
            // handler is rebuilt when that callback or the linked description changes, so clicks
            // always resolve against the current description.
            boolean linkChanged = composerImpl.changed(description) | (dirty & 0x1c00000) == 8388608;
            Object rememberedLink = composerImpl.rememberedValue();
            if (linkChanged || rememberedLink == empty) {
                rememberedLink = new ValueDispatcher(1, description, navigateToUri);
                composerImpl.updateRememberedValue(rememberedLink);
            }
            Function1 onLinkClick = (Function1) rememberedLink;
            composerImpl.endGroup(false);
            // dirty & 0x380000 passes navigateToDescription's slot 6 unchanged, because it is also
            // linkText's seventh parameter. 0x6000000 marks slot 8, the literal 3, as static.
            TeamTextFields.linkText(descriptionModifier, descriptionColor, descriptionStyle, description, moreText, lessText, navigateToDescription, onLinkClick, 3, composerImpl, dirty & 0x380000 | 0x6000000, 0);
            Dividers.divider(composerImpl, 0);
            // These four closings must mirror, in reverse order, the groups opened for the column
            // before its content. Dropping one leaves the slot table unbalanced.
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
            composerImpl.endGroup(false);
            composerImpl.endGroup(false);
        }
        ScopeUpdateRecord scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new TeamTextFieldContent(resolvedModifier, teamName, teamDescription, canEdit, showEdit, navigateToEditDetails, navigateToDescription, navigateToUri, changed, defaults);
        }
    }

    /**
     * Draws a box with a back icon button at centre-start and a clickable info icon at centre-end.
     * It has no defaults parameter, so the modifier is required and null-checked like the
     * callbacks. Slots are modifier 0, onBackPressed 1 and onInfoClicked 2.
     */
    public static final void InfoTopBar(UiModifier modifier, Function0 onBackPressed, Function0 onInfoClicked, ComposerApi composer, int changed) {
        ConversationScreensKt.checkParameterNotNull(modifier, "modifier");
        ConversationScreensKt.checkParameterNotNull(onBackPressed, "onBackPressed");
        ConversationScreensKt.checkParameterNotNull(onInfoClicked, "onInfoClicked");
        ComposerRuntime composerImpl = (ComposerRuntime) composer;
        composerImpl.startGroup(765452197);
        int flags;
        if ((changed & 0xe) == 0) {
            flags = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x70) == 0) {
            flags |= composerImpl.changedInstance(onBackPressed) ? 32 : 16;
        }
        // onInfoClicked fills slot 2 the same way: 256 means different and 128 means same. Here
        // the check is written as one expression.
        int dirty = (changed & 0x380) == 0 ? flags | (composerImpl.changedInstance(onInfoClicked) ? 256 : 128) : flags;
        if ((dirty & 0x2db) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceableGroup(733328855);
            LayoutPolicy measurePolicy = BoxLayouts.rememberBoxPolicy(Alignments.topStart, false, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composerImpl.currentCompoundKeyHash;
            ComposerSlotTable localMap = composerImpl.slotTable();
            UiNode.companion.getClass();
            NodeFactory factory = NodeSetterKeys.nodeConstructor;
            ContentLambda skippableContent = androidx.compose.ui.layout.a_2.k(modifier);
            if (!(composerImpl.applier instanceof NodeApplier)) {
                ComposeErrorHelper.fail();
                throw null;
            }
            composerImpl.validateNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            com.bumptech.glide.f_2.w(composerImpl, measurePolicy, NodeSetterKeys.setMeasurePolicy);
            com.bumptech.glide.f_2.w(composerImpl, localMap, NodeSetterKeys.setSlotTable);
            SetterBlock setKeyHash = NodeSetterKeys.setCompoundKeyHash;
            if (composerImpl.inserting || !ConversationScreensKt.areEqual(composerImpl.rememberedValue(), compoundKeyHash)) {
                Hashing.updateNode(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash);
            }
            Hashing.invokeComposable(0, skippableContent, new ComposeLambda(composerImpl), composerImpl, 2058660585);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            ModifierCompanion companion = ModifierCompanion.instance;
            // onBackPressed's slot 1 is shifted down by 3 into the icon button's first slot.
            // 0x6000 marks slot 4, the shared content lambda, as static.
            IconButtons.iconButton(onBackPressed, boxScope.a(companion, Alignments.centerStart), false, null, ComposableSingletons.backButtonContent, composerImpl, dirty >> 3 & 0xe | 0x6000, 12);
            UiModifier infoAligned = boxScope.a(companion, Alignments.centerEnd);
            LocalKey localDimensions = ThemeLocals.localDimensions;
            // The info icon is inset by the horizontal padding and sized by the icon size, both
            // read from the dimensions composition local.
            UiModifier infoModifier = androidx.compose.foundation.layout.d_2.k(androidx.compose.foundation.layout.a_2.o(infoAligned,
                    ((Dimensions) composerImpl.consume(localDimensions)).horizontalPadding, 0.0F, 2), ((Dimensions) composerImpl.consume(localDimensions)).iconSize);
            composerImpl.startReplaceableGroup(1292240652);
            // 256 is 4 in slot 2. The click lambda wrapping onInfoClicked is rebuilt only when
            // that callback changes or nothing is remembered yet.
            boolean infoChanged = (dirty & 0x380) == 256;
            Object rememberedInfo = composerImpl.rememberedValue();
            if (infoChanged || rememberedInfo == ComposerEmpty.empty) {
                rememberedInfo = new OwnerLambda(1, onInfoClicked);
                composerImpl.updateRememberedValue(rememberedInfo);
            }
            Function0 onInfoClick = (Function0) rememberedInfo;
            composerImpl.endGroup(false);
            UiModifier clickableInfo = androidx.compose.foundation.a_2.g(infoModifier, false, null, onInfoClick, 7);
            // The fixed literal Info serves as the icon's content description.
            IconComposables.icon(PainterResources.painterResource(2131231180, composerImpl), "Info", clickableInfo, ThemeColors.iconTint, composerImpl, 3128, 0);
            Hashing.endBlock(composerImpl, false, true, false, false);
        }
        ScopeUpdateRecord scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new TopBarLambda(modifier, onBackPressed, onInfoClicked, changed, 9);
        }
    }

    // true when the Android main looper can be reached through reflection
    public static boolean isMainLooperAvailable() {
        // A missing class or method, or a failed call, leaves the result false, so on a plain JVM
        // this returns false instead of throwing. Runtime exceptions outside the four caught types
        // still propagate.
        boolean available = false;
        try {
            // invoke takes a null receiver because getMainLooper is static. A null return also
            // leaves the result false.
            if (Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null) != null) {
                available = true;
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {}
        return available;
    }
}
