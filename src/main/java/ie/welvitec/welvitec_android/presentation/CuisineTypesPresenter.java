package ie.welvitec.welvitec_android.presentation;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import ie.welvitec.welvitec_android.common.network.SchedulerProvider;
import ie.welvitec.welvitec_android.dao.model.CuisineType;
import ie.welvitec.welvitec_android.data.api.RestaurantRestServiceRx;
import ie.welvitec.welvitec_android.data.dto.restaurant.CuisineTypeDTO;
import ie.welvitec.welvitec_android.presentation.view.CuisineTypesMvpView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

/**
 * Loads the cuisine types (GET /Restaurant/CuisineTypes) for the restaurant list's cuisine filter.
 */
@InjectViewState
public class CuisineTypesPresenter extends MvpPresenter<CuisineTypesMvpView> {

    private final RestaurantRestServiceRx mRestaurantRestService = KoinJavaComponent.get(RestaurantRestServiceRx.class);
    private final SchedulerProvider mSchedulerProvider = KoinJavaComponent.get(SchedulerProvider.class);
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void getCuisineTypes() {
        mDisposables.add(mRestaurantRestService.getCuisineTypes()
                .map(response -> toCuisineTypes(response.getData()))
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(cuisineTypes -> getViewState().onLoadCuisineTypes(cuisineTypes),
                        Timber::e));
    }

    private static List<CuisineType> toCuisineTypes(List<CuisineTypeDTO> dtos) {
        List<CuisineType> cuisineTypes = new ArrayList<>();
        for (CuisineTypeDTO dto : dtos) {
            CuisineType cuisineType = new CuisineType();
            cuisineType.setId(dto.getId());
            cuisineType.setName(dto.getName());
            cuisineTypes.add(cuisineType);
        }
        return cuisineTypes;
    }

    @Override
    public void onDestroy() {
        mDisposables.dispose();
        super.onDestroy();
    }
}
