package recommendation

/**
 * Puts a recommendation on the TV's home screen.
 */
interface ChannelPublisher {
    suspend fun publishRecommendation(recommendation: Recommendation)
}
