package app.mediapreview

import app.repository2.MessageRepositoryImpl
import app.repository2.SessionMarker

/*
 * The repositories the photo preview's media list reads through its media interactor
 * (MediaListLoader). The graph builds the interactor as MediaDownloader, whose 4th and 5th
 * parameters are the message repository and the user-info repository (SwitchingProvider case
 * 185); another implementation makes the casts throw.
 */

/** The signed-in user's info store (MediaDownloader.fileStore). */
fun ConnectionActionListener.getUserInfoRepository(): SessionMarker = (this as MediaDownloader).fileStore

/** The message repository (MediaDownloader.downloadRepo), whose stored photo messages make the media list. */
fun ConnectionActionListener.getMessageRepository(): MessageRepositoryImpl =
    (this as MediaDownloader).downloadRepo as MessageRepositoryImpl
