package app.useragent

import app.useragent.UserAgentSource.Params.ParamKey

/**
 * Writes the parameters as the UserAgent header (app, version, system, device and afcn) and as the
 * User-AgentV2 header (every parameter as key=value).
 */
object UserAgentMapper {
    fun toUserAgent(params: Map<ParamKey, String>): String? {
        if (params.isEmpty()) return null
        val device = listOfNotNull(params[ParamKey.VENDOR], params[ParamKey.DEVICE_INFO]).joinToString(" ")
        val system = listOfNotNull(params[ParamKey.OPERATING_SYSTEM], params[ParamKey.SDK_INT]).joinToString(" ")
        val agent = "${params[ParamKey.APP_NAME]}/${params[ParamKey.VERSION_NAME]} ($system; $device)"
        return params[ParamKey.AFCN]?.let { "$agent afcn/$it" } ?: agent
    }

    fun toUserAgentV2(params: Map<ParamKey, String>): String? {
        if (params.isEmpty()) return null
        return params.entries.joinToString(";") { (key, value) -> "${key.name.lowercase()}=$value" }
    }
}
