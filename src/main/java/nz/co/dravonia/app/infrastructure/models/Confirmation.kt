/*
 * Holds a title and content text pair as an immutable value.
 */
package nz.co.dravonia.app.infrastructure.models

data class Confirmation(val title: String, val content: String)
