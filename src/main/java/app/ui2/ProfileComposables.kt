/*
 * Shared Jetpack Compose building blocks for profile and conversation screens: circular avatars,
 * status and badge overlays, section rows and a video-call status panel. Most avatar composables
 * delegate to ContentOrLabel, which loads a small remote image into a circle and falls back to
 * caller-supplied content (initials, a drawable or a placeholder icon) when the URL is null or
 * loading fails. ConversationVideoCall starts a header load on its view model, then hands the
 * resulting VideoCallState to VideoCallStatus, which picks an avatar style by the state's runtime
 * type. Sizes, colours and type styles come from the Celo theme locals, so these composables must
 * run under that theme.
 */
package app.ui2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.profile2.ProfileDetails
import app.videocall.ContactVideoCallState
import app.videocall.ConversationHeaderViewModel
import app.videocall.GroupVideoCallState
import app.videocall.VideoCallState
import components.MenuItem
import dividers.SectionDivider
import imageloading.NetworkImage
import images.ImageUrlBuilder
import menu.MenuItemRow
import nz.co.dravonia.app.infrastructure.utils.ImageSize
import app.ui.theme.LocalCeloColors
import app.ui.theme.LocalCeloDimensions
import app.ui.theme.LocalCeloTypography
import app.ui.theme.celoDarkColors
import transform.ImageTransformation

/**
 * Menu row whose checked state is `connected` and whose click goes to `onConnectionClick`, painted
 * on the theme background and followed by a divider so consecutive rows stay separated.
 */
@Composable
fun ConnectionButton(connected: Boolean, onConnectionClick: () -> Unit) {
    MenuItemRow(
        Modifier.background(LocalCeloColors.current.materialColors.background),
        MenuItem("", AnnotatedString(stringResource(2132017439)), emptyList(), false),
        connected,
        onConnectionClick
    )
    Divider(color = colorResource(2131099806))
}

/**
 * Fixed group image fitted whole inside a circular clip; ContentScale.Fit keeps the full drawable
 * visible rather than cropping it to the circle.
 */
@Composable
fun GroupPhoto() {
    Image(
        painter = painterResource(2131231135),
        contentDescription = "Group Photo",
        modifier = Modifier.fillMaxSize().clip(CircleShape),
        contentScale = ContentScale.Fit
    )
}

/**
 * Same layout as GroupPhoto, differing only in the drawable resource.
 */
@Composable
fun GroupPhotoAlternate() {
    Image(
        painter = painterResource(2131231136),
        contentDescription = "Group Photo",
        modifier = Modifier.fillMaxSize().clip(CircleShape),
        contentScale = ContentScale.Fit
    )
}

/**
 * Full-width flat button in the theme's primary colour. Both paddings sit outside the drawn
 * surface, so the visible button is inset by default_space on every side plus half a space above
 * and below.
 */
@Composable
fun ActionButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier
            .padding(vertical = LocalCeloDimensions.current.default_space_0_5x)
            .fillMaxWidth()
            .padding(LocalCeloDimensions.current.default_space),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = LocalCeloColors.current.materialColors.primary)
    ) {
        Text(
            text = "",
            style = LocalCeloTypography.current.button
        )
    }
}

/**
 * Circular image whose fallback is the given drawable resource, used for group-style headers.
 */
@Composable
fun ProfileTitleWithImage(modifier: Modifier = Modifier, imageUrl: String?, @DrawableRes iconRes: Int) {
    ContentOrLabel(
        modifier = modifier,
        imageUrl = imageUrl,
        failureContent = {
            Image(painter = painterResource(iconRes), contentDescription = null)
        }
    )
}

/**
 * Circular image that falls back to the person's initials when there is no URL or the load fails.
 */
@Composable
fun ProfileInfoRow(modifier: Modifier = Modifier, imageUrl: String?, firstName: String?, lastName: String?) {
    ContentOrLabel(
        modifier = modifier,
        imageUrl = imageUrl,
        failureContent = {
            InitialsAvatar(firstName, lastName)
        }
    )
}

/** Circular remote image that falls back to [failureContent] when there is no URL or loading fails. */
@Composable
fun ContentOrLabel(modifier: Modifier = Modifier, imageUrl: String?, failureContent: @Composable () -> Unit) {
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(colorResource(2131099836)),
        contentAlignment = Alignment.Center
    ) {
        // A null URL skips the network entirely and shows the fallback at once; a non-null URL
        // shows a spinner while loading and the same fallback on failure, so callers see one
        // fallback for both cases.
        if (imageUrl == null) {
            failureContent()
        } else {
            // The URL is rebuilt for the small image size, and Crop fills the circle without
            // letterboxing.
            NetworkImage(
                model = ImageUrlBuilder.build(imageUrl, ImageSize.Small),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                transformation = ImageTransformation(),
                loading = { CircularProgressIndicator() },
                failure = { failureContent() }
            )
        }
    }
}

/**
 * Like ProfileInfoRow, but reads the URL and both names from a ProfileDetails value.
 */
@Composable
fun ProfileDetails(modifier: Modifier = Modifier, details: ProfileDetails) {
    ContentOrLabel(
        modifier = modifier,
        imageUrl = details.profileImageUrl,
        failureContent = {
            InitialsAvatar(details.firstName, details.lastName)
        }
    )
}

/**
 * Square avatar with an optional clickable strip. `backgroundColor` only colours that strip, and
 * the outer box stays transparent.
 */
@Composable
fun ProfileAvatar(
    modifier: Modifier = Modifier,
    backgroundColor: Color = colorResource(2131099812),
    imageUrl: String? = null,
    isOnline: Boolean = true,
    defaultProfileImage: @Composable () -> Unit,
    onClick: (() -> Unit)? = null
) {
    // aspectRatio(1f) keeps the box square, so CircleShape gives a true circle whatever width the
    // caller supplies.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clip(CircleShape)
            .background(Color.Transparent)
    ) {
        ContentOrLabel(
            modifier = Modifier.fillMaxSize(),
            imageUrl = imageUrl,
            failureContent = defaultProfileImage
        )
        // Clickable label strip along the bottom of the avatar
        if (onClick != null && isOnline) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .height(LocalCeloDimensions.current.default_space_1_5x)
                    .fillMaxWidth()
                    .background(backgroundColor)
                    .clickable { onClick() }
            ) {
                Text(
                    text = stringResource(2132017564),
                    modifier = Modifier.align(Alignment.Center).background(Color.Transparent),
                    color = colorResource(2131099713),
                    style = LocalCeloTypography.current.caption
                )
            }
        }
    }
}

/**
 * Avatar with an optional badge overlaid on the bottom-end corner.
 */
@Composable
fun ProfileNameWithBadge(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    firstName: String?,
    lastName: String?,
    @DrawableRes badgeRes: Int?
) {
    Box(modifier = modifier) {
        ProfileInfoRow(
            modifier = Modifier.fillMaxSize(),
            imageUrl = imageUrl,
            firstName = firstName,
            lastName = lastName
        )
        // The badge is drawn after the avatar so it sits on top, and fillMaxSize(0.3f) makes it
        // 30% of the box, for example about 25 dp in the 84 dp avatar used by VideoCallStatus.
        if (badgeRes != null) {
            Image(
                painter = painterResource(badgeRes),
                contentDescription = "Profile badge",
                modifier = Modifier.fillMaxSize(0.3f).align(Alignment.BottomEnd)
            )
        }
    }
}

/**
 * Profile avatar with a connection-status icon overlaid on its bottom-end corner; all four flags
 * default to false, which selects the fallback icon.
 */
@Composable
fun ProfileHeader(
    modifier: Modifier = Modifier,
    details: ProfileDetails,
    connected: Boolean = false,
    isOnline: Boolean = false,
    isVerified: Boolean = false,
    isFavorite: Boolean = false
) {
    Box(modifier = modifier) {
        ProfileDetails(
            modifier = Modifier.fillMaxSize(),
            details = details
        )
        ConnectionStatusIcon(
            modifier = Modifier.align(Alignment.BottomEnd),
            connected = connected,
            isOnline = isOnline,
            isVerified = isVerified,
            isFavorite = isFavorite
        )
    }
}

@Composable
fun TeamMemberSection(
    modifier: Modifier = Modifier,
    isAdmin: Boolean,
    isPending: Boolean,
    onAddTeamMemberClick: () -> Unit
) {
    // Header row for the team-member list, with a divider below.
    Column(
        modifier = modifier.fillMaxWidth().padding(top = LocalCeloDimensions.current.default_space_1_5x)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(
                start = LocalCeloDimensions.current.default_space,
                end = LocalCeloDimensions.current.default_space,
                bottom = LocalCeloDimensions.current.default_space_0_5x
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all width left over, pushing the add link to the row's
            // end.
            Text(
                text = stringResource(2132018146),
                modifier = Modifier.weight(1f),
                style = LocalCeloTypography.current.h4
            )
            // The add link is shown only when the user is both an admin and pending; if either is
            // false the row holds just the title.
            if (isAdmin && isPending) {
                Text(
                    text = stringResource(2132017201),
                    modifier = Modifier
                        .wrapContentWidth(Alignment.Start)
                        .padding(start = LocalCeloDimensions.current.default_space_0_5x)
                        .clickable { onAddTeamMemberClick() },
                    color = colorResource(2131099740),
                    style = LocalCeloTypography.current.subtitle1
                )
            }
        }
        SectionDivider()
    }
}

/**
 * Fixed 50 dp placeholder icon, used as SectionTitle's fallback.
 */
@Composable
fun ProfileIconPlaceholder(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(2131231137),
        contentDescription = null,
        modifier = modifier.size(50.dp)
    )
}

@Composable
fun ConnectionStatusIcon(
    modifier: Modifier = Modifier,
    connected: Boolean = false,
    isOnline: Boolean = false,
    isVerified: Boolean = false,
    isFavorite: Boolean = false
) {
    // The first true flag wins, in the order verified, connected, online, favourite. For example,
    // connected = true with isVerified = true still shows the verified icon, and all false gives
    // the default icon.
    Image(
        painter = painterResource(
            when {
                isVerified -> 2131231101
                connected -> 2131231097
                isOnline -> 2131231105
                isFavorite -> 2131231165
                else -> 2131231094
            }
        ),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(2131165291)).then(modifier)
    )
}

@Composable
fun ConversationVideoCall(
    modifier: Modifier = Modifier,
    viewModel: ConversationHeaderViewModel = viewModel(),
    isVideoEnabled: Boolean,
    isVideoActive: Boolean,
    conversationId: String
) {
    // Nothing is shown until the view model publishes a non-null header state.
    val headerState = viewModel.headerState.value
    // Keyed on Unit, so the load runs once when this composable enters composition; a later change
    // of conversationId alone does not start another load.
    LaunchedEffect(Unit) {
        viewModel.loadHeader(conversationId)
    }
    if (headerState != null) {
        VideoCallStatus(
            modifier = modifier.fillMaxSize(),
            isVideoActive = isVideoActive,
            isVideoEnabled = isVideoEnabled,
            videoCallState = headerState
        )
    }
}

@Composable
fun VideoCallStatus(
    modifier: Modifier = Modifier,
    isVideoActive: Boolean,
    isVideoEnabled: Boolean,
    videoCallState: VideoCallState
) {
    // Full-screen dark panel: fixed 150 dp top gap, then avatar, optional subtitle and a
    // call-status line, all centred horizontally.
    Column(modifier = modifier.fillMaxSize().background(celoDarkColors.materialColors.background)) {
        Spacer(modifier = Modifier.height(150.dp))
        // A group state shows its image with a drawable fallback, and a contact state shows the
        // image or initials plus an optional badge. Any other state type shows no avatar, but the
        // spacers, subtitle and status text below still render.
        when (videoCallState) {
            is GroupVideoCallState -> {
                ProfileTitleWithImage(
                    modifier = Modifier.size(84.dp).align(Alignment.CenterHorizontally),
                    imageUrl = videoCallState.imageUrl,
                    iconRes = videoCallState.placeholderRes
                )
            }
            is ContactVideoCallState -> {
                ProfileNameWithBadge(
                    modifier = Modifier.size(84.dp).align(Alignment.CenterHorizontally),
                    imageUrl = videoCallState.imageUrl,
                    firstName = videoCallState.firstName,
                    lastName = videoCallState.lastName,
                    badgeRes = videoCallState.badgeRes
                )
            }
            else -> {
            }
        }
        Spacer(modifier = Modifier.height(LocalCeloDimensions.current.default_space))
        val subtitle = videoCallState.subtitle
        // A null subtitle omits the text but keeps both spacers around it.
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(horizontal = LocalCeloDimensions.current.default_space)
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = LocalCeloTypography.current.h4.copy(color = celoDarkColors.primaryTextColor)
            )
        }
        Spacer(modifier = Modifier.height(LocalCeloDimensions.current.default_space_0_5x))
        // Status text follows a precedence: an active video call wins over merely enabled video,
        // and neither gives the third message.
        Text(
            text = stringResource(
                when {
                    isVideoActive -> 2132017288
                    isVideoEnabled -> 2132017289
                    else -> 2132017291
                }
            ),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = LocalCeloTypography.current.h4.copy(color = celoDarkColors.primaryTextColor)
        )
    }
}

/**
 * Large avatar with the generic placeholder icon as fallback.
 */
@Composable
fun SectionTitle(imageUrl: String?) {
    ContentOrLabel(
        modifier = Modifier.size(LocalCeloDimensions.current.item_profile_size_large),
        imageUrl = imageUrl,
        failureContent = { ProfileIconPlaceholder() }
    )
}

/**
 * Two-letter initials scaled to the avatar's measured size, taking the first character of each
 * name and leaving it out when that name is null or empty.
 */
@Composable
fun InitialsAvatar(firstName: String?, lastName: String?) {
    val context = LocalContext.current
    // Font size follows the measured size of the avatar
    val fontSize = remember { mutableStateOf(0.sp) }
    Box(
        modifier = Modifier.fillMaxSize().onSizeChanged { size ->
            fontSize.value = (size.height / 2 / context.resources.displayMetrics.scaledDensity).sp
        },
        contentAlignment = Alignment.Center
    ) {
        val firstInitial = firstName?.firstOrNull() ?: ""
        val lastInitial = lastName?.firstOrNull() ?: ""
        Text(
            text = "$firstInitial$lastInitial",
            color = colorResource(2131100633),
            fontSize = fontSize.value,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Removes at most one leading prefix, either "--" or "-", and returns any other string unchanged.
 * For example "--name" and "-name" both give "name", "---name" gives "-name", "--" gives an empty
 * string and null stays null.
 */
fun stripLeadingHyphens(str: String?): String? {
    // The "--" check must come first; otherwise "--name" would match "-" and only lose one hyphen,
    // giving "-name".
    return if (str == null) null else if (str.startsWith("--")) {
        str.substring(2, str.length)
    } else {
        if (str.startsWith("-")) {
            str.substring(1, str.length)
        } else {
            str
        }
    }
}
