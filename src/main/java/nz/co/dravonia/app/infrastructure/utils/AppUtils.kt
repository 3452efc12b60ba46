/*
 * Collects top-level helpers used across the app: re-wrapping paged responses around transformed
 * data, dialogs and snackbars that first check Activity or Fragment state, reads of the core
 * application's activity state, MediaStore lookup and deletion by file path, audio focus and
 * looping vibration for InboundVideoCallService, JPEG saving with an EXIF time stamp, and
 * cursor-to-list mapping. The functions are mostly independent; the chains are showSnackbarRes
 * into showSnackbar, the Java-facing showAlertDialog into the main one, and deleteMediaByPath into
 * queryMediaByPath and getMediaUri. The annotations compile them into an AppUtils Java facade that
 * other files may share through @JvmMultifileClass.
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package nz.co.dravonia.app.infrastructure.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.NotificationCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import application.VideoCallIntentKey
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import logging.AppLogger
import videocall.BaseActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.presentation.videocall.InboundVideoCallService
import nz.co.dravonia.app.infrastructure.models.request.PagedResponse
import nz.co.dravonia.app.infrastructure.models.request.UriPagedResponse

// Maps the page data while keeping the paging metadata.
suspend fun <T, R> mapPagedData(response: PagedResponse<T>, transform: suspend (T) -> R): PagedResponse<R>
{
  // transform is called once, with the whole data value rather than item by item, and every paging
  // field is carried over unchanged.
  val page = response.page
  val pageSize = response.pageSize
  val total = response.total
  val pageProcessedOn = response.pageProcessedOn
  val totalPages = response.totalPages
  val hasPrevious = response.hasPrevious
  val hasNext = response.hasNext
  // Arguments are positional, so they must follow PagedResponse's constructor order, which differs
  // from the read order above: totalPages comes before hasPrevious, and pageProcessedOn comes
  // after hasNext.
  return PagedResponse(page, pageSize, total, totalPages, hasPrevious, hasNext, pageProcessedOn, transform(response.data))
}

// Maps the page data while keeping the paging links.
suspend fun <T, R> mapUriPagedData(response: UriPagedResponse<T>, transform: suspend (T?) -> R): UriPagedResponse<R>
{
  // transform takes a nullable value, so it must cope with a null data payload.
  val pageSize = response.pageSize
  val hasPrevious = response.hasPrevious
  val hasNext = response.hasNext
  val previousPageUri = response.previousPageUri
  val nextPageUri = response.nextPageUri
  // As above, the argument order follows UriPagedResponse's constructor, not the read order: the
  // links come first and hasNext comes before hasPrevious.
  return UriPagedResponse(previousPageUri, nextPageUri, hasNext, hasPrevious, pageSize, transform(response.data))
}

/**
 * Shows an AlertDialog unless the host Activity is already finishing.
 */
fun showAlertDialog(
  context: Context,
  title: String? = null,
  message: String,
  positiveButton: ActionItem? = null,
  negativeButton: ActionItem? = null,
  neutralButton: ActionItem? = null,
  onDismissCallback: (() -> Unit)? = null,
  cancelable: Boolean = true
)
{
  // Avoid showing dialogs if the activity is not in a valid state.
  if (context is Activity && context.isFinishing) return

  // Buttons are attached to the created dialog rather than to the builder, so each one is set only
  // when it is given.
  val builder = MaterialAlertDialogBuilder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
  val dialog = builder.create()

  // With no positiveButton, a plain OK button is added whose listener does nothing, so the click
  // only closes the dialog.
  positiveButton?.let { dialog.setButton(DialogInterface.BUTTON_POSITIVE, it.label) { _, _ -> it.onClick.invoke() } }
    ?: dialog.setButton(
      DialogInterface.BUTTON_POSITIVE,
      context.getString(android.R.string.ok)
    ) { _, _ -> }
  negativeButton?.let { dialog.setButton(DialogInterface.BUTTON_NEGATIVE, it.label) { _, _ -> it.onClick.invoke() } }
  neutralButton?.let { dialog.setButton(DialogInterface.BUTTON_NEUTRAL, it.label) { _, _ -> it.onClick.invoke() } }

  // Dismiss automatically when the host lifecycle is destroyed
  val lifecycleObserver = if (context is AppCompatActivity)
  {
    val lifecycle = context.lifecycle
    // Only an AppCompatActivity gets this auto-dismiss on ON_DESTROY; for any other Context the
    // pair is null. Exceptions thrown by dismiss here are ignored.
    val observer = LifecycleEventObserver { _, ev -> if (ev == Lifecycle.Event.ON_DESTROY) { try { dialog.dismiss() } catch (_: Exception) {} } }
    lifecycle.addObserver(observer)
    Pair(lifecycle, observer)
  }
  else
  {
    null
  }

  // This listener runs on every dismissal, whether from a button, a cancel or the destroy
  // observer, so onDismissCallback fires in each of those cases.
  dialog.setOnDismissListener {
    // Remove the observer to avoid memory leaks
    lifecycleObserver?.let { (lifecycle, observer) -> lifecycle.removeObserver(observer) }
    onDismissCallback?.invoke()
  }


  dialog.show()
}

/**
 * The form the Java callers use: each set bit of [defaults] (bit 1 title, 3 positiveButton,
 * 4 negativeButton, 5 neutralButton, 6 onDismissCallback, 7 cancelable) makes that parameter take
 * its default value, as a Kotlin call that leaves it out would.
 */
fun showAlertDialog(
  context: Context,
  title: String?,
  message: String,
  positiveButton: ActionItem?,
  negativeButton: ActionItem?,
  neutralButton: ActionItem?,
  onDismissCallback: (() -> Unit)?,
  cancelable: Boolean,
  defaults: Int
)
{
  // For example, defaults = 10 (2 + 8) drops title and positiveButton, so the dialog has no title
  // and gets the plain OK button. Bit value 128 forces cancelable to true.
  showAlertDialog(
    context,
    if (defaults and 2 != 0) null else title,
    message,
    if (defaults and 8 != 0) null else positiveButton,
    if (defaults and 16 != 0) null else negativeButton,
    if (defaults and 32 != 0) null else neutralButton,
    if (defaults and 64 != 0) null else onDismissCallback,
    if (defaults and 128 != 0) true else cancelable
  )
}

fun Fragment.showToast(stringId: Int)
{
  // requireContext throws if the fragment is not attached, so this must only be called while the
  // fragment has a context.
  Toast.makeText(requireContext(), getString(stringId), Toast.LENGTH_LONG).show()
}

fun showSnackbar(length: Int, fragment: Fragment, message: String)
{
  val activity = fragment.activity
  // A null activity does not stop the snackbar; only a finishing one does.
  if (activity != null && activity.isFinishing) return

  // Without a fragment view, nothing is shown.
  fragment.view?.let {
    Snackbar.make(it, message, length).show()
  }
}

fun Fragment.showSnackbarRes(stringId: Int)
{
  val message = resources.getString(stringId)
  showSnackbar(Snackbar.LENGTH_LONG, this, message)
}

fun BaseActivity.showViewSnackbar(message: String)
{
  // This only shows a snackbar when the current layout has R.id.recentsView; otherwise nothing
  // happens.
  val view = findViewById<View>(R.id.recentsView)
  if (view != null)
  {
    Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
  }
}

/**
 * Unlike showAlertDialog, this uses the AppTheme_Dialog style, requires both buttons, and has no
 * lifecycle dismissal or dismiss callback.
 */
fun showConfirmDialog(
  context: Context,
  title: String,
  message: String,
  positiveButton: ActionItem,
  negativeButton: ActionItem
)
{
  // Avoid showing dialogs if the activity is not in a valid state.
  if (context is Activity && context.isFinishing) return

  val builder = MaterialAlertDialogBuilder(context, R.style.AppTheme_Dialog).setTitle(title).setMessage(message).setCancelable(true)
  val dialog = builder.create()

  dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButton.label) { _, _ -> positiveButton.onClick.invoke() }
  dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButton.label) { _, _ -> negativeButton.onClick.invoke() }

  dialog.show()
}

fun Context.isCoreRunning(): Boolean
{
  return try
  {
    // This is false when there is no core application, when its flag is false, or when the lookup
    // throws.
    VideoCallIntentKey.getCoreApplication(this)?.isMainActivityRunning == true
  }
  catch (e: Exception)
  {
    false
  }
}

fun Context.isCoreStarted(): Boolean
{
  return try
  {
    // This reads the same isMainActivityRunning flag as isCoreRunning.
    VideoCallIntentKey.getCoreApplication(this)?.isMainActivityRunning == true
  }
  catch (e: Exception)
  {
    false
  }
}

fun Context.isClassEnabled(clazz: Class<*>): Boolean
{
  return try
  {
    val coreApplication = VideoCallIntentKey.getCoreApplication(this)
    // This is true only when activityStates maps clazz.name to true; a missing key, a false value
    // or any exception gives false.
    coreApplication != null &&
      coreApplication.lifecycleTracker.activityStates.isNotEmpty() &&
      coreApplication.lifecycleTracker.activityStates.containsKey(clazz.name) &&
      coreApplication.lifecycleTracker.activityStates[clazz.name] == true
  }
  catch (e: Exception)
  {
    false
  }
}

fun Context.openPlayStoreListing()
{
  try
  {
    val intent = Intent(Intent.ACTION_VIEW).apply {
      // The web listing URL is built from this app's own packageName.
      data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
      // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it; if no app can handle the
      // intent, the exception is swallowed.
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
  }
  catch (e: Exception)
  {
  }
}

/**
 * Shows the connection status banner (ConnectionStatusScreen, through ThemedContentRenderer mode 0)
 * in composeView; the callers (BaseConversationFragment, SearchFragment, ConnectionsFragment,
 * SecureLibraryFragment) pass their connectionStatusBanner view.
 */
fun showComposeView(composeView: ComposeView, showOnboardingButton: Boolean)
{
  composeView.visibility = View.VISIBLE
  // Nothing here hides the view again, and mode 0 is always passed.
  composeView.setContent { ThemedContentRenderer(showOnboardingButton, 0).render() }
}

fun getMediaUri(filePath: String): Uri
{
  // Any path not recognised as video goes to the images collection.
  val uri = if (filePath.isVideoFile())
  {
    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
  }
  else
  {
    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
  }
  return uri
}

fun queryMediaByPath(
  activityContentResolver: ContentResolver, filePath: String?
): Cursor?
{
  return try
  {
    // A null or empty path returns null without querying.
    if (filePath.isNullOrEmpty()) return null

    val fileNameCanUri = File(filePath)
    val fileNameCan = try
    {
      // The canonical path resolves "." and ".." and symlinks so it can match the stored DATA
      // value. If that throws, the absolute path is used instead.
      fileNameCanUri.canonicalPath
    }
    catch (ex: Exception)
    {
      fileNameCanUri.absolutePath
    }

    // This queries only the _ID of rows whose DATA equals the path. The caller owns the returned
    // cursor and must close it. Query errors are logged and give null.
    activityContentResolver.query(
      getMediaUri(filePath),
      arrayOf(MediaStore.MediaColumns._ID),
      MediaStore.MediaColumns.DATA + " = ?",
      arrayOf(fileNameCan),
      null
    )
  }
  catch (err: Exception)
  {
    AppLogger.logger.error(err)
    null
  }
}

fun Context.deleteMediaByPath(filePath: String?)
{
  var cursor: Cursor? = null
  try
  {
    val resolver = contentResolver
    // A null cursor, from an empty path or a failed query, ends the call here.
    cursor  = queryMediaByPath(resolver, filePath) ?: return
    if (cursor.moveToFirst())
    {
      // Only the first matching row is deleted.
      val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
      val id = cursor.getLong(idColumn)
      // filePath is non-null here, because queryMediaByPath returns a cursor only for a non-empty
      // path.
      val uri = ContentUris.withAppendedId(getMediaUri(filePath!!), id)

      contentResolver.delete(uri, null, null)
      cursor.close()
    }
    else
    {
      cursor.close()
    }
  }
  catch (ex: Exception)
  {
    cursor?.close()
    AppLogger.logger.error(ex)
  }
}

fun requestAudioFocus(context: InboundVideoCallService)
{
  // The lazy delegate builds the AudioFocusRequest only when it is read, which happens only on the
  // API 26+ branch.
  val focusRequest by lazy {
    val playbackAttributes = AudioAttributes.Builder()
      .setUsage(AudioAttributes.USAGE_MEDIA)
      .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
      .build()
    AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(
      playbackAttributes
    )
          .setAcceptsDelayedFocusGain(true)
          .build()
  }
  try
  {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
    {
      audioManager.requestAudioFocus(focusRequest)
    }
    else
    {
      // Before API 26, focus is requested with an empty listener. The result of either request is
      // ignored and exceptions are swallowed.
      @Suppress("DEPRECATION") audioManager.requestAudioFocus(
        {},
        AudioManager.STREAM_MUSIC,
        AudioManager.AUDIOFOCUS_GAIN
      )
    }
  }
  catch (ex: Exception)
  {
  }
}

fun vibrate(context: InboundVideoCallService)
{
  val delay = VibrationAttributesCompat.DEFAULT
  try
  {
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    if (vibrator?.hasVibrator() == true)
    {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
      {
        vibrator.vibrate(
          VibrationEffect.createWaveform(
            longArrayOf(0, delay.timeoutMs, delay.delayMs), 0
          )
        )
      }
      else
      {
        @Suppress("DEPRECATION")
        vibrator.vibrate(longArrayOf(0, delay.timeoutMs, delay.delayMs), 0)
      }
    }
  }
  catch (ex: Exception)
  {
  }
}

@Throws(IOException::class)
fun Bitmap.saveBitmapAsJpeg(fullPath: File)
{
  // An IOException from opening or compressing the file reaches the caller. The stream is closed
  // in the finally block either way.
  val fOut: OutputStream = FileOutputStream(fullPath)
  try
  {
    // This writes at JPEG quality 100, the highest setting.
    compress(Bitmap.CompressFormat.JPEG, 100, fOut)
    fOut.flush()
  }
  finally
  {
    fOut.close()
  }

  // Stamp the saved file with the current UTC time
  try
  {
    val exif = ExifInterface(fullPath.path)
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    val dateStamp = Date(utc.timeInMillis)
    exif.setAttribute(
      ExifInterface.TAG_DATETIME,
      createEnglishDateFormat("yyyy:MM:dd HH:mm:ss").format(dateStamp)
    )
    // saveAttributes rewrites the JPEG in place; a failure here is swallowed and leaves the image
    // without the stamp.
    exif.saveAttributes()
    AppLogger.logger.info("setExifDateTimeStamp() exif TAG_DATETIME: " + exif.getAttribute(ExifInterface.TAG_DATETIME))
  }
  catch (ex: Exception)
  {
  }
}

fun Context.supportsPictureInPicture(): Boolean
{
  // Check if Android version is Oreo (API level 26) or above
  return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.hasSystemFeature(
    PackageManager.FEATURE_PICTURE_IN_PICTURE
  )
}

fun <T> cursorToList(cursor: Cursor, mapFunction: (Cursor) -> T): List<T>
{
  // Walk the remaining rows, mapping each one
  return generateSequence { if (cursor.moveToNext()) cursor else null }
    .map { mapFunction(it) }
    .toList()
}
