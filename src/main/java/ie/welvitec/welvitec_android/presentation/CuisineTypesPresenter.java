package ie.welvitec.welvitec_android.presentation;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import ie.welvitec.welvitec_android.common.network.SchedulerProvider;
import ie.welvitec.welvitec_android.data.api.RestaurantRestServiceRx;
import ie.welvitec.welvitec_android.features.restaurants.domain.mappers.CuisineTypesMappingKt;
import ie.welvitec.welvitec_android.presentation.view.CuisineTypesMvpView;

import io.reactivex.disposables.CompositeDisposable;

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
        // The mapping runs on the io scheduler with the request, and only the result is delivered
        // on the ui scheduler. A failure is only logged: the view gets no call, so the filter
        // stays as it was.
        mDisposables.add(mRestaurantRestService.getCuisineTypes()
                .map(response -> CuisineTypesMappingKt.toCuisineTypes(response.getData()))
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(cuisineTypes -> getViewState().onLoadCuisineTypes(cuisineTypes),
                        Timber::e));
    }

    @Override
    public void onDestroy() {
        // Disposing first cancels a request still running, so no result reaches the view state of
        // a destroyed presenter.
        mDisposables.dispose();
        super.onDestroy();
    }
}
