/*
 * Holds one page's text fields, login flag and optional form elements, and lets the object pass
 * through an Android Parcel. writeToParcel writes the eight scalar fields in declared order, then
 * the list marker, size and each FormElement. The secondary constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order, so both sides must change
 * together.
 */
package com.melmera.lucky.bean.main

import android.os.Parcel
import android.os.Parcelable

data class TemplatePage3(

    val banner: String,
    val common_problem: String,
    val is_login: Int,
    val remarks: String,
    val service_content: String,
    val service_duration: String,
    val title: String,
    val url: String,
    val form_elements: List<FormElement>?
):Parcelable
{
    // Each string is unwrapped with !!, so a null string in the parcel throws here; the writer
    // only writes non-null properties.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // a leading 0 marks a null list, otherwise the size and the elements follow
        if (parcel.readInt() == 0) null else MutableList<FormElement>(parcel.readInt()) {
            // The size was already read, so each call consumes the next element in the order the
            // writer wrote them.
            FormElement.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(banner)
        parcel.writeString(common_problem)
        parcel.writeInt(is_login)
        parcel.writeString(remarks)
        parcel.writeString(service_content)
        parcel.writeString(service_duration)
        parcel.writeString(title)
        parcel.writeString(url)
        if (form_elements == null) {
            parcel.writeInt(0)
        } else {
            // Marker 1 fails the reader's zero test, so an empty list writes 1 then 0 and reads
            // back as an empty list, not null.
            parcel.writeInt(1)
            parcel.writeInt(form_elements.size)
            for (e in form_elements) {
                e.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplatePage3> {
        override fun createFromParcel(parcel: Parcel): TemplatePage3 {
            return TemplatePage3(parcel)
        }

        override fun newArray(size: Int): Array<TemplatePage3?> {
            return arrayOfNulls(size)
        }
    }
}
