/*
 * Builds a Compose screen that pages external chats from a data source, through a remote mediator,
 * into a swipe-to-refresh list. It also has a themed radio button, a warning banner with a plural
 * count and route navigation helpers. ExternalChatsScreen creates the pager, wraps and caches its
 * flow in the view model's scope, and hands the items to ExternalChatsList. In that list, the
 * refresh gesture calls the view model and card clicks go to the caller's callback.
 * navigateToRoute turns a destination, slug and query into a deep-link URI, resolves it in the
 * navigation graph and navigates to the matching node by id.
 */
package app.ui2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navOptions
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.chats.ContextPagingFlow
import app.components.LoadingIndicator
import app.data.ExternalChatsRemoteMediator
import app.navigation.Destination
import app.repository.ExternalChatsRepositoryImpl
import app.repository.PagingFlow
import app.theme.AppTheme
import app.theme.DimensionLocals
import app.theme.ThemeLocals
import app.theme.TypographyLocals
import app.viewmodel.ListViewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

var mediaSession: android.support.v4.media.b_2? = null

@Composable
fun ThemedRadioButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Selected and unselected states both use the palette's control colour, so selection shows
    // only through the inner dot.
    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = RadioButtonDefaults.colors(
            selectedColor = ThemeLocals.localColors.current.palette.control,
            unselectedColor = ThemeLocals.localColors.current.palette.control
        )
    )
}

@Composable
fun ExternalChatsList(
    externalChatItems: LazyPagingItems<ExternalChat>,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onExternalChatClick: (Any) -> Unit
) {
    // This is true only while the paging refresh is loading, and it drives the swipe indicator.
    // The separate isRefreshing flag shows the loading indicator above the list.
    val displayConnections =
        remember { derivedStateOf { externalChatItems.loadState.refresh is LoadState.Loading } }

    Column {
        if (isRefreshing) {
            LoadingIndicator()
        }
        SwipeRefresh(
            state = rememberSwipeRefreshState(displayConnections.value),
            onRefresh = onRefresh,
            modifier = Modifier.fillMaxSize()
        ) {
            LazyColumn {
                // Items not yet loaded come back as null and are skipped. A click passes the
                // loaded chat itself to the callback.
                items(externalChatItems.itemCount) { index ->
                    externalChatItems[index]?.let { connection ->
                        ExternalChatCard(
                            connection,
                            onClick = { onExternalChatClick(connection) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Forwards with no query parameters, so an empty slug navigates to the bare route path.
 */
fun navigateToSlug(
    navController: NavController,
    route: Destination,
    slug: String = ""
) =
    navigateToRoute(navController, route, slug, null)

fun navigateToRoute(
    navController: NavController,
    route: Destination,
    slug: String = "",
    queryParam: Map<String, String>? = null
) {
    // Query string including its leading "?", empty when there are no parameters
    val map = queryParam?.entries?.joinToString("&", "?") { "${it.key}=${Uri.encode(it.value)}" } ?: ""
    // Without slug and query the route path is used alone. Otherwise the slug is URL-encoded and
    // added after "/", even when empty. For example, path "chat", slug "a b" and {x=1} give
    // "chat/a%20b?x=1", while an empty slug gives "chat/?x=1".
    val r = if (slug.isEmpty() && map.isEmpty()) {
        route.path
    } else {
        // URLEncoder uses form encoding, which turns spaces into "+", and in a path that would
        // stay a literal plus, so "+" is replaced with "%20".
        route.path + "/" + URLEncoder.encode(
            slug,
            StandardCharsets.UTF_8.toString()
        ).replace("+", "%20") + map
    }
    // Pops back to the graph's start destination while saving its back stack, avoids stacking a
    // second copy of the top destination, and restores any state saved earlier for the target.
    val navOptions =
        navOptions {
            popUpTo(navController.graph.findStartDestination().id) {
                saveState = true
            }
            launchSingleTop = true
            restoreState = true
        }
    val navRequest = NavDeepLinkRequest(Uri.parse("android-app://androidx.navigation/$r"), null, null)
    val deepLinkMatch: NavDestination.DeepLinkMatch? = navController.graph.matchDeepLink(navRequest)
    // Throws IllegalArgumentException with this message when no destination in the graph matches
    // the built URI.
    val node: NavDestination = requireNotNull(deepLinkMatch) {
        "Navigation destination that matches request $navRequest cannot be found in the navigation graph ${navController.graph}"
    }.destination
    // Combines the destination's default arguments with those parsed from the URI. An empty Bundle
    // is used when this returns null.
    val arguments: Bundle = node.addInDefaultArgs(deepLinkMatch.matchingArgs) ?: Bundle()
    val intent = Intent()
    intent.setDataAndType(navRequest.uri, navRequest.mimeType)
    intent.action = navRequest.action
    // Stored under the key NavController uses for its deep-link intent, so the destination can
    // read the full URI as though it had been opened by a deep link.
    arguments.putParcelable("android-support-nav:controller:deepLinkIntent", intent)
    navController.navigate(
        node.id,
        arguments, navOptions, null
    )
}

@OptIn(ExperimentalPagingApi::class)
@Composable
fun ExternalChatsScreen(onExternalChatClick: (Any) -> Unit) {
    val vm = viewModel<ListViewModel>()
    val loading = vm.loadingUserInfo.collectAsState(initial = false)

    val context = LocalContext.current

    // The cast throws ClassCastException when the view model holds any other repository
    // implementation.
    val dataSource = (vm.repository as ExternalChatsRepositoryImpl).dataSource
    // Rebuilt only when the data source changes. The page size, initial load and prefetch distance
    // are each 50 items. Every invalidation gets a fresh paging source from the same data source
    // that the mediator is built on.
    val pager = remember(dataSource) { Pager(
        config = PagingConfig(
            pageSize = 50,
            prefetchDistance = 50,
            enablePlaceholders = false,
            initialLoadSize = 50
        ),
        remoteMediator = ExternalChatsRemoteMediator(dataSource),
        pagingSourceFactory = { dataSource.pagingSource() }
    ) }
    // Cached in the view model's scope, so the paging data outlives this composition. It is
    // rebuilt only when the pager, view model or context change.
    val externalChatItems = remember(pager, vm, context) {
        ContextPagingFlow(PagingFlow(pager.flow, 6), vm, context, 4)
            .cachedIn(vm.viewModelScope)
    }.collectAsLazyPagingItems()

    val coroutineScope = rememberCoroutineScope()

    AppTheme {
        ExternalChatsList(
            externalChatItems, loading.value, onRefresh = {
                coroutineScope.launch {
                    vm.refreshImmediate()
                }
            }, onExternalChatClick
        )
    }
}

@Composable
fun ExternalChatsWarning(modifier: Modifier = Modifier, count: Int) {
    // Warning icon next to a message with the number of external chats
    Row(
        verticalAlignment = Alignment.Top,
        modifier = modifier.background(
            ThemeLocals.localColors.current.warningBackground,
            RoundedCornerShape(DimensionLocals.localDimensions.current.cornerRadius)
        )
            .padding(
                horizontal = DimensionLocals.localDimensions.current.spacingMedium,
                vertical = DimensionLocals.localDimensions.current.spacingSmall
            ),
    ) {
        Icon(
            painter = painterResource(R.drawable.stat_sys_warning),
            contentDescription = "Warning",
            modifier = androidx.compose.foundation.layout.d_2.k(Modifier.align(Alignment.CenterVertically), 28),
            tint = ThemeLocals.localColors.current.palette.icon
        )
        Spacer(
            modifier = Modifier.width(DimensionLocals.localDimensions.current.spacingMedium)
        )
        // The count is passed twice: once to pick the plural form and once as the format argument.
        Text(
            text = pluralStringResource(
                R.plurals.warning_too_many_external_chats,
                count,
                count
            ),
            style = TypographyLocals.localTypography.current.body1.copy(
                color = ThemeLocals.Black
            ),
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}
