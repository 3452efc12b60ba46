/*
 * Pairs a content URI with a flag for descendant URIs. Equality and hashing use both fields, so
 * equal triggers collapse into one entry in hash-based sets.
 */
package work

import android.net.Uri

/**
 * Represents a content URI trigger.
 */
class ContentUriTrigger (
    val triggerForDescendants: Boolean,
    val uri: Uri,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ContentUriTrigger
        if (uri != other.uri) return false
        return triggerForDescendants == other.triggerForDescendants
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, so equal triggers hash equally.
        return uri.hashCode() * 31 + triggerForDescendants.hashCode()
    }
}
