@file:JvmName("ResultBoxing")

package nz.co.dravonia.app.infrastructure.utils

/**
 * Boxes a raw outcome into kotlin.Result for the hand-written Java continuations, which cannot
 * call Result's box-impl. A Result.Failure value stays a failure; any other value becomes a success.
 */
fun box(value: Any?): Any = kotlin.Result.success(value)
