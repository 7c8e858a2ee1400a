package recommendation

/**
 * Bundles the programs to publish with an optional channel title and description.
 */
data class Recommendation(
    val programs: List<Program>,
    val title: String?,
    val description: String?
) {
    fun getProgramList() = programs
}
