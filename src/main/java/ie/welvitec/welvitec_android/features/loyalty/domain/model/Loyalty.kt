/*
 * Holds one loyalty entry's display data and makes it Parcelable so it can travel in a Bundle.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. Each nullable
 * Int is written as a 0/1 presence flag, followed by its value only when it is present.
 */
package ie.welvitec.welvitec_android.features.loyalty.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Loyalty(
    val title: String,
    val actualStep: Int?,
    val totalSteps: Int?,
    val isCompleted: Boolean,
    val voucherCode: String?,
    val validUntil: Date?,
    val description: String,
    val isApplyVoucherVisible: Boolean,
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. For example, a null
     * actualStep was written as a lone 0, so the next readInt is already totalSteps's flag.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        actualStep = if (parcel.readInt() != 0) parcel.readInt() else null,
        totalSteps = if (parcel.readInt() != 0) parcel.readInt() else null,
        isCompleted = parcel.readInt() != 0,
        voucherCode = parcel.readString(),
        validUntil = parcel.readSerializable() as Date?,
        description = parcel.readString()!!,
        isApplyVoucherVisible = parcel.readInt() != 0,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (actualStep != null) {
            parcel.writeInt(1)
            parcel.writeInt(actualStep)
        } else {
            parcel.writeInt(0)
        }
        if (totalSteps != null) {
            parcel.writeInt(1)
            parcel.writeInt(totalSteps)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isCompleted) 1 else 0)
        parcel.writeString(voucherCode)
        parcel.writeSerializable(validUntil)
        parcel.writeString(description)
        parcel.writeInt(if (isApplyVoucherVisible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Parcelable machinery can find it. newArray returns an
     * array whose slots are all null.
     */
    companion object CREATOR : Parcelable.Creator<Loyalty> {
        override fun createFromParcel(parcel: Parcel): Loyalty {
            return Loyalty(parcel)
        }

        override fun newArray(size: Int): Array<Loyalty?> {
            return arrayOfNulls(size)
        }
    }


}
