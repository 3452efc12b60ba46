/*
 * Ends ongoing calls in local storage by reaching through the service's call interactor to its
 * repository and then to that repository's local data source.
 */
package app.videocall.support

import data.CallInteractorImpl
import app.connection.CallLocalDataSource
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallService
import app.repository.CallRepositoryImpl

suspend fun invokeCallInteractor(service: VideoCallService) {
    val interactor = service.callInteractor
    val repository = (interactor as CallInteractorImpl).callRepository as CallRepositoryImpl
    (repository.callLocalDataSource as CallLocalDataSource).endOngoingCalls()
}
