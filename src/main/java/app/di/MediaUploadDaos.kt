package app.di

import dao.MediaUploadEntityDao
import nz.co.dravonia.app.infrastructure.room.SafeRoomDatabase

/**
 * The media upload DAO of the encrypted database (AppModuleFactories.provideMediaUploadEntityDao):
 * SafeRoomDatabase declares no accessor for it, so it is built over the database here.
 */
fun SafeRoomDatabase.mediaUploadEntityDao(): MediaUploadEntityDao = MediaUploadEntityDao(this)
