/*
 * Keeps a Moshi instance private and declares an empty companion object.
 */
package moshi

import com.squareup.moshi.Moshi

public class MoshiHolder(private val moshi: Moshi) {

    public companion object
}
