package nz.co.dravonia.app.infrastructure.utils

/**
 * The Bundle key of the argument [name] of the fragment class [owner] (the dialogs' ARG_*
 * constants): the class name and the argument name, so two fragments' arguments never share a key.
 */
fun argName(owner: Class<*>, name: String): String = "${owner.name}.$name"
