package ie.welvitec.welvitec_android.dao.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A concession store (a counter of a food court) whose part of the menu is shown on its own. The
 * id is the string a menu section's concessionStoreId names. Parcelable so a list of stores can
 * travel in a fragment's arguments; Gson reads and writes it for the dish screen's arguments.
 */
data class ConcessionStore(
    var id: String = "",
    var name: String? = null,
    var description: String? = null,
    var openingHoursText: String? = null,
    var imageUrl: String? = null
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them. A null id read back becomes an
     * empty string, so the id is never null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The order here must match the parcel constructor's reads, or values land in the wrong
     * properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(openingHoursText)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConcessionStore> = object : Parcelable.Creator<ConcessionStore> {
            override fun createFromParcel(parcel: Parcel): ConcessionStore = ConcessionStore(parcel)
            override fun newArray(size: Int): Array<ConcessionStore?> = arrayOfNulls(size)
        }
    }
}
