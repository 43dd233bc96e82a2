package ie.welvitec.welvitec_android.presentation;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ie.welvitec.welvitec_android.presentation.view.CuisineTypesMvpView$$State;

/**
 * Gives CuisineTypesPresenter its view state, in the form moxy-compiler generates it.
 */
public class CuisineTypesPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		// Every call builds a new state, so commands kept for one presenter never reach another
		// presenter's views.
		return new CuisineTypesMvpView$$State();
	}
}
