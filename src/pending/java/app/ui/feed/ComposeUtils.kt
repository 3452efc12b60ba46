/*
 * Gathers unrelated helpers for collections, hex text, coroutines, OpenGL shaders, geometry,
 * string formatting and a participant-picker screen built with Compose. The compact hash table
 * helpers work as a group: createPowerOfTwoArray picks the narrowest array type for a bucket
 * table, getArrayElement and setArrayElement read and write any of those types as plain Ints, and
 * removeEntry walks bucket chains through them. The coroutine helpers also depend on each other,
 * since delay finds its scheduler through findDispatcher. The only shared mutable state is the
 * pair of top-level variables that getProcessName fills in and then reuses on later calls.
 */
package app.ui.feed

import activityfeed.ActivityFeedItem
import activityfeed.ActivityFeedType
import android.app.Activity
import android.app.Application
import android.graphics.Point
import android.graphics.Rect
import android.opengl.GLES20
import android.os.Build
import android.os.StrictMode
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import animation.LottieProgress
import app.util4.M_2
import app.util4.u4_2
import components.ParticipantList
import e6.K0_2
import j7.V_2
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileReader
import java.io.IOException
import java.util.Arrays
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.DebugLog
import nz.co.dravonia.app.clean.data.model.response.ActivityFeedResponseModel
import nz.co.dravonia.app.infrastructure.models.activityfeed.ActivityFeedMetaData
import participantlist.ParticipantListLoaded
import participants.ParticipantSearchViewModel
import participantstate.ParticipantListLoading
import participantstate.ParticipantListViewState
import search.SearchResults

/**
 * Cache for getProcessName; while it is null, each call tries to look the name up again.
 */
var processName: String? = null
/**
 * Process id cached by getProcessName before Android P; 0 means it has not been read yet.
 */
var cachedPid: Int = 0

val HEX_UPPER_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')

/**
 * Indexed by a nibble value from 0 to 15, so index 10 gives 'a'; bytesToHex uses this table.
 */
val HEX_LOWER_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

fun removeAllFrom(set: MutableSet<Any?>, elements: Collection<*>): Boolean {
    var collection: Collection<*> = elements
    // An M_2 argument is replaced by the result of its a() before the size and type checks below.
    if (collection is M_2<*>) {
        collection = collection.a()
    }
    var changed = false
    // When the other collection is a larger set, scan this set and ask the other one instead
    if (collection is Set<*> && collection.size > set.size) {
        val iterator = set.iterator()
        while (iterator.hasNext()) {
            if (collection.contains(iterator.next())) {
                iterator.remove()
                changed = true
            }
        }
        return changed
    }
    // Otherwise each element of the other collection is removed one by one, and changed becomes
    // true if any removal succeeded.
    for (element in collection) changed = changed or set.remove(element)
    return changed
}

/**
 * Reads a bucket value as an unsigned Int whatever the array width, so a stored byte of -1 reads
 * back as 255; any array that is not byte or short is treated as an IntArray.
 */
fun getArrayElement(index: Int, table: Any): Int =
    when (table) {
        is ByteArray -> table[index].toInt() and 0xFF
        is ShortArray -> table[index].toInt() and 0xFFFF
        else -> (table as IntArray)[index]
    }

fun createPowerOfTwoArray(size: Int): Any {
    // Accepts powers of two from 2 up to 1 shl 30; for example, 6 fails the highestOneBit test
    // because highestOneBit(6) is 4.
    require(size >= 2 && size <= (1 shl Int.SIZE_BITS - 2) && Integer.highestOneBit(size) == size) {
        "must be power of 2 between 2^1 and 2^30: $size"
    }
    // Picks the smallest element type that can index the table: 256 gives a ByteArray, 512 a
    // ShortArray, and 131072 an IntArray.
    return when {
        size <= (1 shl Byte.SIZE_BITS) -> ByteArray(size)
        size <= (1 shl Short.SIZE_BITS) -> ShortArray(size)
        else -> IntArray(size)
    }
}

fun setArrayElement(index: Int, value: Int, table: Any) {
    // Narrows value to the array's width; getArrayElement undoes this with an unsigned mask, so
    // values up to 255 or 65535 round-trip.
    when (table) {
        is ByteArray -> table[index] = value.toByte()
        is ShortArray -> table[index] = value.toShort()
        else -> (table as IntArray)[index] = value
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ParticipantBottomSheet(
    bottomSheetState: ModalBottomSheetState,
    title: String,
    subtitle: String?,
    participantListViewState: ParticipantListViewState,
    expandWorkspaces: (Any?, Boolean) -> Unit,
    collapseWorkspaces: (Any?) -> Unit,
    onParticipantClicked: (Any?) -> Unit,
    onTeamClicked: (Any?) -> Unit,
    onShareInviteLinkClicked: () -> Unit,
    onUnverifiedViewClicked: () -> Unit,
    onNewCaseClicked: () -> Unit,
    onNewGroupClicked: () -> Unit,
    onNewExternalClicked: () -> Unit
) {
    // Requires the composition to be hosted directly in an Activity; any other Context fails this
    // cast.
    val activity = LocalContext.current as Activity
    val scope = rememberCoroutineScope()

    val searchViewModel: ParticipantSearchViewModel = hiltViewModel()

    // These three states survive recomposition but not leaving the composition, so the search bar
    // starts closed with an empty query each time the sheet is composed anew.
    val isSearchBarVisible = remember { mutableStateOf(false) }
    val isSearching = remember { mutableStateOf(false) }
    val searchQuery = remember { mutableStateOf("") }

    // Keyed on Unit, so participants are loaded once when the sheet enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {
        searchViewModel.loadParticipants()
    }

    val searchEnabled = searchViewModel.searchEnabled.value
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    if (isSearchBarVisible.value) {
                        TextField(
                            value = searchQuery.value,
                            onValueChange = {
                                searchQuery.value = it
                                isSearching.value = it.isNotEmpty()
                            },
                            singleLine = true
                        )
                    } else {
                        Column {
                            Text(text = title)
                            if (subtitle != null) {
                                Text(text = subtitle)
                            }
                        }
                    }
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            if (bottomSheetState.isVisible) {
                                // Back hides the sheet when it is showing and closes the whole
                                // Activity only when it is already hidden.
                                scope.launch { bottomSheetState.hide() }
                            } else {
                                activity.finish()
                            }
                        }
                    ) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(
                        onClick = {
                            isSearchBarVisible.value = !isSearchBarVisible.value
                        }
                    ) {
                        Icon(imageVector = Icons.Default.Search, contentDescription = null)
                    }
                }
            )
        }
    ) { padding ->
        SearchableParticipantList(
            modifier = Modifier.padding(padding),
            searchQuery = searchQuery.value,
            searchEnabled = searchEnabled,
            participantListState = participantListViewState,
            onParticipantClicked = onParticipantClicked,
            onTeamClicked = onTeamClicked,
            isSearching = isSearching.value,
            expandWorkspaces = expandWorkspaces,
            collapseWorkspaces = collapseWorkspaces,
            onShareInviteLinkClicked = onShareInviteLinkClicked,
            onUnverifiedViewClicked = onUnverifiedViewClicked,
            onNewCaseClicked = onNewCaseClicked,
            onNewGroupClicked = onNewGroupClicked,
            onNewExternalClicked = onNewExternalClicked
        )
    }
}

@Composable
fun SearchableParticipantList(
    modifier: Modifier,
    searchQuery: String,
    searchEnabled: Boolean,
    participantListState: ParticipantListViewState,
    onParticipantClicked: (Any?) -> Unit,
    onTeamClicked: (Any?) -> Unit,
    isSearching: Boolean,
    expandWorkspaces: (Any?, Boolean) -> Unit,
    collapseWorkspaces: (Any?) -> Unit,
    onShareInviteLinkClicked: () -> Unit,
    onUnverifiedViewClicked: () -> Unit,
    onNewCaseClicked: () -> Unit,
    onNewGroupClicked: () -> Unit,
    onNewExternalClicked: () -> Unit
) {
    // Runs on every recomposition, so it logs each query change.
    DebugLog.log("searchQuery $searchQuery")
    Column(modifier = modifier) {

        Box(modifier = Modifier.imePadding().fillMaxSize()) {
            // The search check comes first, so an active search replaces the list even while it is
            // loading; a state that is neither loading nor loaded draws nothing in the box.
            if (isSearching) {
                // Adapts the two-argument result callback to the one-argument click handler,
                // ignoring the second argument; remember keeps the same lambda until
                // onParticipantClicked changes.
                val onSearchResultClicked = remember(onParticipantClicked) {
                    { participant: Any?, _: Any? -> onParticipantClicked(participant) }
                }
                SearchResults(
                    modifier = Modifier.fillMaxSize(),
                    header = null,
                    searchQuery = searchQuery,
                    onClose = {},
                    onParticipantClicked = onSearchResultClicked,
                    onTeamClicked = onTeamClicked,
                    onShareInviteLinkClicked = onShareInviteLinkClicked,
                    onUnverifiedViewClicked = onUnverifiedViewClicked
                )
            } else if (participantListState == ParticipantListLoading) {
                LottieProgress(
                    "lottie_progress_bar.json",
                    Modifier
                        .align(Alignment.Center)
                        .width(dimensionResource(id = 2131165419))
                        .height(dimensionResource(id = 2131165419))
                )
            } else if (participantListState is ParticipantListLoaded) {
                // A null participants flow gives null items, and these are passed on as they are.
                val participants = participantListState.participants?.collectAsLazyPagingItems()
                // Merges the two workspace callbacks into one toggle: true calls expandWorkspaces
                // with true, and false calls collapseWorkspaces.
                val onToggleWorkspace = remember(expandWorkspaces, collapseWorkspaces) {
                    { workspace: Any?, expand: Boolean ->
                        if (expand) expandWorkspaces(workspace, true) else collapseWorkspaces(workspace)
                    }
                }
                ParticipantList(
                    modifier = Modifier,
                    showTeams = true,
                    showActions = true,
                    searchEnabled = searchEnabled,
                    participants = participants,
                    teams = participantListState.teams,
                    expandedTeams = participantListState.expandedTeams,
                    selectedParticipants = emptySet(),
                    onToggleWorkspace = onToggleWorkspace,
                    onParticipantClicked = onParticipantClicked,
                    onNewCaseClicked = onNewCaseClicked,
                    onNewGroupClicked = onNewGroupClicked,
                    onNewExternalClicked = onNewExternalClicked,
                    onTeamClicked = onTeamClicked
                )
            }
        }
    }
}

fun combineParts(vararg parts: h9.c_2): h9.e_2 {
    // Passes the parts array and 0 to the h9.e_2 constructor.
    return h9.e_2(parts, 0)
}

fun fromSource(source: h9.a_2): h9.e_2 {
    // Sets a to the source's c() value and b to 0 before wrapping the shape.
    val size = source.c()
    val shape = S.Q_2()
    shape.a = size
    shape.b = 0.0f
    return h9.e_2(shape)
}

/**
 * Suspends until the channel of this producer is closed, then runs [block],
 * also when the wait ends with an exception.
 */
suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // The Job in the calling context must be this producer itself, so the wait is tied to the
    // producer coroutine rather than to a child or an unrelated caller.
    check(kotlin.coroutines.coroutineContext[Job] === this) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        // Resumes when the channel closes; if the producer is cancelled first, the suspension
        // throws and the finally still runs block.
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        block()
    }
}

/**
 * Constructs an h9.d_2 with 0 as its only argument.
 */
fun createEmpty(): h9.d_2 = h9.d_2(0)

fun checkGlError(op: String) {
    // glGetError reports and clears one error flag per call, so this call reads only one pending
    // error.
    val error: Int = GLES20.glGetError()
    if (error != GLES20.GL_NO_ERROR) {
        throw RuntimeException(op + ": glError " + error)
    }
}

fun hexStringToBytes(hexString: String): ByteArray {
    // Each byte needs two digits, so an odd length is rejected before any parsing.
    require(hexString.length % 2 == 0) { "Expected a string of even length" }
    val numberOfBytes = hexString.length / 2
    val result = ByteArray(numberOfBytes)
    for (i in (0 until numberOfBytes)) {
        // Character.digit accepts upper and lower case, so "0aFF" gives the bytes 10 and -1, while
        // any non-hex character yields -1 and fails the check below.
        val high = Character.digit(hexString[i * 2], 16)
        val low = Character.digit(hexString[i * 2 + 1], 16)
        require((high != -1) and (low != -1)) { "input is not hexadecimal" }
        result[i] = (high * 16 + low).toByte()
    }
    return result
}

@OptIn(InternalCoroutinesApi::class)
suspend fun delay(timeMillis: Long) {
    // A zero or negative delay returns at once, without suspending.
    if (timeMillis <= 0L) return
    return suspendCancellableCoroutine<Unit> { cont ->
        // Long.MAX_VALUE means waiting forever, so nothing is scheduled
        if (timeMillis < Long.MAX_VALUE) {
            findDispatcher(cont.context).scheduleResumeAfterDelay(timeMillis, cont)
        }
    }
}

fun bytesToHex(bytes: ByteArray): String {
    val hexDigits = HEX_LOWER_DIGITS
    val hexBuffer = StringBuilder(bytes.size * 2)
    for (b in bytes) {
        // Masks off sign extension so that byte -1 becomes 255 and prints as "ff"; the output is
        // always lowercase and twice the input length.
        val bi = 0xFF and b.toInt()
        hexBuffer.append(hexDigits[bi / 16])
        hexBuffer.append(hexDigits[bi % 16])
    }
    return hexBuffer.toString()
}

/**
 * True when both are the same reference, including both null, or when first is non-null and equals
 * second.
 */
fun equal(first: Any?, second: Any?): Boolean =
    first === second || first != null && first == second

@OptIn(InternalCoroutinesApi::class)
fun <T> fuseFlow(
    flow: FusibleFlow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): Flow<T> = flow.fuse(context, capacity, onBufferOverflow)

fun getElementOrNull(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
    if (element.key != key) null else element

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@OptIn(InternalCoroutinesApi::class)
fun findDispatcher(context: CoroutineContext): Delay =
    context[ContinuationInterceptor] as? Delay ?: kotlinx.coroutines.DefaultDelay

fun getProcessName(): String? {
    if (processName == null) {
        // From Android P the platform call is used; older versions read the name from procfs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName()
        } else {
            if (cachedPid == 0) {
                cachedPid = android.os.Process.myPid()
            }
            val pid = cachedPid
            // Without a positive pid there is no procfs path to read, so the name stays null.
            if (pid > 0) {
                val cmdline = "/proc/$pid/cmdline"
                var reader: BufferedReader? = null
                try {
                    // Disk reads are allowed only while the file is opened, and the previous
                    // thread policy is restored in the finally block even if the open fails.
                    val prevPolicy = StrictMode.allowThreadDiskReads()
                    try {
                        reader = BufferedReader(FileReader(cmdline))
                    } finally {
                        StrictMode.setThreadPolicy(prevPolicy)
                    }
                    // Trims every character up to and including the space, which removes the NUL
                    // bytes that pad the cmdline file.
                    processName = reader.readLine()!!.trim { it <= ' ' }
                    reader.close()
                    reader = null
                } catch (ignore: IOException) {
                } finally {
                    reader?.let {
                        try {
                            it.close()
                        } catch (ignore: IOException) {
                        }
                    }
                }
            }
        }
    }
    return processName
}

fun unionOf(set1: V_2?, set2: V_2?): j7.u0_2 =
    if (set1 == null) throw NullPointerException("set1")
    else if (set2 == null) throw NullPointerException("set2")
    else j7.u0_2(set1, set2)

fun compileShader(shaderType: Int, shaderCode: String): Int {
    val shader = GLES20.glCreateShader(shaderType)
    // glCreateShader returns 0 on failure; that 0 is returned unchanged, without an exception, so
    // callers must check it.
    if (shader != 0) {
        // add the source code to the shader and compile it
        GLES20.glShaderSource(shader, shaderCode)
        GLES20.glCompileShader(shader)

        val compileStatus = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)

        // If the compilation failed, delete the shader.
        if (compileStatus[0] == 0) {
            val log = GLES20.glGetShaderInfoLog(shader)
            // The shader is deleted before throwing so that a failed compile does not keep a GL
            // object alive; the log is read first because deleting frees it.
            GLES20.glDeleteShader(shader)
            throw RuntimeException("Could not compile shader $shaderType:$log")
        }
    }
    return shader
}

fun CoroutineContext.Element.minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
    if (this.key == key) EmptyCoroutineContext else this

fun CoroutineContext.Element.plusContext(context: CoroutineContext): CoroutineContext = when (context) {
    // Adding an empty context returns this element unchanged; otherwise the other context's
    // elements are added onto this one in order, so an element with the same key replaces this
    // one.
    EmptyCoroutineContext -> this
    else -> context.fold<CoroutineContext>(this) { acc, element -> acc + element }
}

@Throws(IOException::class)
fun decodeImageStream(
    document: U9.a_2,
    bytes: ByteArray,
    width: Int,
    height: Int,
    colorSpace: X9.a_2
): Y9.a_2 {
    // Compress the raw bytes with the filter
    val s = ByteArrayOutputStream()
    val filterName = O9.h_2.U0
    // The filter is looked up by the same name that is later written into the image dictionary, so
    // the stored name matches how the bytes were encoded.
    val filter = P9.g_2.b.a(filterName)
    val input = ByteArrayInputStream(bytes)
    val parameters = O9.r_2()
    // The filter gets an empty, insertion-ordered parameter map.
    parameters.b = LinkedHashMap<Any?, Any?>()
    filter.b(input, s, parameters)

    // The encoded bytes, not the raw input, become the content of the new image stream.
    val f = ByteArrayInputStream(s.toByteArray())
    val imageStream = U9.e_2(document, f)

    val imageName = O9.h_2.a1
    val image = Y9.a_2()

    // The stream is attached before image.a() is used, so the five entries below go into that
    // stream's dictionary.
    image.a = imageStream
    (imageStream.b as O9.m_2).V0(O9.h_2.E1, O9.h_2.H1.b)
    (imageStream.b as O9.m_2).V0(O9.h_2.C1, imageName.b)
    image.a().S0(O9.h_2.T0, filterName)
    image.a().R0(O9.h_2.p, 8)
    image.a().R0(O9.h_2.G1, width)
    image.a().R0(O9.h_2.X0, height)
    image.a().S0(O9.h_2.H, colorSpace.F())

    return image
}

fun ActivityFeedResponseModel.toActivityFeedItem(): ActivityFeedItem {
    return ActivityFeedItem(
        id = this.id,
        userId = this.userId,
        type = this.type ?: ActivityFeedType.Unknown,
        timeStampUtc = this.timeStampUtc,
        metaData = this.metadata,
        messageId = when (val metaData = this.metadata) {
            is ActivityFeedMetaData.Message -> metaData.id
            else -> null
        }
    )
}

fun computeBoundingRect(points: List<Point>): Rect {
    // Each bound starts at the opposite extreme so that the first point sets it; with an empty
    // list the values stay at these extremes, so left ends up greater than right.
    var minX = Int.MAX_VALUE
    var maxX = Int.MIN_VALUE
    var maxY = Int.MIN_VALUE
    var minY = Int.MAX_VALUE

    for (point in points) {
        minX = minOf(minX, point.x)
        maxX = maxOf(maxX, point.x)
        minY = minOf(minY, point.y)
        maxY = maxOf(maxY, point.y)
    }

    // The maximum coordinates become right and bottom unchanged, so a single point gives a
    // rectangle of zero width and height.
    return Rect(minX, minY, maxX, maxY)
}

fun lenientFormat(template: String, vararg args: Any?): String {
    // Turn every argument into a string; a failing toString() is logged and described instead
    val args: Array<Any?> = arrayOf(*args)
    for (i in args.indices) {
        val arg = args[i]
        // Null arguments print as "null", and an argument whose toString throws prints as its
        // class name and identity hash with the exception class instead of failing the whole
        // format.
        args[i] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING,
                        "com.google.common.base.Strings",
                        "lenientToString",
                        "Exception during lenientFormat for $objectToString",
                        e
                    )
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }

    // Reserves about 16 characters per argument on top of the template.
    val builder = StringBuilder(args.size * 16 + template.length)
    var templateStart = 0
    var i = 0
    // Fills each "%s" in order, one argument per placeholder; extra placeholders stay as literal
    // text, so "%s%s" with one argument x gives "x%s".
    while (i < args.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(args[i++])
        templateStart = placeholderStart + 2
    }
    builder.append(template, templateStart, template.length)

    // Arguments without a placeholder are appended in square brackets
    if (i < args.size) {
        builder.append(" [")
        builder.append(args[i++])
        while (i < args.size) {
            builder.append(", ")
            builder.append(args[i++])
        }
        builder.append(']')
    }
    return builder.toString()
}

fun areEqual(first: Any?, second: Any?): Boolean {
    var equal = true
    // Same reference, including both null, gives true; a null first against a non-null second
    // gives false; otherwise equals decides.
    if (first !== second) {
        if (first != null) {
            if (first != second) {
                return false
            }
        } else {
            equal = false
        }
    }
    return equal
}

/**
 * Removes the entry for [key] (and [value], when [values] is given) from a compact hash table
 * and returns the index of the removed entry, or -1 when there is none.
 */
fun removeEntry(
    key: Any?,
    value: Any?,
    mask: Int,
    table: Any,
    entries: IntArray,
    keys: Array<Any?>,
    values: Array<Any?>?
): Int {
    // The value from u4_2.A is split by the mask into two parts: the low bits choose the bucket,
    // and the high bits are compared against each entry.
    val hash = u4_2.A(key)
    val tableIndex = hash and mask
    var next = getArrayElement(tableIndex, table)
    // A bucket holds the entry index plus one, so 0 means an empty bucket and there is nothing to
    // remove.
    if (next == 0) {
        return -1
    }
    // Each entry packs a hash prefix in the bits outside the mask and the next link in the bits
    // inside it; for example, with mask 7 and hash 0x2B, the bucket is 3 and the prefix is 0x28.
    val hashPrefixMask = mask.inv()
    val hashPrefix = hash and hashPrefixMask
    var lastEntryIndex = -1
    while (true) {
        val entryIndex = next - 1
        val entry = entries[entryIndex]
        // The cheap prefix comparison runs before equals; values are compared only when a values
        // array is supplied.
        if ((entry and hashPrefixMask) == hashPrefix &&
            areEqual(key, keys[entryIndex]) &&
            (values == null || areEqual(value, values[entryIndex]))
        ) {
            val newNext = entry and mask
            // Unlinks the matched entry: for the chain head the bucket takes its successor, and
            // otherwise the previous entry keeps its own prefix bits and takes the successor as
            // its next link.
            if (lastEntryIndex == -1) {
                setArrayElement(tableIndex, newNext, table)
            } else {
                entries[lastEntryIndex] = (newNext and mask) or (entries[lastEntryIndex] and hashPrefixMask)
            }
            return entryIndex
        }
        // A next link of 0 ends the chain without a match.
        next = entry and mask
        if (next == 0) {
            return -1
        }
        lastEntryIndex = entryIndex
    }
}

/**
 * Corners of the rectangle at (a, b) with sides c and d, rotated by e degrees.
 */
fun K0_2.computeRotatedCorners(): List<Point?> {
    val corners = arrayOfNulls<Point>(4)

    // Angle e is in degrees and is converted before taking the sine and cosine.
    val angleRad = Math.toRadians(e.toDouble())
    val sin = sin(angleRad)
    val cos = cos(angleRad)

    corners[0] = Point(a, b)
    val width = c.toDouble()
    // The second corner lies width units along the rotated x direction; toInt truncates toward
    // zero, so the corners can be off by one pixel.
    corners[1] = Point((width * cos + a).toInt(), (width * sin + b).toInt())
    val height = d
    // The third corner steps height units from the second along the perpendicular (-sin, cos); for
    // a=0, b=0, c=10, d=5 and e=90, the corners are (0,0), (0,10), (-5,10) and (-5,0).
    corners[2] = Point((corners[1]!!.x - height * sin).toInt(), (height * cos + corners[1]!!.y).toInt())
    // Completes the parallelogram by adding the first-to-second edge's opposite to the third
    // corner, so rounding in the earlier corners carries into this one.
    corners[3] = Point(
        corners[2]!!.x - corners[1]!!.x + corners[0]!!.x,
        corners[2]!!.y - corners[1]!!.y + corners[0]!!.y
    )

    // Returns a fixed-size list backed by the array, with all four corners filled.
    return Arrays.asList(*corners)
}
