/*
 * Describes one form field with the user's input and selection, made Parcelable by hand.
 * writeToParcel writes all nine fields in declaration order and Creator reads them back in that
 * same order, so any change to one must match the other.
 */
package com.melmera.lucky.bean.main

import android.os.Parcel
import android.os.Parcelable

data class FormElement(
    val default: String,
    val form_type: Int,
    val is_required: Int,
    val name: String,
    val options: List<String>,
    val placeholder: String,
    val title: String,
    var inputStr: String?,
    var checkedName: String?

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * inputStr and checkedName may be null; writeString records the null so readString on the
     * reading side returns it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(default)
            writeInt(form_type)
            writeInt(is_required)
            writeString(name)
            writeStringList(options)
            writeString(placeholder)
            writeString(title)
            writeString(inputStr)
            writeString(checkedName)
        }
    }

    class Creator : Parcelable.Creator<FormElement> {
        override fun createFromParcel(parcel: Parcel): FormElement {
            return FormElement(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FormElement?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormElement> = Creator()
    }
}
