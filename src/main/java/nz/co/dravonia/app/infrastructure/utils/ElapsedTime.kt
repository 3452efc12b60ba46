package nz.co.dravonia.app.infrastructure.utils

import android.text.format.DateUtils

/** A call's elapsed [seconds] as the call screen shows it: "MM:SS", or "H:MM:SS" from an hour on. */
fun formatElapsedTime(seconds: Int): String = DateUtils.formatElapsedTime(seconds.toLong())
