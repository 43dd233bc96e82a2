/*
 * Lets the user change the elements of one item option, loaded from the database by the id passed
 * in the arguments. The option is shown as a one-entry DishComponentsAdapter under a fixed Edit
 * title, with a bottom panel relabelled Done. Pressing Done, or reaching the end of the choice
 * procedure, stores the resulting SelectedItemOption in the activity-scoped
 * ChangeDishComponentViewModel and closes the screen. DishComponentsFragment reads that value when
 * it resumes. The animator and tracking callbacks are left empty here.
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

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.adapter.BaseRecyclerAdapter;
import ie.welvitec.welvitec_android.adapter.DishComponentsAdapter;
import ie.welvitec.welvitec_android.adapter.decoration.BottomSpaceDecoration;
import ie.welvitec.welvitec_android.adapter.decoration.DividerItemDecoration;
import ie.welvitec.welvitec_android.dao.model.ItemOption;
import ie.welvitec.welvitec_android.dao.model.OptionElement;
import ie.welvitec.welvitec_android.data.db.DaoServiceFactory;
import ie.welvitec.welvitec_android.data.db.greendao.ItemOptionDBService;
import ie.welvitec.welvitec_android.databinding.FragmentEditDishComponentBinding;
import ie.welvitec.welvitec_android.features.basket.domain.model.ItemChangeType;
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedItemOption;
import ie.welvitec.welvitec_android.fragment.BaseFragment;
import ie.welvitec.welvitec_android.holder.dish.DishComponentActionPanelViewHolder;
import ie.welvitec.welvitec_android.view.WrapContentLinearLayoutManager;
import ie.welvitec.welvitec_android.view_model.ChangeDishComponentViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class EditDishComponentFragment extends BaseFragment implements DishComponentsAdapter.Callback {

    /**
     * Argument key for the option id, stored as a long.
     */
    public static final String ARG_ITEM_OPTION_ID = "itemOptionId";

    private FragmentEditDishComponentBinding binding;

    protected ItemOptionDBService mItemOptionDBService;
    protected ItemOption mItemOption;
    protected DishComponentsAdapter mAdapter;
    protected DishComponentActionPanelViewHolder mPanelViewHolder;
    protected BottomSpaceDecoration mBottomSpaceDecoration;

    protected String mIsoCurrencyCode;

    @Override
    protected int getLayoutResourceId() {
        // A layout id is reported, but the view actually returned comes from the binding in
        // onCreateView.
        return R.layout.fragment_edit_dish_component;
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        toolbar.setTitle(R.string.Edit);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = FragmentEditDishComponentBinding.inflate(inflater, container, false);
        attachToActivity();
        return binding.getRoot();
    }

    @Override
    protected void initActions(Bundle savedInstanceState) {
        mItemOptionDBService = DaoServiceFactory.getInstance().getService(ItemOptionDBService.class);
        // readById's result is cast to ItemOption. The currency code uses the same argument key as
        // DishComponentsFragment.
        mItemOption = (ItemOption) mItemOptionDBService.readById(getArguments().getLong(ARG_ITEM_OPTION_ID));
        mIsoCurrencyCode = getArguments().getString("arg.iso.currency.code");
        List<ItemOption> itemOptions = new ArrayList();
        itemOptions.add(mItemOption);

        // Taps on rows do nothing here. Selection changes reach this fragment only through the
        // Callback methods.
        mAdapter = new DishComponentsAdapter(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        }, this, itemOptions, mIsoCurrencyCode, false);

        // Kept as a field and shared with the panel holder, which receives it below.
        mBottomSpaceDecoration = new BottomSpaceDecoration(getResources().getDimensionPixelSize(R.dimen.dish_component_panel_next_height));
        binding.recyclerView.addItemDecoration(mBottomSpaceDecoration);
        binding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));

        //noinspection deprecation
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int displayWidth = size.x;

        mAdapter.setWidthList(displayWidth);

        // Dividers here have no margins, unlike the list in DishComponentsFragment.
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));

        binding.recyclerView.setAdapter(mAdapter);
        mPanelViewHolder = new DishComponentActionPanelViewHolder(binding.nextContainer.getRoot(), mBottomSpaceDecoration);
        mPanelViewHolder.setOnActionListener(new DishComponentActionPanelViewHolder.OnActionListener() {
            @Override
            public void onAction(DishComponentActionPanelViewHolder.ActionType type) {
                // Every panel action publishes the current choice and closes the screen,
                // regardless of its type.
                notifySelectedItems();
                onClose();
            }
        });
        // The arrow icon is cleared and the label becomes Done, because this panel only finishes
        // the edit.
        binding.nextContainer.nextTextView.setCompoundDrawables(null, null, null, null);
        binding.nextContainer.nextTextView.setText(R.string.Done);

        updateUI();
    }

    private void updateUI() {
        if (mPanelViewHolder != null) {
            // The panel is visible only while the adapter allows the next panel. Otherwise it is
            // gone.
            mPanelViewHolder.setVisibility(mAdapter.canWeShowNextPanel() ? View.VISIBLE : View.GONE);
        }
    }

    protected void notifySelectedItems() {
        List<SelectedItemOption> itemOptions = mAdapter.getSelectedItems();
        // When nothing is selected, an empty option with change type NONE is published. The caller
        // therefore always receives a non-null value and still refreshes its totals.
        SelectedItemOption selectedItemOption = (!itemOptions.isEmpty()) ?
                itemOptions.get(0) : new SelectedItemOption(mItemOption, new HashSet<OptionElement>(), ItemChangeType.NONE, new HashMap<OptionElement, ItemChangeType>());
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        ChangeDishComponentViewModel viewModel = provider.get(ChangeDishComponentViewModel.class);
        viewModel.setItem(selectedItemOption);
    }

    @Override
    public void onSomethingChanged() {
        // Completing the procedure publishes the choice and closes the screen without waiting for
        // Done.
        updateUI();
        if (mAdapter.isChoiceProcedureCompleted()) {
            notifySelectedItems();
            onClose();
        }
    }

    @Override
    public void onTooManyItemsCheckAttempt() {
        Toast.makeText(getActivity(), R.string.Too_many_options_selected, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Stepping animations are not used on this screen.
     */
    @Override
    public void enableForwardAnimator() {

    }

    @Override
    public void enableBackAnimator() {

    }


    /**
     * Selection changes here are not sent to tracking.
     */
    @Override
    public void onItemSelected(OptionElement optionElement) {

    }

    @Override
    public void onItemDeselected(OptionElement optionElement) {

    }
}
