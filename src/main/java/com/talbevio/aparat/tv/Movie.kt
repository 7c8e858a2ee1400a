/*
 * Holds one video's id, text fields and URLs as a Serializable value, with hand-written equality
 * and hashing that cover all seven fields. toString leaves out description and studio, so two
 * unequal movies can print the same.
 */
package com.talbevio.aparat.tv

import java.io.Serializable

/*
 * Movie class represents video entity with title, description, image thumbs and video url.
 */
class Movie(
        private var id: Long = 0,
        private var title: String? = null,
        private var description: String? = null,
        private var backgroundImageUrl: String? = null,
        private var cardImageUrl: String? = null,
        private var videoUrl: String? = null,
        private var studio: String? = null
) : Serializable {

    override fun toString(): String {
        return ("Movie{"
                + "id=" + id
                + ", title='" + title + '\''
                + ", videoUrl='" + videoUrl + '\''
                + ", backgroundImageUrl='" + backgroundImageUrl + '\''
                + ", cardImageUrl='" + cardImageUrl + '\''
                + '}')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Movie) {
            return false
        }
        val movie = other
        if (id != movie.id) {
            return false
        }
        // Each check is a null-aware comparison: two nulls match, and a null never matches a
        // non-null. Strings compare by content because != calls equals.
        if (if (title != null) title != movie.title else movie.title != null) {
            return false
        }
        if (if (description != null) description != movie.description else movie.description != null) {
            return false
        }
        if (if (backgroundImageUrl != null) backgroundImageUrl != movie.backgroundImageUrl else movie.backgroundImageUrl != null) {
            return false
        }
        if (if (cardImageUrl != null) cardImageUrl != movie.cardImageUrl else movie.cardImageUrl != null) {
            return false
        }
        if (if (videoUrl != null) videoUrl != movie.videoUrl else movie.videoUrl != null) {
            return false
        }
        return if (studio != null) studio == movie.studio else movie.studio == null
    }

    override fun hashCode(): Int {
        // Folds the 64-bit id into 32 bits by xoring its high and low halves; for example, id =
        // (1L shl 32) + 1 gives 1 xor 1 in the low bits and 0 after toInt.
        var result = (id xor (id ushr 32)).toInt()
        // Each field is mixed in with the factor 31, and a null field adds 0. Equal movies
        // therefore always hash equally, because equals compares exactly these fields.
        result = 31 * result + if (title != null) title.hashCode() else 0
        result = 31 * result + if (description != null) description.hashCode() else 0
        result = 31 * result + if (backgroundImageUrl != null) backgroundImageUrl.hashCode() else 0
        result = 31 * result + if (cardImageUrl != null) cardImageUrl.hashCode() else 0
        result = 31 * result + if (videoUrl != null) videoUrl.hashCode() else 0
        result = 31 * result + if (studio != null) studio.hashCode() else 0
        return result
    }

    companion object
}
