/*
 * Carries a list of comments plus a moreUrl across a Parcel. Writing puts moreUrl first, then the
 * comment count, then each comment's four strings, and createFromParcel reads them back in that
 * same order.
 */
package com.talbevio.aparat.tv.core.model

import android.os.Parcel
import android.os.Parcelable

data class CommentUiModel(
        val moreUrl: String,
        val commentData: List<CommentData>
) : Parcelable {
    data class CommentData(
            val id: String,
            val body: String,
            val name: String,
            val avatar: String
    ) : Parcelable {
        /**
         * This write order of id, body, name and avatar must match the read order in
         * createFromParcel; swapping two of them silently swaps the fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(body)
            parcel.writeString(name)
            parcel.writeString(avatar)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CommentData> {
            override fun createFromParcel(parcel: Parcel): CommentData {
                return CommentData(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CommentData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(moreUrl)
        // The count prefix tells the reader how many comments to read back; an empty list writes 0
        // and reads back as an empty ArrayList.
        parcel.writeInt(commentData.size)
        commentData.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentUiModel> {
        /**
         * Backs the empty property, one shared instance with a blank moreUrl and no comments.
         */
        private val EMPTY = CommentUiModel("", emptyList())
        override fun createFromParcel(parcel: Parcel): CommentUiModel {
            val moreUrl = parcel.readString()!!
            val size = parcel.readInt()
            val commentData = ArrayList<CommentData>(size)
            repeat(size) {
                commentData.add(CommentData.createFromParcel(parcel))
            }
            return CommentUiModel(moreUrl, commentData)
        }

        override fun newArray(size: Int): Array<CommentUiModel?> {
            return arrayOfNulls(size)
        }

        val empty
            get() = EMPTY
    }
}
