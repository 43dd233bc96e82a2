package ie.welvitec.welvitec_android.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ie.welvitec.welvitec_android.dao.model.CuisineType

/**
 * The cuisine chosen in TypeCuisineFragment, read by RestaurantsFragment. Both take it from the
 * activity's ViewModelStore, so the choice outlives the picker screen.
 */
class CuisineTypeViewModel : ViewModel() {

    /**
     * No initial value, so observers get nothing until the first setCuisine.
     */
    private val cuisine = MutableLiveData<CuisineType>()

    val liveData: LiveData<CuisineType>
        get() = cuisine

    fun setCuisine(cuisineType: CuisineType?) {
        // Main thread only, as setValue requires. Null is stored as well and clears the choice for
        // observers.
        cuisine.value = cuisineType
    }
}
