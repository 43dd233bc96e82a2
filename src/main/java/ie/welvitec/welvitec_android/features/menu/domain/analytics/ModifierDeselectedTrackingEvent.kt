package ie.welvitec.welvitec_android.features.menu.domain.analytics

import ie.welvitec.welvitec_android.dao.model.OptionElement
import timber.log.Timber

/** Tracks an option element (modifier) the user unchose for a dish. */
class ModifierDeselectedTrackingEvent {
    operator fun invoke(optionElement: OptionElement) {
        // Logged through Timber only; a null name or price prints as null.
        Timber.i("Modifier Deselected: id=%s, name=%s, price=%s", optionElement.id, optionElement.name, optionElement.price)
    }
}
