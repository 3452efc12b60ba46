package app.login

import kotlinx.coroutines.CoroutineScope

/**
 * Loading is shown first so buttons are disabled while login runs.
 */
internal fun PinLoginCoroutine(pin: String, presenter: PinLoginPresenter): suspend CoroutineScope.() -> Unit = {
    presenter.view.showLoading()
    presenter.login(pin)
}

// Logs in with the PIN already held by the presenter
internal fun StoredPinLoginCoroutine(presenter: PinLoginPresenter): suspend CoroutineScope.() -> Unit = {
    presenter.view.showLoading()
    presenter.login(presenter.pin)
}
