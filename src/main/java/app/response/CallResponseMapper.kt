package app.response

/**
 * The mapper of the start/join call responses that CallRepositoryImpl is given; the repository
 * maps the responses itself (see CallRepositoryImpl.joinCall/startCall), so it holds no state.
 */
class CallResponseMapper
