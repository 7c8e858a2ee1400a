package homestate

/**
 * The home activity's own state.
 */
class HomeState

/**
 * An event of the home activity.
 */
interface HomeEvent
