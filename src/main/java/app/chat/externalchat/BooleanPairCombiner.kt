package app.chat.externalchat

/**
 * Combine step that pairs the latest flag with the latest value of a second flow, so the step
 * after it sees both.
 */
class BooleanPairCombiner<T> : suspend (Boolean, T) -> Pair<Boolean, T> {
    override suspend fun invoke(flag: Boolean, value: T): Pair<Boolean, T> = flag to value
}
