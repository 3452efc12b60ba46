package app.videocall.support

import calls.VideoCallRepository
import datasource.CallLocalDataSource
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallService
import app.repository.CallRepositoryImpl

/**
 * Both casts need these concrete types, so any other implementation throws ClassCastException
 * before ongoing calls are ended.
 */
suspend fun invokeCallInteractor(service: VideoCallService) {
    val interactor = service.callInteractor
    val repository = (interactor as VideoCallRepository).callRepository as CallRepositoryImpl
    (repository.callLocalDataSource as CallLocalDataSource).endOngoingCalls()
}
