/*
 * Gathers unrelated static helpers. Two Compose buttons lay out a clickable row of tinted icon,
 * spacing and label text. Lock-free AtomicLong counters treat Long.MAX_VALUE as unbounded, and
 * argument, index and number-size checks throw with formatted messages. Other helpers look up
 * theme-attribute colors, do color arithmetic, build small sets and start a coroutine block on the
 * calling thread. Few of them call each other: checkNumberLength guards parseBigDecimal,
 * saturatedAdd serves getAndAddSaturated, badIndexMessage builds messages for checkFromToIndex,
 * and sneakyThrow rethrows failures in invokeUndispatched.
 */
package app.util4;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import app.arrays.ArrayUtils;
import app.arrays.EmptySet;
import app.attrs.LazyKt;
import app.collections.MapBuilder;
import app.collections.SetBuilder;
import app.color.ColorUtils;
import app.compat.ColorCompat;
import app.compat.ResourceLocks;
import app.compose.helpers.Hashing;
import app.compose.layout.MeasurePolicy;
import app.concurrency.Applier;
import app.concurrency.Composer;
import app.concurrency.ComposeLambda;
import app.concurrency.ComposerEmpty;
import app.concurrency.ComposerImpl;
import app.concurrency.ComposerSlotTable;
import app.concurrency.CompositionLocal;
import app.concurrency.ScopeUpdateRecord;
import app.conversation4.ScreenContentLambda;
import app.coroutine.CoroutineState;
import app.errors.ComposeErrorHelper;
import app.graphics.painter.Painter;
import app.jobs.CompletedFailure;
import app.jobs.JobStates;
import app.lambdas.ComposableLambda;
import app.painter.PainterResources;
import app.rx.RxSchedulers;
import app.scheduling.ScopeCoroutine;
import app.strings.StringResources;
import app.sync.ListItemDefaults;
import app.sync.ListItemTheme;
import app.text.TextStyle;
import app.theme.AppColors;
import app.theme.ColorLocals;
import app.theme.DimensionLocals;
import app.theme.Dimensions;
import app.theme.TypographyLocals;
import app.ui.callbacks.Arrangements;
import app.ui.callbacks.ColumnMeasurePolicy;
import app.ui.conversation.ConversationScreensKt;
import app.ui.node.ComposeUiNode;
import app.ui.node.ComposeUiNodeCompanion;
import app.ui.node.CompositeKeyHashSetter;
import app.ui.node.NodeFactory;
import app.ui.scroll.ClearFieldAction;
import functions.StatementBinder;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.alignment.Alignment;
import ui.alignment.EmptyModifier;
import ui.alignment.Modifier;
import ui.alignment.VerticalAlignment;
import ui.shape.BlendFilterFactory;
import ui.shape.TintColorFilter;

public abstract class UiUtils {
    /**
     * In changedFlags the bits masked by 14 describe modifier and the bits masked by 112 describe
     * onClick; in defaultFlags the value 1 marks modifier as omitted and the value 2 marks
     * onClick.
     */
    public static final void ActionButton(Modifier modifier, Function0 onClick, Composer composer, int changedFlags, int defaultFlags) {
        int dirty;
        ConversationScreensKt.checkParameterNotNull(onClick, "onClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(189505635);
        int modifierDefaulted = defaultFlags & 1;
        // An omitted modifier is marked with 6 and never compared. Otherwise, unless the caller
        // already supplied state, the composer is asked and records 4 for changed or 2 for same.
        if (modifierDefaulted != 0) {
            dirty = changedFlags | 6;
        } else if ((changedFlags & 14) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changedFlags & 112) == 0) {
            // onClick gets 32 when its instance changed and 16 when it is the same; 48 marks it
            // omitted.
            dirty |= composerImpl.changedInstance(onClick) ? 32 : 16;
        }
        // The body is skipped only when masking with 91 leaves 18 and the composer allows
        // skipping. For 18, modifier reports same (2), onClick reports same (16) and no other
        // masked bit is set. Example: dirty 34 (onClick changed, modifier same) masks to 2, so the
        // row recomposes.
        if ((dirty & 91) != 18 || !composerImpl.getSkipping()) {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            if (modifierDefaulted != 0) {
                modifier = emptyModifier;
            }
            composerImpl.startReplaceableGroup(966269816);
            boolean onClickChanged = (dirty & 112) == 32;
            Object remembered = composerImpl.rememberedValue();
            // The click action is rebuilt only when onClick changed or the slot is still empty on
            // first composition. Otherwise the remembered instance is reused, so the clickable
            // modifier gets the same object across recompositions.
            if (onClickChanged || remembered == ComposerEmpty.EMPTY) {
                remembered = new ClearFieldAction(10, onClick);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 clickAction = (Function0) remembered;
            // Closes the replaceable group opened for the remembered action before the layout
            // groups start.
            composerImpl.end(false);
            Modifier clickableModifier = androidx.compose.foundation.a_2.g(modifier, false, null, clickAction, 7);
            CompositionLocal localDimensions = DimensionLocals.localDimensions;
            // The theme's defaultSpace, read from the dimensions composition local, is passed
            // along with the clickable modifier.
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.m(clickableModifier, ((Dimensions) composerImpl.consume(localDimensions)).defaultSpace)
                    .then(androidx.compose.foundation.layout.d_2.a);
            VerticalAlignment verticalAlignment = Alignment.centerVertically;
            composerImpl.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = ColumnMeasurePolicy.measurePolicy(Arrangements.START, verticalAlignment, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int keyHash = composerImpl.compoundKeyHash;
            ComposerSlotTable localScope = composerImpl.currentCompositionLocalScope();
            ComposeUiNode.Companion.getClass();
            NodeFactory nodeFactory = ComposeUiNodeCompanion.constructor;
            ComposableLambda content = androidx.compose.ui.layout.a_2.k(rowModifier);
            // A layout node can only be emitted into an Applier; any other applier ends in the
            // error helper throwing.
            if (!(composerImpl.applier instanceof Applier)) {
                ComposeErrorHelper.throwInvalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // On first insertion a new node is created from the factory; on recomposition the
            // existing node is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            com.bumptech.glide.f_2.w(composerImpl, measurePolicy, ComposeUiNodeCompanion.setMeasurePolicy);
            com.bumptech.glide.f_2.w(composerImpl, localScope, ComposeUiNodeCompanion.setResolvedCompositionLocals);
            CompositeKeyHashSetter keyHashSetter = ComposeUiNodeCompanion.setCompositeKeyHash;
            // The composite key hash is written on insertion or when the stored value no longer
            // equals keyHash, so an unchanged node skips the write.
            if (composerImpl.inserting || !ConversationScreensKt.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                Hashing.updateCompositeKeyHash(keyHash, composerImpl, keyHash, keyHashSetter);
            }
            Hashing.startContent(0, content, new ComposeLambda(composerImpl), composerImpl, 2058660585);
            // The same string resource serves as the icon description and as the visible label
            // text below.
            Painter icon = PainterResources.painterResource(2131231067, composerImpl);
            String label = StringResources.stringResource(2132017836, composerImpl);
            long tint = ((AppColors) composerImpl.consume(ColorLocals.localColors)).materialColors.getContentColor();
            // The icon tint is the theme's content color. On API 29 and newer the filter comes
            // from BlendFilterFactory; older versions fall back to a PorterDuffColorFilter built
            // from the same color and mode value.
            androidx.compose.foundation.a_2.b(icon, label, null, null, null, 0.0f,
                    new TintColorFilter(tint, 5,
                    Build.VERSION.SDK_INT >= 29 ? BlendFilterFactory.INSTANCE.create(tint, 5)
                    : new PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.s(tint),
                    androidx.compose.ui.graphics.a_2.u(5))), composerImpl, 8, 60);
            // Passes the theme's defaultSpaceHalf with an empty modifier between the icon and the
            // label.
            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.o(emptyModifier, ((Dimensions) composerImpl.consume(localDimensions)).defaultSpaceHalf),
                    composerImpl);
            // Label text uses the typography local's primaryActionStyle, with every other text
            // argument left at zero or null.
            ListItemDefaults.text(StringResources.stringResource(2132017836, composerImpl), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, ((ListItemTheme) composerImpl.consume(TypographyLocals.localTypography)).primaryActionStyle, composerImpl, 0, 0, 65534);
            // Closes the node and the groups opened for the row before the restart group ends.
            Hashing.endNodeGroups(composerImpl, false, true, false, false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null record means this scope may recompose later. The lambda stored there captures
        // the modifier (default already applied), onClick and the original flag words. Its last
        // argument is 0 here and 1 in SecondaryActionButton.
        ScopeUpdateRecord scopeUpdateRecord = composerImpl.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.updateBlock = new ScreenContentLambda(modifier, onClick, changedFlags, defaultFlags, 0);
        }
    }

    /**
     * Follows the same flow as ActionButton, including flag handling and node emission. It differs
     * in its group keys, click action variant, icon, label, and a label style taken from
     * secondaryActionStyle.
     */
    public static final void SecondaryActionButton(Modifier modifier, Function0 onClick, Composer composer, int changedFlags, int defaultFlags) {
        int dirty;
        ConversationScreensKt.checkParameterNotNull(onClick, "onClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-627665486);
        int modifierDefaulted = defaultFlags & 1;
        if (modifierDefaulted != 0) {
            dirty = changedFlags | 6;
        } else if ((changedFlags & 14) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changedFlags & 112) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 32 : 16;
        }
        if ((dirty & 91) != 18 || !composerImpl.getSkipping()) {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            if (modifierDefaulted != 0) {
                modifier = emptyModifier;
            }
            composerImpl.startReplaceableGroup(-1041702268);
            boolean onClickChanged = (dirty & 112) == 32;
            Object remembered = composerImpl.rememberedValue();
            if (onClickChanged || remembered == ComposerEmpty.EMPTY) {
                // Uses action variant 15 here, against 10 in ActionButton; the remembered instance
                // is still replaced only when onClick changes.
                remembered = new ClearFieldAction(15, onClick);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 clickAction = (Function0) remembered;
            composerImpl.end(false);
            Modifier clickableModifier = androidx.compose.foundation.a_2.g(modifier, false, null, clickAction, 7);
            CompositionLocal localDimensions = DimensionLocals.localDimensions;
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.m(clickableModifier, ((Dimensions) composerImpl.consume(localDimensions)).defaultSpace)
                    .then(androidx.compose.foundation.layout.d_2.a);
            VerticalAlignment verticalAlignment = Alignment.centerVertically;
            composerImpl.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = ColumnMeasurePolicy.measurePolicy(Arrangements.START, verticalAlignment, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int keyHash = composerImpl.compoundKeyHash;
            ComposerSlotTable localScope = composerImpl.currentCompositionLocalScope();
            ComposeUiNode.Companion.getClass();
            NodeFactory nodeFactory = ComposeUiNodeCompanion.constructor;
            ComposableLambda content = androidx.compose.ui.layout.a_2.k(rowModifier);
            if (!(composerImpl.applier instanceof Applier)) {
                ComposeErrorHelper.throwInvalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            com.bumptech.glide.f_2.w(composerImpl, measurePolicy, ComposeUiNodeCompanion.setMeasurePolicy);
            com.bumptech.glide.f_2.w(composerImpl, localScope, ComposeUiNodeCompanion.setResolvedCompositionLocals);
            CompositeKeyHashSetter keyHashSetter = ComposeUiNodeCompanion.setCompositeKeyHash;
            if (composerImpl.inserting || !ConversationScreensKt.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                Hashing.updateCompositeKeyHash(keyHash, composerImpl, keyHash, keyHashSetter);
            }
            Hashing.startContent(0, content, new ComposeLambda(composerImpl), composerImpl, 2058660585);
            Painter icon = PainterResources.painterResource(2131231164, composerImpl);
            String label = StringResources.stringResource(2132017674, composerImpl);
            // The colors local is read twice below, once for the icon tint and once for the
            // label's text color.
            CompositionLocal localColors = ColorLocals.localColors;
            long tint = ((AppColors) composerImpl.consume(localColors)).materialColors.getContentColor();
            androidx.compose.foundation.a_2.b(icon, label, null, null, null, 0.0f,
                    new TintColorFilter(tint, 5,
                    Build.VERSION.SDK_INT >= 29 ? BlendFilterFactory.INSTANCE.create(tint, 5)
                    : new PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.s(tint),
                    androidx.compose.ui.graphics.a_2.u(5))), composerImpl, 8, 60);
            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.o(emptyModifier, ((Dimensions) composerImpl.consume(localDimensions)).defaultSpaceHalf),
                    composerImpl);
            // The label text is looked up again from the same resource used for the icon
            // description.
            String text = StringResources.stringResource(2132017674, composerImpl);
            TextStyle baseStyle = ((ListItemTheme) composerImpl.consume(TypographyLocals.localTypography)).secondaryActionStyle;
            // Same style as the theme's, recoloured with the primary text color
            ListItemDefaults.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.copy(16777214, ((AppColors) composerImpl.consume(localColors)).primaryTextColor, 0L, 0L, 0L, null, baseStyle, null, null, null, null), composerImpl, 0, 0,
                    65534);
            Hashing.endNodeGroups(composerImpl, false, true, false, false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecord = composerImpl.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.updateBlock = new ScreenContentLambda(modifier, onClick, changedFlags, defaultFlags, 1);
        }
    }

    /**
     * Adds amount to a counter and returns the value seen before the add, retrying compare-and-set
     * until no other thread has changed the counter in between. Long.MAX_VALUE is sticky: once
     * reached, it is returned and left alone. Example: counter 5 with amount 3 stores 8 and
     * returns 5; counter Long.MAX_VALUE - 1 with amount 10 overflows and stores Long.MAX_VALUE.
     */
    public static long getAndAddSaturated(AtomicLong atomicLong, long amount) {
        long current;
        long saturatedSum;
        do {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            saturatedSum = saturatedAdd(current, amount);
        } while (!atomicLong.compareAndSet(current, saturatedSum));
        return current;
    }

    public static long saturatedAdd(long first, long second) {
        long sum = first + second;
        // Overflow of two non-negative values wraps to a negative sum, which is clamped to
        // Long.MAX_VALUE. A negative sum caused by a negative operand is clamped the same way, so
        // operands are expected to be non-negative.
        return sum < 0 ? Long.MAX_VALUE : sum;
    }

    /**
     * Builds the backing map first, then returns the shared SetBuilder.EMPTY when it holds no
     * entries and the builder itself otherwise.
     */
    public static SetBuilder orEmpty(SetBuilder setBuilder) {
        MapBuilder backing = setBuilder.backing;
        backing.build();
        return backing.size <= 0 ? SetBuilder.EMPTY : setBuilder;
    }

    /**
     * Throws with a fixed message when a provider returned null; any non-null value passes
     * silently.
     */
    public static void checkNotNullReturn(Object object) {
        if (object == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    public static void checkNumberLength(String str) {
        // Strings of up to 10000 characters pass. Longer ones are rejected before parsing, and
        // because such a string is over 30 characters the substring in the message can't fail.
        if (str.length() > 10000) {
            throw new NumberFormatException("Number string too large: " + str.substring(0, 30) + "...");
        }
    }

    public static int withAlpha(int color, int alpha) {
        // Scales the color's existing alpha instead of replacing it, and keeps RGB unchanged.
        // Example: alpha 200 with 128 gives 200 * 128 / 255 = 100 after integer division.
        return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255);
    }

    /**
     * Returns defaultColor only when the attribute can't be resolved. A resolved value that points
     * to a resource is loaded as a color resource; one without a resource id yields its raw data
     * as the color.
     */
    public static int getThemeColorOrDefault(Context context, int attr, int defaultColor) {
        TypedValue typedValue = LazyKt.resolve(context, attr);
        Integer color;
        if (typedValue != null) {
            int resourceId = typedValue.resourceId;
            int resolvedColor;
            if (resourceId != 0) {
                Object lock = ResourceLocks.lock;
                resolvedColor = ColorCompat.getColor(context, resourceId);
            } else {
                resolvedColor = typedValue.data;
            }
            color = resolvedColor;
        } else {
            color = null;
        }
        return color != null ? color.intValue() : defaultColor;
    }

    public static int getThemeColorAttr(View view, int attr) {
        Context context = view.getContext();
        Context attrContext = view.getContext();
        // Unlike getThemeColorOrDefault, there is no fallback: resolution goes through
        // resolveOrThrow, which receives the view's canonical class name. The view's context is
        // used both for the lookup and for loading the color.
        TypedValue typedValue = LazyKt.resolveOrThrow(attr, view.getClass().getCanonicalName(), attrContext);
        int resourceId = typedValue.resourceId;
        int resolvedColor;
        if (resourceId != 0) {
            Object lock = ResourceLocks.lock;
            resolvedColor = ColorCompat.getColor(context, resourceId);
        } else {
            resolvedColor = typedValue.data;
        }
        return resolvedColor;
    }

    // Converts the sRGB color to XYZ and checks whether its luminance (Y) is above half
    public static boolean isLightColor(int color) {
        // Color 0 returns false at once, without computing luminance.
        if (color != 0) {
            ThreadLocal tempArray = ColorUtils.TEMP_ARRAY;
            // The per-thread scratch array is created lazily and reused, so callers on different
            // threads don't share it.
            double[] xyz = (double[]) tempArray.get();
            if (xyz == null) {
                xyz = new double[3];
                tempArray.set(xyz);
            }
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            if (xyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }
            double scaledRed = red / 255.0;
            double linearRed;
            // sRGB linearization: small channel values use the linear segment and others the power
            // curve. The same rule repeats for green and blue.
            if (scaledRed < 0.04045) {
                linearRed = scaledRed / 12.92;
            } else {
                linearRed = Math.pow((scaledRed + 0.055) / 1.055, 2.4);
            }
            double scaledGreen = green / 255.0;
            double linearGreen;
            if (scaledGreen < 0.04045) {
                linearGreen = scaledGreen / 12.92;
            } else {
                linearGreen = Math.pow((scaledGreen + 0.055) / 1.055, 2.4);
            }
            double scaledBlue = blue / 255.0;
            double linearBlue;
            if (scaledBlue < 0.04045) {
                linearBlue = scaledBlue / 12.92;
            } else {
                linearBlue = Math.pow((scaledBlue + 0.055) / 1.055, 2.4);
            }
            xyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0;
            double luminance = xyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0;
            xyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0;
            // Example: white gives Y = 100 and returns true. Mid gray 0x808080 has channels
            // 128/255 ≈ 0.502, linearized to about 0.216, so Y ≈ 21.6 and the color is not light.
            if (luminance / 100.0 > 0.5) {
                return true;
            }
        }
        return false;
    }

    public static int compositeColor(float fraction, int background, int foreground) {
        // Foreground alpha is scaled by fraction and rounded before compositing over background.
        // Example: an opaque foreground at 0.5 gets alpha round(127.5) = 128.
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(foreground, Math.round(Color.alpha(foreground) * fraction)), background);
    }

    public static BigDecimal parseBigDecimal(String str) {
        // Length is checked before the BigDecimal constructor runs, so oversized input is rejected
        // without being parsed.
        checkNumberLength(str);
        BigDecimal bigDecimal = new BigDecimal(str);
        // Scale is widened to long before Math.abs, because the abs of Integer.MIN_VALUE stays
        // negative as an int. Scales of 10000 or more in either direction are rejected; for
        // example, 1E-10000 has scale 10000.
        if (Math.abs((long) bigDecimal.scale()) >= 10000L) {
            throw new NumberFormatException("Number has unsupported scale: ".concat(str));
        }
        return bigDecimal;
    }

    /**
     * Subtracts produced from a requested count in a compare-and-set retry loop, and leaves
     * Long.MAX_VALUE (unbounded) unchanged. If more was produced than requested, the error goes to
     * RxSchedulers.onError and the count is clamped to 0. Example: requested 3 and produced 5
     * gives remaining -2, which is reported, and 0 is stored.
     */
    public static void decrementRequested(AtomicLong atomicLong, long produced) {
        long current;
        long remaining;
        do {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return;
            }
            remaining = current - produced;
            if (remaining < 0) {
                RxSchedulers.onError(new IllegalStateException(StatementBinder.concatLong("More produced than requested: ", remaining)));
                remaining = 0;
            }
        } while (!atomicLong.compareAndSet(current, remaining));
    }

    public static Set singletonSet(Object obj) {
        // The result is a one-element immutable set from Collections.singleton; obj may be null.
        Set setSingleton = Collections.singleton(obj);
        ConversationScreensKt.requireNotNullConcat(setSingleton, "singleton(...)");
        return setSingleton;
    }

    public static Set setOf(Object... elements) {
        // No arguments yield the shared EmptySet.INSTANCE; otherwise ArrayUtils.toSet converts the
        // elements.
        return elements.length > 0 ? ArrayUtils.toSet(elements) : EmptySet.INSTANCE;
    }

    /**
     * Runs block immediately on the calling thread with receiver and completion, instead of
     * dispatching it. A thrown exception becomes a CompletedFailure result, and a suspension
     * marker is passed back unchanged. Any other result goes through makeCompletingOnce.
     */
    public static final Object invokeUndispatched(ScopeCoroutine completion, ScopeCoroutine receiver, Function2 block) {
        Object result;
        try {
            RxSchedulers.checkFunctionArity(2, block);
            result = block.invoke(receiver, completion);
        } catch (Throwable th) {
            result = new CompletedFailure(th, false);
        }
        Object suspended = CoroutineState.COROUTINE_SUSPENDED;
        if (result == suspended) {
            return suspended;
        }
        Object state = completion.makeCompletingOnce(result);
        // If the job is already completing, the caller gets the suspension marker instead of a
        // value.
        if (state == JobStates.COMPLETING_ALREADY) {
            return suspended;
        }
        if (state instanceof CompletedFailure) {
            // A failed final state rethrows its cause as is, including checked exceptions, through
            // sneakyThrow.
            throw sneakyThrow(((CompletedFailure) state).cause);
        }
        return JobStates.unboxState(state);
    }

    /**
     * Maps index 0 to 5 onto values 1 to 6, so index 2 gives 3. Any index outside that range, such
     * as 9 or -1, falls through and returns 1.
     */
    public static int fromZeroBasedIndex(int index) {
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int i = 0; i < 6; i++) {
            int value = values[i];
            int zeroBased = value - 1;
            if (value == 0) {
                throw null;
            }
            if (zeroBased == index) {
                return value;
            }
        }
        return 1;
    }

    /**
     * Linear search over parallel arrays that stops at the shorter length, so extra keys or values
     * are ignored. The first matching key wins, a null key matches a null entry, and no match
     * returns null.
     */
    public static String findMatchingValue(String[] keys, String key, String[] values) {
        int count = Math.min(keys.length, values.length);
        for (int i = 0; i < count; i++) {
            String candidate = keys[i];
            if ((key == null && candidate == null) || (key != null && key.equals(candidate))) {
                return values[i];
            }
        }
        return null;
    }

    /**
     * Accepts 0 <= index < size, and a negative index reports that it must not be negative. A
     * non-negative index with a negative size throws IllegalArgumentException instead of
     * IndexOutOfBoundsException. Example: index 5 with size 3 reports "index (5) must be less than
     * size (3)".
     */
    public static void checkIndex(int index, int size) {
        String message;
        if (index >= 0 && index < size) {
            return;
        }
        if (index >= 0) {
            if (size < 0) {
                throw new IllegalArgumentException(StatementBinder.concatWithCapacity(26, "negative size: ", size));
            }
            message = LenientFormatter.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
        } else {
            message = LenientFormatter.format("%s (%s) must not be negative", "index", Integer.valueOf(index));
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Zero passes; any negative value throws IllegalArgumentException naming the value and the
     * given name.
     */
    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(new StringBuilder(name.length() + 40).append(name).append(" cannot be negative but was: ").append(value).toString());
        }
    }

    /**
     * Valid when 0 <= start <= end <= size. The message reports the first problem in this order:
     * start out of range, then end out of range, then end before start. Example: start 4, end 2,
     * size 10 reports that end index (2) must not be less than start index (4).
     */
    public static void checkFromToIndex(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException((start >= 0 && start <= size) ? (end >= 0 && end <= size) ? LenientFormatter.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)) : badIndexMessage(end, size, "end index") : badIndexMessage(start, size, "start index"));
        }
    }

    /**
     * Returns a message for a negative index or for an index beyond a non-negative size. A
     * negative size with a non-negative index throws IllegalArgumentException instead.
     */
    public static String badIndexMessage(int index, int size, String description) {
        if (index < 0) {
            return LenientFormatter.format("%s (%s) must not be negative", description, Integer.valueOf(index));
        }
        if (size >= 0) {
            return LenientFormatter.format("%s (%s) must not be greater than size (%s)", description, Integer.valueOf(index), Integer.valueOf(size));
        }
        throw new IllegalArgumentException(StatementBinder.concatWithCapacity(26, "negative size: ", size));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked at runtime and the original throwable,
        // checked or not, propagates. The RuntimeException return type only lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
