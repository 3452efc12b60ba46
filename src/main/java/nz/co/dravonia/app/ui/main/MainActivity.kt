/*
 * Hosts the signed-in main screen: a bottom navigation bar drives a FragmentTabController over
 * four tab fragments, a drawer holds MoreFragment, and the toolbar shows the user's avatar and
 * verification badge. onCreate sets up the fragments and restores the tab from the saved bundle.
 * It also starts ViewModel loads and flow collectors, schedules background work and handles the
 * launching intent's deep link and notification extras. Notification intents become EventBus
 * events in postNotificationEvent and are consumed by onMessageReceived, which acts at once or
 * parks a tab, conversation id or flag in fields that onResume applies later. onSaveInstanceState
 * writes the controller's tab state for the next onCreate.
 */
package nz.co.dravonia.app.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.analytics.AnalyticsTracker
import app.ui.main.MainActivityResultListener
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import appstate.AppStateViewModel
import app.ui.profile2.ProfileDetails as ProfileImageDetails
import app.conversation4.ActivityInjector
import app.either.Left
import app.ui.main.loadUserInfo
import app.ui.main.loadUserBadges
import app.ui.main.markActivitiesSeen
import app.ui.main.onConversationsChanged
import app.ui.main.userBadgesRepository
import app.ui.main.onUserBadgesChanged
import app.ui.main.onUserInfoChanged
import app.ui.main.tabRequests
import app.ui.main.refreshNotifications
import app.ui.main.loadWorkspaces
import app.ui.main.conversationsSource
import app.ui.main.conversations
import app.ui.main.connectionsInteractor
import app.ui.main.connectionStore
import app.ui.main.onConnectionStateChanged
import app.ui.main.activityBadgeCount
import app.ui.main.onScreenClosed
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.conversation2.ConversationListFragment as ConversationsFragment
import nz.co.dravonia.app.databinding.ActivityMainBinding
import app.auth2.ConversationInteractor
import domain.SyncInteractor
import app.storage.WorkspaceInteractor
import events.ConnectionNotificationEvent
import events.ConnectionRequestNotificationEvent
import events.ConversationMessageEvent as ConversationUpdateEvent
import events.MessageEvent
import app.conversations.events.NotificationEvent
import app.conversations.events.MessageNotificationClicked as OpenConversationEvent
import app.conversations.events.WorkspaceNewMemberClicked as OpenProfileEvent
import app.conversations.events.TeamOnOffCallNotificationClicked as OpenTeamConversationsEvent
import events.WorkspaceCreationFailedEvent
import activityfeed.ActivityFeedFragment as ActivityFragment
import pin.ui.FingerPrintState as FingerprintStatus
import app.auth2.ConnectionStatusInteractor
import app.auth2.ProfileListener
import app.auth2.SettingsRepository
import app.repository2.SessionMarker
import app.storage.Logger2
import app.storage.NotificationChannels
import app.ui.main.MainNavigator
import app.ui.main.MainTab
import nz.co.dravonia.app.infrastructure.utils.Marker
import app.ui.main.MainViewModel
import app.ui.main.MainDestination as TabLaunchState
import interactor.FcmInteractor
import app.storage.Logger2 as UserLimitsInteractor
import app.ui.profile.InvitationLinkFragment as InviteDialogFragment
import app.ui.profile.ProfileFragment2 as ProfileDialogFragment
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.onboarding.SecureLibraryFragment as LibraryFragment
import more.MoreFragment
import navigation.argumentsFrom
import navigation.handleBackPressed
import app.connections.ConnectionsFragment as MyNetworkFragment
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.data.workmanager.workers.UpdateFCMTokenWorker
import nz.co.dravonia.app.infrastructure.models.LoggedInUser
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus
import nz.co.dravonia.app.infrastructure.utils.FragmentTabController
import nz.co.dravonia.app.infrastructure.utils.ImageSize
import nz.co.dravonia.app.infrastructure.utils.Marker as ImageUrlResolver
import nz.co.dravonia.app.infrastructure.utils.isActivityVisible
import nz.co.dravonia.app.infrastructure.utils.showMessage
import nz.co.dravonia.app.ui.connection.connectionRequests.ConnectionRequestsActivity
import app.ui.dialog.ConversationChangeScheduler
import nz.co.dravonia.app.ui.welcome.SplashActivity
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import timber.log.Timber
import app.repository2.UserInfoRepository as UserInfoRepo
import preferences.DevicePrefs as SharedPrefsDeviceSettingsProvider

class MainActivity : ActivityInjector(16) {

  // Set by ActivityInjector (kind 16) from the graph.
  lateinit var sessionMarker: SessionMarker
  lateinit var mainNavigator: MainNavigator
  lateinit var marker: Marker
  lateinit var connectionStatusInteractor: ConnectionStatusInteractor
  lateinit var profileListener: ProfileListener
  lateinit var logger: Logger2
  lateinit var settingsRepository: SettingsRepository
  lateinit var notificationChannels: NotificationChannels
  lateinit var userInfoRepo: UserInfoRepo
  lateinit var imageUrlResolver: ImageUrlResolver
  lateinit var workspaceInteractor: WorkspaceInteractor
  lateinit var conversationInteractor: ConversationInteractor
  // The user-limits interactor is the injected Logger2 (the limits reader); UserLimitsCheck reads it by this name.
  val userLimitsInteractor: UserLimitsInteractor get() = logger
  lateinit var syncInteractor: SyncInteractor
  lateinit var fcmInteractor: FcmInteractor
  /**
   * Owns the four tab fragments and their stacks; switchToTab changes its position and
   * onSaveInstanceState writes its state out.
   */
  lateinit var fragmentTabController: FragmentTabController
  lateinit var bottomNavigationView: BottomNavigationView
  /**
   * Tab to select on the next onResume, set when a notification arrives while this activity is not
   * visible; onResume clears it only after applying an index from 0 to 4.
   */
  var pendingTab: MainTab? = null
  /**
   * Conversation id parked by an open-conversation notification while hidden; onResume reposts it
   * as a sticky ConversationUpdateEvent and then clears it.
   */
  var pendingConversationId: String? = null
  /**
   * Set when a connection-request notification arrives while hidden; onResume starts
   * ConnectionRequestsActivity and resets it, but only when no pending conversation id is waiting.
   */
  var openConnectionRequestsOnResume = false
  /**
   * Set for a connection notification while hidden; onResume only resets it.
   */
  var openConnectionsOnResume = false
  lateinit var binding: ActivityMainBinding
  val mainViewModel: MainViewModel by viewModels()
  val appStateViewModel: AppStateViewModel by viewModels()
  /**
   * Last tab passed to switchToTab; onBackPressed compares it with MESSAGE to choose between
   * returning to that tab and the default back handling.
   */
  var currentTab = MainTab.MESSAGE
  /**
   * Both launchers are registered as fields, so registration happens during construction, before
   * the activity is created; the second listener argument is the mode, and mode 0 handles the
   * camera result.
   */
  val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultListener(this, 0) as ActivityResultCallback<ActivityResult>)
  /**
   * Registered the same way as the first launcher, differing only in listener mode 1.
   */
  val secondResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultListener(this, 1) as ActivityResultCallback<ActivityResult>)

  companion object {

    // Maps the notification type extra to one EventBus event. A null intent, an unknown or missing
    // type, or a missing id extra posts nothing; for example type "type.open.team.conversations"
    // without "extra.team.id" returns early.
    fun postNotificationEvent(intent: Intent?) {
      Timber.d("NotificationService.postNotificationEvent() ")
      if (intent != null) {
        when (intent.getStringExtra("extra.notification.type")) {
          "type.user.profile" -> {
            val contactId = intent.getStringExtra("extra.contact.id") ?: return
            EventBus.getDefault().post(OpenProfileEvent(contactId))
          }
          "type.open.conversation" -> {
            val conversationId = intent.getStringExtra("extra.conversation.id") ?: return
            EventBus.getDefault().post(OpenConversationEvent(conversationId))
            // With the id removed, a later postNotificationEvent on this same intent returns early
            // instead of posting the event a second time.
            intent.removeExtra("extra.conversation.id")
          }
          "type.open.connection.request" -> EventBus.getDefault().post(ConnectionRequestNotificationEvent)
          "type.open.connection" -> EventBus.getDefault().post(ConnectionNotificationEvent)
          "type.open.team.conversations" -> {
            val teamId = intent.getStringExtra("extra.team.id") ?: return
            EventBus.getDefault().post(OpenTeamConversationsEvent(teamId))
          }
        }
      }
    }
  }

  override fun onCreate(bundle: Bundle?) {
    Timber.d("CELO-2208: Main screen loaded")
    super.onCreate(bundle)
    // The binding has to exist before anything below reads binding or bottomNavigationView.
    binding = ActivityMainBinding.inflate(layoutInflater)
    setContentView(binding.drawerLayout)

    // flowWithLifecycle waits until the lifecycle reaches CREATED, which happens after onCreate
    // returns, so selectTab only runs once bottomNavigationView and the controller are set.
    mainViewModel.tabRequests
      .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
      .onEach { tab -> selectTab(tab) }
      .launchIn(lifecycleScope)

    // switchToTab hands tab.index to the controller, so this list order has to line up with the
    // MainTab positions.
    val fragments = ArrayList<Fragment>()
    val conversationsFragment = ConversationsFragment()
    // The conversations tab gets arguments built from the launching intent by argumentsFrom.
    conversationsFragment.arguments = argumentsFrom(intent)
    fragments.add(conversationsFragment)
    fragments.add(MyNetworkFragment())
    fragments.add(LibraryFragment())
    fragments.add(ActivityFragment())
    // The fragments go in index order together with the saved bundle.
    fragmentTabController = FragmentTabController(supportFragmentManager, fragments, bundle)

    val bottomNav = binding.bottomNav
    bottomNavigationView = bottomNav
    // On recreation the saved index picks the tab; getInt yields 0 when the key is absent, and
    // first throws NoSuchElementException if no MainTab has the index.
    if (bundle != null) {
      val position = bundle.getInt("extra.tab.index")
      selectTab(MainTab.values().first { it.index == position })
    } else {
      // A fresh start switches the controller directly, because the item listener that turns a bar
      // selection into switchToTab is not installed yet.
      switchToTab(MainTab.MESSAGE)
    }
    // Once installed, this listener runs whenever selectedItemId changes, which is how selectTab
    // ends up switching fragments; the restoring selectTab above runs before it and so only moves
    // the bar.
    bottomNav.setOnNavigationItemSelectedListener { item ->
      switchToTab(
        when (item.itemId) {
          R.id.nav_my_Network -> MainTab.MY_NETWORK
          R.id.nav_library -> MainTab.LIBRARY
          R.id.nav_activity -> MainTab.ACTIVITY
          else -> MainTab.MESSAGE
        }
      )
      // Returning true lets the bar mark the item as selected.
      true
    }
    // With a reselect listener set, choosing the already selected item calls only this empty
    // handler, so the current tab is not switched again.
    bottomNav.setOnNavigationItemReselectedListener { }

    // The drawer fragment is added only on a fresh start; after recreation the fragment manager
    // restores it.
    if (bundle == null) {
      supportFragmentManager.beginTransaction()
        .add(R.id.navigationDrawer, MoreFragment(), "more.fragment.tag")
        .commit()
    }

    binding.menuButton.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
    // The camera; its photo opens the media manage screen (MainActivityResultListener, mode 0).
    binding.navCamera.setOnClickListener {
      navigator.openCamera(this, resultLauncher)
      (analytics as AnalyticsTracker).logEvent(AnalyticsEvent.BUTTON_CLICK, bundleOf(AnalyticsParam.BUTTON_ID.id to "nav_camera"))
    }
    // Runs before the tab restore and the notification posting below; with no link data and no
    // signed-in user it opens SplashActivity and finishes.
    handleDeepLink(intent)

    // KEY_CURRENT_POSITION, written by onSaveInstanceState, decides the tab finally selected and
    // overrides the earlier restore; a bundle without the key gives 0, and a fresh start uses
    // MESSAGE.
    val savedPosition = bundle?.getInt(FragmentTabController.KEY_CURRENT_POSITION)
    val initialTab = if (savedPosition != null) {
      MainTab.values().first { it.index == savedPosition }
    } else {
      MainTab.MESSAGE
    }
    selectTab(initialTab)
    lifecycleScope.launch { mainViewModel.refreshNotifications() }

    val message = intent.getStringExtra("extra.message")
    if (message != null) {
      showMessage(this, message)
    }

    // The one-shot loads live in the ViewModel scope. The collectors are tied to this activity
    // instance and stop when it is destroyed.
    val viewModel = mainViewModel
    viewModel.viewModelScope.launch { viewModel.loadUserInfo() }
    viewModel.viewModelScope.launch { viewModel.loadWorkspaces() }
    viewModel.conversationsSource.conversations
      .onEach { viewModel.onConversationsChanged(it) }
      .launchIn(lifecycleScope)
    viewModel.userBadgesRepository.observeUserBadges()
      .onEach { viewModel.onUserBadgesChanged(it) }
      .launchIn(lifecycleScope)
    viewModel.viewModelScope.launch { viewModel.loadUserBadges() }
    (viewModel.userInfoRepository as UserInfoRepo).getAllUserInfoFlow()
      .onEach { viewModel.onUserInfoChanged(it) }
      .launchIn(lifecycleScope)
    viewModel.connectionsInteractor.connectionStore.state
      .onEach { viewModel.onConnectionStateChanged(it) }
      .launchIn(lifecycleScope)

    // Both observers are bound to this activity, so LiveData delivers values only while it is at
    // least started.
    appStateViewModel.userInfo.observe(this) { userInfo -> showUserInfo(userInfo) }
    // A positive count shows a numbered badge on the activity item; zero or less removes it.
    mainViewModel.activityBadgeCount.observe(this) { count ->
      setTabBadge(R.id.nav_activity, count > 0, count)
    }
    postNotificationEvent(intent)
    // Renders whatever userInfo the ViewModel holds now, which may be null, before the observer
    // delivers a value.
    showUserInfo(mainViewModel.userInfo)
    setSupportActionBar(binding.toolbar)
    // Results that the invitation sheet posts under this key reach onInviteResult once this
    // activity is at least started.
    supportFragmentManager.setFragmentResultListener("invite_request_key", this) { _, result -> onInviteResult(result) }
    lifecycleScope.launch { mainViewModel.checkUserLimits() }

    lifecycleScope.launch { logger.loadUserLimits() }
    ConversationChangeScheduler.enqueue(this)

    // Refresh the FCM token every 30 days
    val tokenWorkRequest = PeriodicWorkRequest.Builder(UpdateFCMTokenWorker::class.java, 720L, TimeUnit.HOURS)
      .addTag("UpdateFCMTokenWorker")
      .build()
    // Unique work with REPLACE cancels any periodic request of the same name and enqueues this
    // one, so each onCreate restarts the 720-hour period rather than adding a second worker.
    WorkManager.getInstance(this)
      .enqueueUniquePeriodicWork("UpdateFCMTokenWorker", ExistingPeriodicWorkPolicy.REPLACE, tokenWorkRequest)

    // A missing extra, or one of another type, shows no message; the enabled and disabled states
    // each map to their own string resource id.
    val fingerprintStatus = intent.getSerializableExtra("extra.finger.print.status") as? FingerprintStatus
    val fingerprintMessage: Int? = when (fingerprintStatus) {
      FingerprintStatus.FingerPrintEnabled -> 2132017700
      FingerprintStatus.FingerPrintDisabled -> 2132017701
      else -> null
    }
    if (fingerprintMessage != null) {
      showMessage(this, getString(fingerprintMessage))
    }

    syncInteractor.startSync()
  }

  /**
   * Result of the invitation sheet (key "invite_request_key"): a joined workspace opens its
   * profile; otherwise a conversation id opens that conversation. A result with neither does
   * nothing.
   */
  fun onInviteResult(result: Bundle) {
    val workspaceId = result.getString("invite_result_type_workspace")
    if (workspaceId != null) {
      navigator.openWorkspaceProfile(this, workspaceId)
      return
    }
    val conversationId = result.getString("invite_result_type_conversation")
    if (conversationId != null) {
      navigator.openConversation(this, conversationId, null, null, null)
    }
  }

  /**
   * Handles two separate inputs. A conversation id extra opens that conversation unless the type
   * is "type.open.conversation", which postNotificationEvent handles through EventBus, so the
   * conversation is not opened twice. The data URI is handled independently of the id.
   */
  fun handleDeepLink(intent: Intent) {
    val logger = Timber.tag("deepLinkTracking")
    logger.d(
      MainActivity::class.simpleName + " " + intent.getStringExtra("extra.conversation.id") +
        ", " + intent.getStringExtra("extra.call.id")
    )
    val conversationId = intent.getStringExtra("extra.conversation.id")
    if (conversationId != null && intent.getStringExtra("extra.notification.type") != "type.open.conversation") {
      lifecycleScope.launch {
        navigator.openConversation(this@MainActivity, conversationId, null, null, null)
      }
    }
    // The URI's last path segment chooses the action, and its "code" query parameter feeds the
    // dialogs.
    val data = intent.data
    val handled = if (data != null) {
      val code = data.getQueryParameter("code")
      var lastPathSegment = data.lastPathSegment
      // Fallback example: if the text after the last "/" is "profile?code=7", splitting on "?"
      // gives ["profile", "code=7"] and "profile" is used; text without "?" gives one part and
      // stays null.
      if (lastPathSegment == null) {
        // Fall back to the part of the last path segment before the query
        val lastPart = data.toString().split("/").lastOrNull()
        val parts = lastPart?.split("?")
        lastPathSegment = if (parts != null) {
          if (parts.size > 1) parts.first() else null
        } else {
          null
        }
      }
      // A null segment does nothing, but the URI still counts as handled, so a link never leads to
      // SplashActivity.
      when (lastPathSegment) {
        null -> {}
        "connection_requests" -> startActivity(Intent(this, ConnectionRequestsActivity::class.java))
        "create_workspace" -> lifecycleScope.launch { navigator.openCreateWorkspace(Left(this@MainActivity), 729) }
        "profile" -> if (code != null) {
          val profileDialog = ProfileDialogFragment()
          profileDialog.arguments = bundleOf("invitation_code" to code)
          profileDialog.show(supportFragmentManager, "ProfileDialogFragment")
        }
        "conversation", "workspace" -> if (code != null) {
          val inviteDialog = InviteDialogFragment()
          inviteDialog.arguments = bundleOf("code" to code)
          inviteDialog.show(supportFragmentManager, "InviteDialogFragment")
        }
        else -> {
          // Any other segment still opens the invite dialog, with a null code.
          val inviteDialog = InviteDialogFragment()
          inviteDialog.arguments = bundleOf("code" to null)
          inviteDialog.show(supportFragmentManager, "InviteDialogFragment")
        }
      }
      Unit
    } else {
      null
    }
    // Only a call without a data URI reaches this check; it opens SplashActivity and finishes when
    // the session marker has no user id or LoggedInUser.userId is empty.
    if (handled == null) {
      if (sessionMarker.getUserId() == null || LoggedInUser.userId.length == 0) {
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
      }
    }
  }

  /**
   * Only sets the bar's selection; the item listener installed in onCreate then calls switchToTab,
   * which updates the ViewModel and the controller. An index matching none of the three named tabs
   * selects the messages item.
   */
  fun selectTab(tab: MainTab) {
    val position = tab.index
    bottomNavigationView.selectedItemId = when (position) {
      MainTab.MY_NETWORK.index -> R.id.nav_my_Network
      MainTab.LIBRARY.index -> R.id.nav_library
      MainTab.ACTIVITY.index -> R.id.nav_activity
      else -> R.id.nav_messages
    }
    // Every tab currently starts as not launched
    when (tab.index) {
      0 -> TabLaunchState.NOT_LAUNCHED
      1 -> TabLaunchState.NOT_LAUNCHED
      2 -> TabLaunchState.NOT_LAUNCHED
      3 -> TabLaunchState.NOT_LAUNCHED
      else -> TabLaunchState.NOT_LAUNCHED
    }
  }

  fun setToolbarTitle(titleRes: Int) {
    binding.toolbarTitle.text = resources.getString(titleRes)
    // Clearing the logo leaves the title as the only content of the toolbar header.
    binding.toolbarLogo.setImageDrawable(null)
  }

  fun showUserInfo(userInfo: UserInfo?) {
    binding.profileImage.clearImage()
    val profileImage = binding.profileImage
    // A null userInfo still renders: the picture falls back to an empty string before URL
    // resolution, and both names pass through as null.
    val picture = userInfo?.picture ?: ""
    val imageUrl = marker.resolveMediaUrl(picture, ImageSize.Small)
    profileImage.setDetails(ProfileImageDetails(imageUrl, userInfo?.firstName, userInfo?.lastName))
    val verificationBadge = binding.verificationBadge
    val professionVerificationStatus = userInfo?.profession?.verificationStatus
    // Badge priority is a verified profession, then verified identity, then a verified active
    // workspace, else the phone badge; for example, a user with verified identity but no verified
    // profession gets ic_user_tag_basic.
    val verified = VerificationStatus.VERIFIED
    verificationBadge.setImageResource(
      if (professionVerificationStatus == verified) R.drawable.ic_user_tag_profession
      else if (userInfo?.identityVerificationStatus == verified) R.drawable.ic_user_tag_basic
      else if (userInfo != null && userInfo.hasVerifiedActiveWorkspace) R.drawable.ic_user_tag_occupation
      else R.drawable.ic_user_tag_phone
    )
    // Tapping the avatar opens the drawer, just as the menu button does.
    binding.profileImage.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
  }

  /**
   * Returns the badge when shown or Unit after removal, and the caller here ignores it; a null
   * count leaves the badge's current number unchanged.
   */
  fun setTabBadge(itemId: Int, visible: Boolean, count: Int?): Any {
    return if (visible) {
      val badge = bottomNavigationView.getOrCreateBadge(itemId)
      if (count != null) {
        badge.number = count
      }
      badge
    } else {
      bottomNavigationView.removeBadge(itemId)
      Unit
    }
  }

  /**
   * Records the tab in the ViewModel and currentTab before switching fragments, and choosing
   * ACTIVITY also marks activities seen. An exception from the controller is logged and not
   * rethrown, and the values set above keep the new tab either way.
   */
  fun switchToTab(tab: MainTab) {
    val viewModel = mainViewModel
    viewModel.selectedTab = tab
    if (tab == MainTab.ACTIVITY) {
      viewModel.viewModelScope.launch { viewModel.markActivitiesSeen() }
    }
    currentTab = tab
    try {
      fragmentTabController.switchTab(tab.index)
    } catch (e: Exception) {
      Timber.e(e)
    }
    // Every tab currently starts as not launched
    when (tab.index) {
      0 -> TabLaunchState.NOT_LAUNCHED
      1 -> TabLaunchState.NOT_LAUNCHED
      2 -> TabLaunchState.NOT_LAUNCHED
      3 -> TabLaunchState.NOT_LAUNCHED
      else -> TabLaunchState.NOT_LAUNCHED
    }
  }

  /**
   * From any tab but MESSAGE, back returns to MESSAGE through selectTab; only on MESSAGE does
   * handleBackPressed get to run the default back action.
   */
  override fun onBackPressed() {
    val messageTab = MainTab.MESSAGE
    if (currentTab != messageTab) {
      selectTab(messageTab)
    } else {
      handleBackPressed(this) { super.onBackPressed() }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    val viewModel = mainViewModel
    // GlobalScope keeps onScreenClosed from being cancelled along with lifecycleScope, which ends
    // as this activity is destroyed.
    GlobalScope.launch(Dispatchers.Main.immediate) { viewModel.onScreenClosed() }
  }

  /**
   * No threadMode is given, so EventBus calls this on the posting thread; only
   * WorkspaceCreationFailedEvent produces a message.
   */
  @Subscribe
  fun onMessageEvent(event: MessageEvent) {
    if (event is WorkspaceCreationFailedEvent) {
      val message = getString(R.string.graphql_error_message_create_workspace_counterpart_alert)
      showMessage(this, message)
    }
  }

  /**
   * Runs on the main thread. Each event acts at once, or, when isActivityVisible reports this
   * activity hidden, parks state in pendingTab, pendingConversationId or a resume flag and
   * restarts MainActivity for onResume to apply it.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageReceived(event: NotificationEvent) {
    val logger = Timber.Forest
    logger.d(" MainActivity.onNotificationClicked() bottomBarView.currentTabPosition:" + bottomNavigationView.selectedItemId)
    if (event is OpenConversationEvent) {
      val conversationId = event.conversationId
      // The conversation opens whether or not the activity is visible; visibility only decides
      // whether the messages tab and a sticky update are queued.
      navigator.openConversation(this, conversationId, null, null, null)
      val visible = isActivityVisible(this, MainActivity::class.java)
      logger.d("MainActivity.onNotificationClicked() isActivityVisible:$visible")
      if (!visible) {
        pendingTab = MainTab.MESSAGE
        pendingConversationId = conversationId
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(67108864)
        startActivity(intent)
      }
    } else if (event is ConnectionNotificationEvent) {
      val visible = isActivityVisible(this, MainActivity::class.java)
      logger.d("MainActivity.ConnectionNotificationClicked() isActivityVisible:$visible")
      if (visible) {
        if (bottomNavigationView.selectedItemId != R.id.nav_my_Network) {
          selectTab(MainTab.MY_NETWORK)
        }
      } else {
        pendingTab = MainTab.MY_NETWORK
        openConnectionsOnResume = true
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(67108864)
        startActivity(intent)
      }
    } else if (event is ConnectionRequestNotificationEvent) {
      logger.d("MainActivity.ConnectionRequestNotificationClicked()")
      // When the network tab is already selected, the requests screen opens without any visibility
      // check.
      if (bottomNavigationView.selectedItemId != R.id.nav_my_Network) {
        if (isActivityVisible(this, MainActivity::class.java)) {
          selectTab(MainTab.MY_NETWORK)
          startActivity(Intent(this, ConnectionRequestsActivity::class.java))
        } else {
          pendingTab = MainTab.MY_NETWORK
          openConnectionRequestsOnResume = true
          val intent = Intent(this, MainActivity::class.java)
          intent.addFlags(67108864)
          startActivity(intent)
        }
      } else {
        startActivity(Intent(this, ConnectionRequestsActivity::class.java))
      }
    } else if (event is OpenProfileEvent) {
      navigator.openContactDetails(this, event.userId, false)
    } else if (event is OpenTeamConversationsEvent) {
      navigator.openTeamDetails(this, event.teamId, false, false)
    }
  }

  /**
   * A reused instance gets the same two passes as onCreate, in the same order: deep link first,
   * then notification events.
   */
  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    if (intent != null) {
      handleDeepLink(intent)
      postNotificationEvent(intent)
    }
  }

  override fun onPause() {
    super.onPause()
    switchToTab(currentTab)
  }

  /**
   * Applies what onMessageReceived parked. A pending conversation id takes priority over both
   * flags, which stay set for a later resume; for example, id "c1" with
   * openConnectionRequestsOnResume set posts an update for "c1" now and opens the requests screen
   * only on the next resume.
   */
  override fun onResume() {
    super.onResume()
    val tab = pendingTab
    if (tab != null) {
      val position = tab.index
      if (position >= 0 && position < 5) {
        selectTab(tab)
        pendingTab = null
      }
    }
    val conversationId = pendingConversationId
    if (conversationId != null) {
      // A sticky post keeps the event for subscribers that register after this call.
      EventBus.getDefault().postSticky(ConversationUpdateEvent(conversationId))
      pendingConversationId = null
    } else if (openConnectionRequestsOnResume) {
      startActivity(Intent(this, ConnectionRequestsActivity::class.java))
      openConnectionRequestsOnResume = false
    } else if (openConnectionsOnResume) {
      openConnectionsOnResume = false
    }
  }

  /**
   * Saves the controller's selected and current positions, the base fragment tag when there is
   * one, and each tab stack as a JSON array of fragment tags, such as [["a","b"],["c"]].
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    val controller = fragmentTabController
    outState.putInt(FragmentTabController.KEY_SELECTED_POSITION, controller.selectedPosition)
    outState.putInt(FragmentTabController.KEY_CURRENT_POSITION, controller.currentPosition)
    val baseFragment = controller.baseFragment
    if (baseFragment != null) {
      outState.putString(FragmentTabController.KEY_BASE_FRAGMENT_TAG, baseFragment.tag)
    }
    // A failure while building the JSON leaves KEY_FRAGMENT_TAGS unset, but the positions above
    // are already saved.
    try {
      val stacks = JSONArray()
      for (stack in controller.fragmentStacks) {
        val tags = JSONArray()
        for (fragment in stack) {
          tags.put(fragment.tag)
        }
        stacks.put(tags)
      }
      outState.putString(FragmentTabController.KEY_FRAGMENT_TAGS, stacks.toString())
    } catch (e: Throwable) {
    }
  }

  override fun onStart() {
    super.onStart()
    (deviceSettingsProvider as SharedPrefsDeviceSettingsProvider).prefs
      .getBoolean("key-show-set-pin-after-login", true)
  }
}
