/*
 * Steps the user through choosing the options of one menu item, read as JSON from the fragment
 * arguments, and then adds the finished selection to the shared basket. initActions sorts the
 * item's options, builds the adapter, adds a header row showing the running total and wires the
 * bottom action panel. The adapter reports back through the Callback methods, and
 * onSomethingChanged recomputes the total, the panel's action and the toolbar step title. Tapping
 * an already chosen row opens EditDishComponentFragment. Its result comes back through an
 * activity-scoped ChangeDishComponentViewModel, which is read and cleared in onResume. Back
 * presses step the adapter back until no earlier step remains.
 */
package ie.welvitec.welvitec_android.fragment.menu;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.adapter.BaseRecyclerAdapter;
import ie.welvitec.welvitec_android.adapter.DishComponentsAdapter;
import ie.welvitec.welvitec_android.adapter.decoration.BottomSpaceDecoration;
import ie.welvitec.welvitec_android.adapter.decoration.DividerItemDecoration;
import ie.welvitec.welvitec_android.dao.model.ConcessionStore;
import ie.welvitec.welvitec_android.dao.model.ItemOption;
import ie.welvitec.welvitec_android.dao.model.MenuSection;
import ie.welvitec.welvitec_android.dao.model.OptionElement;
import ie.welvitec.welvitec_android.dao.model.SectionItem;
import ie.welvitec.welvitec_android.data.db.DaoServiceFactory;
import ie.welvitec.welvitec_android.data.db.greendao.MenuSectionDBService;
import ie.welvitec.welvitec_android.databinding.FragmentDishComponentsBinding;
import ie.welvitec.welvitec_android.features.basket.domain.analytics.ItemAddedToBasketTrackingEvent;
import ie.welvitec.welvitec_android.features.basket.domain.model.ItemChangeType;
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedItemOption;
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem;
import ie.welvitec.welvitec_android.features.menu.domain.analytics.ModifierDeselectedTrackingEvent;
import ie.welvitec.welvitec_android.features.menu.domain.analytics.ModifierSelectedTrackingEvent;
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt;
import ie.welvitec.welvitec_android.fragment.BaseFragment;
import ie.welvitec.welvitec_android.holder.dish.DishComponentActionPanelViewHolder;
import ie.welvitec.welvitec_android.holder.dish.SectionTotalViewHolder;
import ie.welvitec.welvitec_android.holder.dish.SelectedOptionElementViewHolder;
import ie.welvitec.welvitec_android.model.Basket;
import ie.welvitec.welvitec_android.util.EventTrackerUtils;
import ie.welvitec.welvitec_android.view.WrapContentLinearLayoutManager;
import ie.welvitec.welvitec_android.view_model.ChangeDishComponentViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;
import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

import org.koin.java.KoinJavaComponent;

@SuppressWarnings("ALL")
public class DishComponentsFragment extends BaseFragment implements DishComponentsAdapter.Callback {

    /**
     * Argument keys. Each value is a JSON string that is parsed with Gson when it is needed.
     */
    public static final String ARG_SECTION_ITEM = "sectionItem";
    public static final String CONCESSIONSTORE = "concessionStore";
    public static final String RESTAURANTKT = "restaurantKt";

    private FragmentDishComponentsBinding binding;

    protected SectionItem mSectionItem;
    protected DishComponentsAdapter mAdapter;
    protected MenuSectionDBService mMenuSectionDBService;
    protected MenuSection mMenuSection;
    protected DishComponentActionPanelViewHolder mPanelViewHolder;
    protected SectionTotalViewHolder mSectionTotalViewHolder;

    /**
     * Starts true and is cleared once any option element has a specific next option set. From then
     * on the toolbar shows only the current step count. No shown code sets it back to true.
     */
    private boolean mShowAllCountSteps = true;

    /**
     * These tracking events are resolved through Koin when the fragment instance is constructed,
     * not when its view is created.
     */
    private final ItemAddedToBasketTrackingEvent itemAddedToBasketTrackingEvent =
            KoinJavaComponent.<ItemAddedToBasketTrackingEvent>inject(ItemAddedToBasketTrackingEvent.class).getValue();

    private final ModifierSelectedTrackingEvent modifierSelectedTrackingEvent =
            KoinJavaComponent.<ModifierSelectedTrackingEvent>inject(ModifierSelectedTrackingEvent.class).getValue();

    private final ModifierDeselectedTrackingEvent modifierDeselectedTrackingEvent =
            KoinJavaComponent.<ModifierDeselectedTrackingEvent>inject(ModifierDeselectedTrackingEvent.class).getValue();


    protected String mIsoCurrencyCode;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = FragmentDishComponentsBinding.inflate(inflater, container, false);
        attachToActivity();
        return binding.getRoot();
    }

    /**
     * Does nothing until the adapter exists. For example, with 2 options selected out of 5, the
     * title is formatted with (2, 5). When the total is 0 or mShowAllCountSteps is false, only the
     * current count is used.
     */
    protected void updateToolbar() {
        if (mAdapter == null) {
            return;
        }
        String title;
        final int allSteps = mAdapter.getTotalOptionsCount();
        final int currentStep = mAdapter.getSelectedOptionsCount();

        if (mShowAllCountSteps && allSteps > 0) {
            title = getString(R.string.Step_X_of_Y, currentStep, allSteps);
        } else {
            title = getString(R.string.Step_X, currentStep);
        }
        mToolbar.setTitle(title);
    }

    @Override
    protected int getLayoutResourceId() {
        // Returns 0 because the view comes from the binding inflated in onCreateView, not from a
        // layout id.
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The old title is removed first and then rebuilt. Any edit made in
        // EditDishComponentFragment is applied afterwards so the total and panel reflect it.
        removeToolbarTitle();
        updateToolbar();
        checkChangeDishComponent();
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        updateToolbar();
    }

    /**
     * Returns on the first element that has a specific next option set, and refreshes the toolbar
     * at that point. Null options and options without element lists are skipped.
     */
    private void updateShowAllCountSteps(List<ItemOption> list) {
        if (list == null) {
            return;
        }
        for (ItemOption item : list) {
            if (item == null || item.getOptionElements() == null) {
                continue;
            }
            for (OptionElement element : item.getOptionElements()) {
                if (element.hasSpecificNextOptionSet()) {
                    mShowAllCountSteps = false;
                    updateToolbar();
                    return;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held past the view's lifetime.
        binding = null;
    }

    @Override
    protected void initActions(Bundle savedInstanceState) {
        EventTrackerUtils.openRestaurantMenuOptionsScreen();
        mMenuSectionDBService = DaoServiceFactory.getInstance().getService(MenuSectionDBService.class);
        // Assumes arguments are present. The section item and currency code come from the bundle
        // that opened this screen.
        mSectionItem = new Gson().fromJson(getArguments().getString(ARG_SECTION_ITEM), SectionItem.class);
        mIsoCurrencyCode = getArguments().getString("arg.iso.currency.code");

        // The menu section is loaded so its name can be logged when the item is added to the
        // basket.
        mMenuSection = mMenuSectionDBService.readById(mSectionItem.getMenuSectionId());

        // Sorts a copy, so the order of the section item's own option list is left untouched.
        List<ItemOption> itemOptions = new ArrayList(mSectionItem.getItemOptions());
        Collections.sort(itemOptions, itemOptionsComparator);

        // Only rows that are already selected items react to a tap. They open the editor with that
        // option's id and the same currency code.
        mAdapter = new DishComponentsAdapter(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mAdapter.isItemAtPositionASelectedItem(position)) {
                    Long itemOptionId = mAdapter.getItemOptionIdForSelectedItemAtPosition(position);
                    Bundle bundle = new Bundle();
                    bundle.putLong(EditDishComponentFragment.ARG_ITEM_OPTION_ID, itemOptionId);
                    bundle.putString("arg.iso.currency.code", mIsoCurrencyCode);
                    mNavigationHandler.openFragment(EditDishComponentFragment.class, bundle);
                }
            }
        }, this, itemOptions, mIsoCurrencyCode, true); 

        binding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));

        // Runs after mAdapter is assigned, because a match calls updateToolbar, which reads the
        // adapter's counts.
        updateShowAllCountSteps(itemOptions);

        //noinspection deprecation
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        // The display width in pixels is handed to the adapter before any rows are laid out.
        Point size = new Point();
        display.getSize(size);
        int displayWidth = size.x;

        mAdapter.setWidthList(displayWidth);

        // Forward slide animation is the default. The adapter switches animators through the
        // Callback when it moves between steps.
        enableForwardAnimator();

        // Bottom space equal to the action panel's height. The same decoration is handed to the
        // panel holder below.
        BottomSpaceDecoration bottomSpaceDecoration =
                new BottomSpaceDecoration(getResources().getDimensionPixelSize(R.dimen.dish_component_panel_next_height));

        binding.recyclerView.addItemDecoration(bottomSpaceDecoration);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity());
        int margin = getResources().getDimensionPixelSize(R.dimen.indent_normal);
        dividerItemDecoration.setMargins(margin, 0);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);

        // The header is inflated with the list as parent only for layout params (not attached),
        // then registered as an adapter header. It shows the item name, base price and the total
        // of the current selections.
        View sectionTotalView =
                LayoutInflater.from(getActivity()).inflate(R.layout.item_section_total, binding.recyclerView, false);
        mSectionTotalViewHolder = new SectionTotalViewHolder(sectionTotalView, mIsoCurrencyCode);
        mSectionTotalViewHolder.setName(mSectionItem.getName());
        mSectionTotalViewHolder.setSectionItemPrice(mSectionItem.getPrice());
        mSectionTotalViewHolder.updateView(mAdapter.getSelectedItems());
        mAdapter.addHeader(mSectionTotalViewHolder.itemView);

        binding.recyclerView.setAdapter(mAdapter);
        // The panel dispatches either to the next step or to adding the item to the basket.
        mPanelViewHolder = new DishComponentActionPanelViewHolder(binding.nextContainer.rootLayout, bottomSpaceDecoration);
        mPanelViewHolder.setOnActionListener(new DishComponentActionPanelViewHolder.OnActionListener() {
            @Override
            public void onAction(DishComponentActionPanelViewHolder.ActionType type) {
                switch (type) {
                    case NEXT:
                        onNextItem();
                        break;
                    case ADD_TO_BASKET:
                        onAddToBasket();
                        break;
                }
            }
        });
        // The first evaluation sets the header total, the panel price and action, and the toolbar
        // before any user input.
        onSomethingChanged();
    }

    public void onNextItem() {
        mAdapter.nextStep(true);
    }

    /**
     * Builds a SelectedSectionItem from the section item and store with an empty option list, then
     * replaces that list with the adapter's selections. The basket add and its log happen only
     * when a restaurant argument is present. The tracking event fires and the screen closes in
     * every case.
     */
    public void onAddToBasket() {
        final ConcessionStore store = new Gson().fromJson(getArguments().getString(CONCESSIONSTORE),
                ConcessionStore.class);
        SelectedSectionItem selectedSectionItem =
                new SelectedSectionItem(mSectionItem, new ArrayList<SelectedItemOption>(), true, true, ItemChangeType.NONE,
                        store);
        selectedSectionItem.setSelectedItemOptions(mAdapter.getSelectedItems());
        if (getArguments().getString(RESTAURANTKT) != null) {
            final RestaurantKt restaurantKt = new Gson().fromJson(getArguments().getString(RESTAURANTKT),
                    RestaurantKt.class);
            Basket.getInstance().addProduct(selectedSectionItem, restaurantKt);
            // The string concatenation turns the numeric restaurant id into the string the logger
            // takes.
            EventTrackerUtils.logAddToBasket("" + restaurantKt.getVirtualRestaurantId(), mMenuSection.getName());
        }


        itemAddedToBasketTrackingEvent.invoke("Extra items screen", selectedSectionItem);

        onClose();
    }

    /**
     * Reads the option published by EditDishComponentFragment from the activity-scoped view model.
     * If one is set, it is merged into the adapter and the header and panel price are refreshed.
     * It is then cleared so a later resume does not apply it again.
     */
    private void checkChangeDishComponent() {
        ChangeDishComponentViewModel viewModel = new ViewModelProvider(requireActivity()).get(ChangeDishComponentViewModel.class);
        SelectedItemOption selectedItemOption = viewModel.getItem();
        if (selectedItemOption != null) {
            mAdapter.updateItem(selectedItemOption);
            mSectionTotalViewHolder.updateView(mAdapter.getSelectedItems());
            mPanelViewHolder.setPriceText(mSectionTotalViewHolder.getPriceText());
        }
        viewModel.setItem(null);
    }

    @Override
    public void onSomethingChanged() {
        if (mSectionTotalViewHolder != null) {
            mSectionTotalViewHolder.updateView(mAdapter.getSelectedItems());
        }

        if (mPanelViewHolder != null && mSectionTotalViewHolder != null) {
            mPanelViewHolder.setPriceText(mSectionTotalViewHolder.getPriceText());
        }

        if (mPanelViewHolder != null) {
            if (mAdapter.isSelectedCompleteItem() || mAdapter.isChoiceProcedureCompleted() ||
                    mAdapter.isNeedShowBasketInLastStep()) {
                mPanelViewHolder.setActionType(DishComponentActionPanelViewHolder.ActionType.ADD_TO_BASKET);
                mPanelViewHolder.setVisibility(View.VISIBLE);
            } else if (mAdapter.canWeShowNextPanel()) {
                mPanelViewHolder.setActionType(DishComponentActionPanelViewHolder.ActionType.NEXT);
                mPanelViewHolder.setVisibility(View.VISIBLE);
            } else {
                mPanelViewHolder.setVisibility(View.GONE);
            }
        }
        updateToolbar();
    }

    @Override
    public void onTooManyItemsCheckAttempt() {
        Toast.makeText(getActivity(), R.string.Too_many_options_selected, Toast.LENGTH_LONG).show();
    }

    /**
     * Master option sets sort before the rest, and equal master flags sort by displayOrder
     * ascending. For example, master (order 5) against non-master (order 1) gives -1, so the
     * master comes first. Two non-masters with orders 3 and 7 give -4, so 3 comes first.
     */
    private Comparator<ItemOption> itemOptionsComparator = new Comparator<ItemOption>() {
        @Override
        public int compare(ItemOption o1, ItemOption o2) {
            if (areEqual(o1.getMasterOptionSet(), o2.getMasterOptionSet())) {
                return compareEquals(o1, o2);
            } else {
                return compareMasterAndSlave(o1, o2);
            }
        }

        // Two nulls count as equal. A null first value against a non-null second one does not.
        private boolean areEqual(Boolean master1, Boolean master2) {
            if (master1 == null && master2 == null) {
                return true;
            }
            if (master1 == null) {
                return false;
            }
            return master1.equals(master2);
        }

        private int compareMasterAndSlave(ItemOption itemOption1, ItemOption itemOption2) {
            // Reached only when the flags differ, so o1's flag alone decides the sign.
            return itemOption1.getMasterOptionSet() ? -1 : 1;
        }

        private int compareEquals(ItemOption itemOption1, ItemOption itemOption2) {
            return itemOption1.getDisplayOrder() - itemOption2.getDisplayOrder();
        }
    };

    @Override
    public void enableForwardAnimator() {
        // Added rows start one root-view width off screen. SelectedOptionElementViewHolder rows
        // come in from the left, all others from the right.
        SlideInLeftAnimator animator = new SlideInLeftAnimator() {
            @Override
            protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
                holder.itemView.setTranslationX(
                        ((holder instanceof SelectedOptionElementViewHolder) ? -1 : 1) *
                                holder.itemView.getRootView().getWidth());
            }

            // Passes only the pre and post left/top positions to the coordinate overload, so
            // changed rows are handled as a position move.
            @Override
            public boolean animateChange(RecyclerView.ViewHolder oldHolder,
                                         RecyclerView.ViewHolder newHolder,
                                         ItemHolderInfo preInfo,
                                         ItemHolderInfo postInfo) {
                return super.animateChange(oldHolder, newHolder,
                        preInfo.left, preInfo.top, postInfo.left, postInfo.top);
            }
        };

        binding.recyclerView.setItemAnimator(animator);
    }

    @Override
    public void enableBackAnimator() {
        // Mirror of the forward animator. Selected-element rows enter from the right and others
        // from the left.
        SlideInRightAnimator animator = new SlideInRightAnimator() {
            @Override
            protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
                holder.itemView.setTranslationX(
                        ((holder instanceof SelectedOptionElementViewHolder) ? 1 : -1) *
                                holder.itemView.getRootView().getWidth());
            }

            @Override
            public boolean animateChange(RecyclerView.ViewHolder oldHolder,
                                         RecyclerView.ViewHolder newHolder,
                                         ItemHolderInfo preInfo,
                                         ItemHolderInfo postInfo) {
                return super.animateChange(oldHolder, newHolder,
                        preInfo.left, preInfo.top, postInfo.left, postInfo.top);
            }

            // Removed selected-element rows slide out to the left by their own width. The
            // library's listener finishes the removal. Other rows use the default remove
            // animation.
            @Override
            protected void animateRemoveImpl(RecyclerView.ViewHolder holder) {
                if (holder instanceof SelectedOptionElementViewHolder) {
                    holder.itemView.animate()
                            .translationX(-holder.itemView.getWidth())
                            .setDuration(getRemoveDuration())
                            .setListener(new DefaultRemoveAnimatorListener(holder))
                            .start();
                } else {
                    super.animateRemoveImpl(holder);
                }
            }
        };

        binding.recyclerView.setItemAnimator(animator);
    }

    /**
     * Selection and deselection of single elements are forwarded to the modifier tracking events.
     */
    @Override
    public void onItemSelected(OptionElement optionElement) {
        modifierSelectedTrackingEvent.invoke(optionElement);
    }

    @Override
    public void onItemDeselected(OptionElement optionElement) {
        modifierDeselectedTrackingEvent.invoke(optionElement);
    }

    @Override
    public boolean goingToClose() {
        if (mAdapter.canGoBack()) {
            mAdapter.stepBack();
            return false;
        } else {
            return true;
        }
    }


}
