package com.talbevio.aparat.tv.features.trackSelection

import java.io.Serializable

/**
 * The video tracks the track selection offers; Serializable, so it travels in the fragment's
 * arguments (TrackSelectionFragmentArgs).
 */
class TrackSelectionArgs(val tracks: List<Any>) : Serializable
