/*
 * Holds one income entry (a nullable amount, a code, a label and two display flags) and makes it
 * Parcelable so Android can pass it between components.
 */
package com.melnonex.api.pojo

import android.os.Parcel
import android.os.Parcelable

data class IncomeType(
    val amount: Double?,
    val cashFlowCode: String,
    val cashFlowLabel: String,
    val showOrder: Boolean,
    val showGuide: Boolean,
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them, since a different order would
     * misassign values; a null string makes the !! throw.
     */
    constructor(source: Parcel) : this(
        source.readValue(Double::class.java.classLoader) as Double?,
        source.readString()!!,
        source.readString()!!,
        1 == source.readInt() == true,
        1 == source.readInt() == true,
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(amount)
        writeString(cashFlowCode)
        writeString(cashFlowLabel)
        // Booleans are written as 1 or 0, and the constructor reads only 1 back as true.
        writeInt((if (showOrder) 1 else 0))
        writeInt((if (showGuide) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncomeType> = object : Parcelable.Creator<IncomeType> {
            override fun createFromParcel(source: Parcel): IncomeType = IncomeType(source)
            override fun newArray(size: Int): Array<IncomeType?> = arrayOfNulls(size)
        }
    }
}
