package app.interactor

import app.device.error.InAppReviewContract
import app.repository2.SessionMarker
import app.storage.StorageManager

/**
 * The in-app review interactor (the graph's storageManager binding, held by the app's start/stop
 * observer): on each return to the foreground the signed-in user's review status is synced, the id
 * coming from [idProvider] and the sync going through [idConsumer]. The conversation screen's view
 * model holds it as its in-app review interactor (the graph's settingsStore).
 */
class InAppReviewInteractorImpl(
    val idProvider: SessionMarker,
    val idConsumer: InAppReviewContract,
) : StorageManager, app.storage.SettingsStore
