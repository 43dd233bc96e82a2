package ie.welvitec.welvitec_android.features.manualaddressentry.view.changedeliveryaddressadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.adapter.BaseRecyclerAdapter
import ie.welvitec.welvitec_android.databinding.ItemChangeDeliveryAddressBinding
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.SavedDeliveryLocation

/**
 * The user's saved delivery addresses, one row each, the target one marked. A tap reports the
 * row's position to onItemClickListener.
 */
class ChangeDeliveryAddressAdapter(
    private val onItemClickListener: BaseRecyclerAdapter.OnItemClickListener,
    private val addresses: List<SavedDeliveryLocation>,
    private val targetDeliveryLocationId: Int?
) : RecyclerView.Adapter<ChangeDeliveryAddressAdapter.AddressViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder =
        AddressViewHolder(ItemChangeDeliveryAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val address = addresses[position]
        holder.binding.tvDeliveryAddress.text = address.singleLineDisplay
        holder.binding.ivTargetAddressMarker.visibility =
            if (address.deliveryLocationId == targetDeliveryLocationId) View.VISIBLE else View.INVISIBLE
        holder.binding.root.setOnClickListener {
            // Read at tap time, not bind time, so it stays right after rows move; NO_POSITION
            // drops the tap.
            val adapterPosition = holder.adapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int = addresses.size

    class AddressViewHolder(val binding: ItemChangeDeliveryAddressBinding) : RecyclerView.ViewHolder(binding.root)
}
