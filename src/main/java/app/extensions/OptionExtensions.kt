package app.extensions

import app.either.None
import app.either.Option
import app.either.Some

/**
 * Some with [value], or None when it is null.
 */
fun toOption(value: Any?): Option<Any> = if (value == null) None.INSTANCE as Option<Any> else Some(value) as Option<Any>
