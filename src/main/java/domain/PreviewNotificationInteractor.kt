package domain

/**
 * Whether notifications show a preview of the message: allowed by the token's features and
 * switched on by the user. The graph provides sync.PreviewNotificationUseCase for it.
 */
interface PreviewNotificationInteractor {
    suspend fun checkPreviewNotification(): Boolean

    suspend fun setPreviewNotification(state: Boolean)
}
