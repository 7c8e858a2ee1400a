package recommendation

/**
 * The recommendation to publish; null when there is none.
 */
interface RecommendationProvider {
    suspend fun getRecommendation(): Recommendation?
}
