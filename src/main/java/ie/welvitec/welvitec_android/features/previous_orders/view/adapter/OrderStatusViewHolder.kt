package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.databinding.LayoutOrderStatusBinding
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus

class OrderStatusViewHolder(
    var context: Context,
    var binding: LayoutOrderStatusBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun updateScreen(orderStatus: OrderStatus) {
        with(binding) {
            title.text = orderStatus.statusName

            description.text = orderStatus.description

            eta.text = orderStatus.timeDescription

            orderStatus.progress?.let {
                // render shows the bar again once it is drawn, so a recycled holder that hid it
                // shows it.
                progress.render(it.currentStatus, it.numberStatusToBeDisplayed)
            } ?: run {
                // No progress to be set. Hide it.
                progress.visibility = View.GONE
            }
            orderStatus.imageUrl?.let {
                // Like progress, a switcher hidden for a missing URL is shown again.
                imageViewSwitcher.visibility = View.VISIBLE
                imageViewSwitcher.transition(it)
            } ?: run {
                // Hide the imageSwitcher as there is no imageUrl set
                imageViewSwitcher.visibility = View.GONE
            }

            // imageBackgroundColor is a color resource id, resolved through the context.
            imageViewSwitcher.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    orderStatus.imageBackgroundColor
                )
            )

            root.visibility = View.VISIBLE
        }
    }
}
