package ie.welvitec.welvitec_android.presentation.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import ie.welvitec.welvitec_android.dao.model.CuisineType;

import java.util.List;

/**
 * The view state of CuisineTypesMvpView, in the form moxy-compiler generates it: every call is kept
 * as a command and applied to the attached views, and again to a view that attaches later.
 */
public class CuisineTypesMvpView$$State extends MvpViewState<CuisineTypesMvpView> implements CuisineTypesMvpView {
	@Override
	public void onLoadCuisineTypes(List<? extends CuisineType> cuisineTypes) {
		OnLoadCuisineTypesCommand onLoadCuisineTypesCommand = new OnLoadCuisineTypesCommand(cuisineTypes);
		// The command is stored before the views are checked, so a view that attaches later still
		// receives it even when none is attached now.
		mViewCommands.beforeApply(onLoadCuisineTypesCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (CuisineTypesMvpView view : mViews) {
			view.onLoadCuisineTypes(cuisineTypes);
		}

		mViewCommands.afterApply(onLoadCuisineTypesCommand);
	}

	public class OnLoadCuisineTypesCommand extends ViewCommand<CuisineTypesMvpView> {
		public final List<? extends CuisineType> cuisineTypes;

		OnLoadCuisineTypesCommand(List<? extends CuisineType> cuisineTypes) {
			// AddToEndSingleStrategy keeps only the latest onLoadCuisineTypes command, so a
			// reattached view gets the last list and not every earlier one.
			super("onLoadCuisineTypes", AddToEndSingleStrategy.class);

			this.cuisineTypes = cuisineTypes;
		}

		@Override
		public void apply(CuisineTypesMvpView mvpView) {
			mvpView.onLoadCuisineTypes(cuisineTypes);
		}
	}
}
