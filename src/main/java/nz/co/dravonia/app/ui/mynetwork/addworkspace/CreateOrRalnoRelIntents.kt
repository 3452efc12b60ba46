package nz.co.dravonia.app.ui.mynetwork.addworkspace

import android.content.Context
import android.content.Intent

/** Opens the screen to create or join a workspace (it takes no extras). */
fun CreateOrRalnoRelActivity.Companion.newIntent(context: Context): Intent =
    Intent(context, CreateOrRalnoRelActivity::class.java)
