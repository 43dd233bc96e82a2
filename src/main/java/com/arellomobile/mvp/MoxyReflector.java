package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import ie.welvitec.welvitec_android.features.previous_orders.view.DeprecatedHistoryFragment;
import ie.welvitec.welvitec_android.features.previous_orders.view.DeprecatedHistoryFragment$$PresentersBinder;
import ie.welvitec.welvitec_android.fragment.restaurans.RestaurantsFragment;
import ie.welvitec.welvitec_android.fragment.restaurans.RestaurantsFragment$$PresentersBinder;
import ie.welvitec.welvitec_android.presentation.CuisineTypesPresenter;
import ie.welvitec.welvitec_android.presentation.CuisineTypesPresenter$$ViewStateProvider;
import ie.welvitec.welvitec_android.presentation.HistoryPresenter;
import ie.welvitec.welvitec_android.presentation.HistoryPresenter$$ViewStateProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Moxy's registry of the app's presenter binders, view state providers and state strategies, in
 * the form moxy-compiler generates it (the app's build runs no moxy-compiler). MvpProcessor,
 * MvpPresenter and ViewCommands look them up here by class.
 */
public final class MoxyReflector {

	/**
	 * Keyed by presenter class; each value is a ViewStateProvider, cast back to that type in
	 * getViewState.
	 */
	private static Map<Class<?>, Object> sViewStateProviders;
	/**
	 * Keyed by the class that holds the presenters; each list holds that class's PresentersBinder.
	 */
	private static Map<Class<?>, List<Object>> sPresenterBinders;
	/**
	 * Keyed by strategy class; each value is one instance built here and returned on every lookup.
	 */
	private static Map<Class<?>, Object> sStrategies;

	static {
		sViewStateProviders = new HashMap<>();
		sViewStateProviders.put(CuisineTypesPresenter.class, new CuisineTypesPresenter$$ViewStateProvider());
		sViewStateProviders.put(HistoryPresenter.class, new HistoryPresenter$$ViewStateProvider());

		sPresenterBinders = new HashMap<>();
		sPresenterBinders.put(RestaurantsFragment.class, Arrays.<Object>asList(new RestaurantsFragment$$PresentersBinder()));
		sPresenterBinders.put(DeprecatedHistoryFragment.class, Arrays.<Object>asList(new DeprecatedHistoryFragment$$PresentersBinder()));

		sStrategies = new HashMap<>();
		sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
		sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
	}

	public static Object getViewState(Class<?> presenterClass) {
		ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
		if (viewStateProvider == null) {
			// A presenter class with no provider registered here gets null, not an exception.
			return null;
		}

		return viewStateProvider.getViewState();
	}

	public static List<Object> getPresenterBinders(Class<?> delegated) {
		// Null, not an empty list, for a class with no binders registered.
		return sPresenterBinders.get(delegated);
	}

	public static Object getStrategy(Class<?> strategyClass) {
		return sStrategies.get(strategyClass);
	}
}
