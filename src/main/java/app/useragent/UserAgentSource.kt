package app.useragent

import kotlinx.coroutines.flow.Flow

/**
 * The parameters that describe the app and device, and the two user agent strings made from them.
 */
interface UserAgentSource {
    val userAgentFlow: Flow<String?>
    val userAgentV2Flow: Flow<String?>

    fun getParam(key: Params.ParamKey): String?

    fun newBuilder(): ParamsEditor

    fun update(params: Params)

    interface Params {
        operator fun get(key: ParamKey): String?

        /** The parameters that have a value. */
        fun toMap(): Map<ParamKey, String>

        enum class ParamKey {
            APP_NAME,
            OPERATING_SYSTEM,
            VERSION_CODE,
            VERSION_NAME,
            AFCN,
            SDK_INT,
            DENSITY,
            SCREEN_SIZE,
            DEVICE_TYPE,
            DEVICE_TYPE_NEW,
            DEVICE_INFO,
            VENDOR,
            PACKAGE_NAME,
            SCREEN_INCH,
            LOCALE,
        }
    }

    interface ParamsEditor {
        fun setAfcn(afcn: String?): ParamsEditor

        fun build(): Params
    }
}
