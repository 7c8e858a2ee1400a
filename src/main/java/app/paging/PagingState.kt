package app.paging

/**
 * One request for a paged list: each new instance is unequal to the last, so setting it on a
 * state flow starts the list over.
 */
class PagingState
