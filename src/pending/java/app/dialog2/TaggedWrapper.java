/*
 * A tagged holder in which an int kind tells what one Object value holds, so one class can serve
 * many unrelated interfaces. Each constructor sets the kind and fills value: a camera config map
 * (6), a byte buffer reader (18), a clearcut field writer (24), a consent map (27), a measurement
 * service (28), a gesture detector (9), content info (10) or resources for transcoding (19). Each
 * interface method casts value to the type it needs without checking kind. The caller must pair
 * each method with an instance built for the matching kind.
 */
package app.dialog2;

import android.content.ClipDescription;
import android.content.Context;
import android.content.res.Resources;
import android.hardware.camera2.CameraAccessException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;

import androidx.camera.core.impl.DeferrableSurface$SurfaceClosedException;
import androidx.camera.core.impl.c0_2;
import androidx.camera.core.impl.f0_2;
import androidx.camera.core.impl.i0_2;
import androidx.camera.core.impl.s0_2;
import androidx.camera.video.VideoCapture;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import com.google.android.gms.internal.clearcut.n0_2;

import measurement.AuthRepository;
import measurement.ConsentSource;
import measurement.DeviceDao;
import measurement.EventLogger;
import measurement.MeasurementScope;
import measurement.MeasurementService;

import preconditions.DimenResolver;

import accessibility.ViewAction;
import app.carousel.PagerController;
import app.core.CameraHandle;
import app.core.CameraState;
import app.core.ConversationConverters;
import app.either.AndroidUtils;
import app.ui.compose2.StateError;
import app.ui2.LogUtil;
import app.util.FrameFilter;
import camera.quirks.QuirkRegistry;
import camera.quirks.QuirkSet;
import concurrent.CompleterResolver;
import concurrent.ResultCompleter;
import coredeps.CoreDependency;
import data.store.IncludedLayouts;
import engine.ResourceHolder;
import engine.ResourcePair;
import executors.HandlerExecutor;
import extractor.PeekableInput;
import factory.ObjectFactory;
import futures.ChainedFuture;
import futures.ResultCallback;
import holder.WrappedItem;
import id3.TagDecoder;
import imageheader.ByteReader;
import inputcontent.PlatformContentInfo;
import loader.ByteConverter;
import menu.LogEventTask;
import menu.MenuCallback;
import menu.MenuTree;
import metadata.MetadataEntries;
import options.OptionSet;
import parse.ByteScanner;
import supportdeps.SupportDependency;
import target.TargetOptions;
import transcode.DrawableResource;
import transcode.Transcoder;
import ui.shape.ShapeBuilder;
import video.OutputTarget;
import videoconfig.VideoCaptureOptions;

import java.io.EOFException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

public class TaggedWrapper implements 
MenuCallback, 
ResultCallback,
c0_2, 
CompleterResolver, 
s0_2, 
ViewAction, 
ObjectFactory,
ByteConverter,
Transcoder, 
ByteReader,
AuthRepository
{
	/**
	 * Chosen by the constructor; only performAction and toString branch on it, and every other
	 * method assumes value already has its type.
	 */
	public int kind;
	/**
	 * Its type depends on kind; a method used on a wrapper of another kind fails with
	 * ClassCastException at its cast.
	 */
	public Object value;
	
	public TaggedWrapper(int kind, Object value) {
		this.kind = kind;
		this.value = value;
	}

	/**
	 * Kinds 7, 20, 22 and 27 get a fresh builder, list, 10-byte scanner or empty consent map; 21
	 * and 26 leave value null; any other number is rewritten to kind 3 with the registry's
	 * QuirkSet.
	 */
	public TaggedWrapper(int kind) {
		this.kind = kind;
		switch (kind) {
			case 7:
				value = new ShapeBuilder();
				break;
			case 26:
				break;
			case 27:
				value = new EnumMap<>(DeviceDao.class);
				break;
			case 20:
				value = new ArrayList<>();
				break;
			case 21:
				value = null;
				break;
			case 22:
				value = new ByteScanner(10);
				break;
			default:
				this.kind = 3;
				value = QuirkRegistry.instance.get(QuirkSet.class);
				break;
		}
	}
	
	/**
	 * Checks and completes a camera config: VIDEO_OUTPUT must be present, TARGET_CLASS must be
	 * absent or VideoCapture, and TARGET_NAME gets a default when absent.
	 */
	public TaggedWrapper(androidx.camera.core.impl.V_2 config) {
		kind = 6;
		value = config;
		androidx.camera.core.impl.c_2 requiredConfig = VideoCaptureOptions.VIDEO_OUTPUT;
		if (!((androidx.camera.core.impl.V_2) value).a.containsKey(requiredConfig)) {
			throw new IllegalArgumentException("VideoOutput is required");
		}
		androidx.camera.core.impl.c_2 targetClass = TargetOptions.TARGET_CLASS;
		Class<?> targetClass1 = null;
		// l throws IllegalArgumentException for an absent option, so the catch turns absence into
		// null and the default below applies.
		try {
			targetClass1 = (Class<?>) config.l(targetClass);
		} catch (IllegalArgumentException ignored) {
		}
		// An absent class is set to VideoCapture; one already equal to it is written again, which
		// leaves the map the same.
		if (targetClass1 == null 
				|| targetClass1.equals(VideoCapture.class)) {
			((androidx.camera.core.impl.V_2) value).k(TargetOptions.TARGET_CLASS, VideoCapture.class);
		} else {
			throw new IllegalArgumentException("Invalid target class configuration for "
					+ TaggedWrapper.this + ": " + targetClass1);
		}
		androidx.camera.core.impl.Z_2 config1 = (androidx.camera.core.impl.V_2) value;
		androidx.camera.core.impl.c_2 configId = TargetOptions.TARGET_NAME;
		Object configIdValue = null;
		try {
			configIdValue = config1.l(configId);
		} catch (IllegalArgumentException ignored) {
		}
		// The default name is unique per call, for example "androidx.camera.video.VideoCapture-"
		// followed by a random UUID.
		if (configIdValue == null) {
			String configNewId = VideoCapture.class.getCanonicalName() 
					+ "-" 
					+ UUID.randomUUID();
			((androidx.camera.core.impl.V_2) value).k(TargetOptions.TARGET_NAME, configNewId);
		}
	}
	
	/**
	 * Routes through the config constructor with a map already holding the output, so its
	 * required-output check passes.
	 */
	public TaggedWrapper(OutputTarget config) {
		this(withVideoOutput(config));
	}

	// Builds the initial config holding the given video output, as the config constructor requires it.
	private static androidx.camera.core.impl.V_2 withVideoOutput(OutputTarget config) {
		androidx.camera.core.impl.V_2 options = androidx.camera.core.impl.V_2.b();
		options.k(VideoCaptureOptions.VIDEO_OUTPUT, config);
		return options;
	}

	/**
	 * The int argument is ignored; the result equals the two-argument constructor.
	 */
	public TaggedWrapper(Context context, GestureDetector.SimpleOnGestureListener listener, int i) {
		this(context, listener);
	}

	public TaggedWrapper(com.google.android.gms.internal.clearcut.t_2 output) {
		kind = 24;
		Charset charset = com.google.android.gms.internal.clearcut.I_2.a;
		// Rejected before anything is stored, so a null output never becomes value.
		if (output == null) {
			throw new NullPointerException("output");
		}
		this.value = output;
		// Gives the output a back reference to this writer; writeGroup passes output.d to the
		// schema so nested fields are written through this object.
		output.d = this;
	}

	/**
	 * The consents are copied into a new map, so later changes to the argument do not reach this
	 * wrapper.
	 */
	public TaggedWrapper(EnumMap consents) {
		kind = 27;
		value = new EnumMap<>(DeviceDao.class);
		((EnumMap)value).putAll(consents);
	}

	/**
	 * Parses the format toString writes: a leading '1', then one code per DeviceDao value in
	 * declaration order. With four values, "1abcd" maps them to the sources for a, b, c and d; a
	 * shorter string or one starting with another character gives an empty map.
	 */
	public static TaggedWrapper fromConsentString(String consentString) {
		EnumMap<DeviceDao, ConsentSource> consents = new EnumMap<>(DeviceDao.class);
		if (consentString.length() > DeviceDao.values().length 
				&& consentString.charAt(0) == '1') {
			int i = 1;
			for (DeviceDao consent : DeviceDao.values()) {
				consents.put(consent, ConsentSource.fromCode(consentString.charAt(i)));
				++i;
			}
			return new TaggedWrapper(consents);
		}
		return new TaggedWrapper(27);
	}
	
	public TaggedWrapper(MeasurementService config) {
		kind = 28;
		this.value = config;
	}

	/**
	 * Sets big-endian order on the buffer, so readUInt16 and any other multi-byte read use high
	 * byte first.
	 */
	public TaggedWrapper(ByteBuffer buffer) {
		kind = 18;
		value = buffer;
		((ByteBuffer)value).order(ByteOrder.BIG_ENDIAN);
	}
	
	public TaggedWrapper(Context context, GestureDetector.SimpleOnGestureListener listener) {
		kind = 9;
		value = new GestureDetector(context, listener, null);
	}

	public TaggedWrapper(Uri source, ClipDescription metadata, Uri linkUri) {
		kind = 10;
		// API 25 and up use the platform-backed content info; older versions use IncludedLayouts,
		// given an extra 16.
		if (Build.VERSION.SDK_INT >= 25) {
			value = new PlatformContentInfo(source, metadata, linkUri);
		} else {
			value = new IncludedLayouts(source, metadata, linkUri, 16);
		}
	}

	public TaggedWrapper(WrappedItem item) {
		kind = 8;
		value = item;
	}

	public TaggedWrapper(Resources appResources) {
		kind = 19;
		value = appResources;
	}

	public final ShapeBuilder getBuilder() {
		return (ShapeBuilder) this.value;
	}

	/**
	 * Stores the completer on the held ChainedFuture and returns a label for it; the check only
	 * passes while no completer is set, so a second call trips it.
	 */
	@Override
	public final Object setResult(ResultCompleter cameraStateResult) {
		DimenResolver.checkState(
				"The result can only set once!",
				((ChainedFuture) value).completer == null);
		((ChainedFuture)value).completer = cameraStateResult;
		return "FutureChain[" + ((ChainedFuture)value) + "]";
	}

	@Override
	public final short readUnsignedByte() throws DefaultImageHeaderParser$Reader$EndOfFileException {
		// Fails instead of letting get() throw BufferUnderflowException when nothing is left.
		if (((ByteBuffer) value).remaining() < 1) {
			throw new DefaultImageHeaderParser$Reader$EndOfFileException();
		}
		// Masking drops sign extension: a stored byte of -1 reads as 255, so results lie in
		// 0..255.
		return (short) (((ByteBuffer) value).get() & 255);
	}
	
	@Override
	public final boolean performAction(View host) {
		// Kind 11 treats value as a DrawerLayout; every other kind treats host as a ViewPager2 and
		// value as a PagerController.
		switch(kind) {
		case 11:
			// Acts only when l(host) holds and g(host) is not 2, and reports whether it acted.
			if (((DrawerLayout)value).l(host)
					&& ((DrawerLayout)value).g(host) != 2) {
				((DrawerLayout)value).b(host, true);
				return true;
			} else {
				return false;
			}
		default:
			ViewPager2 viewPager = (ViewPager2) host;
			PagerController viewAdapter = (PagerController) value;
			// The target is one past the host's current page, but the move is made on the
			// controller's own pager and only while its z flag is set; true is returned either
			// way.
			int nextItem = viewPager.getCurrentItem() + 1;
			ViewPager2 viewPager2 = viewAdapter.pager;
			if (viewPager2.z) {
				viewPager2.d(nextItem, true);
			}
			return true;
		}
	}

	@Override
	public final Object wrapBuffer(byte[] buffer) {
		return ByteBuffer.wrap(buffer);
	}

	@Override
	public final ResourceHolder transcode(ResourceHolder resource, OptionSet options) {
		Resources resources = (Resources) this.value;
		// A null resource passes through as null; otherwise it is wrapped with the held Resources.
		return resource == null ? null : new DrawableResource(resources, resource);
	}
	
	@Override
	public final void D(com.ixsafen.android.sdk.capture.ui.a_2 callback) {
		((androidx.camera.core.impl.D_2)value).D(callback);
	}

	/**
	 * This and the other camera config queries below delegate through i(), which casts value to
	 * D_2.
	 */
	@Override
	public final androidx.camera.core.impl.C_2 L(androidx.camera.core.impl.c_2 option) {
		return i().L(option);
	}

	@Override
	public final Object M(
			androidx.camera.core.impl.c_2 option, 
			Object defOption) {
		return i().M(option, defOption);
	}

	@Override
	public final VideoCaptureOptions v() {
		// Builds the options from Z_2.a applied to the held config.
		return new VideoCaptureOptions(androidx.camera.core.impl.Z_2.a((androidx.camera.core.impl.V_2) value));
	}

	@Override
	public final androidx.camera.core.impl.D_2 i() {
		return (androidx.camera.core.impl.D_2) value;
	}

	@Override
	public final int readInto(int length, byte[] buffer) {
		// Reads at most what remains; for example length 8 with 3 bytes left reads 3. If nothing
		// can be read, including when length is 0, it returns -1 and the buffer is untouched.
		int read = Math.min(length, ((ByteBuffer) value).remaining());
		if (read == 0) {
			return -1;
		}
		((ByteBuffer) value).get(buffer, 0, read);
		return read;
	}

	@Override
	public final boolean onOpenSubMenu(MenuTree subMenu) {
		// Only the root menu is reported, and only while the O0 flag is set; it is skipped while
		// Z0 is set or no window callback exists. true is returned in all cases.
		if (subMenu == subMenu.getRootMenu()
			&& ((androidx.appcompat.app.a_2)value).O0) {
			Window.Callback cb = ((androidx.appcompat.app.a_2)value).n.getCallback();
			if (cb != null && !((androidx.appcompat.app.a_2)value).Z0) {
				cb.onMenuOpened(108, subMenu);
			}
		}
		return true;
	}
	
	/**
	 * Peeks at consecutive ID3 tags from the current input position. Only the first tag is
	 * decoded, the rest are stepped over, and the stream is then left just past all of them. With
	 * bodies of 100 and 50 bytes, totalSize becomes 110 + 60 = 170.
	 */
	public final MetadataEntries parseId3Tag(final PeekableInput input, final FrameFilter id3Decoder) throws IOException {
		int totalSize = 0;
		MetadataEntries id3Frame = null;
		while (true) {
			try {
				// Fewer than 10 bytes left ends the loop as if no further tag followed.
				input.peek(0, 10, ((ByteScanner) value).data);
			} catch (EOFException ignored) {
				break;
			}
			((ByteScanner) value).setPosition(0);
			// 4801587 is 0x494433, the ASCII bytes "ID3"
			if (((ByteScanner)value).readInt24() != 4801587) {
				break;
			}
			((ByteScanner)value).skipBytes(3);
			// Despite its name, this synchsafe value is used as the tag body length; adding the
			// 10-byte header gives the whole tag size.
			final int majorVersion = ((ByteScanner) value).readSyncSafeInt();
			final int frameSize = 10 + majorVersion;
			if (id3Frame == null) {
				// The header already peeked is copied in, and the body is peeked after it, so the
				// decoder sees the whole tag.
				final byte[] id3Data = new byte[frameSize];
				System.arraycopy(((ByteScanner) value).data, 0, id3Data, 0, 10);
				input.peek(10, majorVersion, id3Data);
				id3Frame = new TagDecoder(id3Decoder).decode(frameSize, id3Data);
			} else {
				input.advancePeek(majorVersion);
			}
			totalSize += frameSize;
		}
		// Peeking only moved the peek position; resetting and then advancing by totalSize leaves
		// the next peek right after the last tag. The result is null when no tag was found.
		input.resetPeek();
		input.advancePeek(totalSize);
		return id3Frame;
	}
	
	@Override
	public final void logEvent(String appId, String string, Bundle bundle) {
		// Without an app id the event is not logged; a warning is written if a service is present.
		// Otherwise a LogEventTask is posted to the scheduler to run later.
		if (TextUtils.isEmpty(appId)) {
			MeasurementService logger = ((MeasurementScope) value).service;
			if (logger != null) {
				EventLogger reporter = logger.logger;
				MeasurementService.checkInitialized(reporter);
				reporter.warn.log(string, "AppId not known when logging event");
			}
		} else {
			((MeasurementScope) value).getScheduler().post(new LogEventTask(TaggedWrapper.this, appId, string, bundle, 11));
		}
	}
	
	@Override
	public final void onCloseMenu(MenuTree menu, boolean animated) {
		boolean isSubMenu;
		MenuTree root = menu.getRootMenu();
		// For a submenu the owning panel is found by its root menu, since panels hold root menus.
		isSubMenu = root != menu ? true : false;
		ConversationConstants[] panels = ((androidx.appcompat.app.a_2)value).U0;
		int panelsCount = panels != null ? panels.length : 0;
		ConversationConstants panel = null;
		for (int i = 0; i < panelsCount; ++i) {
			ConversationConstants tmp = panels[i];
			if (tmp != null 
					&& tmp.menu == (isSubMenu ? root : menu)) {
				panel = tmp;
				break;
			}
		}
		if (panel != null) {
			if (isSubMenu) {
				((androidx.appcompat.app.a_2)value).G(panel.featureId, panel, root);
				((androidx.appcompat.app.a_2)value).I(panel, true);
			} else {
				((androidx.appcompat.app.a_2)value).I(
						panel, 
						animated);
			}
		}
	}

	@Override
	public final Object create() {
		// Builds a new pair from the two dependencies on each call.
		return new ResourcePair(
				(CoreDependency) ((ConversationConverters) this.value).coreDependency, 
				(SupportDependency) ((ConversationConverters) this.value).supportDependency);
	}

	@Override
	public final boolean d(androidx.camera.core.impl.c_2 option) {
		return ((androidx.camera.core.impl.D_2) value).d(option);
	}
	
	public final void writeDouble(double value, int fieldNumber) {
		com.google.android.gms.internal.clearcut.t_2 output = (com.google.android.gms.internal.clearcut.t_2) this.value;
		// Throws NullPointerException when the output is null, before any write.
		output.getClass();
		// Raw bits keep NaN payloads as they are, where doubleToLongBits would fold them into one
		// NaN.
		output.X(fieldNumber, Double.doubleToRawLongBits(value));
	}

	public final void writeFloat(float value, int fieldNumber) {
		com.google.android.gms.internal.clearcut.t_2 output = (com.google.android.gms.internal.clearcut.t_2) this.value;
		output.getClass();
		output.e0(fieldNumber, Float.floatToRawIntBits(value));
	}

	public final void writeRaw64(int fieldNumber, long value) {
		((com.google.android.gms.internal.clearcut.t_2)this.value).G(fieldNumber, value);
	}

	public final void writeByteString(int fieldNumber, com.google.android.gms.internal.clearcut.n_2 value) {
		((com.google.android.gms.internal.clearcut.t_2)this.value).H(fieldNumber, value);
	}

	/**
	 * The message is cast to the clearcut c0_2 type, so any other object fails here.
	 */
	public final void writeMessage(int fieldNumber, n0_2 schema, Object message) {
		((com.google.android.gms.internal.clearcut.t_2)this.value).J(
				fieldNumber, 
				(com.google.android.gms.internal.clearcut.c0_2) message,
				schema);
	}

	/**
	 * Maps a numeric code to a consent source. Both -20 and 0 map to API, and any code not listed,
	 * such as 10, stores UNSET.
	 */
	public final void setConsentFromCode(DeviceDao purpose, int consentCode) {
		ConsentSource consentSource = ConsentSource.UNSET;
		switch (consentCode) {
			case -30:
				consentSource = ConsentSource.TCF;
				break;
			case -20:
				consentSource = ConsentSource.API;
				break;
			case -10:
				consentSource = ConsentSource.MANIFEST;
				break;
			case 0:
				consentSource = ConsentSource.API;
				break;
			case 30:
				consentSource = ConsentSource.INITIALIZATION;
				break;
		}
		((EnumMap) value).put(purpose, consentSource);
	}

	/**
	 * A null consent is stored as is; toString later writes it as UNSET.
	 */
	public final void setConsent(DeviceDao purpose, ConsentSource consent) {
		((EnumMap) value).put(purpose, consent);
	}
	
	/**
	 * Returns true only when the app id is empty and the logger is loggable at 3; a non-empty app
	 * id always gives false.
	 */
	public final boolean hasValidAppId() {
		if (TextUtils.isEmpty(((MeasurementService) value).appId)) {
			EventLogger reporter = ((MeasurementService) value).logger;
			MeasurementService.checkInitialized(reporter);
			if (reporter.isLoggable(3)) {
				return true;
			}
		}
		return false;
	}

	public final void writeStartGroup(int fieldNumber) {
		((com.google.android.gms.internal.clearcut.t_2)this.value).O(fieldNumber, 3);
	}

	public final void writeEndGroup(int fieldNumber) {
		((com.google.android.gms.internal.clearcut.t_2)this.value).O(fieldNumber, 4);
	}
	
	/**
	 * Zigzag encoding keeps small negatives small: 0 becomes 0, -1 becomes 1, 1 becomes 2, -2
	 * becomes 3.
	 */
	public final void writeSInt64(int fieldNumber, long value) {
		((com.google.android.gms.internal.clearcut.t_2)this.value).G(fieldNumber, (value << 1) ^ (value >> 63));
	}

	@Override
	public final Class getDataClass() {
		return ByteBuffer.class;
	}

	/**
	 * Brackets the schema's output of the group between calls to O with 3 and 4, the same calls
	 * writeStartGroup and writeEndGroup make.
	 */
	public final void writeGroup(int fieldNumber, n0_2 schema, Object message) {
		com.google.android.gms.internal.clearcut.t_2 output = (com.google.android.gms.internal.clearcut.t_2)this.value;
		com.google.android.gms.internal.clearcut.c0_2 group = (com.google.android.gms.internal.clearcut.c0_2) message;
		output.O(fieldNumber, 3);
		// output.d is the back reference set by the constructor, so nested fields go through this
		// wrapper's write methods.
		schema.g(group, output.d);
		output.O(fieldNumber, 4);
	}
	
	public final void writeBool(int fieldNumber, boolean value) {
		((com.google.android.gms.internal.clearcut.t_2)(this.value)).P(fieldNumber, value);
	}
	
	public final void writeInt32(int fieldNumber, int value) {
		((com.google.android.gms.internal.clearcut.t_2)(this.value)).W(fieldNumber, value);
	}

	public final void writeUInt64(int fieldNumber, long value) {
		((com.google.android.gms.internal.clearcut.t_2)(this.value)).X(fieldNumber, value);
	}

	public final void writeFixed32(int fieldNumber, int value) {
		((com.google.android.gms.internal.clearcut.t_2)(this.value)).e0(fieldNumber, value);
	}

	/**
	 * The 32-bit form of the zigzag mapping in writeSInt64: 1 becomes 2, and -3 becomes 5.
	 */
	public final void writeSInt32(int fieldNumber, int value) {
		((com.google.android.gms.internal.clearcut.t_2)(this.value)).Z(fieldNumber, (value << 1) ^ (value >> 31));
	}

	@Override
	public final Object g(
			androidx.camera.core.impl.c_2 option, 
			androidx.camera.core.impl.C_2 priority) {
		return i().g(option, priority);
	}

	public final void writeRawFixed32(int fieldNumber, int value) {
		((com.google.android.gms.internal.clearcut.t_2)(this.value)).e0(fieldNumber, value);
	}

	public final void writeFixed64(int fieldNumber, long value) {
		((com.google.android.gms.internal.clearcut.t_2)(this.value)).G(fieldNumber, value);
	}
	
	public final void writeInt64(int fieldNumber, long value) {
		((com.google.android.gms.internal.clearcut.t_2)(this.value)).X(fieldNumber, value);
	}
	
	public final void writeSFixed32(int fieldNumber, int value) {
		((com.google.android.gms.internal.clearcut.t_2)(this.value)).e0(fieldNumber, value);
	}
	
	public final void writeEnum(int fieldNumber, int value) {
		((com.google.android.gms.internal.clearcut.t_2)(this.value)).W(fieldNumber, value);
	}
	
	@Override
	public final void onSuccess(Object params) {
		// The result is only cast to Void; success has no other effect.
		Void varUnused = (Void) params;
	}

	@Override
	public final Object l(final androidx.camera.core.impl.c_2 option) {
		return i().l(option);
	}

	@Override
	public final int readUInt16() throws DefaultImageHeaderParser$Reader$EndOfFileException {
		// Java evaluates the left read first, so the first byte is the high one: bytes 0x01 then
		// 0x02 give 258.
		return (readUnsignedByte() << 8) | readUnsignedByte();
	}

	@Override
	public final Set n() {
		return i().n();
	}

	@Override
	public final void onFailure(Throwable t) {
		// A closed surface is looked up among the attached session configs; only the first config
		// containing it is used.
		if (t instanceof DeferrableSurface$SurfaceClosedException) {
			CameraHandle camera = ((CameraHandle)value);
			androidx.camera.core.impl.F_2 closedSurface = ((DeferrableSurface$SurfaceClosedException) t).a;
			Iterator it = camera.useCaseTracker.attachedSessionConfigs().iterator();
			i0_2 associatedMediaMode = null;
			while (it.hasNext()) {
				i0_2 sessionConfig = (i0_2) it.next();
				if (Collections.unmodifiableList(sessionConfig.a).contains(closedSurface)) {
					associatedMediaMode = sessionConfig;
					break;
				}
			}
			if (associatedMediaMode != null) {
				CameraHandle camera1 = ((CameraHandle)value);
				HandlerExecutor executor = AndroidUtils.getSingletonI();
				camera1.getClass();
				List callbacks = associatedMediaMode.e;
				// Only the first callback of that config is posted on the shared executor; a
				// config with no callbacks posts nothing.
				if (!callbacks.isEmpty()) {
					f0_2 callback = (f0_2) callbacks.get(0);
					new Throwable();
					camera1.debugLog("Posting surface closed");
					executor.execute(new TaggedRunnable(8, 
							callback, 
							associatedMediaMode));
				}
			}
		} else if (t instanceof CancellationException) {
			((CameraHandle)value).debugLog("Unable to configure camera cancelled");
		} else {
			// The error is recorded only when the camera is OPENED, and the state stays OPENED.
			if (((CameraHandle)value).state == CameraState.OPENED) {
				((CameraHandle)value).setState(
						CameraState.OPENED,
						new StateError(4, t),
						true);
			}
			// Access and timeout failures are also logged; other failures only get the state
			// update above.
			if (t instanceof CameraAccessException) {
				((CameraHandle)value).debugLog("Unable to configure camera "
						+ "due to "
						+ t.getMessage());
			} else if (t instanceof TimeoutException) {
				String cameraId = ((CameraHandle)value).info.cameraId;
				String TAG = "Camera2CameraImpl";
				LogUtil.debug(TAG);
			}
		}
	}
	
	@Override
	public final androidx.camera.core.impl.V_2 r() {
		return (androidx.camera.core.impl.V_2) value;
	}
	
	@Override
	public final long skip(long n) {
		// The int cast cannot lose data because remaining() is an int and the minimum is at most
		// that; for example 5 bytes left and n of 100 skips 5.
		int toSkip = (int) Math.min(((ByteBuffer) value).remaining(), n);
		Object obj = value;
		((Buffer)((ByteBuffer) obj)).position(((ByteBuffer) obj).position() + toSkip);
		return toSkip;
	}

    @Override
	public final Set s(final androidx.camera.core.impl.c_2 option) {
		return i().s(option);
	}
    
    @Override
	public final String toString() {
    	// Only the consent kind has its own text, the inverse of fromConsentString: "1" then one
    	// code per DeviceDao value, with missing entries written as UNSET. Other kinds use
    	// Object's default text.
    	switch(kind) {
    	case 27:
    		StringBuilder consentString = new StringBuilder("1");
    		for (DeviceDao purpose : DeviceDao.values()) {
    			ConsentSource consent = (ConsentSource) ((EnumMap) this.value).get(purpose);
    			consentString.append(ConsentSource.toCode(consent == null ? ConsentSource.UNSET : consent));
    		}
    		return consentString.toString();
    	default:
    		return super.toString();
    	}
    }
}
