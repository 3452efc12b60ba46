package app.uistate

import app.consent.state.ViewState
import app.consent.state.ViewStateEmpty
import app.consent.state.ViewStateLoading

/**
 * The screen states the participant search and external chat screens match on, under the names
 * those screens use: the app's view states (app.consent.state).
 */
typealias UiState = ViewState

/** The error state of the external chat details screen. */
typealias ErrorState = app.chat.externalchat.ErrorState

/** Shown while a search runs. */
val LoadingState: ViewState get() = ViewStateLoading.instance

/** Shown when a search found nothing. */
val EmptyState: ViewState get() = ViewStateEmpty.instance
