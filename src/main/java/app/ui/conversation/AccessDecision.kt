package app.ui.conversation

/** What resolveDecision gives for a list with no element: access is allowed. */
enum class AccessDecision { ALLOW }

/**
 * resolveDecision's list can hold no element (its element type is Nothing in the decompiled
 * code, which casts the element and then throws): an element that is there anyway is rejected.
 */
fun rejectElement(element: Any?): Nothing =
    throw IllegalArgumentException("Unexpected element: $element")
