package app.sync

import androidx.compose.material.DrawerValue
import kotlin.jvm.internal.Lambda

/**
 * Accepts every DrawerValue and returns true without reading it.
 */
object AlwaysTrueLambda : Lambda<Boolean>(1), Function1<DrawerValue, Boolean> { override fun invoke(p1: DrawerValue): Boolean = true }
