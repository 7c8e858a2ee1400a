package app.network.model

import com.squareup.moshi.Json

/**
 * Where a button's link leads. The constants stand in the order of the domain ItemType, which
 * ButtonLinkDataMapper maps by ordinal; UNKNOWN is the fallback for any other value.
 */
enum class LinkTypeCode {
    @Json(name = "web")
    WEB,

    @Json(name = "list")
    LIST,

    UNKNOWN
}
