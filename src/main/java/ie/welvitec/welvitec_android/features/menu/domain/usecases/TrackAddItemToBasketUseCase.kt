package ie.welvitec.welvitec_android.features.menu.domain.usecases

import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem
import ie.welvitec.welvitec_android.util.WelviTecAnalyticsWrapper

/** Reports a dish put into the basket. */
class TrackAddItemToBasketUseCase(private val welviTecAnalyticsWrapper: WelviTecAnalyticsWrapper) {
    operator fun invoke(item: SelectedSectionItem) {
        // Sends the dish name and totalPrice; the chosen options are not reported on their own.
        welviTecAnalyticsWrapper.logAddItemToBasket(item.sectionItem.name, item.totalPrice)
    }
}
