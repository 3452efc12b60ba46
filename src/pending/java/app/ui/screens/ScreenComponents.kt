/*
 * Compose building blocks for several screens, gathered in one object: a paged activity feed with
 * pull-to-refresh and alert dialogs, a member picker grouped by department, a team participant
 * sheet with browse and search modes, a conversation list row, and a video call layout. The route
 * composables get a view model, start loading in an effect, read its state, and pass plain values
 * and callbacks down to stateless content composables, which send user actions back as lambdas.
 * Feed data goes from ActivityFeedRoute through ActivityFeedContent and ToggleSheet to
 * ActivityFeedPanel, which picks one row composable for each item type. Those rows share
 * ContentBox, WeightedText and TitleText for their layout. Two non-UI helpers are also here:
 * getErrorMessage turns throwables into user text, and getInstance builds one shared object, keeps
 * it in instance under a lock, and returns a value taken from it.
 */
package app.ui.screens

import I4.o_2
import activityfeed.ActivityFeedAlert
import activityfeed.ActivityFeedItem
import activityfeed.ActivityFeedMessageUIO
import activityfeed.ActivityFeedTeamUIO
import activityfeed.ActivityFeedViewModel
import activityfeed.ActivityFeedWarning
import activityfeed.ActivityFeedWorkspaceUIO
import activityfeed.GeneralFeedUIO
import addmembers.AddMembersContact
import addmembers.AddMembersViewModel
import addmembers.WorkspaceProfile
import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.appcompat.widget.w1_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import avatar.AvatarData
import app.ui.screens.d_2
import c7.c_2
import call.ParticipantVideo
import call.model.VideoCallParticipant
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import components.AppAlertDialog
import components.CallControls
import components.InitialsAvatar
import components.ParticipantGrid
import components.ScreenShareView
import components.SearchParticipantList
import components.TeamIcon
import components.UserAvatar
import components.WorkspaceLogo
import components.fontSizeResource
import designsystem.AppTheme
import designsystem.DraggableOverlay
import designsystem.ParticipantList
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.domain.exception.AppUpdateException
import nz.co.dravonia.app.infrastructure.remote.CustomHttpException
import nz.co.dravonia.app.infrastructure.utils.formatDate
import timeutil.LocalDate
import participants.ParticipantListSuccess
import state.LoadingState
import app.consent.state.ViewState
import teamcreator.ParticipantListMode
import teamcreator.ParticipantRowStyle
import app.contacts4.TeamCreatorUIModel
import teamcreator.TeamCreatorViewModel
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.LocalSpacing
import timber.log.Timber
import videocall.SessionStatus
import com.airbnb.lottie.compose.LottieAnimation as LottieView

/**
 * All members are reached as ScreenComponents.X, and instance is the only state kept at object
 * level.
 */
object ScreenComponents {

    /**
     * Draws the feed inside AppTheme, then overlays at most one confirm dialog, chosen by the type
     * of state. ActivityFeedAlert and ActivityFeedWarning get different titles but the same
     * confirm label, and any other state shows no dialog. The dialog stays up while state keeps
     * that type, so onAlertConfirmed must lead to a state change before the dialog goes away. The
     * four nullable callbacks are passed through unchanged to the row composables.
     */
    @Composable
    fun ActivityFeedContent(
        lazyActivityFeedItems: LazyPagingItems<ActivityFeedItem>,
        state: ViewState,
        onItemClicked: ((ActivityFeedMessageUIO) -> Unit)? = null,
        onRetry: ((ActivityFeedWorkspaceUIO) -> Unit)? = null,
        onBack: (() -> Unit)? = null,
        onRefresh: (() -> Unit)? = null,
        onAlertConfirmed: () -> Unit,
    ) {
        // The dialogs below sit outside this theme wrapper, so they take whatever theme surrounds
        // the caller.
        AppTheme {
            ToggleSheet(lazyActivityFeedItems, onItemClicked, onRetry, onBack, onRefresh)
        }
        if (state is ActivityFeedAlert) {
            AppAlertDialog(
                title = stringResource(2132019061),
                confirmText = stringResource(2132018317),
                onConfirm = onAlertConfirmed,
            )
        } else if (state is ActivityFeedWarning) {
            AppAlertDialog(
                title = stringResource(2132019062),
                confirmText = stringResource(2132018317),
                onConfirm = onAlertConfirmed,
            )
        }
    }

    @Composable
    fun ActivityFeedRoute(
        viewModel: ActivityFeedViewModel = viewModel(),
        onItemClicked: ((String, String) -> Unit)? = null,
        onBack: ((String) -> Unit)? = null,
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on Unit, so the observer is registered once when the route enters composition and
        // removed when it leaves. It is not registered again if lifecycleOwner changes later.
        DisposableEffect(Unit) {
            val observer =
                LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        // Refreshes on every resume. addObserver replays lifecycle events up to
                        // the current state, so a route composed while already resumed gets an
                        // ON_RESUME at once, and this also refreshes on first display.
                        viewModel.refresh()
                    }
                }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
        val items = viewModel.feedItems.collectAsLazyPagingItems()
        val scope = rememberCoroutineScope()
        // Read during composition and passed down, so the dialog choice follows whatever value
        // viewState holds at that recomposition.
        val state = viewModel.viewState.value
        // Only message and workspace taps are wired. Message taps go to openConversation with the
        // outer onItemClicked, and workspace taps go through onRetry to openWorkspace with the
        // outer onBack. onBack and onRefresh of the content are left null, so general and team
        // rows ignore taps here. Both launches run in the composition's scope, which is cancelled
        // when the route leaves composition.
        ActivityFeedContent(
            lazyActivityFeedItems = items,
            state = state,
            onItemClicked = { message -> scope.launch { viewModel.openConversation(message, onItemClicked) } },
            onRetry = { workspace -> scope.launch { viewModel.openWorkspace(workspace, onBack) } },
            onAlertConfirmed = { viewModel.dismissAlert() },
        )
    }

    /**
     * Shared two-line text body for the general, team and workspace rows. The first line puts a
     * bold first that fills the width next to second at the right end; the second line holds third
     * alone. Callers pass a name, a formatted date and the content, in that order.
     */
    @Composable
    fun ItemTextBlock(
        first: String,
        second: String,
        third: String,
    ) {
        Column {
            ContentBox {
                WeightedText(first, bold = true)
                TitleText(second)
            }
            ContentBox {
                WeightedText(third)
            }
        }
    }

    /**
     * Full-screen placeholder with an image, a bold heading and a centered description.
     * verticalScroll lets the block scroll on screens too short to show it, and Arrangement.Center
     * keeps it centered when it fits.
     */
    @Composable
    fun EmptyState() {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = dimensionResource(2131165291), vertical = 0.dp)
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painterResource(2131230969), contentDescription = null)
            Spacer(Modifier.height(dimensionResource(2131165291)))
            Text(
                text = stringResource(2132017748),
                fontSize = fontSizeResource(2131166372),
                fontWeight = FontWeight.ExtraBold,
            )
            Spacer(Modifier.height(dimensionResource(2131165294)))
            Text(
                text = stringResource(2132019019),
                color = colorResource(2131099835),
                fontSize = fontSizeResource(2131166373),
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Row for GeneralFeedUIO items. Tapping calls onClick if it is set; with a null onClick the
     * row still takes clicks but does nothing.
     */
    @Composable
    fun ClickableItemRow(
        item: GeneralFeedUIO,
        onClick: (() -> Unit)? = null,
    ) {
        val spacing = LocalSpacing.current
        Row(
            modifier =
                Modifier
                    .clickable { onClick?.invoke() }
                    .padding(horizontal = spacing.medium, vertical = spacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // There is no leading icon here, unlike the other feed rows, only this spacer, so the
            // text starts indented by its width.
            Spacer(Modifier.width(dimensionResource(2131165295)))
            ItemTextBlock(item.name3, item.formattedDate, item.content)
        }
    }

    /**
     * Emits a spacer and then a label, both into the caller's layout. The label is one fixed
     * string when headerDate equals LocalDate.now(), another when it equals now minus one day, and
     * otherwise the date formatted as "dd MMM", such as 03 Feb in an English locale. If formatting
     * fails, getOrNull yields null and the label is empty.
     */
    @Composable
    fun DateHeader(headerDate: LocalDate) {
        Spacer(Modifier.height(LocalSpacing.current.medium))
        val text =
            if (LocalDate.now() == headerDate) {
                stringResource(2132018047)
            } else if (LocalDate.now().plusDays(-1L) == headerDate) {
                stringResource(2132018060)
            } else {
                formatDate(headerDate, "dd MMM").getOrNull() ?: ""
            }
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = dimensionResource(2131165291), vertical = 0.dp),
            fontSize = fontSizeResource(2131166375),
            fontWeight = FontWeight.ExtraBold,
        )
    }

    /**
     * Caption-style text. enabled switches it to italic and selected to ExtraBold. ParticipantCard
     * passes isDeleted and !isRead, so deleted messages are italic and unread ones bold.
     */
    @Composable
    fun StyledText(
        text: String,
        enabled: Boolean,
        selected: Boolean = false,
    ) {
        val fontWeight = if (selected) FontWeight.ExtraBold else FontWeight.Normal
        val caption = LocalAppTypography.current.caption
        Text(
            text = text,
            fontWeight = fontWeight,
            style =
                caption.copy(
                    color = LocalAppColors.current.textPrimary,
                    fontStyle = if (enabled) FontStyle.Italic else FontStyle.Normal,
                ),
        )
    }

    /**
     * Full-width row that spreads its children with SpaceBetween. Used with WeightedText's weight,
     * the first child fills the free width and any trailing child sits at the end.
     */
    @Composable
    fun ContentBox(content: @Composable RowScope.() -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) { content() }
    }

    /**
     * Fills the available space and centers a looping progress animation, 64dp square.
     */
    @Composable
    fun LoadingIndicator() {
        Box(modifier = Modifier.fillMaxSize().padding(LocalSpacing.current.medium)) {
            LottieAnimation("lottie_progress_bar.json", Modifier.align(Alignment.Center).size(64.dp))
        }
    }

    /**
     * Turns a throwable into user text, starting from the generic network message.
     * AppUpdateException and CustomHttpException use their own message when it is non-null and
     * keep the default otherwise. Every other throwable, such as an IllegalStateException, gets
     * the network message.
     */
    fun getErrorMessage(
        context: Context,
        e: Throwable,
    ): String {
        var defaultMessage = context.getString(R.string.error_message_network)
        if (e is IOException) {
            // Nested because SSLPeerUnverifiedException is itself an IOException. Only that
            // subclass gets the certificate-pinning text; other IOExceptions, such as a socket
            // timeout, keep the network message.
            if (e is SSLPeerUnverifiedException) {
                defaultMessage = context.getString(R.string.error_message_certificate_pinning)
            }
        } else if (e is AppUpdateException || e is CustomHttpException) {
            val message = e.message
            if (message != null) {
                defaultMessage = message
            }
        }
        return defaultMessage
    }

    /**
     * Row for a message item: an avatar showing verification and online state, then name and date,
     * the conversation name, and the message text. When isRead is false, the name, date and
     * message are bold. Tapping passes the item itself to onClick.
     */
    @Composable
    fun ParticipantCard(
        item: ActivityFeedMessageUIO,
        onClick: ((ActivityFeedMessageUIO) -> Unit)? = null,
    ) {
        val spacing = LocalSpacing.current
        Row(
            modifier =
                Modifier
                    .clickable { onClick?.invoke(item) }
                    .padding(horizontal = spacing.medium, vertical = spacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            UserAvatar(
                Modifier.size(spacing.avatarSize),
                AvatarData(item.profilePictureUrl, item.firstName, item.lastName),
                item.verificationStatus,
                item.workspaceVerificationStatus,
                item.isOnline,
            )
            Spacer(Modifier.width(dimensionResource(2131165295)))
            Column {
                ContentBox {
                    WeightedText(item.firstAndLastName, bold = !item.isRead)
                    TitleText(item.formattedDate, bold = !item.isRead)
                }
                ContentBox {
                    WeightedText(item.conversationName)
                }
                StyledText(item.messageContent, item.isDeleted, !item.isRead)
            }
        }
    }

    /**
     * Row for a team item, with a team icon and the shared text block. A tap calls onClick without
     * passing the item.
     */
    @Composable
    fun PlaceholderRow(
        item: ActivityFeedTeamUIO,
        onClick: (() -> Unit)? = null,
    ) {
        val spacing = LocalSpacing.current
        Row(
            modifier =
                Modifier
                    .clickable { onClick?.invoke() }
                    .padding(horizontal = spacing.medium, vertical = spacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TeamIcon()
            Spacer(Modifier.width(dimensionResource(2131165295)))
            ItemTextBlock(item.name2, item.formattedDate, item.content)
        }
    }

    /**
     * Row for a workspace item, with its logo. A tap hands the item to onClick, which in
     * ActivityFeedRoute leads to openWorkspace.
     */
    @Composable
    fun IconTextRow(
        item: ActivityFeedWorkspaceUIO,
        onClick: ((ActivityFeedWorkspaceUIO) -> Unit)? = null,
    ) {
        val spacing = LocalSpacing.current
        Row(
            modifier =
                Modifier
                    .clickable { onClick?.invoke(item) }
                    .padding(horizontal = spacing.medium, vertical = spacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            WorkspaceLogo(item.logoUrl)
            Spacer(Modifier.width(dimensionResource(2131165295)))
            ItemTextBlock(item.workspaceName, item.formattedDate, item.content)
        }
    }

    /**
     * Loads the team's departments when first composed and feeds them to the picker. Next calls
     * addSelectedMembers with navigateToDetails, and back goes straight to onBackPressed. Contact
     * taps go to selectContact with the user id.
     */
    @Composable
    fun TeamRoute(
        teamId: String,
        navigateToDetails: () -> Unit,
        onBackPressed: () -> Unit,
    ) {
        val viewModel: AddMembersViewModel = hiltViewModel()
        val departments = viewModel.departments.value
        val workspaceName = viewModel.workspaceName.value
        val selectedUserIds = viewModel.selectedUserIds.value
        // Keyed on Unit, so a change of teamId while this stays composed does not reload.
        LaunchedEffect(Unit) { viewModel.loadDepartments(teamId) }
        WorkspaceSelector(
            departments = departments,
            workspaceName = workspaceName,
            selectedUserIds = selectedUserIds,
            onToggleSelectUser = viewModel::selectContact,
            onNextClicked = { viewModel.addSelectedMembers(navigateToDetails) },
            onBackClicked = onBackPressed,
        )
    }

    /**
     * Set by getInstance on its first call and reused after that. getInstance reads and writes it
     * under a lock on the ScreenComponents class.
     */
    var instance: w1_2? = null

    /**
     * A filled circle of indicatorSize in a resource color.
     */
    @Composable
    fun Background() {
        Box(
            modifier =
                Modifier
                    .size(LocalSpacing.current.indicatorSize)
                    .clip(CircleShape)
                    .background(colorResource(2131099739)),
        )
    }

    /**
     * Stateless member picker. The title shows the workspace name with the number of selected
     * users below it, and Next is enabled only when at least one user is selected. The caller owns
     * the selection: rows report taps by user id through onToggleSelectUser and show as selected
     * when their id is in selectedUserIds.
     */
    @Composable
    fun WorkspaceSelector(
        departments: List<WorkspaceProfile>,
        workspaceName: String,
        selectedUserIds: Set<String>,
        onToggleSelectUser: (String) -> Unit = {},
        onNextClicked: () -> Unit = {},
        onBackClicked: () -> Unit = {},
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Column {
                            Text(text = workspaceName)
                            Text(text = selectedUserIds.size.toString())
                        }
                    },
                    navigationIcon = {
                        IconButton(onClick = onBackClicked) {
                            Icon(Icons.Default.ArrowBack, contentDescription = null)
                        }
                    },
                )
            },
        ) { padding ->
            Column(modifier = Modifier.padding(padding)) {
                // weight(1f) gives the list the height left after the button, so the button stays
                // visible at the bottom.
                LazyColumn(modifier = Modifier.weight(1f)) {
                    // Flattens departments into one list: a caption item for each department,
                    // followed by one item for each of its contacts. For example, two departments
                    // with 3 and 2 contacts give 7 items. No keys are given, so items are
                    // identified by position.
                    departments.forEach { department ->
                        item { Caption(department.name) }
                        department.contacts.forEach { contact ->
                            item { ContactRow(contact, contact.userId in selectedUserIds, onToggleSelectUser) }
                        }
                    }
                }
                Button(
                    onClick = onNextClicked,
                    enabled = selectedUserIds.isNotEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Icon(Icons.Default.Check, contentDescription = null)
                }
            }
        }
    }

    /**
     * Loads a Lottie composition from the app's assets and plays it in an endless loop. The
     * composition loads asynchronously, so nothing is drawn until it is ready. The padding
     * parameter is a full Modifier and is applied unchanged.
     */
    @Composable
    fun LottieAnimation(
        assetName: String,
        padding: Modifier = Modifier,
    ) {
        val composition = rememberLottieComposition(LottieCompositionSpec.Asset(assetName))
        val progress =
            animateLottieCompositionAsState(
                composition.value,
                iterations = LottieConstants.IterateForever,
            )
        // Progress is passed as a lambda, so the animation reads each frame's value when it draws
        // instead of recomposing this function every frame.
        LottieView(composition.value, { progress.value }, padding)
    }

    /**
     * One contact line with a checkbox, avatar, name and optional subtitle. Contacts who are
     * already members appear checked and disabled and cannot be tapped; others report their userId
     * through onClick. The whole row is the click target, with the Checkbox role, so the checkbox
     * itself has no handler.
     */
    @Composable
    fun ContactRow(
        contact: AddMembersContact,
        selected: Boolean,
        onClick: (String) -> Unit,
    ) {
        val isAlreadyMember = contact.isAlreadyMember
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable(enabled = !isAlreadyMember, role = Role.Checkbox) { onClick(contact.userId) }
                    .padding(
                        horizontal = dimensionResource(2131165291),
                        vertical = dimensionResource(2131165294),
                    ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Checked if the caller selected the contact or the contact is already a member, so
            // existing members always show ticked.
            Checkbox(
                checked = selected || isAlreadyMember,
                onCheckedChange = null,
                enabled = !isAlreadyMember,
                colors =
                    CheckboxDefaults.colors(
                        checkedColor = colorResource(2131099735),
                        uncheckedColor = colorResource(2131099737),
                        checkmarkColor = colorResource(2131100286),
                        disabledColor = colorResource(2131099736),
                    ),
            )
            Spacer(Modifier.width(dimensionResource(2131165294)))
            UserAvatar(
                Modifier.size(LocalSpacing.current.avatarSize),
                AvatarData(contact.profilePictureUrl, contact.firstName, contact.lastName),
                contact.verificationStatus,
                contact.workspaceVerificationStatus,
                contact.isOnline,
            )
            Spacer(Modifier.width(dimensionResource(2131165295)))
            Column {
                // The current user's name is placed into a formatted resource string; everyone
                // else shows fullName alone.
                val displayName =
                    when (contact.isCurrentUser) {
                        true -> stringResource(2132018062, contact.fullName)
                        false -> contact.fullName
                    }
                Text(text = displayName, fontSize = fontSizeResource(2131166372))
                val subtitle = contact.subtitle
                // Without a subtitle, the column holds only the name.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = colorResource(2131099838),
                        fontSize = fontSizeResource(2131166373),
                    )
                }
            }
        }
    }

    /**
     * Department heading placed between contact groups in WorkspaceSelector, in bold with a
     * smaller bottom padding than its other sides.
     */
    @Composable
    fun Caption(text: String) {
        Text(
            text = text,
            modifier =
                Modifier.padding(
                    start = dimensionResource(2131165291),
                    top = dimensionResource(2131165291),
                    end = dimensionResource(2131165291),
                    bottom = dimensionResource(2131165294),
                ),
            color = colorResource(2131099838),
            fontSize = fontSizeResource(2131166373),
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * Conversation list entry: an initials avatar, the name and timestamp, a subtitle line, an
     * unread badge, then a divider. unreadMessageCount controls two things. An empty string keeps
     * the name regular and hides the badge. Any non-empty value, such as "3", makes the name bold
     * and shows that text in a brand-colored circle. If subtitle is null, the second line has no
     * text, only the badge when there is one.
     */
    @Composable
    fun ConversationRow(
        modifier: Modifier,
        unread: Boolean,
        firstName: String,
        lastName: String,
        subtitle: String?,
        badge: Int?,
        timestamp: String,
        unreadMessageCount: String,
    ) {
        Column(modifier = modifier) {
            // requiredHeight fixes the row at rowHeight even when the parent's constraints ask for
            // something else.
            Row(
                modifier =
                    Modifier
                        .padding(horizontal = AppTheme.dimens.large)
                        .requiredHeight(AppTheme.dimens.rowHeight)
                        .then(Modifier.fillMaxWidth()),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                InitialsAvatar(
                    Modifier.size(AppTheme.dimens.avatarSize),
                    AvatarData(null, firstName, lastName),
                )
                Spacer(Modifier.height(0.dp).width(AppTheme.dimens.medium))
                Column {
                    Spacer(Modifier.height(AppTheme.dimens.extraSmall))
                    Row {
                        Box(modifier = Modifier.weight(1f)) {
                            val nameStyle =
                                if (unreadMessageCount.length == 0) {
                                    AppTheme.typography.bodyRegular
                                } else {
                                    AppTheme.typography.bodyBold
                                }
                            Text(
                                text = "$firstName $lastName",
                                modifier = Modifier.padding(horizontal = AppTheme.dimens.small),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = nameStyle.copy(color = AppTheme.colors.textPrimary),
                            )
                        }
                        Text(
                            text = timestamp,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.caption.copy(color = AppTheme.colors.textSecondary),
                        )
                    }
                    Spacer(Modifier.height(AppTheme.dimens.small))
                    Row {
                        Box(modifier = Modifier.weight(1f)) {
                            if (subtitle != null) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // When unread is true, a fixed italic string replaces the
                                    // subtitle and the badge image is not drawn.
                                    if (unread) {
                                        Text(
                                            text = stringResource(2132018148),
                                            modifier = Modifier.padding(horizontal = AppTheme.dimens.small),
                                            color = AppTheme.colors.textSecondary,
                                            fontWeight = FontWeight.Normal,
                                            style =
                                                AppTheme.typography.caption.copy(
                                                    color = AppTheme.colors.textSecondary,
                                                    fontStyle = FontStyle.Italic,
                                                ),
                                        )
                                    } else {
                                        // The subtitle is cut to two lines with an ellipsis, and
                                        // the badge icon, if any, follows it in the same row.
                                        Text(
                                            text = subtitle,
                                            modifier = Modifier.padding(horizontal = AppTheme.dimens.small),
                                            color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
                                            fontWeight = FontWeight.Normal,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 2,
                                            style =
                                                AppTheme.typography.caption.copy(
                                                    color = AppTheme.colors.textSecondary,
                                                ),
                                        )
                                        // badge is a drawable resource id used directly as the
                                        // painter.
                                        if (badge != null) {
                                            Image(
                                                painter = painterResource(badge),
                                                contentDescription = "",
                                                modifier = Modifier.size(AppTheme.dimens.iconSize),
                                                contentScale = ContentScale.FillHeight,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // The circle has a fixed width of badgeSize, so a longer count has to fit
                        // inside that width.
                        if (unreadMessageCount.length > 0) {
                            Box(
                                modifier =
                                    Modifier
                                        .height(AppTheme.dimens.badgeSize)
                                        .requiredWidth(AppTheme.dimens.badgeSize)
                                        .background(AppTheme.colors.brand.primary, CircleShape),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    text = unreadMessageCount,
                                    color = Color.White,
                                    textAlign = TextAlign.Center,
                                    style = AppTheme.typography.badge,
                                )
                            }
                        }
                    }
                }
            }
            Spacer(Modifier.height(AppTheme.dimens.extraSmall))
            Divider(modifier = Modifier.height(1.dp), color = colorResource(2131099806))
        }
    }

    /**
     * Sheet content for a team: it loads the team into the view model, then shows the browse list
     * or the search results inside a scaffold. System back calls finishActivity, while the toolbar
     * arrow finishes the hosting activity directly. The search action sets isSearchBarVisible and
     * hides bottomSheetState in a coroutine. Tapping a participant reports its id together with
     * teamCreator.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun TeamBottomSheet(
        bottomSheetState: ModalBottomSheetState,
        title: String,
        teamCreator: TeamCreatorUIModel,
        onTeamParticipantClicked: (String, TeamCreatorUIModel) -> Unit,
        onTeamClicked: (String) -> Unit,
        onShareInviteLinkClicked: () -> Unit,
        onNewCaseClicked: () -> Unit,
        onNewGroupClicked: () -> Unit,
        onUnverifiedViewClicked: () -> Unit,
        finishActivity: () -> Unit,
    ) {
        // The cast throws ClassCastException when the composition's context is not itself an
        // Activity, for example a wrapped context.
        val activity = LocalContext.current as Activity
        val scope = rememberCoroutineScope()
        val viewModel: TeamCreatorViewModel = hiltViewModel()
        val isSearchBarVisible = remember { mutableStateOf(false) }
        val isSearching = remember { mutableStateOf(false) }
        val searchQuery = remember { mutableStateOf("") }
        val state = viewModel.participantListState.value
        // Runs again whenever a teamCreator arrives that is not equal to the previous one.
        LaunchedEffect(teamCreator) { viewModel.loadTeam(teamCreator) }
        // Enabled unconditionally, so this intercepts every back press while it is shown.
        BackHandler(enabled = true) { finishActivity() }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = title) },
                    navigationIcon = {
                        IconButton(onClick = { activity.finish() }) {
                            Icon(Icons.Default.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        IconButton(onClick = {
                            isSearchBarVisible.value = true
                            scope.launch { bottomSheetState.hide() }
                        }) {
                            Icon(Icons.Default.Search, contentDescription = null)
                        }
                    },
                )
            },
        ) { padding ->
            ParticipantListScreen(
                modifier = Modifier.padding(padding),
                teamName = teamCreator.teamName,
                searchQuery = searchQuery.value,
                participantListState = state,
                onParticipantClicked = { id -> onTeamParticipantClicked(id, teamCreator) },
                onTeamClicked = onTeamClicked,
                isSearching = isSearching.value,
                expandWorkspaces = viewModel::expandWorkspace,
                collapseWorkspaces = viewModel::collapseWorkspace,
                onShareInviteLinkClicked = onShareInviteLinkClicked,
                onUnverifiedViewClicked = onUnverifiedViewClicked,
                onNewCaseClicked = onNewCaseClicked,
                onNewGroupClicked = onNewGroupClicked,
            )
        }
    }

    /**
     * Chooses between search results and the browse list. When isSearching is true, the search
     * list handles everything and participantListState is ignored. Otherwise LoadingState shows a
     * centered looping animation, ParticipantListSuccess shows its participants with no selected
     * or disabled ids, and any other state draws nothing. The search callback's boolean is
     * dropped, so both modes report only the participant id.
     */
    @Composable
    fun ParticipantListScreen(
        modifier: Modifier,
        teamName: String?,
        searchQuery: String,
        participantListState: ViewState,
        onParticipantClicked: (String) -> Unit,
        onTeamClicked: (String) -> Unit,
        isSearching: Boolean,
        expandWorkspaces: (String, Boolean) -> Unit,
        collapseWorkspaces: (String) -> Unit,
        onShareInviteLinkClicked: () -> Unit,
        onUnverifiedViewClicked: () -> Unit,
        onNewCaseClicked: () -> Unit,
        onNewGroupClicked: () -> Unit,
    ) {
        // Logs on every recomposition of this function.
        Timber.d("searchQuery $searchQuery")
        Column(modifier = modifier) {
            // imePadding keeps the content above the on-screen keyboard.
            Box(modifier = Modifier.imePadding().fillMaxSize()) {
                if (isSearching) {
                    SearchParticipantList(
                        Modifier.fillMaxSize(),
                        teamName,
                        query = searchQuery,
                        mode = ParticipantListMode.SEARCH,
                        onParticipantClick = { id: String, _: Boolean -> onParticipantClicked(id) },
                        onTeamClick = onTeamClicked,
                        onShareInviteLinkClick = onShareInviteLinkClicked,
                        onUnverifiedViewClick = onUnverifiedViewClicked,
                    )
                } else {
                    // Compared with ==, so this branch matches only the LoadingState object.
                    if (participantListState == LoadingState) {
                        LottieAnimation(
                            "lottie_progress_bar.json",
                            Modifier
                                .align(Alignment.Center)
                                .width(dimensionResource(2131165419))
                                .height(dimensionResource(2131165419)),
                        )
                    } else if (participantListState is ParticipantListSuccess) {
                        // The three false flags and the null are positional arguments to
                        // ParticipantList and are passed as they stand.
                        ParticipantList(
                            Modifier,
                            false,
                            false,
                            false,
                            null,
                            participants = participantListState.participants,
                            selectedIds = emptySet(),
                            disabledIds = emptySet(),
                            onWorkspaceToggle = { id: String, isExpanded: Boolean ->
                                if (isExpanded) collapseWorkspaces(id) else expandWorkspaces(id, isExpanded)
                            },
                            onParticipantClick = onParticipantClicked,
                            onNewCaseClick = onNewCaseClicked,
                            onNewGroupClick = onNewGroupClicked,
                            rowStyle = ParticipantRowStyle.CHECKBOX,
                            mode = ParticipantListMode.BROWSE,
                        )
                    }
                }
            }
        }
    }

    /**
     * Video call layout with a stage area above a controls bar. With cameraOn, the stage shows a
     * ScreenShareView for myself only when sessionId is non-empty and the status is JOINED or
     * CREATED; otherwise the stage is empty. Without cameraOn, a sharer plus a known myself shows
     * the sharer full size with a draggable preview of myself, and anything else shows the paged
     * grid. The controls use myself's video and audio flags, which default to on when myself is
     * null.
     */
    @Composable
    fun CallScreen(
        modifier: Modifier = Modifier,
        sessionId: String?,
        myself: VideoCallParticipant?,
        micOn: Boolean,
        pagedUsers: List<VideoCallParticipant?>,
        sessionStatus: SessionStatus,
        cameraOn: Boolean,
        flag: Boolean,
        sharer: VideoCallParticipant?,
        onSwitchAudioOutputClicked: () -> Unit,
        onVideoClicked: () -> Unit,
        onMicClicked: () -> Unit,
        onFlipCameraClicked: () -> Unit,
        onLeaveClicked: () -> Unit,
        offset: IntOffset?,
        onSaveDraggableViewOffset: (IntOffset) -> Unit,
    ) {
        // Free space for dragging the preview, in pixels, updated from the container size.
        val containerWidth = remember { mutableIntStateOf(0) }
        val containerHeight = remember { mutableIntStateOf(0) }
        // Size of the draggable preview, in pixels
        val draggableViewSize = (LocalDensity.current.density * 200).toInt()
        Column(modifier = modifier) {
            Box(modifier = Modifier.imePadding()) {
                if (cameraOn) {
                    if (!sessionId.isNullOrEmpty() &&
                        setOf(SessionStatus.JOINED, SessionStatus.CREATED).contains(sessionStatus)
                    ) {
                        ScreenShareView(
                            showControls = flag,
                            participant = myself,
                            isMuted = !micOn,
                            sessionId = sessionId,
                        )
                    }
                } else {
                    // The drag bounds are the container size minus the preview size, which is
                    // 200dp in pixels. For example, density 2.75 gives a 550 px preview, so a 1080
                    // by 2000 px container leaves 530 by 1450 px of offset. A container smaller
                    // than the preview gives negative values.
                    Box(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .onSizeChanged { size ->
                                    containerWidth.intValue = size.width - draggableViewSize
                                    containerHeight.intValue = size.height - draggableViewSize
                                },
                    ) {
                        // Both must be present; if either is null, the grid is shown instead, even
                        // while someone is sharing.
                        if (sharer != null && myself != null) {
                            // offset is the position held by the caller, and moves are reported
                            // back through onSaveDraggableViewOffset.
                            DraggableOverlay(
                                offset = offset,
                                background = { ParticipantVideo(sharer) },
                                draggableContent = {
                                    ParticipantVideo(
                                        myself,
                                        boundsWidth = containerWidth.intValue,
                                        boundsHeight = containerHeight.intValue,
                                    )
                                },
                                onSaveOffset = onSaveDraggableViewOffset,
                            )
                        } else {
                            ParticipantGrid(pagedUsers = pagedUsers)
                        }
                    }
                }
            }
            val videoEnabled = myself?.isVideoOn ?: true
            val audioEnabled = myself?.isAudioOn ?: true
            // The second argument is true only while sessionStatus is JOINED; CREATED, for
            // example, gives false.
            CallControls(
                Modifier.fillMaxWidth(),
                SessionStatus.JOINED == sessionStatus,
                videoEnabled,
                audioEnabled,
                onSwitchAudioOutputClicked,
                onVideoClicked,
                onMicClicked,
                onFlipCameraClicked,
                onLeaveClicked,
            )
        }
    }

    /**
     * Plain text at one resource font size.
     */
    @Composable
    fun SectionLabel(text: String) {
        Text(text = text, fontSize = fontSizeResource(2131166368))
    }

    /**
     * Secondary text in a resource color; bold switches it to ExtraBold. Callers use it for dates
     * at the trailing end of a ContentBox.
     */
    @Composable
    fun TitleText(
        text: String,
        bold: Boolean = false,
    ) {
        Text(
            text = text,
            color = colorResource(2131099835),
            fontSize = fontSizeResource(2131166373),
            fontWeight = if (bold) FontWeight.ExtraBold else FontWeight.Normal,
        )
    }

    /**
     * An extension on RowScope so it can call weight(1f), which means it can only be used inside a
     * Row. It takes all the free width and leaves a gap before any trailing sibling.
     */
    @Composable
    fun RowScope.WeightedText(
        text: String,
        bold: Boolean = false,
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(1f).padding(end = dimensionResource(2131165294)),
            fontSize = fontSizeResource(2131166372),
            fontWeight = if (bold) FontWeight.ExtraBold else FontWeight.Normal,
        )
    }

    /**
     * Lists feed items by index and picks a row for each type: messages use onItemClicked,
     * workspaces onRetry, general items onBack and team items onRefresh. Reading the paging items
     * by index lets the pager fetch more pages as the end comes near. A null placeholder or an
     * unknown type renders nothing. While the next page loads, a linear progress bar is emitted
     * after the list.
     */
    @Composable
    fun ActivityFeedPanel(
        lazyActivityFeedItems: LazyPagingItems<ActivityFeedItem>,
        onItemClicked: ((ActivityFeedMessageUIO) -> Unit)? = null,
        onRetry: ((ActivityFeedWorkspaceUIO) -> Unit)? = null,
        onBack: (() -> Unit)? = null,
        onRefresh: (() -> Unit)? = null,
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(lazyActivityFeedItems.itemCount) { index ->
                when (val item = lazyActivityFeedItems[index]) {
                    is ActivityFeedMessageUIO -> ParticipantCard(item, onItemClicked)
                    is ActivityFeedWorkspaceUIO -> IconTextRow(item, onRetry)
                    is GeneralFeedUIO -> ClickableItemRow(item, onBack)
                    is ActivityFeedTeamUIO -> PlaceholderRow(item, onRefresh)
                    else -> {}
                }
            }
        }
        if (lazyActivityFeedItems.loadState.append is LoadState.Loading) {
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally),
            )
        }
    }

    /**
     * Wraps the panel in pull-to-refresh. The spinner follows the pager's refresh load state, and
     * a pull calls refresh on the paging items directly. The onRefresh callback is only passed on
     * to the team rows.
     */
    @Composable
    fun ToggleSheet(
        lazyActivityFeedItems: LazyPagingItems<ActivityFeedItem>,
        onItemClicked: ((ActivityFeedMessageUIO) -> Unit)? = null,
        onRetry: ((ActivityFeedWorkspaceUIO) -> Unit)? = null,
        onBack: (() -> Unit)? = null,
        onRefresh: (() -> Unit)? = null,
    ) {
        // remember has no key, so the derived state stays tied to the lazyActivityFeedItems
        // instance from the first composition.
        val isRefreshing =
            remember {
                derivedStateOf { lazyActivityFeedItems.loadState.refresh is LoadState.Loading }
            }
        SwipeRefresh(
            state = rememberSwipeRefreshState(isRefreshing.value),
            onRefresh = { lazyActivityFeedItems.refresh() },
        ) {
            ActivityFeedPanel(lazyActivityFeedItems, onItemClicked, onRetry, onBack, onRefresh)
        }
    }

    /**
     * Returns a value taken from the shared instance, creating it on the first call. The null
     * check and the assignment run inside synchronized on the class object, so concurrent first
     * calls create it only once, and later calls reuse it. The application context, which outlives
     * any single activity, is used when it is available.
     */
    fun getInstance(context: Context): d_2 {
        val component =
            synchronized(ScreenComponents::class.java) {
                if (instance == null) {
                    // Falls back to the given context when applicationContext is null.
                    instance = w1_2(o_2(context.applicationContext ?: context))
                }
                instance!!
            }
        // Both casts throw ClassCastException if the runtime types differ.
        return (component.h as c_2).a_6() as d_2
    }
}
