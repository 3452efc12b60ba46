/*
 * Bundles many small adapters into one class: opening and closing file streams for loads, Glide
 * RequestManager construction, codec-list lookups, and a DRM manager that refuses protected
 * formats. It also covers metadata MIME detection with matching decoder creation and local versus
 * remote version selection. Instance methods keep no fields between calls, so any instance behaves
 * like another, and getInstance shares one lazily created object. The companion holds type
 * converters that store enums as ordinals or names, a JSON map parser, and helpers for emoji
 * deletion, view margins, audio device mapping and contact conversion.
 */
package app.media

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.media.AudioDeviceInfo
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Build
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputConnection
import androidx.emoji2.text.EmojiSpan
import app.either.ErrorMapper
import app.either.Left
import app.either.Right
import app.flow.DataStoreContext
import app.data.EventType
import app.data.LocalConnectionState
import app.data.UpdateAction
import app.dispatch.TrackFormat
import app.activityfeed.sync.ConversationChangeType
import app.contacts2.SelectableLocalContact
import app.connections2.LocalContact
import app.model.state.SystemMessageType
import app.database.typeconverters.StringMapTypeToken
import app.util3.JsonConfig
import app.util4.FrameDecoder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.RequestManagerRetriever
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.google.android.exoplayer2.drm.DrmSession.DrmSessionException
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.crypto.tink.shaded.protobuf.F_2
import nz.co.dravonia.app.infrastructure.models.FeatureType
import nz.co.dravonia.app.infrastructure.models.PrivacyType
import nz.co.dravonia.app.infrastructure.utils.CombineMediaStateFunction
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException

/**
 * Stateless implementation of several media, codec, image loading and DRM helper interfaces,
 * plus static type converters and helpers.
 */
class MediaComponents : DataStoreContext, DrmSessionManagerProvider, TrackSelectorFactory, BufferSource,
    CueDecoderFactory, Sniffer, ExtractorRegistry, MetadataParserProvider,
    RequestManagerRetriever.RequestManagerFactory, SubtitleParserFactory, AudioSinkFactory, F_2,
    ConnectionListener, ViewStateProvider {

    constructor(values: IntArray, animator: ValueAnimator)

    constructor() {
        BufferPool(16)
        val settings = PoolSettings()
        settings.first = PoolDefaults.first
        settings.second = PoolDefaults.second
        settings.count = 0
    }

    /**
     * The constructor getInstance uses; it sets up nothing.
     */
    constructor(flag: Int)

    /**
     * Pairs with openFile and dataClass: the data passed in must be the InputStream that openFile
     * returned, or the cast throws ClassCastException.
     */
    @Throws(IOException::class)
    override fun close(data: Any) {
        (data as InputStream).close()
    }

    /**
     * Accepts exactly the five MIME types that createDecoder handles, so checking this first keeps
     * createDecoder from throwing; any other value, null included, gives false.
     */
    fun isMetadataFormat(format: TrackFormat): Boolean {
        val mimeType = format.mimeType
        return "application/id3" == mimeType || "application/x-emsg" == mimeType || "application/x-scte35" == mimeType ||
            "application/x-icy" == mimeType || "application/vnd.dvb.ait" == mimeType
    }

    override fun dataClass(): Class<*> {
        return InputStream::class.java
    }

    /**
     * Valid indexes run from 0 to codecCount() minus 1, read directly from the platform
     * MediaCodecList.
     */
    override fun codecInfoAt(i: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(i)
    }

    override fun supportsFloat(f: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun create(): Any {
        return ResourceEntry()
    }

    override fun metrics(): LegacyTrackInfo {
        throw IllegalStateException("not implemented")
    }

    override fun acceptsValue(f: Float): Boolean {
        return false
    }

    /**
     * A null provider uses the default provider lookup; an unknown algorithm name throws
     * NoSuchAlgorithmException.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun signature(s: String, provider: Provider?): Any {
        return if (provider == null) Signature.getInstance(s) else Signature.getInstance(s, provider)
    }

    /**
     * Only secure playback for video/avc is reported as supported; every other feature or MIME
     * pair gives false.
     */
    override fun supportsFeature(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return "secure-playback" == feature && "video/avc" == mimeType
    }

    override fun setPlayer(holder: DataStoreContextHolder) {
    }

    /**
     * Formats without DRM data get no session and play in the clear. A format carrying DRM data
     * gets a session that is already in the error state and wraps UnsupportedDrmException, so
     * protected content fails instead of decrypting.
     */
    override fun acquireSession(looper: Looper, eventSource: DrmEventSource, format: TrackFormat): MediaDrmSession? {
        if (format.drmData == null) {
            return null
        }
        return ErrorDrmSession(DrmSessionException(6001, UnsupportedDrmException()))
    }

    override fun isEmpty(): Boolean {
        return true
    }

    /**
     * Matches acquireSession: DRM formats report UnavailableCrypto and clear formats report null.
     */
    override fun sessionClass(format: TrackFormat): Class<*>? {
        return if (format.drmData != null) UnavailableCrypto::class.java else null
    }

    override fun releaseExtractor(info: SeekInfo) {
        throw UnsupportedOperationException()
    }

    override fun releaseAll() {
        throw UnsupportedOperationException()
    }

    /**
     * Opens the file for reading; a missing file throws FileNotFoundException, and the stream is
     * released later through close.
     */
    @Throws(FileNotFoundException::class)
    override fun openFile(file: File): Any {
        return FileInputStream(file)
    }

    override fun build(
        glide: Glide,
        lifecycle: Lifecycle,
        requestManagerTreeNode: RequestManagerTreeNode,
        context: Context
    ): RequestManager {
        return RequestManager(glide, lifecycle, requestManagerTreeNode, context)
    }

    override fun scale(): Float {
        return 1f
    }

    override fun onProviderInstallFailed(errorCode: Int, intent: Intent?) {
        AppLogger.warn("onProviderInstallFailed")
    }

    override fun onProviderInstalled() {
        AppLogger.info("onProviderInstalled")
    }

    override fun requiresFeature(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return false
    }

    override fun prepare() {
    }

    override fun codecCount(): Int = MediaCodecList.getCodecCount()

    override fun offset(): Float = 0f

    override fun release() {
    }

    override fun output(index: Int, kind: Int): Preloader {
        throw UnsupportedOperationException()
    }

    /**
     * Returns the shared empty reference, so no session is acquired ahead of time.
     */
    override fun referenceSession(looper: Looper, eventSource: DrmEventSource, format: TrackFormat): DrmSessionReference {
        return DrmSessionReference.EMPTY
    }

    /**
     * Both versions come from source, and remoteVersion is asked with true. Both 0 gives selection
     * 0, remote below local gives -1, and anything else gives 1. For example local 3 and remote 2
     * gives -1, local 2 and remote 2 gives 1, and local 0 and remote 5 gives 1.
     */
    override fun select(context: Context, key: String, source: VersionSource): ConfigResult {
        val result = ConfigResult()
        result.localVersion = source.localVersion(context, key)
        val remote = source.remoteVersion(context, key, true)
        result.remoteVersion = remote
        val local = result.localVersion
        result.selection = when {
            local == 0 && remote == 0 -> 0
            else -> if (remote < local) -1 else 1
        }
        return result
    }

    override fun usesSecureCodecList(): Boolean {
        return false
    }

    /**
     * Runs block once and wraps its value in Right; other throwables go through onError and come
     * back as Left, so callers must check which side they received.
     */
    suspend fun catching(onError: ErrorMapper, block: CombineMediaStateFunction): Any {
        return try {
            Right(block.invoke())
        } catch (e: Throwable) {
            // Fatal errors and cancellation are rethrown instead of being turned into a failure value.
            if (e is CancellationException || e is VirtualMachineError || e is ThreadDeath || e is InterruptedException || e is LinkageError) {
                throw e
            }
            Left(onError.invoke(e))
        }
    }

    /**
     * Each call returns a new empty map that can be shared between threads.
     */
    override fun newMap(): Any {
        return ConcurrentHashMap<Any, Any>()
    }

    /**
     * Maps each metadata MIME type to its decoder; emsg and AIT share VariantMetadataDecoder and
     * are told apart only by its constructor argument.
     */
    fun createDecoder(format: TrackFormat): FrameDecoder {
        val mimeType = format.mimeType
        return when (mimeType) {
            "application/vnd.dvb.ait" -> VariantMetadataDecoder(0)
            "application/x-icy" -> IcyMetadataDecoder()
            "application/id3" -> Id3MetadataDecoder(null)
            "application/x-emsg" -> VariantMetadataDecoder(1)
            "application/x-scte35" -> Scte35MetadataDecoder()
            else -> throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: $mimeType")
        }
    }

    companion object {

        /**
         * Public and mutable, so code outside getInstance can replace or clear the shared object.
         */
        @JvmField
        var instance: MediaComponents? = null

        /**
         * These converters store ordinal positions, so reordering or inserting enum constants
         * changes what stored numbers mean.
         */
        @JvmStatic
        fun featureTypeOrdinal(value: FeatureType): Int {
            return value.ordinal
        }

        @JvmStatic
        fun updateActionOrdinal(value: UpdateAction): Int {
            return value.ordinal
        }

        @JvmStatic
        fun localConnectionStateOrdinal(value: LocalConnectionState): Int {
            return value.ordinal
        }

        @JvmStatic
        fun eventTypeOrdinal(value: EventType): Int {
            return value.ordinal
        }

        /**
         * Null maps to null; enumFromOrdinal reverses this.
         */
        @JvmStatic
        fun nullableOrdinal(systemMessageType: SystemMessageType?): Int? {
            return systemMessageType?.ordinal
        }

        /**
         * Stored by name, so renaming a PrivacyType constant breaks reading old values while
         * reordering does not.
         */
        @JvmStatic
        fun privacyTypeName(value: PrivacyType): String {
            return value.name
        }

        /**
         * Null input gives null; other input is parsed by the shared Gson into the map shape
         * StringMapTypeToken describes, and malformed JSON throws from Gson.
         */
        @JvmStatic
        fun parseJsonMap(string: String?): Map<*, *>? {
            return if (string != null) JsonConfig.gson.fromJson<Map<*, *>>(string, StringMapTypeToken().type) else null
        }

        /**
         * Synchronized on the companion, so concurrent first calls still create one instance.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): MediaComponents {
            if (instance == null) {
                instance = MediaComponents(0)
            }
            return instance!!
        }

        /**
         * Deletes a whole emoji when the requested range touches an EmojiSpan and returns true. It
         * returns false and changes nothing for null arguments, negative counts, a missing or
         * non-collapsed cursor, or no emoji in range. keyCode is the count before the cursor and
         * afterLength the count after.
         */
        @JvmStatic
        fun deleteEmojiAtSelection(ic: InputConnection?, editable: Editable?, keyCode: Int, afterLength: Int, forwardDelete: Boolean): Boolean {
            if (editable == null) {
                return false
            }
            if (ic == null) {
                return false
            }
            if (keyCode < 0 || afterLength < 0) {
                return false
            }
            val selStart = Selection.getSelectionStart(editable)
            val selEnd = Selection.getSelectionEnd(editable)
            // Only a plain cursor qualifies; a selected range is left to the normal delete path.
            if (selStart == -1 || selEnd == -1 || selStart != selEnd) {
                return false
            }
            var start: Int
            var end: Int
            // In this branch counts are code points, so a surrogate pair counts as one.
            if (forwardDelete) {
                // Walk back by code points; an unpaired surrogate makes the range invalid.
                start = -1
                var remainingBefore = maxOf(keyCode, 0)
                if (selStart >= 0 && editable.length >= selStart && remainingBefore >= 0) {
                    var offset = selStart
                    var pendingLow = false
                    // Example: with "a😀b" and the cursor at 3, keyCode 1 reads the low surrogate
                    // at 2, then its high half at 1, so the count reaches 0 and start becomes 1.
                    while (true) {
                        if (remainingBefore == 0) {
                            start = offset
                            break
                        }
                        offset--
                        if (offset < 0) {
                            // Reaching the start of the text with no pair half open clamps start
                            // to 0; a dangling low surrogate gives -1.
                            start = if (pendingLow) -1 else 0
                            break
                        }
                        val c = editable[offset]
                        if (pendingLow) {
                            // A low surrogate without its high half, or a lone high surrogate,
                            // stops the walk with start still -1.
                            if (!Character.isHighSurrogate(c)) {
                                break
                            }
                            remainingBefore--
                            pendingLow = false
                        } else if (!Character.isSurrogate(c)) {
                            remainingBefore--
                        } else if (Character.isHighSurrogate(c)) {
                            break
                        } else {
                            pendingLow = true
                        }
                    }
                }
                // Walk forward by code points; an unpaired surrogate makes the range invalid.
                end = -1
                var remainingAfter = maxOf(afterLength, 0)
                val length = editable.length
                if (selEnd >= 0 && length >= selEnd && remainingAfter >= 0) {
                    var offset = selEnd
                    var pendingHigh = false
                    while (true) {
                        if (remainingAfter == 0) {
                            end = offset
                            break
                        }
                        if (offset >= length) {
                            // Reaching the end clamps end to the text length unless a high
                            // surrogate is still waiting for its low half.
                            end = if (pendingHigh) -1 else length
                            break
                        }
                        val c = editable[offset]
                        if (pendingHigh) {
                            if (!Character.isLowSurrogate(c)) {
                                break
                            }
                            remainingAfter--
                            offset++
                            pendingHigh = false
                        } else if (!Character.isSurrogate(c)) {
                            remainingAfter--
                            offset++
                        } else if (Character.isLowSurrogate(c)) {
                            break
                        } else {
                            offset++
                            pendingHigh = true
                        }
                    }
                }
                // An unpaired surrogate in either walk cancels the whole deletion.
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                // Here counts are chars clamped to the text bounds; for example cursor 1 with
                // keyCode 3 gives start 0.
                start = maxOf(selStart - keyCode, 0)
                end = minOf(selEnd + afterLength, editable.length)
            }
            // Each EmojiSpan overlapping the range widens it to the span's full extent, so a
            // partly covered emoji goes whole: range 2..3 touching a span at 1..3 becomes 1..3.
            val candidateSpans = editable.getSpans(start, end, EmojiSpan::class.java)
            if (candidateSpans != null && candidateSpans.isNotEmpty()) {
                for (span in candidateSpans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    start = minOf(spanStart, start)
                    end = maxOf(spanEnd, end)
                }
                start = maxOf(start, 0)
                end = minOf(end, editable.length)
                // The batch edit hands the deletion to the input method as one update.
                ic.beginBatchEdit()
                editable.delete(start, end)
                ic.endBatchEdit()
                return true
            }
            return false
        }

        @JvmStatic
        fun getMargins(view: View, margins: Rect) {
            // Views without margin layout params report zero margins instead of leaving the Rect
            // unchanged.
            val lp = view.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                val mlp = lp
                margins.set(mlp.leftMargin, mlp.topMargin, mlp.rightMargin, mlp.bottomMargin)
            } else {
                margins.set(0, 0, 0, 0)
            }
        }

        @JvmStatic
        fun enumFromOrdinal(integer: Int?): SystemMessageType? {
            if (integer == null) {
                return null
            }
            // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
            return SystemMessageType.values()[integer]
        }

        @JvmStatic
        fun toAudioDevice(adi: AudioDeviceInfo, selected: Boolean): AudioOutputDevice {
            val category = when (adi.type) {
                AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> DeviceCategory.BluetoothDevice
                AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> DeviceCategory.Phone
                AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> DeviceCategory.Speaker
                AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_WIRED_HEADSET -> DeviceCategory.WiredDevice
                else -> {
                    // USB headsets count as wired only on API 26 (O) and later; any other unlisted
                    // type throws IllegalArgumentException, so callers must filter devices first.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AudioDeviceInfo.TYPE_USB_HEADSET == adi.type) DeviceCategory.WiredDevice else throw IllegalArgumentException("device type of ${adi.type} is not supported")
                }
            }

            return AudioOutputDevice(adi.id, category, selected)
        }

        @JvmStatic
        fun toSelectableContact(selectableLocalContact: SelectableLocalContact): LocalContact {
            // Copies the fields one for one, turning a null initials value into an empty string.
            return LocalContact(
                selectableLocalContact.id,
                selectableLocalContact.primaryName,
                selectableLocalContact.secondaryName,
                selectableLocalContact.photoUri,
                selectableLocalContact.phoneNumbers,
                selectableLocalContact.emails,
                selectableLocalContact.initials ?: ""
            )
        }

        @JvmStatic
        fun conversationChangeTypeOrdinal(value: ConversationChangeType): Int {
            return value.ordinal
        }
    }
}
