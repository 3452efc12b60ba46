/*
 * Static helpers grouped in one companion: Compose entry points for conversation details, media
 * details and the invitation/share flow, a bridge that suspends on a Play services Task,
 * null-aware comparators, ASCII-only case conversion, small collection utilities, and helpers for
 * a compact open hash table. The Compose functions only compose other screens and forward
 * callbacks; results from launched activities and sheet events go back to the passed view models.
 * The hash-table helpers share one encoding: a table array holds 1-based entry indices per bucket,
 * with 0 for an empty bucket, and each int in entries packs a next link in its low bits with a
 * hash prefix in its high bits. createTable must make the table before tableGet, tableSet or
 * remove use it, always with mask equal to the bucket count minus one.
 */
package app.util4

import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.patient.EditMediaPatientContract
import app.ui.export.MediaExportContract
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.face.internal.FaceDetectorImpl
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData
import nz.co.dravonia.app.ui.camera.NewMediaPatientData

abstract class SharedHelpers {
    companion object {
        /**
         * Conversation details list with its leave, admin, last-member and error dialogs,
         * plus a progress animation on top while [showProgress] is set.
         */
        @Composable
        @JvmStatic
        fun ConversationDetailsContent(
            modifier: Modifier = Modifier,
            conversation: ConversationDetailsUIO?,
            showProgress: Boolean,
            isAdminVisible: Boolean,
            showInvite: Boolean,
            showNotice: Boolean,
            showError: Boolean,
            onParticipantClick: (Participant) -> Unit,
            onAddParticipantsClick: (Participant) -> Unit,
            onConversationInviteClick: () -> Unit,
            onNavigateToEditName: (String, String) -> Unit,
            onNavigateToEditPatientDetails: (PatientFileDetails) -> Unit,
            onLeaveClick: () -> Unit,
            onConfirmLeaveClick: () -> Unit,
            onCancelLeave: () -> Unit,
            onAssignNewAdminClick: () -> Unit,
            onCancelLastMemberClick: () -> Unit,
            onErrorClick: () -> Unit,
            onProfileClick: (() -> Unit)?,
        ) {
            // The Box stacks its children, and the loader is added after the Column, so it draws
            // above the list and any dialog in it.
            Box(
                modifier = modifier
            ) {
                Column(modifier = Modifier.fillMaxSize()) {
                    // When conversation is null, nothing is drawn inside the Column: no list and
                    // no dialogs, whatever the dialog flags say.
                    conversation?.let {
                        LazyColumn(modifier = Modifier.fillMaxWidth()) {
                            conversationDetailsItems(
                                conversation = it,
                                onConversationInviteClick = onConversationInviteClick,
                                onProfileClick = onProfileClick,
                                onNavigateToEditName = onNavigateToEditName,
                                onAddParticipantsClick = onAddParticipantsClick,
                                onNavigateToEditPatientDetails = onNavigateToEditPatientDetails,
                                onParticipantClick = onParticipantClick,
                                onLeaveClick = onLeaveClick,
                            )
                        }

                        // isGroup picks between two string variants in every dialog below. Each
                        // flag is checked on its own, so more than one dialog can be composed at
                        // once.
                        val isGroup = it.isGroup

                        // This dialog confirms through onConfirmLeaveClick and dismisses through
                        // onCancelLeave. Its title nests one resolved string inside another as a
                        // format argument.
                        if (isAdminVisible) {
                            ConfirmDialogSection(
                                title = stringResource(
                                    2132018065,
                                    stringResource(if (isGroup) 2132017849 else 2132017906)
                                ),
                                message = stringResource(
                                    2132018157,
                                    stringResource(if (isGroup) 2132017346 else 2132017738)
                                ),
                                confirmText = stringResource(2132017919),
                                dismissText = stringResource(2132017330),
                                onConfirm = onConfirmLeaveClick,
                                onDismiss = onCancelLeave,
                            )
                        }

                        // Both confirm and dismiss call onAssignNewAdminClick, so any way of
                        // closing this dialog reports to that one callback.
                        if (showInvite) {
                            ConfirmDialogSection(
                                title = stringResource(if (isGroup) 2132017235 else 2132017239),
                                message = stringResource(if (isGroup) 2132017234 else 2132017238),
                                confirmText = stringResource(2132018317),
                                onConfirm = onAssignNewAdminClick,
                                onDismiss = onAssignNewAdminClick,
                            )
                        }

                        // This dialog shares its title and its confirm action with the leave
                        // dialog, but dismissing it calls onCancelLastMemberClick instead of
                        // onCancelLeave.
                        if (showNotice) {
                            ConfirmDialogSection(
                                title = stringResource(
                                    2132018065,
                                    stringResource(if (isGroup) 2132017849 else 2132017906)
                                ),
                                message = stringResource(2132018068),
                                confirmText = stringResource(2132017919),
                                dismissText = stringResource(2132017330),
                                onConfirm = onConfirmLeaveClick,
                                onDismiss = onCancelLastMemberClick,
                            )
                        }

                        // Confirm and dismiss both go to onErrorClick. The caller must clear
                        // showError there, or the dialog is composed again.
                        if (showError) {
                            ConfirmDialogSection(
                                title = stringResource(2132017599),
                                message = stringResource(2132017594),
                                confirmText = stringResource(2132018317),
                                onConfirm = onErrorClick,
                                onDismiss = onErrorClick,
                            )
                        }
                    }
                }

                // The same dimension sets both width and height, so the loader is square and
                // centred over the whole Box.
                if (showProgress) {
                    LottieLoader(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .width(dimensionResource(2131165419))
                            .height(dimensionResource(2131165419)),
                        assetName = "lottie_progress_bar.json",
                    )
                }
            }
        }

        /**
         * Media details screen: wires the result launchers and loads the media on first composition.
         */
        @OptIn(ExperimentalMaterialApi::class)
        @Composable
        @JvmStatic
        fun MediaDetailsContent(
            mediaId: String,
            showDialog: Boolean,
            viewModel: MediaDetailsViewModel = viewModel(),
            onMediaRemoved: () -> Unit,
            onPatientDataUpdated: (MediaModel.MediaId) -> Unit,
            navigateToViewConsent: (MediaModel.MediaId) -> Unit,
            navigateToViewClinicalRecord: ClinicalRecordNavigation,
            finishActivity: () -> Unit,
        ) {
            val coroutineScope = rememberCoroutineScope()
            val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
            // The cast throws ClassCastException if the composition's context is not a
            // FragmentActivity.
            val activity = LocalContext.current as FragmentActivity
            // Result launchers are registered during composition through
            // rememberLauncherForActivityResult. Each result goes straight to the matching view
            // model handler.
            val exportLauncher = rememberLauncherForActivityResult(MediaExportContract()) { result ->
                viewModel.onExportResult(result)
            }
            val patientDataLauncher = rememberLauncherForActivityResult(EditMediaPatientContract()) { result ->
                viewModel.onPatientDataResult(result, onPatientDataUpdated)
            }
            val consentLauncher = rememberLauncherForActivityResult(ViewConsentContract()) { result ->
                viewModel.onConsentResult(result)
            }
            // The exporter wraps the activity and the export launcher, so exports started from the
            // screen return through exportLauncher to onExportResult.
            val mediaExporter = MediaExporter(activity, exportLauncher)
            val state = collectFlowAsState(viewModel.state)

            // Keyed on Unit, this fetch runs once when the content enters composition. A later
            // change of mediaId or showDialog does not fetch again.
            LaunchedEffect(Unit) {
                viewModel.fetchMediaDetails(mediaId, showDialog)
            }

            AppTheme {
                MediaDetailsScreen(
                    sheetState = sheetState,
                    state = state,
                    viewModel = viewModel,
                    mediaExporter = mediaExporter,
                    finishActivity = finishActivity,
                    navigateToViewConsent = navigateToViewConsent,
                    navigateToViewClinicalRecord = navigateToViewClinicalRecord,
                    coroutineScope = coroutineScope,
                    onMediaRemoved = onMediaRemoved,
                    activity = activity,
                    consentLauncher = consentLauncher,
                    mediaId = mediaId,
                    patientDataLauncher = patientDataLauncher,
                )
            }
        }

        /**
         * Participant selection and sharing, shown inside a modal bottom sheet layout.
         */
        @OptIn(ExperimentalMaterialApi::class)
        @Composable
        @JvmStatic
        fun InvitationFlowContent(
            listViewModel: IxreRaViewModel = hiltViewModel(),
            shareViewModel: ParticipantShareViewModel = hiltViewModel(),
            patientFileDetails: PatientFileDetails?,
            attachedMedia: MediaModel?,
            captureFlowData: NewMediaPatientData?,
            forwardedMessageData: ForwardedMessageData?,
            navController: NavHostController,
            navigateToConversation: (ConversationId) -> Unit,
            navigateToProfile: (ParticipantIdentity) -> Unit,
            navigateToIdentityVerification: () -> Unit,
            navigateToExternal: () -> Unit,
            onShareInviteLinkClicked: () -> Unit,
            finishActivity: () -> Unit,
        ) {
            // The sheet starts hidden. The same sheetState goes to both the sheet content and
            // IxreRaScreen below.
            val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
            val coroutineScope = rememberCoroutineScope()

            // Each view model's onStart runs once, in its own effect keyed on Unit, when this
            // content first enters composition.
            LaunchedEffect(Unit) {
                listViewModel.onStart()
            }

            val navigationEvent = collectFlowAsState(shareViewModel.navigationEvents)
            val shareUiState = shareViewModel.uiState.value

            // The three selection callbacks start the suspending share view model calls in the
            // remembered scope. That scope is cancelled when this content leaves composition,
            // which cancels any call still running.
            val onParticipantSelected: (ParticipantIdentity) -> Unit = { participant ->
                coroutineScope.launch {
                    // captureFlowData and the navigation lambdas are passed through, so the view
                    // model decides where to navigate once the conversation is open.
                    shareViewModel.openConversation(participant, captureFlowData, navigateToConversation, navigateToProfile)
                }
            }
            val onConversationSelected: (ConversationId) -> Unit = { conversationId ->
                coroutineScope.launch {
                    shareViewModel.shareToConversation(conversationId, captureFlowData, navigateToConversation)
                }
            }
            val onGroupSelected: (List<ConversationParticipant>) -> Unit = { participants ->
                coroutineScope.launch {
                    shareViewModel.createGroupConversation(participants, captureFlowData, navigateToConversation)
                }
            }

            LaunchedEffect(Unit) {
                shareViewModel.onStart()
            }

            val sheetModifier = Modifier.fillMaxWidth()
            // Only the top corners are rounded, both by the same dimension.
            val sheetShape = RoundedCornerShape(
                topStart = dimensionResource(2131165271),
                topEnd = dimensionResource(2131165271),
            )
            val scrimColor = colorResource(2131099699)
            val sheetBackgroundColor = colorResource(2131100595)

            // The share content is the sheet and IxreRaScreen is the body under it. Both read the
            // same sheetState.
            ModalBottomSheetLayout(
                sheetContent = {
                    ShareSheetContent(
                        sheetState = sheetState,
                        navigationEvent = navigationEvent,
                        shareViewModel = shareViewModel,
                        navController = navController,
                    )
                },
                modifier = sheetModifier,
                sheetState = sheetState,
                sheetShape = sheetShape,
                sheetBackgroundColor = sheetBackgroundColor,
                scrimColor = scrimColor,
            ) {
                IxreRaScreen(
                    sheetState = sheetState,
                    navController = navController,
                    onShareInviteLinkClicked = onShareInviteLinkClicked,
                    navigateToIdentityVerification = navigateToIdentityVerification,
                    navigateToExternal = navigateToExternal,
                    finishActivity = finishActivity,
                    onParticipantSelected = onParticipantSelected,
                    onGroupSelected = onGroupSelected,
                    onConversationSelected = onConversationSelected,
                    listViewModel = listViewModel,
                    shareUiState = shareUiState,
                    attachedMedia = attachedMedia,
                    patientFileDetails = patientFileDetails,
                    forwardedMessageData = forwardedMessageData,
                    captureFlowData = captureFlowData,
                )
            }
        }

        /** Suspends until [task] completes and returns its result. */
        @JvmStatic
        suspend fun <T> awaitTask(task: Task<T>): T {
            // Fast path: a finished task is resolved at once without suspending. The exception is
            // checked before cancellation, so a failed task rethrows its own exception.
            if (task.isComplete) {
                val exception = task.exception
                if (exception != null) {
                    throw exception
                }
                if (task.isCanceled) {
                    // A task cancelled before this call surfaces as
                    // java.util.concurrent.CancellationException, which Kotlin coroutines treat as
                    // cancellation, not as failure.
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.result
            }
            // Pending task: the listener runs on a direct executor, so it runs on whatever thread
            // completes the task. It resumes with the result, resumes with the exception, or
            // cancels the continuation, checked in the same order as the fast path.
            return suspendCancellableCoroutine { continuation ->
                task.addOnCompleteListener(Executor { command -> command.run() }) { completed ->
                    val exception = completed.exception
                    if (exception != null) {
                        continuation.resumeWithException(exception)
                    } else if (completed.isCanceled) {
                        continuation.cancel()
                    } else {
                        continuation.resume(completed.result)
                    }
                }
            }
        }

        /**
         * Throws NullPointerException with a fixed message for null; any non-null value passes and
         * nothing is returned.
         */
        @JvmStatic
        fun checkNotNullFromProvides(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        /**
         * Builds a comparator that tries each selector in turn and returns the first non-zero
         * result, for example ("b", 1) against ("b", 2) ties on the first key and gives -1 from
         * the second. At least one selector is required.
         */
        @JvmStatic
        fun <T> compareBy(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
            require(selectors.size > 0)
            // Each selector's values go through compareValues below, so a null key sorts before
            // any non-null one.
            return Comparator { a, b ->
                for (selector in selectors) {
                    val diff = compareValues(selector(a), selector(b))
                    if (diff != 0) {
                        return@Comparator diff
                    }
                }
                0
            }
        }

        /** Null-safe comparison where null sorts first. */
        @JvmStatic
        fun compareValues(a: Comparable<*>?, b: Comparable<*>?): Int {
            // The identity check also covers both being null, which gives 0 before either null
            // branch.
            if (a === b) {
                return 0
            }
            if (a == null) {
                return -1
            }
            if (b == null) {
                return 1
            }
            // The unchecked cast assumes a and b are mutually comparable; mixed types such as a
            // String and an Int throw ClassCastException from compareTo.
            @Suppress("UNCHECKED_CAST")
            return (a as Comparable<Any>).compareTo(b)
        }

        @JvmStatic
        fun getFaceDetectorClient(options: FaceDetectorOptions): FaceDetectorImpl {
            // Fails fast on invalid options before any detector work starts.
            c6.y_2.k(options, "You must provide a valid FaceDetectorOptions.")
            val detectorFactory = n8.f_2.c().a(v8.b_2::class.java) as v8.b_2
            val detector = detectorFactory.a.m(options) as v8.e_2
            val executorSelector = detectorFactory.b
            // An executor set on the options wins; otherwise one is taken from the factory's
            // selector.
            val executor = options.g ?: executorSelector.a.get() as Executor
            // The library name passed here depends on v8.f_2.b(); the same check picks TYPE_THICK
            // or TYPE_THIN further down.
            val logger = d6.t4_2.w(if (!v8.f_2.b()) "play-services-mlkit-face-detection" else "face-detection")
            val detectorImpl = FaceDetectorImpl(detector, executor)
            val eventBuilder = B3.a_2(5)
            eventBuilder.e = if (v8.f_2.b()) d6.d3_2.TYPE_THICK else d6.d3_2.TYPE_THIN
            val optionsBuilder = F.a_2(16, 0)
            optionsBuilder.d = v8.f_2.a(options)
            eventBuilder.f = d6.r3_2(optionsBuilder)
            val eventProducer = q.l0_2(eventBuilder, 1, 0)
            val eventName = d6.g3_2.ON_DEVICE_FACE_CREATE
            val libraryName = logger.c()
            @Suppress("UNUSED_VARIABLE")
            val taskLock = n8.e_2.b
            // The creation event is handed to an executor. The detector built above is returned
            // without waiting for it.
            n8.k_2.INSTANCE.execute(j.h_2(logger, eventProducer, eventName, libraryName, 5))
            return detectorImpl
        }

        @JvmStatic
        fun getColorStateListOrNull(drawable: Drawable?): ColorStateList? {
            // A ColorDrawable gives a single-color list. The same color is used for every state.
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.color)
            }
            // The SDK check runs first, so the ColorStateListDrawable type is only tested on API
            // 29 and above. Any other drawable, and null, gives null.
            if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                return drawable.colorStateList
            }
            return null
        }

        /** Turns an exceptional completion state into a failed result; other states pass through. */
        @JvmStatic
        fun recoverResult(state: Any?): Any? {
            // Only instances of Mb.u_2 change: their field a goes to createFailure. Every other
            // value, null included, comes back as it is.
            return if (state is Mb.u_2) createFailure(state.a) else state
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun setOutlineToPath(outline: Outline, path: Path) {
            val sdkInt = Build.VERSION.SDK_INT
            // From API 30 setPath takes any path. API 29 only has setConvexPath, which throws
            // IllegalArgumentException for a non-convex path. Below that, isConvex is checked
            // first, so the outline is left unchanged for a non-convex path.
            if (sdkInt >= 30) {
                outline.setPath(path)
            } else if (sdkInt >= 29) {
                try {
                    outline.setConvexPath(path)
                } catch (e: IllegalArgumentException) {
                    // Non-convex paths are rejected on this API level and left unset.
                }
            } else if (path.isConvex) {
                outline.setConvexPath(path)
            }
        }

        /** Lower-cases ASCII letters only. */
        @JvmStatic
        fun toLowerCase(string: String): String {
            val length = string.length
            var i = 0
            // Scans for the first upper-case ASCII letter and copies the string only then. A
            // string with none comes back as the same instance.
            while (i < length) {
                val charAt = string[i]
                if (charAt >= 'A' && charAt <= 'Z') {
                    val chars = string.toCharArray()
                    while (i < length) {
                        val c = chars[i]
                        if (c >= 'A' && c <= 'Z') {
                            // Flipping bit 0x20 turns 'A' (0x41) into 'a' (0x61). Letters outside
                            // A to Z, such as accented ones, keep their case, so "abÇD" becomes
                            // "abÇd".
                            chars[i] = (c.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            return string
        }

        /** Upper-cases ASCII letters only. */
        @JvmStatic
        fun toUpperCase(string: String): String {
            val length = string.length
            var i = 0
            // Same scan as toLowerCase, mirrored: "xY" copies at i=0 and gives "XY". An all-upper
            // or empty string returns the input instance.
            while (i < length) {
                val charAt = string[i]
                if (charAt >= 'a' && charAt <= 'z') {
                    val chars = string.toCharArray()
                    while (i < length) {
                        val c = chars[i]
                        if (c >= 'a' && c <= 'z') {
                            chars[i] = (c.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            return string
        }

        /** Unmodifiable set that rejects null and duplicate elements. */
        @JvmStatic
        fun <E> immutableSetOf(elements: Array<E>): Set<E> {
            // The set is private to this call and only the unmodifiable view escapes, so the
            // result cannot be changed through any reference.
            val set = HashSet<E>(elements.size)
            for (element in elements) {
                // A null element throws NullPointerException before the duplicate check. The first
                // repeated element throws IllegalArgumentException naming it.
                Objects.requireNonNull(element)
                if (!set.add(element)) {
                    throw IllegalArgumentException("duplicate element: $element")
                }
            }
            return Collections.unmodifiableSet(set)
        }

        @JvmStatic
        fun equal(a: Any?, b: Any?): Boolean {
            // Two nulls are equal; otherwise a's equals decides, so the result can depend on
            // argument order if equals is not symmetric.
            return a === b || (a != null && a == b)
        }

        /**
         * Removes the entry matching [key] (and [value], if [values] is given) from a compact hash table
         * and returns its entry index, or -1 if there is none.
         */
        @JvmStatic
        fun remove(
            key: Any?,
            value: Any?,
            mask: Int,
            table: Any,
            entries: IntArray,
            keys: Array<Any?>,
            values: Array<Any?>?,
        ): Int {
            // The smeared hash picks the bucket with its low bits (hash and mask). Its high bits
            // (hash and mask.inv()) are kept as a prefix to compare before calling objectsEqual on
            // the key.
            val hash = smearedHash(key)
            val tableIndex = hash and mask
            // A bucket value of 0 means empty. Any other value is a 1-based entry index, so
            // entryIndex is next - 1.
            var next = tableGet(tableIndex, table)
            if (next != 0) {
                // Example: with mask 7 (8 buckets) and hash 0x2B, tableIndex is 3 and hashPrefix
                // is 0x28. Only entries whose high bits hold 0x28 are then checked key by key.
                val hashPrefixMask = mask.inv()
                val hashPrefix = hash and hashPrefixMask
                var lastEntryIndex = -1
                while (true) {
                    val entryIndex = next - 1
                    val entry = entries[entryIndex]
                    // When values is given, the value must also match. Map-like callers pass null
                    // values, and multimap-like callers pass values so that only the exact pair is
                    // removed.
                    if ((entry and hashPrefixMask) == hashPrefix && objectsEqual(key, keys[entryIndex]) &&
                        (values == null || objectsEqual(value, values[entryIndex]))
                    ) {
                        // The matched entry's low bits hold its successor in the chain, which is
                        // spliced into its place.
                        val newNext = entry and mask
                        // For the head of the chain the bucket is repointed. Otherwise only the
                        // predecessor's link bits change, and its hash prefix is kept.
                        if (lastEntryIndex == -1) {
                            tableSet(tableIndex, newNext, table)
                        } else {
                            entries[lastEntryIndex] = (newNext and mask) or (entries[lastEntryIndex] and hashPrefixMask)
                        }
                        // The entry is only unlinked: its slot in entries, keys and values is left
                        // as it was, and its 0-based index is returned to the caller.
                        return entryIndex
                    }
                    // A link of 0 ends the chain without a match.
                    next = entry and mask
                    if (next == 0) {
                        return -1
                    }
                    lastEntryIndex = entryIndex
                }
            }
            return -1
        }

        @JvmStatic
        fun tableGet(index: Int, table: Any): Int {
            if (table is ByteArray) {
                // Values are read unsigned, so a stored byte of -1 comes back as 255 and a short
                // of -1 as 65535.
                return table[index].toInt() and 0xff
            }
            if (table is ShortArray) {
                return table[index].toInt() and 0xffff
            }
            return (table as IntArray)[index]
        }

        /** Smallest table type that can hold [buckets] entries. */
        @JvmStatic
        fun createTable(buckets: Int): Any {
            // The bucket count must be a power of two from 2 to 2^30, so mask = buckets - 1 keeps
            // exactly the low bits. For example, 300 throws and 512 passes.
            if (buckets < 2 || buckets > 1073741824 || Integer.highestOneBit(buckets) != buckets) {
                throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $buckets")
            }
            // The narrowest array type is chosen by bucket count: up to 256 buckets use bytes, up
            // to 65536 use shorts, and anything larger uses ints.
            if (buckets <= 256) {
                return ByteArray(buckets)
            }
            if (buckets <= 65536) {
                return ShortArray(buckets)
            }
            return IntArray(buckets)
        }

        @JvmStatic
        fun tableSet(index: Int, entry: Int, table: Any) {
            if (table is ByteArray) {
                // Narrowing keeps the low 8 or 16 bits; tableGet masks them back, so 200 stored as
                // the byte -56 reads as 200 again.
                table[index] = entry.toByte()
                return
            }
            if (table is ShortArray) {
                table[index] = entry.toShort()
                return
            }
            (table as IntArray)[index] = entry
        }
    }
}
