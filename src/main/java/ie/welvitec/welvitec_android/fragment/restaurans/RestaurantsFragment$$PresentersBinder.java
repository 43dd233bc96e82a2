/*
 * Gives the MVP library the one presenter field of RestaurantsFragment, a weak
 * CuisineTypesPresenter tagged "cuisine_types_presenter". getPresenterFields returns a one-item
 * list holding that field. The library creates the presenter through providePresenter and writes
 * it into the fragment's mCuisineTypesPresenter through bind.
 */
package ie.welvitec.welvitec_android.fragment.restaurans;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import ie.welvitec.welvitec_android.presentation.CuisineTypesPresenter;

import java.util.ArrayList;
import java.util.List;

public class RestaurantsFragment$$PresentersBinder extends PresenterBinder<RestaurantsFragment> {

    public class mCuisineTypesPresenterBinder extends PresenterField<RestaurantsFragment> {
        public mCuisineTypesPresenterBinder() {
            // The tag and WEAK type repeat the @InjectPresenter settings on the fragment field.
            super("cuisine_types_presenter", PresenterType.WEAK, null, CuisineTypesPresenter.class);
        }

        @Override
        public void bind(RestaurantsFragment target, MvpPresenter presenter) {
            target.mCuisineTypesPresenter = (CuisineTypesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RestaurantsFragment target) {
            return new CuisineTypesPresenter();
        }
    }

    @Override
    public List<PresenterField<RestaurantsFragment>> getPresenterFields() {
        ArrayList<PresenterField<RestaurantsFragment>> presenters = new ArrayList<PresenterField<RestaurantsFragment>>(1);
        presenters.add(new mCuisineTypesPresenterBinder());
        return presenters;
    }
}
