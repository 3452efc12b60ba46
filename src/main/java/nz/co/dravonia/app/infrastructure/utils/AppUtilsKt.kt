/*
 * Shared helpers for networking, paging, message mapping and UI. Network calls run on the IO
 * dispatcher, can be retried with growing delays, and have their failures turned into app errors
 * by reading the HTTP error body as a CustomHttpError. Paging loops keep calling a page fetcher
 * with a rising page number until a response reports no next page, and they differ in what happens
 * on an error. Paired converters copy messages, metadata, statuses and mentions between the
 * network model types and the entity types, while the remaining functions handle dialogs, the
 * keyboard, search views, links in Compose text and switches.
 */
@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package nz.co.dravonia.app.infrastructure.utils

import logging.AppLogger
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.paging.Config
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.network.CeloApiService
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.data.AppVersionWarning
import app.data.EventType
import app.data.MediaUploadEntity
import app.data.MessageEntity
import app.data.MessageEntityMention
import app.data.MessageMetadataEntity
import app.data.MessageStatusEntity
import app.data.MessageWithStatus
import app.either.Either
import app.either.Left
import app.either.Right
import app.model.state.SystemMessageType
import androidx.fragment.app.Fragment
import app.util3.JsonConfig
import timber.log.Timber
import java.io.IOException
import java.net.URLConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus
import nz.co.dravonia.app.clean.domain.exception.AppUpdateException
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.request.PagedResponse
import nz.co.dravonia.app.infrastructure.models.request.TokenPagedResponse
import nz.co.dravonia.app.infrastructure.models.response.MediaType
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.models.rpc.MessageMention
import nz.co.dravonia.app.infrastructure.models.rpc.MessageMetadata
import nz.co.dravonia.app.infrastructure.models.rpc.MessageStatus
import nz.co.dravonia.app.infrastructure.remote.CustomHttpException
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import retrofit2.HttpException
import tasks.CancellableCallTask

/**
 * With the defaults, three attempts are made and the waits between them are 100 ms and then 500
 * ms, since 100 times 5 gives 500; the cap of 10000 ms is not reached within three attempts.
 */
suspend fun <T> retryWithDefaults(attempts: Int = 3, block: suspend () -> T): T = retryWithBackoff(
    times = attempts,
    initialDelayMs = 100,
    maxDelayMs = 10000,
    factor = 5.0,
    block = block,
)

// Retries on IO errors and HTTP 500, growing the delay by the factor up to the maximum; the last attempt is not caught.
suspend fun <T> retryWithBackoff(times: Int, initialDelayMs: Long, maxDelayMs: Long, factor: Double, block: suspend () -> T): T {
    var currentDelay = initialDelayMs

    // Only the first times - 1 attempts are guarded; when times is 1 or less the loop body never
    // runs and the block is called once, unguarded, below.
    repeat(times - 1) {
        try {
            // A success returns straight out of retryWithBackoff, because repeat is inline and
            // this return leaves the enclosing function.
            return block()
        } catch (e: IOException) {
            AppLogger.error("IOException in retry: $e")
        } catch (e: HttpException) {
            // Only status 500 is retried; any other HTTP code, such as 404 or 503, is rethrown at
            // once, and exception types other than these two propagate without a retry.
            when (e.code()) {
                500 -> println("server exception in retry: $e")
                else -> throw e
            }
        }

        delay(currentDelay)
        AppLogger.debug("Got io exception retry it after delay $currentDelay")
        // The delay grows geometrically and is then clamped, e.g. 100, 500, 2500, and then 12500
        // becomes 10000.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelayMs)
    }

    // The final attempt sits outside any try, so its exception reaches the caller unchanged.
    return block()
}

/**
 * The block runs on Dispatchers.IO, and the caller resumes on its own dispatcher once the block
 * returns or throws.
 */
suspend fun <T> runOnIo(block: suspend () -> T): T {
    return withContext(Dispatchers.IO) {
        block()
    }
}

/**
 * Any Throwable from the function is captured as Left on the IO dispatcher, then Left is mapped
 * through toErrorResult and Right is wrapped in Success, so the caller gets a Result instead of an
 * exception.
 */
suspend fun <T> safeRunCatching(function: suspend () -> T): Result = when (
    val result = runOnIo {
        try {
            Right(function())
        } catch (e: Throwable) {
            Left(e)
        }
    }
) {
    is Left -> toErrorResult(result.value as Throwable)
    is Right -> Success(result.value)
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Non-HTTP throwables and HTTP errors with no body are returned as they are. Otherwise the body is
 * read as a CustomHttpError and becomes either an AppUpdateException or a CustomHttpException that
 * carries the HTTP code.
 */
fun Throwable.toAppThrowable(): Throwable = if (this is HttpException) try {
    val errorBody = response()?.errorBody()

    if (errorBody == null) {
        this
    } else {
        val customError = JsonConfig.gson.fromJson(
            errorBody.string(),
            CustomHttpError::class.java,
        )

        // An update warning needs all three fields: an action plus a non-empty minimum version and
        // message; if any one is missing, the generic error path is used.
        if (customError.updateAction != null && !customError.updateMinVersion.isNullOrEmpty() && !customError.updateMessage.isNullOrEmpty()) {
            val versionWarning = AppVersionWarning(
                customError.updateAction,
                customError.updateMinVersion,
                customError.updateMessage,
            )

            AppUpdateException(versionWarning.warningMessage)
        } else {
            // The message is taken from the first source that is present: description, then the
            // first uid error, then the first pin error, then the first generic error's message,
            // and finally a fixed fallback text.
            val errorMessage = customError.description
                ?: customError.uidErrors?.firstOrNull()
                ?: customError.pinErrors?.firstOrNull()
                ?: customError.errors?.firstOrNull()?.message
                ?: "Something went wrong. Please try again later."

            CustomHttpException(
                code(),
                errorMessage,
            )
        }
    }
} catch (exception: Exception) {
    // When reading or parsing the body fails, the failure is logged and reported to Crashlytics,
    // and that parsing exception is returned in place of the HttpException.
    AppLogger.error("code: ${code()}, errorBody: ${response()?.errorBody()}, exception: $exception")
    FirebaseCrashlytics.getInstance().log("E/API_EXCEPTION code: ${code()}, errorBody: ${response()?.errorBody()}")
    FirebaseCrashlytics.getInstance().recordException(exception)
    exception
} else {
    this
}

suspend fun runIoTask(task: CancellableCallTask) {
    withContext(Dispatchers.IO) { task.run() }
}

/**
 * Choosing the positive button hands the file to shareFile, while cancel just dismisses the
 * dialog.
 */
fun showOpenWithDialog(uri: Uri, mimeType: MimeType, context: Context) {
    val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        .setTitle(R.string.title_dialog_open_with)
        .setMessage(context.getString(R.string.message_dialog_open_with))
        .setPositiveButton(R.string.ok_dialog_open_with) { _, _ ->
            shareFile(uri, mimeType, context)
        }
        .setNegativeButton(android.R.string.cancel) { _, _ ->
        }
        .create()

    builder.show()
}

/**
 * When the fragment has no context it returns without doing anything, and the keyboard is
 * requested only if the search view actually takes focus.
 */
fun Fragment.showKeyboardForSearch(view: SearchView) {
    val context = context ?: return
    if (view.requestFocus()) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }
}

/**
 * A null receiver gives false; otherwise one non-empty uid, first name or last name, or a non-null
 * date of birth, is enough; an empty string counts as missing.
 */
inline val PatientData?.hasPatientIdentity: Boolean
    get() = when (this) {
        null -> false

        else -> !uid.isNullOrEmpty() ||
            !firstName.isNullOrEmpty() ||
            !lastName.isNullOrEmpty() ||
            dateOfBirth != null
    }

/**
 * The magnifier icon is kept in the view tree but given zero width and height, so it takes no
 * space; if the icon is not found, nothing happens.
 */
fun collapseSearchIcon(searchView: SearchView) {
    searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)?.apply {
        layoutParams = LinearLayout.LayoutParams(0, 0)
    }
}

fun String.linkify(linkStyle: SpanStyle): AnnotatedString {
    val builder = AnnotatedString.Builder()
    builder.append(this)
    val spannableString = SpannableString(this)
    Linkify.addLinks(spannableString, Linkify.PHONE_NUMBERS or Linkify.EMAIL_ADDRESSES or Linkify.WEB_URLS)
    val res = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
    res.forEach {
        val start = spannableString.getSpanStart(it)
        val end = spannableString.getSpanEnd(it)
        builder.addStyle(linkStyle, start, end)
        builder.addStringAnnotation("URL", it.url, start, end)
    }
    return builder.toAnnotatedString()
}

/**
 * The index is usually a tapped character offset; only "URL" annotations covering that offset are
 * returned, and the first one is parsed, so a tap outside any link gives null.
 */
fun AnnotatedString.linkUri(index: Int): Uri? {
    return getStringAnnotations("URL", index, index)
        .firstOrNull()?.item?.let(Uri::parse)
}

/**
 * Splitting on single spaces keeps runs of spaces intact, and only each word's first character
 * changes, e.g. "hello wORLD" becomes "Hello WORLD".
 */
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    }

/**
 * The key joins the class's full name with the given key, e.g. class a.b.Foo and key "id" give
 * "a.b.Foo_extra_id".
 */
fun extraKey(cls: Class<*>, key: String): String {
    return String.format("%s_extra_%s", cls.name, key)
}

/**
 * The system display metrics are used, not those of a particular context; at density 2.0, 16 dp
 * gives 32.0 px.
 */
fun Int.dipToPx(): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)
}

/**
 * The conversion reads LocalDensity, so it can only be called from composition; at density 2.0, 32
 * px gives 16.0.
 */
@Composable
fun Int.pxToDp(): Float {
    return this / LocalDensity.current.density
}

/**
 * The raw response body is fetched and then decoded with the shared Gson instance into the
 * requested class.
 */
suspend fun fetchUrlJson(api: CeloApiService, url: String, clazz: Class<*>): Any? {
    return api.fetchUrlRaw(url).let {
        JsonConfig.gson.fromJson(it, clazz)
    }
}

fun AnnotatedString.dispatchLinkUri(index: Int, callback: (Uri) -> Unit) {
    linkUri(index)?.let(callback)
}

/**
 * True only for a VideoCall system message whose metadata names a "VideoCall" resource with a
 * status that parses to InProgress. The !! cannot fail here, because the left side of && already
 * showed that the metadata is present.
 */
fun isVideoCallInProgress(message: Message?): Boolean {
    return when {
        message == null -> false

        else -> when (message.type) {
            SystemMessageType.VideoCall -> {
                message.metadata?.resourceType == "VideoCall" &&
                    VideoCallStatus.InProgress == VideoCallStatus.Companion.parse(message.metadata!!.resourceStatus)
            }

            else -> false
        }
    }
}

fun FlagHolder.warmUp() {
}

/**
 * Uses the runtime class of the object, so a subclass instance yields the subclass's name in the
 * same "_extra_" format as extraKey.
 */
fun extraKeyOf(target: Any, key: String): String {
    return String.format("%s_extra_%s", target.javaClass.name, key)
}

/**
 * Left is read as a string resource id and Right as literal text; any other value type fails with
 * a ClassCastException.
 */
fun Either.resolveText(resources: Resources): String {
    return when (this) {
        is Left -> resources.getString(value as Int)

        is Right -> value as String
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * An invalid pattern, or one asking for fields that a date lacks, such as hours, becomes a failed
 * Result rather than a thrown exception.
 */
fun LocalDate.formatOrFailure(pattern: String): kotlin.Result<String> =
    runCatching { DateTimeFormatter.ofPattern(pattern).format(this) }

/**
 * Pages are fetched from startPage until hasNext is not true, and each page's data is passed to
 * loadMoreReporter as it arrives. The return value is the pageProcessedOn of the first page; an
 * error reports an empty list and returns null, even if earlier pages succeeded.
 */
suspend fun <T> paginateUntilDone(
    startPage: Int,
    perPage: Int,
    action: suspend (Int, Int) -> Either,
    loadMoreReporter: suspend (List<T>) -> Unit,
): Date? {
    var currentPage = startPage
    var pageProcessedOn: Date? = null

    while (true) {
        when (val response = runOnIo { action(currentPage, perPage) }) {
            is Left -> {
                loadMoreReporter(emptyList())
                return null
            }

            is Right -> {
                @Suppress("UNCHECKED_CAST")
                val page = response.value as PagedResponse<List<T>>
                loadMoreReporter(page.data)

                val hasNext = page.hasNext

                // Only the first page's timestamp is kept; with startPage 1, page 1 sets it while
                // pages 2 and 3 leave it unchanged.
                val resetPageResult = startPage == currentPage

                if (resetPageResult) pageProcessedOn = page.pageProcessedOn

                currentPage++

                when (hasNext) {
                    true -> {
                    }

                    else -> break
                }
            }
        }
    }

    return pageProcessedOn
}

/**
 * SSL peer failures map to a shared singleton and other IO failures to ConnectionError; the SSL
 * check sits inside the IOException branch because that exception is an IOException subtype. HTTP
 * failures go to toHttpError, and anything else is also reported to Crashlytics.
 */
fun toErrorResult(throwable: Throwable): ErrorResult =
    when (throwable) {
        is IOException -> {
            Timber.e(throwable)

            if (throwable is SSLPeerUnverifiedException) {
                SslPeerUnverifiedError.instance
            } else {
                ConnectionError(throwable)
            }
        }

        is HttpException -> {
            toHttpError(throwable)
        }

        else -> {
            Timber.e(throwable)

            FirebaseCrashlytics.getInstance().recordException(throwable)

            ConnectionError(throwable)
        }
    }

/**
 * Reads the error body in the same way as toAppThrowable but returns an ErrorResult:
 * AppVersionError for a complete update warning, HttpError otherwise, and ConnectionError when
 * there is no body.
 */
fun toHttpError(throwable: HttpException): ErrorResult {
    return try {
        val errorBody = throwable.response()?.errorBody()

        if (errorBody == null) {
            ConnectionError(throwable)
        } else {
            val customError = JsonConfig.gson.fromJson(errorBody.string(), CustomHttpError::class.java)

            when {
                customError.updateAction != null && !customError.updateMinVersion.isNullOrEmpty() && !customError.updateMessage.isNullOrEmpty() -> AppVersionError(
                    AppVersionWarning(
                        customError.updateAction,
                        customError.updateMinVersion,
                        customError.updateMessage,
                    ),
                )
                else -> {
                    val errorMessage = customError.description
                        ?: customError.uidErrors?.firstOrNull()
                        ?: customError.pinErrors?.firstOrNull()
                        ?: customError.errors?.firstOrNull()?.message
                        ?: "Something went wrong. Please try again later."

                    // The error code comes from the top-level errorCode, or failing that the first
                    // error entry's code, and may end up null.
                    HttpError(throwable.code(), errorMessage, customError.errorCode ?: customError.errors?.firstOrNull()?.code)
                }
            }
        }
    } catch (exception: Exception) {
        AppLogger.error("code: ${throwable.code()}, errorBody: ${throwable.response()?.errorBody()}, exception: $exception")

        FirebaseCrashlytics.getInstance().log("E/API_EXCEPTION code: ${throwable.code()}, errorBody: ${throwable.response()?.errorBody()}")

        FirebaseCrashlytics.getInstance().recordException(exception)

        // Parse failures become a connection error that wraps the parsing exception, not the
        // original HTTP one.
        ConnectionError(exception)
    }
}

val defaultCharacterFilter = CharacterFilter(0)

/**
 * Collects every page into one list; on an error it returns the items gathered so far instead of
 * failing, so a partial list is possible.
 */
suspend fun <T> getWithPageSafe(
    page: Int,
    perPage: Int,
    fetchPage: suspend (Int, Int) -> Either,
): ArrayList<T> {
    var currentPage = page

    var canLoadMore = true

    val paginatedList = arrayListOf<T>()

    // The first page is fetched before the loop and each later one at the end of an iteration, so
    // no request is made after the last page.
    var result = runOnIo { fetchPage(currentPage, perPage) }

    while (canLoadMore) {
        when (result) {
            is Left -> {
                Timber.d("getWithPageSafe return total: ${paginatedList.size}, hasNext: $canLoadMore, error: ${(result.value as Throwable).localizedMessage}")
                return paginatedList
            }

            is Right -> {
                @Suppress("UNCHECKED_CAST")
                val feedsResponse = result.value as PagedResponse<List<T>>

                canLoadMore = feedsResponse.hasNext

                currentPage++

                paginatedList.addAll(feedsResponse.data)

                AppLogger.debug("getWithPageSafe added ${feedsResponse.data.size}, total: ${paginatedList.size}, hasNext: $canLoadMore")
            }
        }

        if (!canLoadMore) break

        result = runOnIo { fetchPage(currentPage, perPage) }
    }

    AppLogger.debug("getWithPageSafe return total: ${paginatedList.size}, hasNext: $canLoadMore}")
    return paginatedList
}

/**
 * Always requests at least one page and runs on the caller's dispatcher. An exception from
 * fetchPage propagates and the items gathered so far are lost.
 */
suspend fun <T> fetchAllPages(startPage: Int, pageSize: Int, fetchPage: suspend (Int, Int) -> PagedResponse<List<T>>): ArrayList<T> {
    val allItems = ArrayList<T>()

    var page = startPage

    var hasNext = true

    while (hasNext) {
        val response = fetchPage(page, pageSize)

        hasNext = response.hasNext

        page++

        allItems.addAll(response.data)
    }

    return allItems
}

/**
 * Builds the stored entity from the message: the reply is kept both as its marker and as JSON, and
 * the sort date depends on creatorId. Statuses and mentions are converted into their own entity
 * types, and the statuses end up beside the entity in MessageWithStatus.
 */
fun Message.toMessageWithStatus(creatorId: String?, messageSource: EventType): MessageWithStatus {
    val entity = MessageEntity(
        id,
        createdOnUtc,
        sentOnUtc,
        type,
        mediaType,
        conversationId,
        sentBy,
        messageText,
        syncStatus,
        marker,
        metadata?.toMessageMetadataEntity(),
        reply?.marker,
        getReplyMessageAsJson(),
        0,
        messageSource,
        getSortDate(creatorId),
        mentions.toMentionEntities(),
        retryCount,
        fromConversationId,
        fromMessageMarker,
        deletedOnUtc,
        deletedBy,
        deletionSyncStatus,
    )

    return MessageWithStatus(entity, statuses.toStatusEntities())
}

/**
 * Arguments are positional, so any change to the Message constructor's parameter order must be
 * matched here. The reply is rebuilt from its stored JSON, and the forward ids are read from the
 * metadata entity.
 */
fun MessageWithStatus.toMessage(): Message {
    val entity = message

    val metadata = entity.messageMetadata?.toMessageMetadata()

    return Message(
        entity.messageId,
        entity.conversationId,
        entity.sentBy,
        entity.createdOnUtc,
        entity.sentOnUtc,
        entity.messageText,
        entity.marker,
        toMessageStatusList(),
        entity.syncStatus,
        0,
        entity.type,
        metadata,
        entity.parseReply(),
        false,
        entity.mediaType,
        entity.mentions.map { it.toMessageMention() },
        entity.messageMetadata?.forwardFromMessageId,
        entity.messageMetadata?.forwardFromConversationId,
        entity.messageSource,
        entity.retryCount,
        entity.fromConversationId,
        entity.fromMessageMarker,
        entity.deletedOnUtc,
        entity.deletedBy,
        entity.deletionSyncStatus,
    )
}

/**
 * Copies each status entity field by field into the network status type, the reverse of
 * toStatusEntities.
 */
fun MessageWithStatus.toMessageStatusList(): List<MessageStatus> {
    return status.map {
        MessageStatus(it.conversationId, it.messageMarker, it.messageId, it.createdBy, it.createdOnUtc, it.status, it.syncStatus)
    }
}

/**
 * The metadata is copied positionally; each converter follows its own target constructor's
 * parameter order, so both must be checked whenever either class changes.
 */
fun MessageMetadata.toMessageMetadataEntity(): MessageMetadataEntity {
    return with(this) {
        MessageMetadataEntity(
            uid,
            photoId,
            fileId,
            fileName,
            fileDescription,
            forwardFromConversationId,
            forwardFromMessageId,
            resourceId, resourceStatus, resourceType, resourceCallDurationInSeconds,
        )
    }
}

fun MessageMetadataEntity.toMessageMetadata(): MessageMetadata {
    return with(this) {
        MessageMetadata(uid, photoId, fileId, fileName, fileDescription, forwardFromMessageId, forwardFromConversationId, resourceId, resourceType, resourceStatus, resourceCallDurationInSeconds)
    }
}

fun List<MessageMention>.toMentionEntities(): List<MessageEntityMention> {
    return map { it.toEntity() }
}

fun List<MessageStatus>.toStatusEntities(): List<MessageStatusEntity> {
    return map {
        MessageStatusEntity(it.conversationId, it.messageMarker, it.messageId, it.createdBy, it.createdOnUtc, it.status, it.syncStatus)
    }
}

/**
 * The upload name serves as both id and file name, uploadingStatus is 2 for a failed upload and 1
 * otherwise, and a PatientData is always built from the upload's fields, even when they are all
 * null.
 */
fun MediaUploadEntity.toMediaModel(): MediaModel {
    val details = mediaDetails

    val media = MediaModel(
        id = name,
        url = details.filePath,
        mediaType = details.mediaType,
        fileName = name,
        createdOn = createdOn,
        creator = Contact(creatorId),
        patientData = PatientData(uid, firstName, lastName, dob, gender),
        consentId = consentId,
        isImported = details.imported,
        description = details.description,
        deleteAfterUpload = details.deleteAfterUpload,
        uploadingStatus = if (failedToUpload) 2 else 1,
        galleryFilePath = details.importFilePath,
    )

    return media
}

/**
 * The id also serves as the url, a missing media type defaults to Photo, the creation time is the
 * current UTC date, and the creator has an empty id.
 */
fun createPlaceholderMedia(id: String, creatorId: String?, message: Message): MediaModel {
    val mediaModel = MediaModel(
        id = id,
        url = id,
        mediaType = message.mediaType ?: MediaType.Photo,
        fileName = null,
        createdOn = getCurrentUtcDate(),
        creator = Contact(""),
        patientData = null,
        consentId = null,
        galleryFilePath = null,
        messageSortDate = message.getSortDate(creatorId),
    )

    return mediaModel
}

/**
 * Exposes an in-memory list as paged LiveData in pages of 10. Each create() call makes a new
 * ListResponseHandler over the same list, and loading runs on an executor backed by the IO
 * dispatcher.
 */
fun <T : Any> createPagedRequest(dataSource: List<T>): LiveData<PagedList<T>> {
    val config = Config(
        pageSize = 10,
        prefetchDistance = 10,
        enablePlaceholders = true,
        initialLoadSizeHint = 10,
    )

    val factory = object : DataSource.Factory<Int, Any>() {
        override fun create(): DataSource<Int, Any> = ListResponseHandler(dataSource)
    }

    @Suppress("UNCHECKED_CAST")
    return (factory as DataSource.Factory<Int, T>).toLiveData(
        config = config,
        fetchExecutor = Dispatchers.IO.asExecutor(),
    )
}

/**
 * Logs a button click for the "signing_up" flow with the id of the resend-email-code link.
 */
fun FlagHolder.logResendEmailCode() {
    logEvent(
        AnalyticsEvent.BUTTON_CLICK,
        bundleOf(AnalyticsParam.FLOW.id to "signing_up").apply {
            putString(
                AnalyticsParam.BUTTON_ID.id,
                "resend_email_code_link",
            )
        },
    )
}

/**
 * The listener is detached while the state is set, so this programmatic change does not call
 * onCheckedChange; any earlier listener is replaced by the new one.
 */
fun SwitchMaterial.setCheckedSilently(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    setOnCheckedChangeListener(null)
    isChecked = checked
    setOnCheckedChangeListener { _, isChecked -> onCheckedChange(isChecked) }
}

/**
 * Returns a new sorted list; compareBy places null keys before all others, and elements with equal
 * keys keep their original order.
 */
fun <T> Iterable<T>.sortedBySelector(selector: (T) -> Comparable<*>?): Iterable<T> =
    sortedWith(compareBy(selector))

fun buildItemList(block: (ItemListBuilder) -> Unit): ItemListBuilder {
    val builder = ItemListBuilder()
    // The items are reset to a new empty list before the block runs, so the block always starts
    // from an empty list.
    builder.items = ArrayList()
    block(builder)
    return builder
}

/** Offers the file to the apps that can open its type, through the system chooser. */
fun shareFile(uri: Uri, mimeType: MimeType, context: Context) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(uri, mimeType.type)
        // This grants the chosen app read access to a content uri it could not otherwise open.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    context.startActivity(Intent.createChooser(intent, context.getString(R.string.title_dialog_open_with)))
}
