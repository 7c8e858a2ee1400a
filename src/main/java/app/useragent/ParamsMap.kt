package app.useragent

import app.useragent.UserAgentSource.Params
import app.useragent.UserAgentSource.Params.ParamKey

/**
 * Params held in a map; a key without a value reads as null.
 */
data class ParamsMap(private val values: Map<ParamKey, String?>) : Params {
    override fun get(key: ParamKey): String? = values[key]

    override fun toMap(): Map<ParamKey, String> =
        values.entries.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}
