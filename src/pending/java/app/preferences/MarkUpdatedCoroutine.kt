package app.preferences

/**
 * Marks whatever block returns as updated, so block must return a CouplesChatView or the cast
 * throws ClassCastException.
 */
suspend fun ModCoupleChatActivity.MarkUpdatedCoroutine(block: suspend ModCoupleChatActivity.() -> ModCoupleChatActivity): ModCoupleChatActivity {
    val result = block()
    (result as CouplesChatView).wasUpdated.set(true)

    return result
}
