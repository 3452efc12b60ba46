// The channel and coroutine helpers in this file work with kotlinx.coroutines internals.
@file:JvmName("ConversationScreens")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.conversation

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.ui.AppBarConfiguration
import java.util.Arrays
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.UndispatchedMarker
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import kotlinx.coroutines.flow.internal.StackFrameContinuation
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Participant
import app.ui.theme.LocalCeloColors
import app.conversation4.ConversationDetailsUIO
import app.conversation4.ConversationDetailsViewModel
import app.ui2.ProfileNameWithBadge
import app.ui.theme.LocalCeloDimensions
import app.ui.theme.LocalCeloTypography

// JVM name of this file's class (see @file:JvmName); its frames are dropped from thrown exceptions.
private const val HELPER_CLASS_NAME = "app.ui.conversation.ConversationScreens"

/**
 * Mixes a value's hash into a new Int: the hash is multiplied by a constant, the result is rotated
 * left by 15 bits, and that is multiplied by a second constant. Each multiplication is done in
 * Long and cut back with toInt, which keeps the low 32 bits, the same as an overflowing Int
 * multiply. A null value hashes as 0, and 0 stays 0 through every step, so smear(null) is 0.
 */
fun smear(value: Any?): Int =
    (Integer.rotateLeft(((value?.hashCode() ?: 0) * -862048943L).toInt(), 15) * 461845907L).toInt()

/**
 * Picks a channel implementation from the capacity and the overflow policy, always with no
 * undelivered-element handler (the null argument). The special Channel constants are matched
 * first, and any other capacity falls to the else branch.
 */
fun <E> createChannel(
    capacity: Int = Channel.RENDEZVOUS,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
): Channel<E> =
    when (capacity) {
        // BUFFERED with SUSPEND gets the library's default capacity. With a drop policy it becomes
        // a one-slot conflated buffer that uses the caller's policy.
        Channel.BUFFERED -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY, null)
            } else {
                ConflatedBufferedChannel(1, onBufferOverflow, null)
            }
        }
        // CONFLATED sets its own policy, DROP_OLDEST, so any other requested policy is refused
        // with IllegalArgumentException from require.
        Channel.CONFLATED -> {
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, null)
        }
        // A rendezvous channel has no buffer to drop from. So with DROP_OLDEST or DROP_LATEST it
        // becomes a one-slot conflated buffer instead.
        Channel.RENDEZVOUS -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                BufferedChannel(Channel.RENDEZVOUS, null)
            } else {
                ConflatedBufferedChannel(1, onBufferOverflow, null)
            }
        }
        // UNLIMITED never overflows, so onBufferOverflow is ignored here.
        Channel.UNLIMITED -> BufferedChannel(Channel.UNLIMITED, null)
        else -> {
            // Explicit capacities keep their size. For example, capacity 5 with DROP_LATEST gives
            // ConflatedBufferedChannel(5, DROP_LATEST), and capacity 5 with SUSPEND gives
            // BufferedChannel(5).
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                BufferedChannel(capacity, null)
            } else {
                ConflatedBufferedChannel(capacity, onBufferOverflow, null)
            }
        }
    }

/**
 * Lays the conversation details over a modal bottom sheet that starts hidden. The one sheetState
 * and coroutineScope are handed to both the sheet content and the main content, so either side can
 * launch sheet animations on the same state. The `as Activity` cast throws ClassCastException if
 * the composition's context is not an Activity. The sheet's corner radius and its two colours come
 * from fixed resource ids.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConversationDetailsScreen(
    conversation: ConversationDetailsUIO?,
    isAdmin: Boolean,
    participant: Participant?,
    conversationName: String?,
    isEditable: Boolean,
    isLoading: Boolean,
    isMenuOpen: Boolean,
    isSearching: Boolean,
    onBackPressed: () -> Unit,
    onParticipantClick: (Participant) -> Unit,
    onAddParticipantsClick: (ConversationDetailsUIO) -> Unit,
    onConversationInviteClick: () -> Unit,
    onNavigateToEditName: (String, String) -> Unit,
    onNavigateToEditPatientDetails: (String) -> Unit,
    onLeaveClick: () -> Unit,
    onConfirmLeaveClick: () -> Unit,
    onSecureMessageClick: (String?) -> Unit,
    onViewParticipantProfileClick: (Participant) -> Unit,
    onAddAdminClick: (Participant) -> Unit,
    onRemoveAdminClick: (Participant) -> Unit,
    onRemoveFromConversationClick: (Participant) -> Unit,
    onCancelLeave: () -> Unit,
    onAssignNewAdminClick: () -> Unit,
    onCancelLastMemberClick: () -> Unit,
    onErrorClick: () -> Unit,
    onEditGroupPhotoClick: () -> Unit,
    onImageCropped: (String) -> Unit,
    onRemoveGroupPhotoClick: (String) -> Unit,
    clearErrorMessage: () -> Unit,
    requestCameraPermission: CameraPermissionRequester,
    isCameraPermissionsGranted: () -> Boolean,
) {
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()
    val activity = LocalContext.current as Activity
    val modifier = Modifier.fillMaxSize()
    val sheetShape = RoundedCornerShape(
        topStart = dimensionResource(2131165271),
        topEnd = dimensionResource(2131165271),
    )
    val scrimColor = colorResource(2131099699)
    val sheetBackgroundColor = colorResource(2131100595)
    ModalBottomSheetLayout(
        sheetContent = {
            ConversationDetailsBottomSheet(
                conversation = conversation,
                participant = participant,
                activity = activity,
                requestCameraPermission = requestCameraPermission,
                isCameraPermissionsGranted = isCameraPermissionsGranted,
                onImageCropped = onImageCropped,
                onSecureMessageClick = onSecureMessageClick,
                coroutineScope = coroutineScope,
                sheetState = sheetState,
                onViewParticipantProfileClick = onViewParticipantProfileClick,
                onAddAdminClick = onAddAdminClick,
                onRemoveAdminClick = onRemoveAdminClick,
                onRemoveFromConversationClick = onRemoveFromConversationClick,
                onRemoveGroupPhotoClick = onRemoveGroupPhotoClick,
            )
        },
        modifier = modifier,
        sheetState = sheetState,
        sheetShape = sheetShape,
        sheetBackgroundColor = sheetBackgroundColor,
        scrimColor = scrimColor,
    ) {
        // Every flag and callback is forwarded unchanged. This composable only adds the sheet
        // plumbing.
        ConversationDetailsContent(
            conversationName = conversationName,
            clearErrorMessage = clearErrorMessage,
            onBackPressed = onBackPressed,
            conversation = conversation,
            isAdmin = isAdmin,
            isEditable = isEditable,
            isLoading = isLoading,
            isMenuOpen = isMenuOpen,
            isSearching = isSearching,
            onAddParticipantsClick = onAddParticipantsClick,
            onConversationInviteClick = onConversationInviteClick,
            onNavigateToEditName = onNavigateToEditName,
            onNavigateToEditPatientDetails = onNavigateToEditPatientDetails,
            onLeaveClick = onLeaveClick,
            onConfirmLeaveClick = onConfirmLeaveClick,
            onCancelLeave = onCancelLeave,
            onAssignNewAdminClick = onAssignNewAdminClick,
            onCancelLastMemberClick = onCancelLastMemberClick,
            onErrorClick = onErrorClick,
            onParticipantClick = onParticipantClick,
            coroutineScope = coroutineScope,
            sheetState = sheetState,
            onEditGroupPhotoClick = onEditGroupPhotoClick,
        )
    }
}

@Composable
fun ConversationScreen(
    viewModel: ConversationDetailsViewModel = viewModel(),
    conversationId: String,
    navigateToConversation: (String) -> Unit,
    navigateToConversationInvite: (String) -> Unit,
    navigateToParticipantProfile: (Participant) -> Unit,
    requestCameraPermission: CameraPermissionRequester,
    isCameraPermissionsGranted: () -> Boolean,
    finishActivity: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // The scope lives as long as this composition. Suspending view-model calls launched from it
    // are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The view-model calls below that take an activity get this FragmentActivity. The cast throws
    // ClassCastException if the context is not one.
    val activity = LocalContext.current as FragmentActivity

    // Keyed on conversationId, so the view model is told again whenever the id changes, and not on
    // every recomposition.
    LaunchedEffect(conversationId) {
        viewModel.setConversationId(conversationId)
    }

    // Results from the add-participants activity are passed to the view model inside a coroutine,
    // because onParticipantsAdded is called from a launch block.
    val addParticipantsLauncher =
        rememberLauncherForActivityResult(AddParticipantsContract()) { result ->
            coroutineScope.launch { viewModel.onParticipantsAdded(result) }
        }
    // The result of the edit-patient-details activity is ignored.
    val editPatientDetailsLauncher =
        rememberLauncherForActivityResult(EditPatientDetailsContract()) { }

    // The values below are read during composition. If they are Compose state, a change to any of
    // them recomposes this screen.
    val conversation = viewModel.conversationDetails
    val participant = viewModel.participant.value
    // The five flags below are, in order, the view model's loading, leave-confirm, assign-admin,
    // last-member and error states (ConversationDetailsContent says which dialog each opens).
    val isAdmin = viewModel.loadingState.value
    val conversationName = viewModel.conversationName.value
    val isEditable = viewModel.isLeaving.value
    val isLoading = viewModel.isRemoving.value
    val isMenuOpen = viewModel.isAdding.value
    val isSearching = viewModel.hasError.value

    // In the onNavigateToEditName lambda, the first parameter named conversationId shadows the
    // screen's parameter, so the id passed by the caller is used. onNavigateToEditPatientDetails
    // discards its argument and launches with the screen's own conversationId instead.
    ConversationDetailsScreen(
        conversation = conversation,
        isAdmin = isAdmin,
        participant = participant,
        conversationName = conversationName,
        isEditable = isEditable,
        isLoading = isLoading,
        isMenuOpen = isMenuOpen,
        isSearching = isSearching,
        onBackPressed = onBackPressed,
        onParticipantClick = viewModel::onParticipantSelected,
        onAddParticipantsClick = { conversation -> addParticipantsLauncher.launch(conversation) },
        onConversationInviteClick = { navigateToConversationInvite(conversationId) },
        onNavigateToEditName = { conversationId, name ->
            coroutineScope.launch { viewModel.onNameEdited(activity, conversationId, name) }
        },
        onNavigateToEditPatientDetails = { _ -> editPatientDetailsLauncher.launch(conversationId) },
        onLeaveClick = { viewModel.onLeaveClick() },
        onConfirmLeaveClick = {
            coroutineScope.launch { viewModel.onConfirmLeaveClick(finishActivity) }
        },
        onSecureMessageClick = { id ->
            coroutineScope.launch { viewModel.onSecureMessageClick(id, navigateToConversation) }
        },
        onViewParticipantProfileClick = { participant -> navigateToParticipantProfile(participant) },
        onAddAdminClick = { participant ->
            coroutineScope.launch { viewModel.onAddAdminClick(participant) }
        },
        onRemoveAdminClick = { participant ->
            coroutineScope.launch { viewModel.onRemoveAdminClick(participant) }
        },
        onRemoveFromConversationClick = { participant ->
            coroutineScope.launch { viewModel.onRemoveFromConversationClick(participant) }
        },
        onCancelLeave = { viewModel.onCancelLeave() },
        onAssignNewAdminClick = { viewModel.onAssignNewAdminClick() },
        onCancelLastMemberClick = { viewModel.onCancelLastMemberClick() },
        onErrorClick = { viewModel.onErrorClick() },
        onEditGroupPhotoClick = { viewModel.onEditGroupPhotoClick(activity) },
        onImageCropped = { image -> viewModel.onImageCropped(activity, image) },
        onRemoveGroupPhotoClick = { id -> viewModel.onRemoveGroupPhotoClick(activity, id) },
        clearErrorMessage = { viewModel.clearErrorMessage() },
        requestCameraPermission = requestCameraPermission,
        isCameraPermissionsGranted = isCameraPermissionsGranted,
    )
}

/**
 * Draws a fixed drawable tinted with the theme's primary text colour, then a half-size gap, then
 * the title in body1 style. The title is also the image's content description.
 */
@Composable
fun IconTitle(
    modifier: Modifier = Modifier,
    title: String,
) {
    Row(modifier = modifier) {
        Image(
            painter = painterResource(2131231295),
            contentDescription = title,
            colorFilter = ColorFilter.tint(LocalCeloColors.current.primaryTextColor),
        )
        Spacer(modifier = Modifier.width(LocalCeloDimensions.current.default_space_0_5x))
        Text(
            text = title,
            style = LocalCeloTypography.current.body1.copy(color = LocalCeloColors.current.primaryTextColor),
        )
    }
}

/**
 * Loads the call once and shows the content only when state exists. LaunchedEffect(Unit) is keyed
 * on a constant, so a new conversationId passed in later does not reload the call while this
 * composable stays in composition.
 */
@Composable
fun VideoCallScreen(
    modifier: Modifier = Modifier,
    viewModel: VideoCallViewModel = viewModel(),
    isRinging: Boolean,
    isConnecting: Boolean,
    conversationId: String,
) {
    val videoCallState = viewModel.videoCallState.value
    LaunchedEffect(Unit) {
        viewModel.loadVideoCall(conversationId)
    }
    // Until the view model publishes a state, nothing is drawn.
    if (videoCallState != null) {
        VideoCallContent(
            modifier = modifier.fillMaxSize(),
            isConnecting = isConnecting,
            isRinging = isRinging,
            videoCallState = videoCallState,
        )
    }
}

/**
 * Centres a column on the call background: an avatar chosen by the state's subtype, an optional
 * one-line title, and a status line.
 */
@Composable
fun VideoCallContent(
    modifier: Modifier = Modifier,
    isConnecting: Boolean,
    isRinging: Boolean,
    videoCallState: VideoCallState,
) {
    Box(modifier = modifier.fillMaxSize().background(VideoCallBackgroundColor)) {
        Column(modifier = Modifier.align(Alignment.Center)) {
            // Image states show the participant's picture, and initials states show the
            // name-with-badge avatar. Any other state skips the avatar but still shows the title
            // and status.
            when (videoCallState) {
                is ImageVideoCallState -> {
                    ParticipantImage(
                        Modifier.size(50.dp).align(Alignment.CenterHorizontally),
                        videoCallState.name,
                        videoCallState.imageUrl,
                    )
                }
                is InitialsVideoCallState -> {
                    ProfileNameWithBadge(
                        Modifier.size(50.dp).align(Alignment.CenterHorizontally),
                        videoCallState.imageUrl,
                        videoCallState.firstName,
                        videoCallState.lastName,
                        videoCallState.badgeRes,
                    )
                }
                else -> {}
            }
            Spacer(modifier = Modifier.height(LocalCeloDimensions.current.default_space_0_5x))
            // Read into a local so the null check and the use see the same value. A null title
            // removes the text, but the spacers above and below stay.
            val title = videoCallState.title
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(horizontal = LocalCeloDimensions.current.default_space)
                        .align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = LocalCeloTypography.current.caption.copy(color = VideoCallTextColor),
                )
            }
            Spacer(modifier = Modifier.height(LocalCeloDimensions.current.default_space_1_5x))
            // Chooses among three string resources. isConnecting takes priority over isRinging,
            // and the third string is shown when neither is set.
            Text(
                text = stringResource(if (isConnecting) 2132017288 else if (isRinging) 2132017289 else 2132017291),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = LocalCeloTypography.current.caption.copy(color = VideoCallTextColor),
            )
        }
    }
}

/**
 * A null-safe equality check: two nulls are equal, and a null is never equal to a non-null.
 * Otherwise the first value's equals method decides.
 */
fun areEqual(first: Any?, second: Any?): Boolean =
    if (first == null) second == null else first.equals(second)

/**
 * Throws IllegalStateException with the expression text, for example "x must not be null". The
 * trace is trimmed first so that it starts at the caller.
 */
fun checkExpressionValueIsNotNull(value: Any?, expression: String) {
    if (value == null) {
        val exception = IllegalStateException(expression + " must not be null")
        sanitizeStackTrace(HELPER_CLASS_NAME, exception)
        throw exception
    }
}

/**
 * Throws a bare NullPointerException for a null value, with this file's frames removed from its
 * trace.
 */
fun checkNotNull(value: Any?) {
    if (value == null) {
        val exception = NullPointerException()
        sanitizeStackTrace(HELPER_CLASS_NAME, exception)
        throw exception
    }
}

fun checkNotNull(value: Any?, message: String?) {
    if (value == null) {
        val exception = NullPointerException(message)
        sanitizeStackTrace(HELPER_CLASS_NAME, exception)
        throw exception
    }
}

fun checkNotNullExpressionValue(value: Any?, expression: String) {
    if (value == null) {
        val exception = NullPointerException(expression + " must not be null")
        sanitizeStackTrace(HELPER_CLASS_NAME, exception)
        throw exception
    }
}

/**
 * The message names the calling method and the parameter, and is built by
 * createParameterIsNullExceptionMessage from the live stack.
 */
fun checkNotNullParameter(value: Any?, paramName: String) {
    if (value == null) {
        val exception = NullPointerException(createParameterIsNullExceptionMessage(paramName))
        sanitizeStackTrace(HELPER_CLASS_NAME, exception)
        throw exception
    }
}

/**
 * The same check as checkNotNullParameter, but it throws IllegalArgumentException instead of
 * NullPointerException.
 */
fun checkParameterIsNotNull(value: Any?, paramName: String) {
    if (value == null) {
        val exception = IllegalArgumentException(createParameterIsNullExceptionMessage(paramName))
        sanitizeStackTrace(HELPER_CLASS_NAME, exception)
        throw exception
    }
}

/**
 * Compares without subtracting, so extreme values cannot overflow. For example, compare(3, 7) is
 * -1 and compare(Int.MIN_VALUE, 1) is -1.
 */
fun compare(thisVal: Int, anotherVal: Int): Int =
    if (thisVal < anotherVal) -1 else if (thisVal == anotherVal) 0 else 1

fun createParameterIsNullExceptionMessage(paramName: String): String {
    // The live stack also begins with frames from outside this class, such as Thread.getStackTrace
    // itself. That is why the first loop skips ahead before the second loop skips this class. This
    // method's own frame belongs to HELPER_CLASS_NAME, so the first loop always stops.
    val stackTrace = Thread.currentThread().stackTrace
    val className = HELPER_CLASS_NAME
    var index = 0
    // Skip to this class's frames, then past them to the caller.
    while (stackTrace[index].className != className) {
        index++
    }
    while (stackTrace[index].className == className) {
        index++
    }
    // Called with paramName "id" from foo.Bar.baz, this builds "Parameter specified as non-null is
    // null: method foo.Bar.baz, parameter id".
    val caller = stackTrace[index]
    return StringBuilder()
        .append("Parameter specified as non-null is null: method ")
        .append(caller.className)
        .append(".")
        .append(caller.methodName)
        .append(", parameter ")
        .append(paramName)
        .toString()
}

/**
 * Merges two contexts while giving special handling to CopyableThreadContextElement entries on
 * either side.
 */
@OptIn(ExperimentalCoroutinesApi::class, DelicateCoroutinesApi::class)
fun foldCopies(
    originalContext: CoroutineContext,
    appendContext: CoroutineContext,
    isNewCoroutine: Boolean,
): CoroutineContext {
    val hasElementsLeft = originalContext.fold(false) { result, element ->
        result || element is CopyableThreadContextElement<*>
    }
    val hasElementsRight = appendContext.fold(false) { result, element ->
        result || element is CopyableThreadContextElement<*>
    }
    // When neither side has a copyable element, this is a plain plus, and appendContext wins on
    // duplicate keys.
    if (!hasElementsLeft && !hasElementsRight) {
        return originalContext + appendContext
    }
    var leftoverContext = appendContext
    // Walks the original context. Ordinary elements are kept. A copyable element with no match in
    // leftoverContext is copied for a child only when isNewCoroutine is true. A matched one is
    // merged with its counterpart, which is then removed so that it is not added twice.
    val folded = originalContext.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
        if (element !is CopyableThreadContextElement<*>) {
            result + element
        } else {
            val newElement = leftoverContext[element.key]
            if (newElement == null) {
                result + if (isNewCoroutine) element.copyForChild() else element
            } else {
                leftoverContext = leftoverContext.minusKey(element.key)
                @Suppress("UNCHECKED_CAST")
                result + (element as CopyableThreadContextElement<Any?>).mergeForChild(newElement)
            }
        }
    }
    // The copyable elements still left from appendContext are always copied for the child,
    // whatever isNewCoroutine is. Ordinary ones pass through unchanged.
    if (hasElementsRight) {
        leftoverContext = leftoverContext.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
            if (element is CopyableThreadContextElement<*>) result + element.copyForChild() else result + element
        }
    }
    // leftoverContext is added last, so its ordinary elements override any original elements with
    // the same key.
    return folded + leftoverContext
}

/**
 * An empty list yields ALLOW. Only the first element of a non-empty list is looked at, and it is
 * passed to rejectElement.
 */
fun resolveDecision(list: List<*>): AccessDecision {
    val iterator = list.iterator()
    if (iterator.hasNext()) {
        rejectElement(iterator.next())
        throw NullPointerException()
    }
    return AccessDecision.ALLOW
}

/**
 * Walks from this destination up through its parent graphs, and returns true on the first id found
 * in the set. A destination inside a nested graph therefore matches when only the graph's id is
 * listed. An empty set always gives false.
 */
fun NavDestination.matchDestinations(destinationIds: Set<Int>): Boolean {
    for (destination in hierarchy) {
        if (destinationIds.contains(destination.id)) {
            return true
        }
    }
    return false
}

/**
 * At a top-level destination with an openable layout configured, this opens the drawer and reports
 * the event as handled. Otherwise it returns the NavController's own navigateUp result.
 */
fun navigateUp(navController: NavController, configuration: AppBarConfiguration): Boolean {
    val openableLayout = configuration.openableLayout
    val currentDestination = navController.currentDestination
    if (openableLayout != null && currentDestination != null &&
        currentDestination.matchDestinations(configuration.topLevelDestinations)
    ) {
        (openableLayout as DrawerLayout).open()
        return true
    }
    return navController.navigateUp()
}

/**
 * Builds a child context with copyable elements copied (isNewCoroutine is true). If the result has
 * no ContinuationInterceptor, Dispatchers.Default is added.
 */
fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    val combined = foldCopies(coroutineContext, context, true)
    // The identity check skips the lookup when the combined context is exactly
    // Dispatchers.Default. Default is itself an interceptor, so it is returned unchanged either
    // way.
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null) {
        combined + Dispatchers.Default
    } else {
        combined
    }
}

/**
 * Keeps only the frames after the last frame of className. For example, with the trace [helper,
 * caller, main], lastIndex becomes 0, then 1, and the result is [caller, main]. If no frame
 * matches, lastIndex goes from -1 to 0 and the whole trace is kept.
 */
fun sanitizeStackTrace(className: String, exception: RuntimeException) {
    val stackTrace = exception.stackTrace
    val size = stackTrace.size
    var lastIndex = -1
    for (index in 0 until size) {
        if (className == stackTrace[index].className) {
            lastIndex = index
        }
    }
    lastIndex++
    exception.stackTrace = Arrays.copyOfRange(stackTrace, lastIndex, size)
}

/**
 * The arguments are reversed in the result: self comes first. A null self prints as "null", so
 * stringPlus(5, "a") is "a5" and stringPlus(null, null) is "nullnull".
 */
fun stringPlus(other: Any?, self: String?): String = self + other

fun throwUndefinedForReified() {
    throw UnsupportedOperationException(
        "This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.",
    )
}

/**
 * For example, the propertyName "adapter" gives "lateinit property adapter has not been
 * initialized", and the trace is trimmed to start at the caller.
 */
fun throwUninitializedPropertyAccessException(propertyName: String) {
    val exception = UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
    sanitizeStackTrace(HELPER_CLASS_NAME, exception)
    throw exception
}

internal fun Continuation<*>.updateUndispatchedCompletion(
    context: CoroutineContext,
    oldValue: Any?,
): UndispatchedCoroutine<*>? {
    // Only continuations that expose caller frames can be walked. Without UndispatchedMarker in
    // the context, there is nothing to record.
    if (this !is CoroutineStackFrame) {
        return null
    }
    if (context[UndispatchedMarker] == null) {
        return null
    }
    var frame: CoroutineStackFrame = this
    var completion: UndispatchedCoroutine<*>? = null
    // Walk up the caller frames until a dispatched coroutine or an undispatched one is found.
    while (frame !is DispatchedCoroutine<*>) {
        frame = frame.callerFrame ?: break
        if (frame is UndispatchedCoroutine<*>) {
            completion = frame
            break
        }
    }
    // The new context and the thread's previous value are stored on the undispatched coroutine
    // that was found, through saveThreadContext.
    completion?.saveThreadContext(context, oldValue)
    return completion
}

/**
 * Runs block in the caller's thread without dispatching, with the new context's thread-local
 * elements applied during the start. StackFrameContinuation resumes the caller's continuation
 * under newContext.
 */
suspend fun <T, V> withContextUndispatched(
    newContext: CoroutineContext,
    value: V,
    countOrElement: Any?,
    block: suspend (V) -> T,
): T =
    suspendCoroutineUninterceptedOrReturn { uCont ->
        val oldValue = updateThreadContext(newContext, countOrElement)
        // The finally restores the thread context as soon as the synchronous start returns. That
        // covers a normal return, a throw, and a suspension of block. So after a suspension, the
        // values set for newContext are no longer on this thread.
        try {
            block.startCoroutineUninterceptedOrReturn(value, StackFrameContinuation(uCont, newContext))
        } finally {
            restoreThreadContext(newContext, oldValue)
        }
    }
