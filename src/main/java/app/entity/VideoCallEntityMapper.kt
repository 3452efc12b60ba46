package app.entity

/**
 * The mapper of video call entities that CallRepositoryImpl is given; the mapping itself is in
 * app.util4.VideoCallMappers (toVideoCallEntity/toVideoCallModel), so it holds no state.
 */
class VideoCallEntityMapper
