/*
 * Keeps the current user agent parameters in a state flow and derives two user agent string flows
 * from it. update() replaces the whole parameter set, and every active collector of either flow
 * then receives a freshly mapped string; a state flow skips a value equal to the one it holds, so
 * an update with equal params produces no new emission. Each flow chain first turns the Params
 * into a plain map, then passes it to UserAgentMapper: one chain calls toUserAgent, the other
 * toUserAgentV2. Edits start from newBuilder(), which snapshots the current params, and take
 * effect only once the built result is passed to update().
 */
package app.useragent

import app.useragent.UserAgentSource.Params
import app.useragent.UserAgentSource.ParamsEditor
import app.useragent.UserAgentSource.Params.ParamKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ParamsStore(initialParams: Params) : UserAgentSource {
    /**
     * Holds one Params at a time, and a new collector receives this value first, so neither
     * derived flow waits for an initial emission.
     */
    private val state = MutableStateFlow(initialParams)

    /**
     * Each collection subscribes to state anew, turning every emitted Params into a map and
     * mapping it with toUserAgent; nothing is cached between collectors.
     */
    override val userAgentFlow: Flow<String?> = ParamsMapFlow(state)
        .let { UserAgentFlow(it, UserAgentMapper) }

    /**
     * Same shape as userAgentFlow, but the map is formatted with toUserAgentV2.
     */
    override val userAgentV2Flow: Flow<String?> = ParamsFlow(state)
        .let { UserAgentV2Flow(it, UserAgentMapper) }

    /**
     * Reads the snapshot held right now, which can be newer than the value a slow collector of the
     * flows last saw.
     */
    override fun getParam(key: ParamKey): String? = state.value[key]

    /**
     * The builder copies the values at this moment; later updates to the store do not reach it.
     */
    override fun newBuilder(): ParamsEditor = ParamsBuilder(state.value)

    override fun update(params: Params) {
        // Swaps in params as a whole and does not merge it with the previous value.
        state.update { params }
    }

    /**
     * Mutable copy of fifteen keys, each read from default and possibly null; of these, only afcn
     * has a setter here.
     */
    class ParamsBuilder(default: Params) : ParamsEditor {
        private var appName: String? = default[Params.ParamKey.APP_NAME]
        private var afcn: String? = default[Params.ParamKey.AFCN]
        private var versionCode: String? = default[Params.ParamKey.VERSION_CODE]
        private var deviceType: String? = default[Params.ParamKey.DEVICE_TYPE]
        private var sdkInt: String? = default[Params.ParamKey.SDK_INT]
        private var operatingSystem: String? = default[Params.ParamKey.OPERATING_SYSTEM]
        private var versionName: String? = default[Params.ParamKey.VERSION_NAME]
        private var density: String? = default[Params.ParamKey.DENSITY]
        private var screenSize: String? = default[Params.ParamKey.SCREEN_SIZE]
        private var deviceTypeNew: String? = default[Params.ParamKey.DEVICE_TYPE_NEW]
        private var deviceInfo: String? = default[Params.ParamKey.DEVICE_INFO]
        private var vendor: String? = default[Params.ParamKey.VENDOR]
        private var packageName: String? = default[Params.ParamKey.PACKAGE_NAME]
        private var screenInch: String? = default[Params.ParamKey.SCREEN_INCH]
        private var locale: String? = default[Params.ParamKey.LOCALE]

        override fun setAfcn(afcn: String?): ParamsBuilder = apply {
            this.afcn = afcn
        }

        /**
         * Every key is written even when its value is null, so the map handed to ParamsMap always
         * has fifteen entries; for example, after setAfcn(null) the AFCN entry is present with a
         * null value.
         */
        override fun build(): Params = mapOf(
            Params.ParamKey.APP_NAME to appName,
            Params.ParamKey.OPERATING_SYSTEM to operatingSystem,
            Params.ParamKey.VERSION_CODE to versionCode,
            Params.ParamKey.VERSION_NAME to versionName,
            Params.ParamKey.AFCN to afcn,
            Params.ParamKey.SDK_INT to sdkInt,
            Params.ParamKey.DENSITY to density,
            Params.ParamKey.SCREEN_SIZE to screenSize,
            Params.ParamKey.DEVICE_TYPE to deviceType,
            Params.ParamKey.DEVICE_TYPE_NEW to deviceTypeNew,
            Params.ParamKey.DEVICE_INFO to deviceInfo,
            Params.ParamKey.VENDOR to vendor,
            Params.ParamKey.PACKAGE_NAME to packageName,
            Params.ParamKey.SCREEN_INCH to screenInch,
            Params.ParamKey.LOCALE to locale
        ).let { ParamsMap(it) }
    }

    private class ParamsMapFlow(
        private val source: Flow<Params>
    ) : Flow<Map<ParamKey, String>> {
        override suspend fun collect(collector: FlowCollector<Map<ParamKey, String>>) {
            // Wraps the downstream collector so that each Params from source reaches it as
            // value.toMap().
            source.collect(ParamsMapCollector(collector))
        }
    }

    private class ParamsMapCollector(
        private val collector: FlowCollector<Map<ParamKey, String>>
    ) : FlowCollector<Params> {
        override suspend fun emit(value: Params) {
            collector.emit(value.toMap())
        }
    }

    private class UserAgentFlow(
        private val source: Flow<Map<ParamKey, String>>,
        private val mapper: UserAgentMapper
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            // Each map from source becomes a string through mapper.toUserAgent, and that string
            // may be null.
            source.collect(UserAgentCollector(collector, mapper))
        }
    }

    private class UserAgentCollector(
        private val collector: FlowCollector<String?>,
        private val mapper: UserAgentMapper
    ) : FlowCollector<Map<ParamKey, String>> {
        override suspend fun emit(value: Map<ParamKey, String>) {
            collector.emit(mapper.toUserAgent(value))
        }
    }

    private class ParamsFlow(
        private val source: Flow<Params>
    ) : Flow<Map<ParamKey, String>> {
        override suspend fun collect(collector: FlowCollector<Map<ParamKey, String>>) {
            source.collect(ParamsCollector(collector))
        }
    }

    private class ParamsCollector(
        private val collector: FlowCollector<Map<ParamKey, String>>
    ) : FlowCollector<Params> {
        override suspend fun emit(value: Params) {
            collector.emit(value.toMap())
        }
    }

    private class UserAgentV2Flow(
        private val source: Flow<Map<ParamKey, String>>,
        private val mapper: UserAgentMapper
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            // Same as UserAgentFlow, except that each map is passed to mapper.toUserAgentV2.
            source.collect(UserAgentV2Collector(collector, mapper))
        }
    }

    private class UserAgentV2Collector(
        private val collector: FlowCollector<String?>,
        private val mapper: UserAgentMapper
    ) : FlowCollector<Map<ParamKey, String>> {
        override suspend fun emit(value: Map<ParamKey, String>) {
            collector.emit(mapper.toUserAgentV2(value))
        }
    }
}
