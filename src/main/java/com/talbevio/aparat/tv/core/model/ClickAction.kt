package com.talbevio.aparat.tv.core.model

import android.os.Parcel
import android.os.Parcelable

open class ClickAction : HasClickAction, Parcelable {

    object Nothing : ClickAction()

    val clickAction: ClickAction
        get() = this

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes 0 for Nothing and 1 otherwise, so createFromParcel returns the Nothing singleton
     * for it and a plain ClickAction for anything else.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (this === ClickAction.Nothing) 0 else 1)
    }

    companion object CREATOR : Parcelable.Creator<ClickAction> {
        override fun createFromParcel(parcel: Parcel): ClickAction {
            return when (parcel.readInt()) {
                0 -> ClickAction.Nothing
                else -> ClickAction()
            }
        }

        override fun newArray(size: Int): Array<ClickAction?> {
            return arrayOfNulls(size)
        }
    }
}
