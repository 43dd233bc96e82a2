package ie.welvitec.welvitec_android.presentation.view;

import com.arellomobile.mvp.MvpView;

import ie.welvitec.welvitec_android.dao.model.ConcessionStore;
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantSummary;

import java.util.ArrayList;

/**
 * A screen that opens a chosen restaurant: its menu, or first the list of its concession stores.
 */
public interface ConcessionStoreMvpView extends MvpView {

    void openRestaurantMenu(RestaurantSummary restaurantSummary);

    /**
     * This is the other path. The user picks one of these stores before any menu is shown.
     */
    void openConcessionStoreList(RestaurantSummary restaurantSummary, ArrayList<ConcessionStore> concessionStore);
}
