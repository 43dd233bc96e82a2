package ie.welvitec.welvitec_android.view_model

import androidx.lifecycle.ViewModel
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedItemOption

/**
 * Hands the option set changed in EditDishComponentFragment back to DishComponentsFragment. Both
 * take it from the activity's ViewModelStore; the parent reads and clears it when it resumes.
 */
class ChangeDishComponentViewModel : ViewModel() {

    /**
     * Null means no pending change; the reader resets it to null after using it, or it is applied
     * again.
     */
    var item: SelectedItemOption? = null
}
