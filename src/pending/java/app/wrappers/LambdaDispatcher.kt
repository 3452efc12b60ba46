/*
 * Wraps a zero-argument function whose behaviour is picked by an integer kind. invoke switches on
 * kind, casts target to the type that case expects, and then builds and returns a new object,
 * reads a system service, or delegates. Kinds 5 and 10 route to checkBoolean. The side-effect
 * kinds and any unlisted kind route to runAction, which switches on kind again and returns Unit.
 * The kind and target pairing is fixed at construction, and a mismatched target type fails with
 * ClassCastException only when invoked.
 */
package app.wrappers

import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Shader
import android.media.AudioManager
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.k_2
import androidx.lifecycle.o0_2
import androidx.lifecycle.q0_2
import app.activityfeed.db.ActivityFeedDatabase
import app.audio2.AudioDeviceFinder
import app.conversation4.ConversationDetailsViewModel
import app.database.ListCursorMapper
import app.flow.ActionRunner
import app.flow.ImageFetchTask
import app.flow.ResultHolder
import app.flow.SessionController
import app.flow.StateHolder
import app.flow.transform.DataStoreFactory
import app.invalidation.Database
import app.media.details.MediaDetailsViewModel
import app.repository.ActivityFeedRepositoryImpl
import auth.FingerprintAuth
import auth.IconAnimator
import functional.Wrapper
import geometry.ColorValue
import handlers.ErrorHandler2
import holders.CodecHolder
import input.InputViewHolder
import input.ViewInputHolder
import layout.LayoutHolder
import layout.LayoutWrapper
import media.codec.CodecHandle
import media.decoder.BufferFrame
import media.decoder.CodecState
import media.decoder.CodecWrapper
import nav.FragmentNavigator
import nav.ListState
import navigation.IntentNavigator
import nz.co.dravonia.app.clean.presentation.consent.NewConsentFormActivity
import nz.co.dravonia.app.clean.presentation.conversation.details.ExternalChatDetailsActivity
import nz.co.dravonia.app.clean.presentation.media.NewPhotoPatientDetailsAndConsentActivity
import popup.PopupState
import reactive.Consumer2
import reactive.Emitter
import selection.SelectionState
import sql.StatementFactory
import sqlite.DatabaseConfig
import sqlite.DatabaseHelper
import text.LocalizedText
import videocall.BaseActivity
import java.io.File
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Runs one of several small actions on [target], selected by [kind].
 */
class LambdaDispatcher(
    val kind: Int,
    val target: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Kinds 0 through 28 each have a branch. Any other value falls to the else branch and so to
     * runAction's default, which treats target as a MediaDetailsViewModel.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val c = target as FragmentClickLambda
                val textLocale = c.fragment.textView.textLocale
                val text = c.holder.content.text
                LocalizedText(textLocale, text)
            }
            1 -> LayoutWrapper((target as LayoutHolder).layout)
            2 -> (target as ViewInputHolder).view.context
                .getSystemService("input_method") as InputMethodManager
            3 -> BaseInputConnection((target as InputViewHolder).view, false)
            4 -> {
                val b = target as SelectionState
                var shader: Shader? = null
                // The brush shader is returned only when the current colour is neither the
                // unspecified sentinel nor empty. Otherwise null is returned, so callers see no
                // shader.
                if ((b.state.value as ColorValue).packedValue != ColorValue.unspecified &&
                    !ColorValue.isEmpty((b.state.value as ColorValue).packedValue)
                ) {
                    shader = b.brushHolder.shader
                }
                shader
            }
            5 -> checkBoolean()
            6 -> {
                val factory = target as DataStoreFactory
                val file = factory.produceFile.invoke() as File
                val absolutePath = file.absolutePath
                // The check and the insert happen under one shared lock, so two factories
                // producing the same path cannot both pass the contains test. Files are compared
                // by absolute path, so different relative File objects for one file still collide.
                synchronized(DataStoreFactory.lock) {
                    val activeFiles = DataStoreFactory.activeFiles
                    if (activeFiles.contains(absolutePath)) {
                        throw IllegalStateException(
                            "There are multiple DataStores active for the same file: " + file +
                                ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                        )
                    }
                    // A second invoke for the same path throws unless the path has been removed
                    // from activeFiles in between.
                    activeFiles.add(absolutePath)
                }
                file
            }
            7, 11, 12, 13, 14, 17, 25, 26, 27, 28 -> {
                runAction()
                Unit
            }
            8 -> q0_2.c(target as ViewModelStoreOwner)
            9 -> {
                val navigator = target as FragmentNavigator
                ListState(navigator.context, navigator.arguments)
            }
            10 -> checkBoolean()
            15 -> {
                val statement = target as StatementFactory
                // The query text comes from the factory and is compiled against its database,
                // which must be a Database.
                val query = statement.createQuery()
                (statement.database as Database).compileStatement(query)
            }
            16 -> {
                val config = target as DatabaseConfig
                val helper: SQLiteOpenHelper
                // A named database with useNoBackupDirectory set is placed under noBackupFilesDir
                // by absolute path. Otherwise the bare name is passed through, including when it
                // is null.
                if (config.name != null && config.useNoBackupDirectory) {
                    val file = File(config.context.noBackupFilesDir, config.name)
                    helper = DatabaseHelper(
                        config.context, file.absolutePath, ErrorHandler2(16, null),
                        config.callback, config.flag
                    )
                } else {
                    helper = DatabaseHelper(
                        config.context, config.name, ErrorHandler2(16, null),
                        config.callback, config.flag
                    )
                }
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                helper
            }
            18 -> CodecHandle((target as CodecState).codec)
            19 -> CodecHandle((target as CodecWrapper).codec)
            20 -> Wrapper(2, target as CodecHolder)
            21 -> target
            22 -> IconAnimator((target as FingerprintAuth).context)
            23 -> {
                val dao = ((target as ActivityFeedRepositoryImpl).database as ActivityFeedDatabase)
                    .activityFeedRepository
                // Selects every activity feed row, newest timeStampUtc first. The table name array
                // is handed to the mapper along with the query and the dao's database.
                val query = o0_2.a(0, "SELECT * FROM ActivityFeedItemEntity ORDER BY timeStampUtc DESC")
                val tables = arrayOf("ActivityFeedItemEntity")
                ListCursorMapper(dao, query, dao.database, tables, 3)
            }
            24 -> (target as AudioDeviceFinder).context.getSystemService("audio") as AudioManager
            else -> {
                runAction()
                Unit
            }
        }
    }

    /**
     * Kind 5 treats target as a PopupState and is true only when both the popup content and its
     * size are non-null. Every other kind, in practice 10, evaluates target as a StateHolder.
     */
    fun checkBoolean(): Boolean {
        val result = if (kind != 5) {
            (target as StateHolder).evaluate()
        } else {
            val state = target as PopupState
            PopupState.popupContentOf(state) != null && state.popupContentSize != null
        }
        return result
    }

    /**
     * Runs pure side effects for the kinds that invoke maps to Unit. Kinds without a case here,
     * including any kind outside 0 to 28, reach the else branch.
     */
    fun runAction() {
        when (kind) {
            7 -> (target as k_2).m = null
            11 -> (target as ImageFetchTask).let { task ->
                task.queue.enqueue(ActionRunner(task, 1))
                task.queue.flush()
            }
            12 -> (target as SessionController).onEvent(true)
            // Target must be both an Emitter and a Consumer2, and either cast failing throws.
            13 -> ((target as Emitter) as Consumer2).emit(null)
            14 -> (target as ResultHolder).stopDecoding.onActive(Unit)
            17 -> (target as BufferFrame).doRelease.invoke(false)
            25 -> (target as NewConsentFormActivity).finish()
            26 -> {
                // Navigates up through the activity's navigator, which must be an IntentNavigator.
                val activity: BaseActivity = target as ExternalChatDetailsActivity
                (activity.navigator() as IntentNavigator).navigateUp(activity)
            }
            27 -> (target as ConversationDetailsViewModel).selection.value = null
            28 -> (target as NewPhotoPatientDetailsAndConsentActivity).finish()
            else -> (target as MediaDetailsViewModel).setLoading(false)
        }
    }
}
