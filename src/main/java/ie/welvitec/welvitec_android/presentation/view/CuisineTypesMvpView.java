package ie.welvitec.welvitec_android.presentation.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ie.welvitec.welvitec_android.dao.model.CuisineType;

import java.util.List;

/**
 * The view of CuisineTypesPresenter: it receives the cuisine types the restaurant list filters by.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface CuisineTypesMvpView extends MvpView {

    /**
     * Replayed with the last list whenever a view attaches, so handling it twice must do no harm.
     */
    void onLoadCuisineTypes(List<? extends CuisineType> cuisineTypes);
}
