/*
 * Decides once, at construction, which loyalty screen to show: a completed loyalty goes out on the
 * completed stream, any other on the how-it-works stream, each wrapped by toEvent.
 */
package ie.welvitec.welvitec_android.features.loyalty.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.features.loyalty.domain.model.Loyalty
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings

class LoyaltyDetailsViewModel(val loyalty: Loyalty, appSettings: AppSettings) : BaseViewModel(appSettings) {
    private val _onRendersViewLoyaltyCompleted: MutableLiveData<Event<Loyalty>> = MutableLiveData()
    val onRendersViewLoyaltyCompleted: LiveData<Event<Loyalty>> get() = _onRendersViewLoyaltyCompleted

    private val _onRendersHowItWorksLoyalty: MutableLiveData<Event<Loyalty>> = MutableLiveData()
    val onRendersHowItWorksLoyalty: LiveData<Event<Loyalty>> get() = _onRendersHowItWorksLoyalty

    /**
     * Runs in the constructor, before anything can observe, so the chosen stream already holds its
     * value when the screen starts observing it.
     */
    init {
        renderLoyalty()
    }

    private fun renderLoyalty() {
        if (loyalty.isCompleted) {
            _onRendersViewLoyaltyCompleted.value = loyalty.toEvent()
        }else{
            _onRendersHowItWorksLoyalty.value = loyalty.toEvent()
        }

    }
}
