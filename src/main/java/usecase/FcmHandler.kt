package usecase

import app.device.error.TokenProvider
import interactor.FcmInteractor

/**
 * The push (FCM) interactor the main screen holds (MainActivity.fcmInteractor), over the device's
 * FCM token source, as pending AppModuleFactories.provideFcmHandler builds it. No caller uses a
 * member of it; the token refresh itself runs in UpdateFCMTokenWorker.
 */
class FcmHandler(val fcmRepository: TokenProvider) : FcmInteractor
