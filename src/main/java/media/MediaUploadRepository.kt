/*
 * Queues photos and videos for upload, sends each one as a multipart request through the media
 * API, and brings the local upload table, conversation messages and sticky events in line with the
 * outcome. enqueueUpload sorts the details by order and stores one upload entity per file. When a
 * conversation id is present it also inserts placeholder messages, then hands the data to
 * enqueueMediaUpload. uploadAllMedia runs uploadMedia for every file at once, and each upload ends
 * in either onUploadMediaSuccess or handleUploadError. Every one of these paths writes to the
 * shared uploadState flags.
 */
package media

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.core.os.bundleOf
import api.MediaApiService
import app.connection.CacheScope
import com.bumptech.glide.Glide
import com.google.gson.Gson
import crash.ExceptionReporter
import app.database.BaseDatabase
import app.auth2.LibraryCacheState
import app.auth2.MessageListener
import app.data.EventType
import app.data.MediaUploadEntity
import event.MediaUploadFailedEvent
import event.MediaUploadStartedEvent
import event.MediaUploadSucceededEvent
import event.MessageDataResponse
import java.io.File
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import logging.AppLogger
import app.model.state.DeletionState
import app.model.state.MessageStatus2
import app.model.state.SystemMessageType
import nz.co.dravonia.app.infrastructure.models.MediaData
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.models.response.MediaResponseModel
import nz.co.dravonia.app.infrastructure.models.response.MediaType
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.models.rpc.MessageMetadata
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import media.MediaUploadFiles as AppUtils
import nz.co.dravonia.app.infrastructure.utils.ConversationUtils
import nz.co.dravonia.app.infrastructure.utils.FlagHolder
import nz.co.dravonia.app.infrastructure.utils.isVideoFile
import nz.co.dravonia.app.ui.camera.MediaDetails
import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import queue.MediaUploadQueue
import repository.ImageSettings
import repository.MediaRepository
import repository.MessageEventEmitter
import app.repository2.PatientFileListener
import repository.UserSession
import repository.VideoCompressor
import retrofit2.HttpException
import nz.co.dravonia.app.ui.service.worker.enqueueMediaUpload
import app.repository2.MessageRepositoryImpl
import nz.co.dravonia.app.infrastructure.utils.key
import org.greenrobot.eventbus.EventBus
import sync.BitmapRequestBody
import sync.FileRequestBody

/**
 * Holds two VideoCompressor instances: videoCompressor is always tried first, and ffmpegCompressor
 * is used only when the first one yields no file.
 */
class MediaUploadRepository(
    val context: Context,
    val gson: Gson,
    val uploadApi: MediaApiService,
    val videoCompressor: VideoCompressor,
    val ffmpegCompressor: VideoCompressor,
    val messageSubject: MessageEventEmitter,
    val consentChecker: ImageSettings,
    val patientRepo: MediaRepository,
    val messageRepo: MessageRepositoryImpl,
    val userSession: UserSession,
    val mediaStore: BaseDatabase,
    val uploadQueue: MediaUploadQueue,
    val errorReporter: FlagHolder,
    val exceptionHandler: ExceptionReporter
) : sync.MediaUploadRepository {

    /**
     * Starts clean. isDirty becomes true on enqueue without a conversation, on every failure and
     * on every success. wipePhotos becomes true only after a successful upload without a
     * conversation. Nothing in this class resets either flag.
     */
    override val uploadState = LibraryCacheState().apply {
        isDirty = false
        wipePhotos = false
    }

    /**
     * Builds a multipart body with a JSON "data" part, a "media" file part and, for videos, a
     * "thumbnail" part, then posts it. Returns the API result, or a failure without any request if
     * the thumbnail cannot be made. Both outcomes are routed through onUploadMediaSuccess or
     * handleUploadError before returning.
     */
    private suspend fun uploadMedia(
        fromWorker: Boolean,
        userId: String,
        mediaDetails: MediaDetails,
        patientData: NewMediaPatientData
    ): Result<MediaResponseModel> {
        // The video check uses the original path. thumbnailName goes both into the JSON metadata
        // and into the thumbnail part's file name, so the server can pair the two.
        val isVideo = mediaDetails.filePath.isVideoFile()
        val thumbnailName = UUID.randomUUID().toString()
        val conversationId = patientData.conversationId
        // consentId prefers the id of the attached consent object and falls back to the plain
        // consentId field.
        val mediaData = MediaData(
            patientData = patientData.patientData,
            consentId = patientData.consent?.id ?: patientData.consentId,
            description = mediaDetails.description,
            media = MediaData.Media(mediaDetails.fileName, "image/jpeg"),
            mediaType = if (isVideo) MediaType.Video else MediaType.Photo,
            isImported = mediaDetails.imported,
            thumbnail = if (isVideo) MediaData.Thumbnail(thumbnailName, "image/jpeg") else null
        )
        val builder = MultipartBody.Builder().addFormDataPart("data", gson.toJson(mediaData))
        builder.setType("multipart/form-data".toMediaType())
        // Only conversation uploads fetch the related messages, and each one is marked Sending
        // before upload. Every message needs a non-null marker here, or this line throws before
        // anything is sent.
        val messageList: List<Message>? = if (!conversationId.isNullOrEmpty()) {
            messageRepo.uploadPhoto(conversationId, mediaDetails.fileName).map { msg ->
                messageRepo.updateMessageSyncStatus(msg.conversationId, msg.marker!!, MessageStatus2.Sending)
                msg
            }
        } else {
            null
        }
        val filePath = mediaDetails.filePath
        // The result is the compressed video for videos, a resized cache copy for imported photos,
        // or null for camera photos. A null result means the original path is sent unchanged.
        val processedFile: File? = if (isVideo) {
            // runCatching keeps a compressor exception from ending the upload. It is logged and
            // reported with its source, and the next option is tried.
            val transcoderResult = runCatching {
                AppLogger.debug("transcoderRepo compressVideo")
                videoCompressor.compressVideo(context, filePath)
            }
            transcoderResult.exceptionOrNull()?.let { error ->
                errorReporter.logEvent(
                    AnalyticsEvent.VIDEO_COMPRESS_ERROR,
                    bundleOf(AnalyticsParam.SOURCE.key to "transcoder")
                )
                AppLogger.error(error)
            }
            // Fall back to the second compressor when the first one gives no file
            transcoderResult.getOrNull() ?: run {
                val ffmpegResult = runCatching {
                    AppLogger.debug("rxFFmpegRepo compressVideo")
                    ffmpegCompressor.compressVideo(context, filePath)
                }
                ffmpegResult.exceptionOrNull()?.let { error ->
                    errorReporter.logEvent(
                        AnalyticsEvent.VIDEO_COMPRESS_ERROR,
                        bundleOf(AnalyticsParam.SOURCE.key to "rxFFmpeg")
                    )
                    AppLogger.error(error)
                }
                // When both compressors fail, this is null and the uncompressed original video is
                // uploaded.
                ffmpegResult.getOrNull()
            }
        } else if (mediaDetails.imported) {
            // The image quality setting picks the bounding box used to downscale imported photos
            // before upload.
            val needsHighRes = consentChecker.isImageQualityHigh()
            try {
                val file = File(context.cacheDir, UUID.randomUUID().toString())
                val maxHeight: Int
                val maxWidth: Int
                // High quality allows up to 2160 wide by 4096 tall; otherwise the box is 1080 by
                // 1080.
                if (needsHighRes) {
                    maxHeight = 4096
                    maxWidth = 2160
                } else {
                    maxHeight = 1080
                    maxWidth = 1080
                }
                // centerInside fits the image inside the box and keeps its aspect ratio. For
                // example, a 4000x3000 photo in the 1080 box becomes 1080x810. get() blocks the
                // current thread until Glide has decoded the bitmap.
                val bmp = Glide.with(context).asBitmap().load(filePath).centerInside().submit(maxWidth, maxHeight).get()
                AppUtils.saveBitmap(bmp!!, file)
                file
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        val outputPath = processedFile?.path ?: filePath
        // The content type follows the file actually sent, judged by its path.
        val contentType = if (outputPath.isVideoFile()) "video/mp4" else "image/jpeg"
        builder.addPart(
            MultipartBody.Part.createFormData(
                "media",
                mediaDetails.fileName,
                FileRequestBody(contentType.toMediaType(), outputPath)
            )
        )
        // Only videos get a thumbnail, taken from the first frame of the file being uploaded.
        if (isVideo) {
            AppLogger.debug("add video thumbnail mediaDetails.filePath: ${mediaDetails.filePath}, outputPath: $outputPath")
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(outputPath)
                // A null frame throws here. That lands in the catch below and fails this upload
                // without calling the API.
                var frame = retriever.getFrameAtTime(0L)!!
                val ratio = frame.width.toFloat() / frame.height
                // Scale the longer side down to MAX_THUMBNAIL_SIZE, keeping the aspect ratio
                var width = MAX_THUMBNAIL_SIZE
                var height = MAX_THUMBNAIL_SIZE
                val needsScaling: Boolean
                // Landscape case: a 1920x1080 frame has a ratio of about 1.78, so the size becomes
                // 720x405 and scaling is needed. A portrait 1080x1920 frame takes the else branch
                // and becomes 405x720. Square frames also take the else branch. A 640x360 frame is
                // kept as is, because needsScaling is false.
                if (frame.height < frame.width) {
                    needsScaling = frame.width > MAX_THUMBNAIL_SIZE
                    height = (MAX_THUMBNAIL_SIZE / ratio).toInt()
                } else {
                    needsScaling = frame.height > MAX_THUMBNAIL_SIZE
                    width = (MAX_THUMBNAIL_SIZE * ratio).toInt()
                }
                if (needsScaling) {
                    val scaled = Bitmap.createScaledBitmap(frame, width, height, true)
                    // The full-size frame is recycled once the scaled copy exists, which frees its
                    // pixel memory early.
                    frame.recycle()
                    frame = scaled
                }
                builder.addPart(
                    MultipartBody.Part.createFormData("thumbnail", thumbnailName, BitmapRequestBody(frame))
                )
            } catch (e: Exception) {
                // A thumbnail failure marks the entity failed, flags the messages as Error and
                // removes any compressed temp file before returning the failure.
                AppLogger.error(e, "createVideoThumbnail failed with outputPath: $outputPath")
                handleUploadError(userId, conversationId, mediaDetails.fileName, messageList)
                processedFile?.delete()
                return Result.failure(e)
            } finally {
                // The retriever is released on both paths so its native resources do not leak.
                retriever.release()
            }
        }
        AppLogger.debug("PROJ-4476: uploadMedia $outputPath")
        val result = runCatching { uploadApi.uploadMedia(builder.build()) }
        // Success hands the domain model to onUploadMediaSuccess. That call runs before this
        // method returns, so the caller sees the result only after cleanup and message sending.
        result.onSuccess { response ->
            onUploadMediaSuccess(
                context,
                fromWorker,
                userId,
                response.toDomainModel(),
                conversationId,
                messageList,
                mediaDetails
            )
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            // HTTP 400 responses are also recorded with the exception reporter. Every failure,
            // whatever its kind, goes through handleUploadError.
            if (error is HttpException && error.code() == 400) {
                exceptionHandler.recordException(error)
            }
            handleUploadError(userId, conversationId, mediaDetails.fileName, messageList)
        }
        // Only the temporary processed file is removed here. The original is handled by
        // onUploadMediaSuccess.
        processedFile?.delete()
        AppLogger.debug("PROJ-4476: result: $result")
        return result
    }

    /**
     * Persists one MediaUploadEntity per file in order, so queued work survives until an upload
     * succeeds or fails. The two false arguments are the initial entity flags. The conversation id
     * is stored so later uploads can restore it.
     */
    suspend fun enqueueMediaDetails(userId: String, patientData: NewMediaPatientData) {
        val sortedData = patientData.copy(mediaDetails = patientData.mediaDetails.sortedBy { it.order })
        val entities = sortedData.mediaDetails.map { details ->
            MediaUploadEntity(
                details.fileName,
                MediaDetails(
                    details.fileName,
                    details.filePath,
                    details.importFilePath,
                    details.description,
                    details.imported,
                    details.deleteAfterUpload,
                    details.order
                ),
                AppUtils.getCurrentDate(),
                userId,
                sortedData.consentId,
                sortedData.patientData?.uid,
                sortedData.patientData?.firstName,
                sortedData.patientData?.lastName,
                sortedData.patientData?.dateOfBirth,
                sortedData.patientData?.gender,
                false,
                false,
                sortedData.conversationId
            )
        }
        for (entity in entities) {
            mediaStore.upsert(entity)
        }
        val conversationId = sortedData.conversationId
        // The started event is posted only for uploads without a conversation. Conversation
        // uploads are shown through placeholder messages instead.
        if (conversationId.isNullOrEmpty()) {
            uploadState.isDirty = true
            postEvent(MediaUploadStartedEvent(entities))
        }
    }

    /**
     * Inserts one PhotoUpload placeholder message in Sending state per file, then emits the latest
     * in-memory message to listeners. Does nothing without a conversation id.
     */
    suspend fun addMessageToRepo(
        userId: String,
        conversationId: String?,
        patientData: NewMediaPatientData
    ) {
        AppLogger.debug("PROJ-4476 start addMessageToRepo $conversationId")
        if (conversationId.isNullOrEmpty()) {
            return
        }
        val processingMessages = patientData.mediaDetails.sortedBy { it.order }.mapIndexed { index, mediaDetails ->
            // Offset the timestamps so the messages keep their order
            val offset = (index + 1).toLong()
            val createdOn = Date(AppUtils.getCurrentDate().time + offset)
            val updatedOn = Date(AppUtils.getCurrentDate().time + offset)
            val messageId = UUID.randomUUID().toString()
            val metadata = MessageMetadata(
                fileName = mediaDetails.fileName
            )
            Message(
                null,
                conversationId,
                userId,
                createdOn,
                updatedOn,
                null,
                messageId,
                emptyList(),
                MessageStatus2.Sending,
                type = SystemMessageType.PhotoUpload,
                metadata = metadata,
                mediaType = mediaDetails.mediaType,
                messageSource = EventType.PhotoUploadInProgress,
                isFromSignalR = false,
                deletedOnUtc = null,
                deletedBy = null,
                deletionSyncStatus = DeletionState.None
            )
        }
        // The insert uses the session user id rather than the userId parameter, and it writes to
        // all cache scopes.
        val id = userSession.getUserId()
        messageRepo.insertMessages(id, processingMessages, CacheScope.ALL, EventType.ComposeMessage)
        val messageToSave = messageRepo.getLastMessage(conversationId, CacheScope.IN_MEMORY)
        // If the in-memory cache holds no last message, nothing is emitted.
        if (messageToSave == null) {
            return
        }
        messageSubject.newMessageEvents.emit(messageToSave to emptyList())
        AppLogger.debug("PROJ-4476 finish addMessageToRepo")
    }

    /**
     * Deletes the local files of every queued entity, then clears the queue. An imported file
     * whose filePath equals importFilePath is the user's original rather than a copy, so it is
     * kept.
     */
    override suspend fun deleteUploadFiles() {
        val entities = uploadQueue.getAll()
        for (entity in entities) {
            if (entity.mediaDetails.imported && entity.mediaDetails.filePath == entity.mediaDetails.importFilePath) {
                continue
            }
            val file = File(entity.mediaDetails.filePath)
            if (file.exists()) {
                file.delete()
            }
        }
        uploadQueue.deleteAll()
    }

    /**
     * Fails with a single-element list when no user id is available. Otherwise uploads all files
     * at once, and awaitAll returns the results in the same order as mediaDetails.
     */
    override suspend fun uploadAllMedia(
        fromWorker: Boolean,
        patientData: NewMediaPatientData
    ): List<Result<MediaResponseModel>> {
        val userId = userSession.fetchUserInfo()?.userId
        if (userId.isNullOrEmpty()) {
            return listOf(Result.failure(IllegalArgumentException("Can't find userId to upload media")))
        }
        AppLogger.debug("PROJ-4476 doUploadMedias")
        return coroutineScope {
            patientData.mediaDetails.map { details ->
                async { uploadMedia(fromWorker, userId, details, patientData) }
            }.awaitAll()
        }
    }

    /**
     * Marks the upload entity failed by file name, posts a sticky failure event and sets the dirty
     * flag. For conversation uploads with messages, it saves copies of those messages with Error
     * status to the in-memory cache only.
     */
    suspend fun handleUploadError(
        userId: String,
        conversationId: String?,
        fileName: String,
        messages: List<Message>?
    ) {
        AppLogger.debug("PROJ-4476: handleUploadError conversationId: $conversationId, fileName$fileName")
        mediaStore.setUploadFailed(true, fileName)
        postEvent(MediaUploadFailedEvent(listOf(fileName)))
        uploadState.isDirty = true
        if (!conversationId.isNullOrEmpty() && messages != null) {
            val failedMessages = messages.map { msg ->
                msg.copy(syncStatus = MessageStatus2.Error)
            }
            messageRepo.saveMessages(userId, failedMessages, CacheScope.IN_MEMORY, EventType.PhotoUploadFailed)
        }
    }

    /**
     * Returns at once if the server model has no file name, leaving the entity and files
     * untouched. Otherwise it removes the entity, posts the success event and updates the
     * conversation or the photo flags. It then deletes the working file, and the imported original
     * too when deleteAfterUpload is set.
     */
    suspend fun onUploadMediaSuccess(
        context: Context,
        fromWorker: Boolean,
        userId: String,
        media: MediaModel,
        conversationId: String?,
        messages: List<Message>?,
        mediaDetails: MediaDetails
    ) {
        AppLogger.debug("PROJ-4476 start onUploadMediaSuccess")
        val fileName = media.fileName ?: return
        mediaStore.deleteByFileName(fileName)
        uploadState.isDirty = true
        // The success event is posted half a second after the database row is deleted.
        delay(500L)
        postEvent(MediaUploadSucceededEvent(listOf(fileName), listOf(media)))
        if (!conversationId.isNullOrEmpty()) {
            // Without any related messages, the conversation gets no follow-up send, though local
            // cleanup still runs.
            if (!messages.isNullOrEmpty()) {
                onUploadSuccessToConversation(userId, conversationId, media, messages, mediaDetails)
            }
        } else {
            uploadState.isDirty = true
            uploadState.wipePhotos = true
        }
        AppLogger.debug("PROJ-4476 start deleteFilesUponUploadSuccess")
        // The working file is deleted unless it is the imported original itself, the same rule
        // deleteUploadFiles uses.
        if (!mediaDetails.imported || mediaDetails.filePath != mediaDetails.importFilePath) {
            val file = File(mediaDetails.filePath)
            if (file.exists()) {
                file.delete()
            }
        }
        if (mediaDetails.deleteAfterUpload) {
            val importFilePath = mediaDetails.importFilePath
            if (!importFilePath.isNullOrEmpty()) {
                val file = File(importFilePath)
                if (file.exists()) {
                    // The imported original is removed through AppUtils.deleteFile rather than
                    // File.delete.
                    AppUtils.deleteFile(context, file.absolutePath)
                }
            }
        }
        AppLogger.debug("PROJ-4476 finish onUploadMediaSuccess")
    }

    /**
     * Pairs the uploaded media with messages whose metadata file name matches. It replaces their
     * metadata with the server file id and description, which drops the file name, and sends them.
     * Sent messages are saved locally with Sent status.
     */
    suspend fun onUploadSuccessToConversation(
        userId: String,
        conversationId: String,
        newPhotos: MediaModel,
        messages: List<Message>,
        mediaDetails: MediaDetails
    ): Result<List<Message>> {
        AppLogger.debug("PROJ-4476 onUploadSuccessToConversation conversationId $conversationId, newPhotos: ${newPhotos.id}")
        val filteredMessages = messages.filter { msg ->
            val fileName = newPhotos.fileName
            fileName != null && ConversationUtils.isMatchingFileName(fileName, msg.metadata?.fileName)
        }
        val mappedMessages = filteredMessages.map { msg ->
            msg.copy(
                metadata = MessageMetadata(
                    fileId = newPhotos.id,
                    fileDescription = newPhotos.description
                )
            )
        }
        if (mappedMessages.isEmpty()) {
            // No matching message gives a failure, and handleUploadError is not called for it.
            return Result.failure(IllegalArgumentException("Can't find message related to the media"))
        }
        val result = sendMediaMessageAfterUpload(conversationId, ArrayList(mappedMessages))
        result.onSuccess { sentMessages ->
            val updatedMessages = sentMessages.map { msg ->
                val updatedMsg = msg.copy(syncStatus = MessageStatus2.Sent)
                AppLogger.debug("updateLocalStorage $updatedMsg")
                updatedMsg
            }
            messageRepo.saveMessages(userId, updatedMessages, CacheScope.IN_MEMORY, EventType.Api)
        }
        if (result.exceptionOrNull() != null) {
            // A send failure marks the whole original message list as Error, not just the matched
            // ones.
            handleUploadError(userId, conversationId, mediaDetails.fileName, messages)
        }
        return result
    }

    suspend fun sendMediaMessageAfterUpload(
        conversationId: String,
        messages: ArrayList<Message>
    ): Result<List<Message>> {
        AppLogger.debug("sendMediaMessageAfterUpload conversationId $conversationId")
        // The boolean argument is passed through unchanged to the repository's sendMessages.
        return messageRepo.sendMessages(conversationId, messages, true)
    }

    private fun postEvent(event: MessageDataResponse) {
        // Sticky posting keeps the latest event of each class, so subscribers that register later
        // still receive it.
        EventBus.getDefault().postSticky(event)
    }

    override suspend fun loadPatientData(userId: String, conversationId: String) {
        val patientData = patientRepo.getPatientDataForMedia(conversationId, userId)
        if (patientData != null) {
            // A background upload is queued only when patient data exists for this conversation
            // and user.
            enqueueMediaUpload(context, patientData)
        }
    }

    /**
     * Order matters here. Entities are stored first, then placeholder messages, then the
     * background upload is queued. A failure while adding messages is only logged, so the upload
     * is still queued.
     */
    override suspend fun enqueueUpload(patientData: NewMediaPatientData) {
        val id = userSession.fetchUserInfo()?.userId
        if (id.isNullOrEmpty()) {
            AppLogger.warn("Can't find userId to upload media")
            return
        }
        val sortedData = patientData.copy(mediaDetails = patientData.mediaDetails.sortedBy { it.order })
        AppLogger.debug("PROJ-4476 start addMediaUploadEntity")
        enqueueMediaDetails(id, sortedData)
        AppLogger.debug("PROJ-4476 start addMessageToRepo")
        try {
            addMessageToRepo(id, sortedData.conversationId, sortedData)
        } catch (e: Exception) {
            AppLogger.error(e)
        }
        AppLogger.debug("PROJ-4476 start MediaUploadWorker.enqueue")
        enqueueMediaUpload(context, sortedData)
    }

    companion object {
        /**
         * Upper bound in pixels for the longer side of a video thumbnail.
         */
        private const val MAX_THUMBNAIL_SIZE = 720
    }
}
