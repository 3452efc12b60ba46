/*
 * Bundles unrelated callbacks, factories and converters behind one class that implements many
 * interfaces, plus static helpers in its companion. The companion converts between stored forms
 * and models (JSON strings, epoch millis, enum ordinals and names), opens HTTP GET connections,
 * creates traced media codecs, runs migration clean-ups and builds a pager whose first page may be
 * loaded synchronously. Instance methods supply a database open helper, a codec adapter built on
 * createCodec, cipher lookup, component wrapping, module version choice and track selections. The
 * DRM and sample-stream methods keep no state: most key and session calls throw, the rest do
 * nothing or return fixed values, and attribution callbacks only log.
 */
package app.support

import adapter.AdapterConfiguration
import arrays.ArraySlice
import buffer.InputBuffer
import buffers.ByteBuffers
import bytes.ByteArrayResource
import codec.CodecAdapter
import codec.CodecAdapterFactory
import codec.CodecInfo
import codec.SyncCodecAdapter
import collect.SeqBuilder
import coroutinecontext.ContextKey
import crypto.EngineFactory
import datastore.DataInitializer
import datastore.MigrationUpdate
import decoder.FrameDecoder
import drawable.AnimatedDrawable
import drm.DrmApi
import drm.DrmKeyRequest
import drm.DrmProvisionRequest
import drm.MediaCryptoConfig
import drm.UnsupportedCrypto
import dynamite.ModuleVersions
import dynamite.VersionPolicy
import dynamite.VersionSource
import app.data.CallLogEntity
import factory.InstanceCreator
import flow.BadgeDao
import app.flow.FlowTransform
import app.flow.ImageRequest
import app.flow.ImageSizeConfig
import app.flow.ListResult
import flow.PagerHooks
import flow.PagerSettings
import format.FormatSlot
import framework.FrameworkOpenHelper
import hooks.StartupHook
import inject.ObjectSource
import instances.CreatedInstance
import app.util3.JsonConfig
import logging.Logger
import app.model2.CallLogModel
import app.model2.VideoCallParticipantModel
import network.HttpConnectionResult
import options.LoadOptions
import registry.ComponentSpec
import registry.RegistrarProcessor
import resource.Resource
import selection.VersionSelection
import source.SampleStreamApi
import sqlite.OpenHelper
import sqlite.OpenHelperConfiguration
import sqlite.OpenHelperFactory
import systrace.Tracing
import timeutil.Instant
import timeutil.PinnedInfo
import timeutil.TimeBase
import timeutil.TimeConverter
import trackselect.BasicTrackChoice
import trackselect.TrackChoice
import trackselect.TrackChoiceFactory
import trackselect.TrackChoiceSpec
import tracing.TraceListener
import tracing.TracedFactory
import transcode.Transcoder
import app.database.typeconverters.ParticipantTypeToken

import android.content.Context
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaDrmException
import android.media.MediaFormat
import android.view.Surface

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.appsflyer.AppsFlyerConversionListener
import com.google.firebase.components.ComponentRegistrar
import com.google.gson.JsonSyntaxException

import io.reactivex.rxjava3.functions.Predicate

import java.io.IOException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.TreeMap

import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

import nz.co.dravonia.app.clean.data.model.response.CallParticipantResponse
import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus
import nz.co.dravonia.app.infrastructure.models.ConversationType
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.response.MediaType

/**
 * Shared object bundling small callback, factory and converter implementations.
 */
class AppHelpers :
    PagerHooks,
    ContextKey,
    DrmApi,
    Predicate<Any>,
    OpenHelperFactory,
    ObjectSource,
    AppsFlyerConversionListener,
    SampleStreamApi,
    StartupHook,
    CodecAdapterFactory,
    VersionSource,
    VersionPolicy,
    Transcoder,
    RegistrarProcessor,
    InstanceCreator,
    EngineFactory,
    TrackChoiceFactory {

    companion object {
        /**
         * Shared static slot that starts null; nothing in this class assigns it, so callers must
         * check for null.
         */
        @JvmField
        var instance: AppHelpers? = null

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: AdapterConfiguration): MediaCodec {
            // The cast fails with ClassCastException if codecInfo is not a CodecInfo.
            val name = (configuration.codecInfo as CodecInfo).name

            // The trace section wraps only codec creation and is closed right after it; if
            // createByCodecName throws, endSection is not reached.
            Tracing.beginSection(name.toString().let { if (it.isNotEmpty()) "createCodec:$it" else "createCodec:" })
            // Throws IOException if no codec with this name can be created.
            val codec = MediaCodec.createByCodecName(name)
            Tracing.endSection()

            return codec
        }

        @JvmStatic
        fun ordinalOf(value: ConversationType): Int = value.ordinal

        @JvmStatic
        fun mediaTypeName(type: MediaType?): String? = type?.name

        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(url: String): HttpConnectionResult {
            // The cast assumes an http or https URL; other schemes make it throw
            // ClassCastException.
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            // Opens the connection here, so connection failures surface as IOException from this
            // call rather than later from the result wrapper.
            connection.connect()

            return HttpConnectionResult(connection)
        }

        /**
         * Reads the value as a UTC instant and returns epoch milliseconds; a null input gives
         * null, the inverse of fromTimestamp.
         */
        @JvmStatic
        fun readLongField(dateTime: PinnedInfo?): Long? = dateTime?.toInstant(TimeBase.UTC)?.toEpochMilli()

        @JvmStatic
        fun parseParticipant(json: String?): Participant? = json
            ?.let {
                // A fresh type token is built on every call to carry the generic target type to
                // the JSON parser.
                val type: Type = ParticipantTypeToken().type
                JsonConfig.parser.fromJson(type, json) as Participant?
            }

        /**
         * Builds a backtick-quoted SQL identifier, e.g. tableName "users" and triggerType "INSERT"
         * give `room_table_modification_trigger_users_INSERT`.
         */
        @JvmStatic
        fun triggerTableName(tableName: String, triggerType: String): String =
            "`room_table_modification_trigger_${tableName}_${triggerType}`"

        /**
         * Maps a stored ordinal back to the enum constant; null gives null, and an ordinal outside
         * 0 until the constant count throws ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun toVideoCallStatus(integer: Int?): VideoCallStatus? = integer?.let { VideoCallStatus.values()[it] }

        @JvmStatic
        fun toCallLogModel(callLogEntity: CallLogEntity): CallLogModel {
            // Copies the four fields across unchanged; the constructor takes them in the order id,
            // type, status, dateTime.
            val status = callLogEntity.status
            val dateTime = callLogEntity.dateTime
            val id = callLogEntity.id
            val type = callLogEntity.type
            return CallLogModel(id, type, status, dateTime)
        }

        @JvmStatic
        fun toParticipantModel(callParticipantResponse: CallParticipantResponse): VideoCallParticipantModel {
            val id = callParticipantResponse.id
            val userKey = callParticipantResponse.userKey
            val userId = callParticipantResponse.userId
            // The model takes userId before userKey, the reverse of the order they are read in.
            return VideoCallParticipantModel(id, userId, userKey)
        }

        @JvmStatic
        fun parseStringList(json: String?): List<String> {
            // Null, empty and malformed input all end with this empty list, because the
            // JsonSyntaxException below is caught and ignored.
            var result: List<String> = emptyList()
            if (json != null) {
                if (json.isEmpty()) {
                    return result
                }
                try {
                    // A JSON array such as ["a","b"] gives the list [a, b].
                    result = JsonConfig.parser.fromJsonAs(Array<String>::class.java, json).toList()
                } catch (e: JsonSyntaxException) {
                }
            }

            return result
        }

        /**
         * A null list serialises to the empty string instead of null.
         */
        @JvmStatic
        fun toJson(list: List<*>?): String = list?.let { JsonConfig.parser.toJson(it) }.orEmpty()

        /**
         * valueOf throws IllegalArgumentException for a name that matches no constant; only null
         * maps to null.
         */
        @JvmStatic
        fun parseMediaType(name: String?): MediaType? = name?.let { MediaType.valueOf(it) }

        @JvmStatic
        fun fromTimestamp(millis: Long?): PinnedInfo? = millis?.let {
            // Interprets the millis as a UTC instant and keeps just the date-time part, the
            // inverse of readLongField.
            TimeConverter.ofInstant(Instant.ofEpochMilli(it), TimeBase.UTC).dateTime
        }

        /**
         * Runs the update, then every clean-up it collected; the first failure is rethrown with later ones suppressed.
         */
        @JvmStatic
        suspend fun runSuspendHandlers(helpers: AppHelpers, list: List<*>, initializer: DataInitializer) {
            // The clean-up list is handed to updateData inside the MigrationUpdate so the update
            // can fill it; the clean-ups run only after updateData returns, and if updateData
            // throws none of them run.
            val cleanUps = ArrayList<suspend () -> Unit>()
            initializer.updateData(MigrationUpdate(list, cleanUps, null))
            var failure: Throwable? = null

            // Clean-ups run in list order and a failure does not stop later ones; e.g. if the
            // second and third throw A and B, A is rethrown with B suppressed.
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    if (failure == null) {
                        failure = e
                    } else {
                        failure.addSuppressed(e)
                    }
                }
            }

            if (failure != null) {
                throw failure
            }
        }

        @JvmStatic
        fun createPager(
            config: ImageSizeConfig,
            initialPage: ListResult?,
            pagingSource: FlowTransform,
            initialKey: Any?,
            notifyDispatcher: CoroutineDispatcher,
            fetchDispatcher: CoroutineDispatcher,
            coroutineScope: CoroutineScope
        ): ImageRequest {
            // A caller-supplied first page is used as is; otherwise the first page is loaded
            // before the request is built.
            var page = initialPage
            if (page == null) {
                // The first load uses the initial key plus the config's placeholder flag and
                // initial load size.
                val settings = PagerSettings(initialKey, config.enablePlaceholders, config.initialLoadSize)
                val load = BadgeDao(pagingSource, settings, null)
                // runBlocking blocks the calling thread until the first load finishes, so a null
                // initialPage must not be passed from a thread that cannot block.
                page = runBlocking(EmptyCoroutineContext, load) as ListResult
            }

            return ImageRequest(config, page, pagingSource, initialKey, notifyDispatcher, fetchDispatcher, coroutineScope)
        }
    }

    fun createTrackSelections(definitions: Array<TrackChoiceSpec?>): Array<TrackChoice?> {
        // Builder checkpoints are computed once for the whole array and indexed by definition
        // position below.
        val checkpoints = BasicTrackChoice.checkpoints(definitions)
        // The result has the same length as the input; null definitions and definitions without
        // tracks stay null, e.g. [null, one track, three tracks] gives [null, single choice,
        // multi-track choice].
        val selections = arrayOfNulls<TrackChoice>(definitions.size)
        for (i in definitions.indices) {
            val definition = definitions[i]
            if (definition != null && definition.tracks.isNotEmpty()) {
                val tracks = definition.tracks
                selections[i] = when (tracks.size) {
                    // A single track uses the constructor that also takes the definition's type.
                    1 -> BasicTrackChoice(definition.group, tracks[0], definition.type)
                    else -> {
                        // For several tracks the checkpoint at the same index is finished after
                        // the choice is built.
                        val builder = checkpoints.get(i) as SeqBuilder
                        val selection = BasicTrackChoice(definition.group, tracks)
                        SeqBuilder.finish(builder)
                        selection
                    }
                }
            }
        }
        return selections
    }

    fun getOrientation(recyclerView: RecyclerView): Int {
        // Throws NullPointerException if no layout manager is attached.
        val layoutManager = recyclerView.layoutManager!!
        if (layoutManager !is LinearLayoutManager) {
            throw IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.")
        }
        // Only a LinearLayoutManager passes the check above.
        return (recyclerView.layoutManager as LinearLayoutManager).p
    }

    fun isReverseLayout(recyclerView: RecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager!!
        if (layoutManager !is LinearLayoutManager) {
            throw IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.")
        }
        // Same check as getOrientation; any other layout manager type is rejected before the field
        // is read.
        return (recyclerView.layoutManager as LinearLayoutManager).t
    }

    /**
     * Passes every setting from the configuration straight to a new FrameworkOpenHelper; each call
     * creates a new helper.
     */
    override fun createOpenHelper(configuration: OpenHelperConfiguration): OpenHelper = FrameworkOpenHelper(
        configuration.context,
        configuration.name,
        configuration.callback,
        configuration.noBackupDirectory,
        configuration.allowDataLoss
    )

    /**
     * Reports UnsupportedCrypto as the crypto type, matching the throwing DRM methods below.
     */
    override fun getCryptoType(): Class<*> = UnsupportedCrypto::class.java

    override fun processRegistrar(registrar: ComponentRegistrar): List<ComponentSpec> {
        val list = ArrayList<ComponentSpec>()
        // The unchecked cast assumes every registered component is a ComponentSpec.
        for (component in registrar.components as List<ComponentSpec>) {
            var item: ComponentSpec = component
            val name = item.name
            if (name != null) {
                // named components are rebuilt around a wrapping factory
                val factory = TracedFactory(1, item, name)
                // Every field except the factory is copied unchanged, so only the instance
                // creation path differs.
                item = ComponentSpec(
                    name,
                    item.interfaces,
                    item.dependencies,
                    item.instantiation,
                    item.type,
                    factory,
                    item.events
                )
            }
            // Order and count are preserved: unnamed components pass through unchanged.
            list.add(item)
        }
        return list
    }

    /**
     * Returns a new instance on every call.
     */
    override fun create(): Any = CreatedInstance()

    override fun queryKeyStatus(sessionId: ByteArray): Map<String, String> =
        throw IllegalStateException()

    override fun createCrypto(sessionId: ByteArray): MediaCryptoConfig =
        throw IllegalStateException()

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any = algorithm.let {
        provider?.let {
            Cipher.getInstance(algorithm, provider)
        } ?: Cipher.getInstance(algorithm)
    }

    override fun getProvisionRequest(): DrmProvisionRequest = throw IllegalStateException()

    @Throws(IOException::class)
    override fun createAdapter(configuration: AdapterConfiguration): CodecAdapter {
        // Kept outside the try so the catch blocks can release a codec that was created but failed
        // to configure or start.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(configuration)
            Tracing.beginSection("configureCodec")
            // MediaCodec requires configure before start; the casts let null format, surface or
            // crypto pass through.
            codec.configure(
                configuration.mediaFormat as MediaFormat?,
                configuration.surface as Surface?,
                configuration.crypto as MediaCrypto?,
                configuration.flags
            )
            Tracing.endSection()
            Tracing.beginSection("startCodec")
            codec.start()
            Tracing.endSection()
            // Ownership of the started codec passes to the adapter; no release happens on success.
            return SyncCodecAdapter(codec)
        } catch (e: IOException) {
            // codec is null here if createCodec itself threw, so there is nothing to release.
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun setListener(listener: TraceListener?) {}

    /**
     * Always reports ready, so callers never wait on this stream.
     */
    override fun isReady(): Boolean = true

    override fun maybeThrowError() {}

    override fun transcode(resource: Resource, options: LoadOptions): Resource {
        // Takes the frame decoder's backing data through a read-only view, so the source buffer
        // cannot be modified.
        val buffer: ByteBuffer =
            ((resource.get() as AnimatedDrawable).state.loader.decoder as FrameDecoder).data
                .asReadOnlyBuffer()
        val bufferRef = ByteBuffers.bufferRef
        var slice: ArraySlice? = null
        if (!buffer.isReadOnly && buffer.hasArray()) {
            slice = ArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit())
        }
        // The backing array is reused only when a slice exists and covers the whole array from
        // offset 0; otherwise the bytes are copied.
        val bytes =
            if (slice == null || slice.offset != 0 || slice.limit != (slice.data as ByteArray).size) {
                // bytearray
                val wrap: ByteBuffer = buffer.asReadOnlyBuffer()
                // The copy holds limit() bytes read from position 0, whatever the buffer's current
                // position is.
                val copy = ByteArray(wrap.limit())
                wrap.position(0)
                wrap.get(copy)
                copy
            } else {
                buffer.array()
            }
        return ByteArrayResource(bytes)
    }

    override fun acquire() {}

    /**
     * Skips nothing and reports zero skipped samples.
     */
    override fun skipData(positionUs: Long): Int = 0

    /**
     * Delegates to ModuleVersions; forceStaging is passed on unchanged.
     */
    override fun getRemoteVersion(context: Context, moduleId: String, forceStaging: Boolean): Int =
        ModuleVersions.remoteVersion(context, moduleId, forceStaging)

    @Throws(MediaDrmException::class)
    override fun openSession(): ByteArray =
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")

    override fun onAppOpenAttribution(map: MutableMap<String, String>?) {
        // map is used only to log each entry; a null map logs nothing.
        map?.map { entry ->
            Logger.tree.debug("onAppOpen_attribute: ${entry.key} = ${entry.value}")
        }
    }

    override fun onAttributionFailure(message: String?) {
        Logger.tree.error("error onAttributionFailure :  $message")
    }

    override fun onConversionDataFail(message: String?) {
        Logger.tree.error("error onAttributionFailure :  $message")
    }

    override fun onConversionDataSuccess(map: MutableMap<String, Any>?) {
        map?.map { entry ->
            Logger.tree.debug("conversion_attribute:  ${entry.key} = ${entry.value}")
        }
    }

    override fun restoreKeys(sessionId: ByteArray, keySetId: ByteArray) {
        throw IllegalStateException()
    }

    override fun readData(formatHolder: FormatSlot, inputBuffer: InputBuffer, readFlags: Int): Int {
        // Sets the input buffer flags to 4 and returns -4 without touching the format holder or
        // reading any data.
        inputBuffer.flags = 4

        return -4
    }

    override fun closeSession(sessionId: ByteArray) {}

    override fun release() {}

    override fun provideKeyResponse(scope: ByteArray, response: ByteArray): ByteArray =
        throw IllegalStateException()

    override fun provideProvisionResponse(response: ByteArray) {
        throw IllegalStateException()
    }

    /**
     * Accepts every value, so a filter using this predicate keeps all items.
     */
    override fun test(t: Any): Boolean = true

    override fun selectModule(context: Context, moduleId: String, versions: VersionSource): VersionSelection {
        val selection = VersionSelection()
        val local = versions.getLocalVersion(context, moduleId)
        selection.localVersion = local

        // The remote lookup is forced to staging only when no local version exists.
        val remote = if (local != 0) {
            versions.getRemoteVersion(context, moduleId, false)
        } else {
            versions.getRemoteVersion(context, moduleId, true)
        }

        selection.remoteVersion = remote
        val localVersion = selection.localVersion

        // With neither a local nor a remote version, choice 0 means nothing to load.
        if (localVersion == 0 && remote == 0) {
            selection.choice = 0
            return selection
        }

        // Otherwise remote wins ties: local 5 and remote 3 give -1, while local 3 and remote 5 or
        // local 4 and remote 4 give 1.
        selection.choice = if (remote < localVersion) -1 else 1

        return selection
    }

    override fun getLocalVersion(context: Context?, moduleId: String?): Int = ModuleVersions.localVersion(context, moduleId)

    override fun getKeyRequest(scope: ByteArray, schemeData: List<*>, keyType: Int, parameters: HashMap<*, *>?): DrmKeyRequest =
        throw IllegalStateException()

    /**
     * Each call returns a new empty TreeMap, so keys must be mutually comparable.
     */
    override fun construct(): Any = TreeMap<Any, Any>()
}
