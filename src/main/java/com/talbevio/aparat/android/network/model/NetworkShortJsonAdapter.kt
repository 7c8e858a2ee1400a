/*
 * Converts NetworkShort to and from JSON. Nested values (user, cover, stats, hasAction, short
 * videos) go to adapters fetched once from Moshi at construction. fromJson reads keys in any order
 * into nullable locals and records in mask0 whether recommendation_source appeared. If it
 * appeared, the primary constructor is called directly. If not, a reflectively found constructor
 * that takes the mask is called, so the class default for that field applies. Required fields
 * throw when missing, while hashtags, description and recommendation_source accept null. toJson
 * writes all twelve keys in one fixed order.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkShortJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkShort>() {
  @Volatile
  private var constructorRef: Constructor<NetworkShort>? = null

  /**
   * selectName returns the index in this list, so branch 0 is id and branch 11 is
   * recommendation_source. Reordering this list means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "is_mine", "created_at",
      "user", "cover", "stats", "hashtags", "description", "comment_policy", "hasAction",
      "short_videos", "recommendation_source")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isMine")

  private val networkShortUserAdapter: JsonAdapter<NetworkShortUser> =
      moshi.adapter(NetworkShortUser::class.java, emptySet(), "user")

  private val networkShortCoverAdapter: JsonAdapter<NetworkShortCover> =
      moshi.adapter(NetworkShortCover::class.java, emptySet(), "cover")

  private val networkShortStatsAdapter: JsonAdapter<NetworkShortStats> =
      moshi.adapter(NetworkShortStats::class.java, emptySet(), "stats")

  /**
   * Hashtags are read through this adapter with no null check after it.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "hashtags")

  /**
   * Shared by description and recommendation_source.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * Used only for commentPolicy. The elvis after its call turns a null result into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "commentPolicy")

  private val networkShortHasActionAdapter: JsonAdapter<NetworkShortHasAction> =
      moshi.adapter(NetworkShortHasAction::class.java, emptySet(), "hasAction")

  private val listOfNetworkShortVideoAdapter: JsonAdapter<List<NetworkShortVideo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkShortVideo::class.java),
      emptySet(), "shortVideos")

  override fun fromJson(reader: JsonReader): NetworkShort {
    var id: Long? = null
    var isMine: Boolean? = null
    var createdAt: Long? = null
    var user: NetworkShortUser? = null
    var cover: NetworkShortCover? = null
    var stats: NetworkShortStats? = null
    var hashtags: List<String>? = null
    var description: String? = null
    var commentPolicy: String? = null
    var hasAction: NetworkShortHasAction? = null
    var shortVideos: List<NetworkShortVideo>? = null
    var recommendationSource: String? = null
    // mask0 starts with all bits set, and only bit 11 is ever cleared. After the loop it is -1 if
    // recommendation_source was absent, or ~(1 shl 11) = -2049 if it was present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        1 -> isMine = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMine",
            "is_mine", reader)
        2 -> createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)
        3 -> user = networkShortUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
            "user", reader)
        4 -> cover = networkShortCoverAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover",
            "cover", reader)
        5 -> stats = networkShortStatsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stats",
            "stats", reader)
        // No null check: an absent key and a JSON null both leave hashtags null.
        6 -> hashtags = nullableListOfStringAdapter.fromJson(reader)
        7 -> description = nullableStringAdapter.fromJson(reader)
        8 -> commentPolicy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentPolicy",
            "comment_policy", reader)
        9 -> hasAction = networkShortHasActionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasAction",
            "hasAction", reader)
        10 -> shortVideos = listOfNetworkShortVideoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortVideos",
            "short_videos", reader)
        11 -> {
          // This is a JSON null as well as a string, and it still clears the bit below. An
          // explicit null is therefore kept instead of being replaced by the default.
          recommendationSource = nullableStringAdapter.fromJson(reader)
          // Clear bit 11: recommendationSource was read, so its default is not applied.
          mask0 = mask0 and (1 shl 11).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // recommendation_source was present, so every argument is known and no reflection is needed.
    if (mask0 == (1 shl 11).inv()) {
      return NetworkShort(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          isMine = isMine ?: throw Util.missingProperty("isMine", "is_mine", reader),
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          user = user ?: throw Util.missingProperty("user", "user", reader),
          cover = cover ?: throw Util.missingProperty("cover", "cover", reader),
          stats = stats ?: throw Util.missingProperty("stats", "stats", reader),
          hashtags = hashtags,
          description = description,
          commentPolicy = commentPolicy ?: throw Util.missingProperty("commentPolicy", "comment_policy",
              reader),
          hasAction = hasAction ?: throw Util.missingProperty("hasAction", "hasAction", reader),
          shortVideos = shortVideos ?: throw Util.missingProperty("shortVideos", "short_videos", reader),
          recommendationSource = recommendationSource
      )
    } else {
      // Use the synthetic default-arguments constructor so absent fields take their defaults.
      val localConstructor: Constructor<NetworkShort> = this.constructorRef
          ?: NetworkShort::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          NetworkShortUser::class.java, NetworkShortCover::class.java,
          NetworkShortStats::class.java, List::class.java, String::class.java, String::class.java,
          NetworkShortHasAction::class.java, List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Stores the lookup so later decodes reuse it.
          this.constructorRef = it }
      // Arguments follow the parameter order of the lookup above: the twelve fields, then mask0
      // (-1 here), then null for the marker slot. In the mask-taking constructor, a set bit means
      // "use this parameter's default", which is how the absent recommendation_source gets its
      // default. Required fields still throw through missingProperty before the call.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          isMine ?: throw Util.missingProperty("isMine", "is_mine", reader),
          createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          user ?: throw Util.missingProperty("user", "user", reader),
          cover ?: throw Util.missingProperty("cover", "cover", reader),
          stats ?: throw Util.missingProperty("stats", "stats", reader),
          hashtags,
          description,
          commentPolicy ?: throw Util.missingProperty("commentPolicy", "comment_policy", reader),
          hasAction ?: throw Util.missingProperty("hasAction", "hasAction", reader),
          shortVideos ?: throw Util.missingProperty("shortVideos", "short_videos", reader),
          recommendationSource,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NetworkShort?) {
    // A null value is rejected instead of being written as JSON null. nullSafe() is the way to
    // allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is always named, in the same order as options. For the three nullable fields,
    // whether a name/null pair appears depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("is_mine")
    booleanAdapter.toJson(writer, value_.isMine)
    writer.name("created_at")
    longAdapter.toJson(writer, value_.createdAt)
    writer.name("user")
    networkShortUserAdapter.toJson(writer, value_.user)
    writer.name("cover")
    networkShortCoverAdapter.toJson(writer, value_.cover)
    writer.name("stats")
    networkShortStatsAdapter.toJson(writer, value_.stats)
    writer.name("hashtags")
    nullableListOfStringAdapter.toJson(writer, value_.hashtags)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("comment_policy")
    stringAdapter.toJson(writer, value_.commentPolicy)
    writer.name("hasAction")
    networkShortHasActionAdapter.toJson(writer, value_.hasAction)
    writer.name("short_videos")
    listOfNetworkShortVideoAdapter.toJson(writer, value_.shortVideos)
    writer.name("recommendation_source")
    nullableStringAdapter.toJson(writer, value_.recommendationSource)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("NetworkShort").append(')') }
}
