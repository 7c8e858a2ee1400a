/*
 * Holds a single Data outcome (Empty, Access, or Banned with a message), a shared empty instance,
 * and a Type enum that maps to string names.
 */
package com.talbevio.android.aparat.domain.models

data class Commitment(val data: Data) {

    sealed class Data {
        object Empty : Data()

        object Access : Data()

        data class Banned(val message: String) : Data()
    }

    enum class Type(val typeName: String) {
        UPLOAD_LETTER("upload_letter"),
        UPLOAD("upload")
    }

    companion object {
        val empty: Commitment = Commitment(Data.Empty)
    }
}
