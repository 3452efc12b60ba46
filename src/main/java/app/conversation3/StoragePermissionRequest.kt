package app.conversation3

import android.Manifest

/**
 * Asks for the legacy storage permission through the fragment's permission service and launcher
 * (as MediaDeleteFragment does); the launcher's result is handled where a caller waits on it.
 */
fun BaseConversationFragment.requestExternalStoragePermission() {
    permissionsService.requestPermissions(
        requireActivity(),
        null,
        permissionLauncher,
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    ) {}
}
