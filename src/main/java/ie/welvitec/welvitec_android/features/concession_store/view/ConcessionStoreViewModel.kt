package ie.welvitec.welvitec_android.features.concession_store.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings

/**
 * The concession stores of a food court, as the restaurant list passed them, and the one the user
 * opens.
 */
class ConcessionStoreViewModel(appSettings: AppSettings) : BaseViewModel(appSettings) {

    private val _concessionStores = MutableLiveData<List<ConcessionStore>>()
    val concessionStores: LiveData<List<ConcessionStore>>
        get() = _concessionStores

    private val _onOpenConcessionStoreMenu = MutableLiveData<Event<ConcessionStore>>()
    val onOpenConcessionStoreMenu: LiveData<Event<ConcessionStore>>
        get() = _onOpenConcessionStoreMenu

    fun setConcessionStores(concessionStores: List<ConcessionStore>) {
        // Replaces the whole list shown.
        _concessionStores.value = concessionStores
    }

    fun onConcessionStoreSelected(concessionStore: ConcessionStore) {
        // Each tap is a new event, so picking the same store again opens its menu again.
        _onOpenConcessionStoreMenu.value = concessionStore.toEvent()
    }
}
