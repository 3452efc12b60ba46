package interactor

/**
 * The push (Firebase Cloud Messaging) interactor as the main screen holds it. Nothing in the tree
 * calls a member on it; the FCM token itself is refreshed by UpdateFCMTokenWorker, which MainActivity
 * schedules every 30 days.
 */
interface FcmInteractor
