// STAND-IN for the IMA SDK's API types (com.google.ads.interactivemedia.v3:interactivemedia), whose Maven Central
// artifact depends on play-services-pal, which no registry here serves: the event, listener and settings members
// the app's ads player calls. The stand-in ImaAdsLoader raises no events.
package com.google.ads.interactivemedia.v3.api

interface AdErrorEvent {
    fun interface AdErrorListener {
        fun onAdError(event: AdErrorEvent)
    }
}

interface AdEvent {
    val type: AdEventType

    enum class AdEventType { STARTED, COMPLETED, ALL_ADS_COMPLETED }

    fun interface AdEventListener {
        fun onAdEvent(event: AdEvent)
    }
}

class ImaSdkSettings {
    var language: String = "en"
}

class ImaSdkFactory private constructor() {
    fun createImaSdkSettings() = ImaSdkSettings()

    companion object {
        private val instance = ImaSdkFactory()

        @JvmStatic
        fun getInstance() = instance
    }
}
