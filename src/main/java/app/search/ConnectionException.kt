package app.search

import java.io.IOException

/**
 * A page that could not load for want of a connection.
 */
class ConnectionException : IOException()
