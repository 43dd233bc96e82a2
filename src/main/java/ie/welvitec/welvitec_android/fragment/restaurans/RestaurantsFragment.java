/*
 * Shows the restaurants for a delivery address and delivery type passed in as arguments. The user
 * can filter them by cuisine, open a restaurant's menu or concession store list, and reorder a
 * past order. initActions reads the arguments, builds the list adapter and asks
 * RestaurantViewModel for restaurants. bindViews subscribes to the view model's one-shot events,
 * which send filtered lists, errors, previous orders and navigation requests back to the adapter
 * and the navigation handler. The current cuisine id, with −1 for all cuisines, links the cuisine
 * picker, the filter call and an activity-scoped CuisineTypeViewModel. The toolbar title depends
 * on the last opened fragment's tag and on pickup versus delivery.
 */
package ie.welvitec.welvitec_android.fragment.restaurans;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.PresenterType;
import com.google.gson.Gson;

import ie.welvitec.welvitec_android.MainActivity;
import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.dao.model.ConcessionStore;
import ie.welvitec.welvitec_android.dao.model.CuisineType;
import ie.welvitec.welvitec_android.databinding.FragmentRestaurantsBinding;
import ie.welvitec.welvitec_android.databinding.ToolBarTitleBinding;
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem;
import ie.welvitec.welvitec_android.features.basket.view.BasketFragment;
import ie.welvitec.welvitec_android.features.concession_store.view.ConcessionStoreListFragment;
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto;
import ie.welvitec.welvitec_android.features.menu.view.menu.MenuFragment;
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.HistoryOrder;
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrder;
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt;
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantSummary;
import ie.welvitec.welvitec_android.features.restaurants.view.RestaurantViewModel;
import ie.welvitec.welvitec_android.features.restaurants.view.adapter.RestaurantRecyclerAdapter;
import ie.welvitec.welvitec_android.features.submitorder.view.DeprecatedSubmitOrderFragment;
import ie.welvitec.welvitec_android.features.submitorder.view.SubmitOrderFragment;
import ie.welvitec.welvitec_android.fragment.BaseFragment;
import ie.welvitec.welvitec_android.fragment.LoginSmsCodeFragment;
import ie.welvitec.welvitec_android.fragment.NewCardFragment;
import ie.welvitec.welvitec_android.fragment.TypeCuisineFragment;
import ie.welvitec.welvitec_android.fragment.UserPhoneNumberFragment;
import ie.welvitec.welvitec_android.fragment.Workflows;
import ie.welvitec.welvitec_android.model.AppSettings;
import ie.welvitec.welvitec_android.model.Basket;
import ie.welvitec.welvitec_android.model.net.DeliveryType;
import ie.welvitec.welvitec_android.model.net.DeliveryTypeKt;
import ie.welvitec.welvitec_android.presentation.CuisineTypesPresenter;
import ie.welvitec.welvitec_android.presentation.view.ConcessionStoreMvpView;
import ie.welvitec.welvitec_android.presentation.view.CuisineTypesMvpView;
import ie.welvitec.welvitec_android.util.EventTrackerUtils;
import ie.welvitec.welvitec_android.view_model.CuisineTypeViewModel;
import ie.welvitec.welvitec_android.view_model.DeliveryAddressViewModel;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

/**
 * As CuisineTypesMvpView it receives the cuisine list from the presenter; as
 * ConcessionStoreMvpView it opens menus and concession store lists.
 */
public class RestaurantsFragment extends BaseFragment implements CuisineTypesMvpView, ConcessionStoreMvpView {

    /**
     * Holds the DeliveryAddressDto as Gson JSON. ARG_DELIVERY_TYPE holds an int DeliveryType code.
     */
    public static final String ARG_DELIVERY_ADDRESS = "deliveryAddress";
    public static final String ARG_DELIVERY_TYPE = "restaurant_type";

    MenuItem searchMenuItem;
    SearchView mSearchView;

    /**
     * The tag and type must match RestaurantsFragment$$PresentersBinder, which assigns this
     * package-visible field in bind.
     */
    @InjectPresenter(type = PresenterType.WEAK, tag = "cuisine_types_presenter")
    CuisineTypesPresenter mCuisineTypesPresenter;

    /**
     * Resolved through Koin's inject, and getValue forces it at once during field initialisation.
     */
    private final RestaurantViewModel restaurantViewModel = KoinJavaComponent.inject(RestaurantViewModel.class).getValue();
    private FragmentRestaurantsBinding binding;

    /**
     * Builds the "All cuisines" entry with id −1, the same value that mCurrentCuisineID and
     * updateCuisineFilter use for no filter. getString needs the fragment to be attached.
     */
    protected CuisineType getCuisineAll() {
        CuisineType cuisineAll = new CuisineType();
        cuisineAll.setName(getString(R.string.All_Cuisines));
        cuisineAll.setId(-1L);
        return cuisineAll;
    }

    protected RestaurantRecyclerAdapter mRestaurantAdapter;
    protected List<CuisineType> mCuisines;
    /**
     * −1 means no cuisine filter. The value is passed unchanged to filterByCuisine.
     */
    protected long mCurrentCuisineID = -1;
    protected DeliveryAddressDto mAddress;

    View mListHeader;

    private final boolean isSearchDisabled = true;

    /**
     * While this is non-empty, onResume keeps the toolbar title off, and initToolbar puts the text
     * back into the search view.
     */
    protected String mLastSearchQuery = "";

    public RestaurantsFragment() {
        // Built in the constructor so the listener already exists when initActions hands it to the
        // adapter. If the basket has items, a dialog asks first. Only the positive button clears
        // the basket and reorders; the negative button just logs.
        mForReorderListener = order -> {
            if (!Basket.getInstance().isEmpty()) {
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.Alert)
                        .content(dialogMessage(getString(R.string.You_cant_add_items_from_another_restaurant_while_basket_is_not_empty)))
                        .positiveText(R.string.Clear_Basket_and_Add)
                        .negativeText(R.string.Cancel)
                        .onPositive((dialog, action) -> {
                            EventTrackerUtils.logReorderClearAndAdd();
                            // The basket is emptied before reOrder so that items from another
                            // restaurant are not mixed into it.
                            Basket.getInstance().clearBasket();
                            reOrder(order);
                        })
                        .onNegative((dialog, action) -> EventTrackerUtils.logReorderHide())
                        .show();
            } else {
                reOrder(order);
            }
        };
    }

    public static RestaurantsFragment newInstance(DeliveryAddressDto deliveryAddress, int deliveryType) {
        RestaurantsFragment fragment = new RestaurantsFragment();

        Bundle arguments = new Bundle();
        // The address goes into the Bundle as a JSON string; initActions parses it back with Gson.
        arguments.putString(ARG_DELIVERY_ADDRESS, new Gson().toJson(deliveryAddress));
        arguments.putInt(ARG_DELIVERY_TYPE, deliveryType);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment's root is added to the container by the
        // framework, not here.
        binding = FragmentRestaurantsBinding.inflate(inflater, container, false);
        attachToActivity();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Timber.log(1, "New RestaurantFragment opened");
        bindViews();
    }

    private void bindViews() {
        // Each observer reads the event payload and marks it consumed. The ones that navigate or
        // load check getConsumed first, so a re-subscription does not replay a consumed event.
        restaurantViewModel.getOnRestaurantSummaryLoaded().observe(getViewLifecycleOwner(), event -> {
            final List<RestaurantSummary> restaurantSummary = event.peek();

            event.consume();
            // History orders load only when at least one restaurant came back. researchRestaurants
            // then applies the current cuisine filter to the new list.
            if (!restaurantSummary.isEmpty())
                restaurantViewModel.loadHistoryOrders();
            researchRestaurants();
        });

        restaurantViewModel.getOnEmptyStateGenerated().observe(getViewLifecycleOwner(), event -> {
            mRestaurantAdapter.setData(event.peek());
            event.consume();
        });

        restaurantViewModel.getOnRestaurantSummaryFiltered().observe(getViewLifecycleOwner(), event -> {
            mRestaurantAdapter.setErrorText("");
            mRestaurantAdapter.setData(event.peek());
            // After each filtered list, the basket counts are applied again so the row of the
            // basket's restaurant shows its item count.
            updateUiDishQuantity();
            event.consume();
        });

        restaurantViewModel.getOnGetDeliveryAddressParametersSuccess().observe(getViewLifecycleOwner(), event -> {
            // The pair holds the address line first and the delivery location id second;
            // setToolbarTitle uses both.
            addressLine = event.getFirst();
            deliveryLocationId = event.getSecond();

            setToolbarTitle();
        });

        restaurantViewModel.getOnOpenRestaurantMenu().observe(getViewLifecycleOwner(), event -> {
            if (!event.getConsumed()) {
                openRestaurant(event.peek());
                event.consume();
            }
        });

        restaurantViewModel.getOnOpenConcessionStore().observe(getViewLifecycleOwner(), event -> {
            if (!event.getConsumed()) {
                openConcessionStoreList(event.peek().getFirst(), event.peek().getSecond());
                event.consume();
            }
        });

        restaurantViewModel.getOnNoSearchResults().observe(getViewLifecycleOwner(), event -> {
            mRestaurantAdapter.setErrorText(getString(R.string.No_Search_Results));
            mRestaurantAdapter.setData(new ArrayList<RestaurantSummary>());
        });

        // A list that failed to load shows why in place of the loading rows.
        restaurantViewModel.getOnLoadError().observe(getViewLifecycleOwner(), event -> {
            if (!event.getConsumed()) {
                event.consume();
                mRestaurantAdapter.setErrorText(getString(R.string.No_Internet_Connection));
                mRestaurantAdapter.setData(new ArrayList<RestaurantSummary>());
            }
        });

        // This re-routes selection through the view model with the current restaurant count, which
        // goes to the store-selected tracking event.
        restaurantViewModel.getCallOpenConcessionStoreOnSelectRestaurant().observe(getViewLifecycleOwner(), event -> {
            if (!event.getConsumed()) {
                restaurantViewModel.onRestaurantSelected(event.peek(), mRestaurantAdapter.getRestaurantCount());
                event.consume();
            }
        });

        restaurantViewModel.getOnOpenBasket().observe(getViewLifecycleOwner(), event -> {
            if (!event.getConsumed()) {
                // consume returns the PreviousOrder payload, and onReorder opens the basket with
                // it.
                onReorder(event.consume());
                event.consume();
            }
        });
        // A new target address picked on the address title's screen: the list is opened again for it.
        new ViewModelProvider(requireActivity()).get(DeliveryAddressViewModel.class).getOnTargetDeliveryAddressChanged().observe(getViewLifecycleOwner(), event -> {
            if (!event.getConsumed()) {
                // Because the view model is activity-scoped, an address change made on another
                // screen arrives here and reopens the root with the new address.
                Workflows.openRootScreen((MainActivity) requireActivity(), mNavigationHandler, event.consume());
            }
        });
        restaurantViewModel.getOnPreviousOrderListLoaded().observe(getViewLifecycleOwner(), event -> {
            if (!event.getConsumed()) {
                // consume returns the loaded history list, which the adapter shows as previous
                // orders.
                List<HistoryOrder> previousOrders = event.consume();
                mRestaurantAdapter.setPreviousOrdersList(previousOrders);
                event.consume();
            }
        });
    }

    @Override
    protected void initActions(Bundle arguments) {
        // Logged each time initActions runs, even when there are no arguments.
        EventTrackerUtils.openRestaurantListScreen();

        // With no arguments nothing below runs: no adapter is built and nothing is fetched.
        if (getArguments() == null)
            return;

        binding.butTypeCuisine.setOnClickListener(v -> {
            // mCuisines is filled only by onLoadCuisineTypes, so taps before the cuisine list
            // arrives do nothing.
            if (mCuisines == null) {
                return;
            }

            Bundle args = new Bundle();
            // The picker gets the full list as JSON plus the current id so it can mark the
            // selection. The title is removed because the picker screen opens on top.
            args.putString(TypeCuisineFragment.ARG_LIST_CUISINES, new Gson().toJson(mCuisines));
            args.putLong(TypeCuisineFragment.ARG_CURRENT_POSITION, mCurrentCuisineID);
            mNavigationHandler.openFragment(TypeCuisineFragment.class, args);
            removeToolbarTitle();
        });

        // The result comes back through onLoadCuisineTypes.
        mCuisineTypesPresenter.getCuisineTypes();

        binding.rvRestaurants.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvRestaurants.setLayoutManager(layoutManager);
        // A row tap logs the name, then passes the summary and the current restaurant count to the
        // view model. The view model's open events are handled in bindViews.
        mRestaurantAdapter = new RestaurantRecyclerAdapter(new ArrayList<>(), summary -> {
            // Track restaurant name when a restaurant is open
            EventTrackerUtils.logOpenRestaurant(summary.getName());
            restaurantViewModel.onRestaurantSelected(summary, mRestaurantAdapter.getRestaurantCount());
        }, mForReorderListener);

        // A boxed Boolean because the config value may be null. A null or missing app config hides
        // the cuisine container.
        Boolean displaySearchBar = false;
        if (AppSettings.getInstance().getAppConfig() != null)
            displaySearchBar = AppSettings.getInstance().getAppConfig().getDisplaySearchBar();

        if (displaySearchBar != null && displaySearchBar) {
            binding.cuisineContainer.setVisibility(View.VISIBLE);
        } else {
            binding.cuisineContainer.setVisibility(View.GONE);
        }

        // Inflated with the RecyclerView as parent for its layout params but not attached; the
        // adapter holds it as a header row.
        mListHeader = LayoutInflater.from(getActivity()).inflate(R.layout.header_view,
                binding.rvRestaurants, false);
        mRestaurantAdapter.addHeader(mListHeader);
        binding.rvRestaurants.setAdapter(mRestaurantAdapter);

        Gson gson = new Gson();
        // Gson returns null for a null string, so a missing address falls back to the app's
        // current address.
        mAddress = gson.fromJson(getArguments().getString(ARG_DELIVERY_ADDRESS), DeliveryAddressDto.class);
        if (mAddress == null) {
            mAddress = AppSettings.getInstance().getDeprecatedCurrentAddress();
        }

        // Defaults to the pickup code when the key is absent.
        deliveryType = getArguments().getInt(ARG_DELIVERY_TYPE, DeliveryType.PICKUP_TYPE.getType());

        restaurantViewModel.fetchListOfRestaurants(shouldCheckSkipToRestaurantMenu(), mAddress.getCoordinates().getLatitude(), mAddress.getCoordinates().getLongitude(),
                DeliveryTypeKt.isDeliveryType(deliveryType), mAddress.getDeliveryLocationId());

        // The address line and location id for the title are needed only for delivery; the pickup
        // title is fixed text.
        if (DeliveryTypeKt.isDeliveryType(deliveryType)) {
            restaurantViewModel.getDeliveryAddressParameters();
        }

        CuisineTypeViewModel viewModel = new ViewModelProvider(requireActivity()).get(CuisineTypeViewModel.class);
        final LiveData<CuisineType> liveData = viewModel.getLiveData();
        // The picker sets the cuisine on the activity-scoped view model. Each non-null value
        // updates the filter and filters the list again.
        liveData.observe(this, cuisine -> {
            if (cuisine == null) {
                return;
            }

            updateCuisineFilter(cuisine);
            researchRestaurants();
        });

        // Applies a cuisine that is already selected without filtering again. A null value gives
        // id −1, which is "All".
        updateCuisineFilter(liveData.getValue());

    }

    private void updateCuisineFilter(CuisineType cuisine) {
        // Example: null gives −1 and the "All Cuisines" label; a cuisine with id 7 gives 7 and its
        // own name. The adapter is null until initActions builds it.
        mCurrentCuisineID = (cuisine == null) ? -1L : cuisine.getId();
        if (mRestaurantAdapter != null) {
            mRestaurantAdapter.setCurrentCuisine(cuisine);
        }

        if (mCurrentCuisineID == -1) {
            binding.butTypeCuisine.setText(R.string.All_Cuisines);
        } else {
            binding.butTypeCuisine.setText(cuisine.getName());
        }
    }

    /**
     * Empty until the address-parameters event arrives, so until then the delivery title shows
     * blank text.
     */
    String addressLine = "";
    int deliveryLocationId;
    /**
     * Holds the DeliveryType code; it stays 0 until initActions reads the arguments.
     */
    int deliveryType;

    @Override
    public void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);

        mToolbar.inflateMenu(R.menu.restaurants_menu);
        searchMenuItem = mToolbar.getMenu().findItem(R.id.action_search);
        searchMenuItem.setVisible(!isSearchDisabled);
        mSearchView = (SearchView) searchMenuItem.getActionView();
        mSearchView.setVisibility(View.GONE);
        // Returning false lets the SearchView close in its usual way after the title is restored.
        mSearchView.setOnCloseListener(() -> {
            setToolbarTitle();
            return false;
        });
        mSearchView.setOnSearchClickListener(v -> {
            removeToolbarTitle();
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Stored so initToolbar and onResume can restore the search state.
                mLastSearchQuery = newText;
                researchRestaurants();
                return false;
            }
        });

        // Asked again each time the toolbar is built, so the delivery title gets fresh address
        // data.
        if (DeliveryTypeKt.isDeliveryType(deliveryType)) {
            restaurantViewModel.getDeliveryAddressParameters();
        }

        // Restores a search in progress: title off, the saved query set with submit, and the view
        // expanded.
        if (!mLastSearchQuery.isEmpty()) {
            removeToolbarTitle();
            mSearchView.setQuery(mLastSearchQuery, true);
            mSearchView.setIconified(false);
        }

        DarkenBy30(binding.butTypeCuisine);
    }

    private boolean isNewOrDeprecatedSubmitOrderFragment() {
        // Fragment tags are compared by prefix, since each starts with its class's simple name.
        return mNavigationHandler.getLastOpenedFragmentTag().startsWith(SubmitOrderFragment.class.getSimpleName()) ||
                mNavigationHandler.getLastOpenedFragmentTag().startsWith(DeprecatedSubmitOrderFragment.class.getSimpleName());
    }

    @Override
    protected void setToolbarTitle() {
        // Over the login, phone, card or submit-order screens this fragment sets no title, and
        // over submit-order it also removes the navigation icon.
        if (mNavigationHandler.getLastOpenedFragmentTag().startsWith(LoginSmsCodeFragment.class.getSimpleName()) ||
                mNavigationHandler.getLastOpenedFragmentTag().startsWith(UserPhoneNumberFragment.class.getSimpleName()) ||
                mNavigationHandler.getLastOpenedFragmentTag().startsWith(NewCardFragment.class.getSimpleName()) ||
                isNewOrDeprecatedSubmitOrderFragment()) {
            if (isNewOrDeprecatedSubmitOrderFragment()) {
                mToolbar.setNavigationIcon(null);
            }
        } else if (!isHidden()) {
            // An address answer that arrives while another screen is on top leaves that screen's title.
            super.setToolbarTitle();

            // Without an address there is nothing to show, so only the base title is set.
            if (mAddress == null)
                return;

            // The plain title is cleared because a custom title view is added instead.
            mToolbar.setTitle("");

            ToolBarTitleBinding titleBinding = ToolBarTitleBinding.inflate(LayoutInflater.from(requireActivity()));

            // Pickup shows fixed text that does nothing when tapped. Delivery shows the address
            // underlined, and a tap opens the root screen with the location id.
            if (DeliveryTypeKt.isPickupType(deliveryType)) {
                titleBinding.titleBar.setText(dialogMessage(getString(R.string.Select_restaurant_for_collection)));
                titleBinding.getRoot().setOnClickListener(null);
            } else {
                titleBinding.titleBar.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                titleBinding.titleBar.setText(addressLine);
                titleBinding.titleBar.setOnClickListener(v -> Workflows.openRootWithDeliveryAddress((MainActivity) getActivity(), deliveryLocationId));
            }
            mToolbar.addView(titleBinding.getRoot());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The list is filtered again each time this fragment is shown after being hidden.
        if (!hidden) {
            researchRestaurants();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The title stays off while a query exists or the search view is expanded.
        if (!mLastSearchQuery.isEmpty() || (mSearchView != null && !mSearchView.isIconified())) {
            removeToolbarTitle();
        } else {
            setToolbarTitle();
        }
    }

    protected void openRestaurant(RestaurantSummary restaurant) {
        if (restaurant != null) {
            // Restaurant type code: 2 for delivery, 1 otherwise. openConcessionStoreList uses the
            // same mapping.
            int restaurantType = restaurant.isDelivery() ? 2 : 1;
            Bundle args = new Bundle();
            args.putString(MenuFragment.ARG_ADDRESS, new Gson().toJson(mAddress));
            args.putInt(MenuFragment.ARG_DELIVERY_TYPE, deliveryType);
            args.putString(MenuFragment.ARG_RESTAURANT_SUMMARY, new Gson().toJson(restaurant));
            args.putInt(MenuFragment.ARG_RESTAURANT_TYPE, restaurantType);
            mNavigationHandler.openFragment(MenuFragment.class, args);
        }
    }

    private boolean shouldCheckSkipToRestaurantMenu() {
        // True only when the last opened tag is this fragment's and the screen was not reached by
        // going back. onDestroy resets that back-stack flag.
        return mNavigationHandler.getLastOpenedFragmentTag().startsWith(RestaurantsFragment.class.getSimpleName())
                && !AppSettings.getInstance().isBackstackNavToRestaurantList();
    }

    @Override
    public void onDestroy() {
        // Cleared so the next instance does not take its arrival as a back-stack return.
        AppSettings.getInstance().setBackstackNavToRestaurantList(false);
        binding = null;
        super.onDestroy();
    }

    private void updateUiDishQuantity() {
        // With a restaurant in the basket, the count is the number of product lines, not their
        // quantities. Two lines of three items each give 2. The count is matched by virtual and
        // physical restaurant ids; with no restaurant the counts are cleared.
        final RestaurantKt restaurantKt = Basket.getInstance().getRestaurantKt();
        if (restaurantKt != null) {
            final Long virtualRestaurantId = restaurantKt.getVirtualRestaurantId();
            final Long physicalRestaurantId = restaurantKt.getPhysicalRestaurantId();

            int selectedProductCount = 0;
            final List<SelectedSectionItem> products = Basket.getInstance().getProducts();
            if (products != null) {
                selectedProductCount = products.size();
            }

            mRestaurantAdapter.setBasketCount(virtualRestaurantId, physicalRestaurantId, selectedProductCount);
        } else {
            mRestaurantAdapter.clearBasketCount();
        }
    }

    /**
     * Filters the restaurant list by the currently selected cuisine.
     */
    protected void researchRestaurants() {
        // Only the cuisine id is passed. The result arrives through onRestaurantSummaryFiltered.
        restaurantViewModel.filterByCuisine(mCurrentCuisineID);
    }

    protected RestaurantRecyclerAdapter.TapForReorderListener mForReorderListener;

    private void reOrder(HistoryOrder order) {
        // Logs the order id and total, then asks the view model to reorder. Its result comes back
        // through onOpenBasket to onReorder.
        EventTrackerUtils.logReorderFromHistory(order.getOrderId(), order.getTotalAmount());
        restaurantViewModel.reorder(order.getOrderId());
    }

    public void onReorder(PreviousOrder previousOrder) {
        Bundle args = new Bundle();
        args.putDouble(BasketFragment.ARG_DELIVERY_PRICE, previousOrder.getDeliveryAmount());
        args.putString(BasketFragment.ARG_ISO_CURRENCY_CODE, previousOrder.getIsoCurrency());
        args.putDouble(BasketFragment.ARG_TIP_AMOUNT, previousOrder.getTipAmount());

        // Pickup orders get only the pickup type; delivery orders also carry their location id.
        if (isPickupType(previousOrder.getDeliveryType())) {
            args.putInt(BasketFragment.ARG_DELIVERY_TYPE, DeliveryType.PICKUP_TYPE.getType());
        } else {
            args.putInt(BasketFragment.ARG_LOCATION_ID, previousOrder.getDeliveryLocationId());
            args.putInt(BasketFragment.ARG_DELIVERY_TYPE, DeliveryType.DELIVERY_TYPE.getType());
        }
        mNavigationHandler.openFragment(BasketFragment.class, args);
    }

    private boolean isPickupType(ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType type) {
        // Written with the full name because another DeliveryType is imported. A Collect order
        // counts as pickup.
        return type instanceof ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType.Collect;
    }

    @Override
    public void onLoadCuisineTypes(List<? extends CuisineType> cuisineTypes) {
        // A new list on each call: the "All" entry at index 0, then the received types in order.
        mCuisines = new ArrayList<>();
        mCuisines.add(getCuisineAll());
        mCuisines.addAll(cuisineTypes);
    }

    @Override
    public void openRestaurantMenu(RestaurantSummary restaurantSummary) {
        openRestaurant(restaurantSummary);
    }

    @Override
    public void openConcessionStoreList(RestaurantSummary restaurantSummary, ArrayList<ConcessionStore> concessionStore) {
        int restaurantType = restaurantSummary.isDelivery() ? 2 : 1;
        Bundle args = new Bundle();
        // The store list gets the stores as a parcelable list plus the same menu arguments that
        // openRestaurant builds, and the restaurant name.
        args.putParcelableArrayList(ConcessionStoreListFragment.ARG_CONCESSION_STORES, concessionStore);
        args.putString(MenuFragment.ARG_ADDRESS, new Gson().toJson(mAddress));
        args.putInt(MenuFragment.ARG_DELIVERY_TYPE, deliveryType);
        args.putString(MenuFragment.ARG_RESTAURANT_SUMMARY, new Gson().toJson(restaurantSummary));
        args.putInt(MenuFragment.ARG_RESTAURANT_TYPE, restaurantType);
        args.putString(ConcessionStoreListFragment.ARG_RESTAURANT_NAME, restaurantSummary.getName());
        mNavigationHandler.openFragment(ConcessionStoreListFragment.class, args);
    }
}
