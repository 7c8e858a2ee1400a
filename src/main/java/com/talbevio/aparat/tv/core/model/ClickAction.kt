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
     * Always writes 1, and createFromParcel builds a plain ClickAction for any value, so Nothing
     * comes back as a new ClickAction.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ClickAction> {
        override fun createFromParcel(parcel: Parcel): ClickAction {
            return when (parcel.readInt()) {
                0 -> ClickAction()
                else -> ClickAction()
            }
        }

        override fun newArray(size: Int): Array<ClickAction?> {
            return arrayOfNulls(size)
        }
    }
}
