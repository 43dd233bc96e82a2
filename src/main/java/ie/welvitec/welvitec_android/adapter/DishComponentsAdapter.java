package ie.welvitec.welvitec_android.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.dao.model.ItemOption;
import ie.welvitec.welvitec_android.dao.model.OptionElement;
import ie.welvitec.welvitec_android.features.basket.domain.model.ItemChangeType;
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedItemOption;
import ie.welvitec.welvitec_android.holder.dish.ItemOptionTitleViewHolder;
import ie.welvitec.welvitec_android.holder.dish.OptionElementViewHolder;
import ie.welvitec.welvitec_android.holder.dish.SelectedOptionElementViewHolder;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The option sets of a dish, chosen one step at a time.
 * <p>
 * Step by step (the dish screen): the completed steps come first, one row each (a tap on one edits
 * it), then the option set of the current step with its elements. The steps are the option sets in
 * the given order, except that a set named as the next option set of an element is asked only when
 * that element is chosen, right after the set the element belongs to. A set is complete once at
 * least its minimum count of elements is chosen; choosing its maximum moves on by itself.
 * <p>
 * Otherwise (the edit screen): the one option set given, with its elements.
 */
public class DishComponentsAdapter extends BaseRecyclerAdapter {

    public interface Callback {
        /** The choice changed: the price, the panel and the step count may have to follow. */
        void onSomethingChanged();

        /** An element was tapped while the set already has its maximum count chosen. */
        void onTooManyItemsCheckAttempt();

        void enableForwardAnimator();

        void enableBackAnimator();

        void onItemSelected(OptionElement optionElement);

        void onItemDeselected(OptionElement optionElement);
    }

    private static final int TYPE_SELECTED_OPTION = 1;
    private static final int TYPE_OPTION_TITLE = 2;
    private static final int TYPE_OPTION_ELEMENT = 3;

    private final Callback mCallback;
    private final String mIsoCurrencyCode;
    private final boolean mStepByStep;

    /**
     * Given order is kept. A later set with the same id replaces the earlier one but keeps the
     * earlier one's place.
     */
    private final Map<Long, ItemOption> mOptionsById = new LinkedHashMap<>();
    /** The option sets asked in order: those no element names as its next option set. */
    private final List<ItemOption> mMainOptions = new ArrayList<>();

    /**
     * The steps in the order they were completed; each holds a copy of the selection made then.
     */
    private List<SelectedItemOption> mCompleted = new ArrayList<>();
    private ItemOption mCurrentOption;
    /**
     * Tap order is kept; cleared whenever the current set changes.
     */
    private final Set<OptionElement> mCurrentSelection = new LinkedHashSet<>();

    private final List<Row> mRows = new ArrayList<>();
    /**
     * 0 keeps the width the row layouts give.
     */
    private int mWidthList;

    private static class Row {
        final int type;
        final SelectedItemOption selectedItemOption;
        final ItemOption itemOption;
        final OptionElement optionElement;

        Row(int type, SelectedItemOption selectedItemOption, ItemOption itemOption, OptionElement optionElement) {
            this.type = type;
            this.selectedItemOption = selectedItemOption;
            this.itemOption = itemOption;
            this.optionElement = optionElement;
        }
    }

    public DishComponentsAdapter(OnItemClickListener onItemClickListener, Callback callback,
                                 List<ItemOption> itemOptions, String isoCurrencyCode, boolean stepByStep) {
        super(onItemClickListener);
        mCallback = callback;
        mIsoCurrencyCode = isoCurrencyCode;
        mStepByStep = stepByStep;

        Set<Long> nextOptionSets = new LinkedHashSet<>();
        for (ItemOption itemOption : itemOptions) {
            // Null sets are skipped and never asked.
            if (itemOption == null) {
                continue;
            }
            mOptionsById.put(itemOption.getId(), itemOption);
            for (OptionElement element : itemOption.getOptionElements()) {
                if (element.hasSpecificNextOptionSet()) {
                    nextOptionSets.add(element.getNextOptionSet());
                }
            }
        }
        for (ItemOption itemOption : mOptionsById.values()) {
            // On the edit screen every set is listed, next option sets included.
            if (!stepByStep || !nextOptionSets.contains(itemOption.getId())) {
                mMainOptions.add(itemOption);
            }
        }

        // With nothing completed, nextOption also gives the first set asked in order. A null
        // current set means there is nothing to choose.
        mCurrentOption = stepByStep ? nextOption(mCompleted) : (mMainOptions.isEmpty() ? null : mMainOptions.get(0));
        buildRows();
    }

    // ---- the steps

    /**
     * The option set that follows the given completed steps, or null when the dish is complete.
     * The steps are replayed: the sets named by the chosen elements come next, in the order of
     * their elements, then the next of the sets asked in order.
     */
    private ItemOption nextOption(List<SelectedItemOption> completed) {
        // Sets named by chosen elements and not yet asked. The front is asked first.
        Deque<ItemOption> pending = new ArrayDeque<>();
        Set<Long> done = new LinkedHashSet<>();
        int mainIndex = -1;
        for (SelectedItemOption selected : completed) {
            ItemOption option = optionOf(selected);
            if (option == null) {
                continue;
            }
            done.add(option.getId());
            // A completed set leaves the queue, even if it was completed before the set that named
            // it.
            pending.remove(option);
            // The next main set is the one after the last main set completed, whatever the order
            // they were completed in.
            int index = mMainOptions.indexOf(option);
            if (index >= 0) {
                mainIndex = index;
            }
            List<ItemOption> targets = new ArrayList<>();
            // Only elements available now count: a chosen element no longer available brings in no
            // next set.
            for (OptionElement element : availableElements(option)) {
                if (containsElement(selected.getSelectedElements(), element) && element.hasSpecificNextOptionSet()) {
                    ItemOption target = mOptionsById.get(element.getNextOptionSet());
                    // A set already completed, or named by two chosen elements, is asked once.
                    if (target != null && !done.contains(target.getId()) && !targets.contains(target)) {
                        targets.add(target);
                    }
                }
            }
            // Walking backwards with addFirst leaves the targets at the front in element order,
            // ahead of sets queued earlier. Removing first moves an already queued set forward
            // instead of queuing it twice. Example: with the queue at [C] and targets [B, D], the
            // queue becomes [B, D, C].
            for (int i = targets.size() - 1; i >= 0; i--) {
                pending.remove(targets.get(i));
                pending.addFirst(targets.get(i));
            }
        }
        while (!pending.isEmpty()) {
            ItemOption option = pending.pollFirst();
            if (!done.contains(option.getId())) {
                return option;
            }
        }
        // Example: with main sets [A, E] and A the last main set completed (index 0), E comes
        // next. After E the result is null and the dish is complete. A set named only by elements
        // not chosen is never asked.
        return mainIndex + 1 < mMainOptions.size() ? mMainOptions.get(mainIndex + 1) : null;
    }

    /**
     * This asks whether another step would follow if the current selection were completed now.
     */
    private boolean hasNextStep() {
        if (!mStepByStep || mCurrentOption == null) {
            return false;
        }
        List<SelectedItemOption> completed = new ArrayList<>(mCompleted);
        completed.add(currentSelectedItemOption());
        return nextOption(completed) != null;
    }

    /**
     * The adapter's own instance with the same id is returned, so indexOf and the queue find it.
     * An unknown set is returned as given.
     */
    private ItemOption optionOf(SelectedItemOption selected) {
        ItemOption option = selected.getItemOption();
        if (option == null) {
            return null;
        }
        ItemOption own = mOptionsById.get(option.getId());
        return own != null ? own : option;
    }

    private static boolean containsElement(Set<OptionElement> elements, OptionElement element) {
        for (OptionElement e : elements) {
            // Matching is by identity or id, so elements of a SelectedItemOption built elsewhere
            // (as in updateItem) still match. An element with a null id matches only itself.
            if (e == element || (e.getId() != null && e.getId().equals(element.getId()))) {
                return true;
            }
        }
        return false;
    }

    private static List<OptionElement> availableElements(ItemOption option) {
        List<OptionElement> elements = new ArrayList<>();
        for (OptionElement element : option.getOptionElements()) {
            if (element.isAvailable()) {
                elements.add(element);
            }
        }
        return elements;
    }

    private SelectedItemOption currentSelectedItemOption() {
        // The selection is copied, so later taps do not change a completed step.
        return new SelectedItemOption(mCurrentOption, new LinkedHashSet<>(mCurrentSelection), ItemChangeType.NONE,
                new HashMap<OptionElement, ItemChangeType>());
    }

    private static int minCount(ItemOption option) {
        Integer min = option.getMinSelectCount();
        // With no minimum, a set is complete with nothing chosen.
        return min == null ? 0 : min;
    }

    /** The maximum count of the set, or 0 for no limit. */
    private static int maxCount(ItemOption option) {
        Integer max = option.getMaxSelectCount();
        return max == null ? 0 : max;
    }

    private boolean isMinSatisfied() {
        return mCurrentOption != null && mCurrentSelection.size() >= minCount(mCurrentOption);
    }

    private boolean isMaxReached() {
        // A maximum of 0 means no limit, so it is never reached.
        return mCurrentOption != null && maxCount(mCurrentOption) > 0
                && mCurrentSelection.size() >= maxCount(mCurrentOption);
    }

    // ---- what the screens ask

    /** The number of steps: the option sets asked in order. */
    public int getTotalOptionsCount() {
        return mMainOptions.size();
    }

    /** The number of the step shown: the completed steps and the current one. */
    public int getSelectedOptionsCount() {
        // Completed steps can include next option sets, which getTotalOptionsCount does not count,
        // so this can be higher than the total.
        return mCompleted.size() + (mCurrentOption != null ? 1 : 0);
    }

    public boolean isItemAtPositionASelectedItem(int position) {
        // position counts own rows, without headers. Out-of-range positions give false.
        return position >= 0 && position < mRows.size() && mRows.get(position).type == TYPE_SELECTED_OPTION;
    }

    public Long getItemOptionIdForSelectedItemAtPosition(int position) {
        // Call this only where isItemAtPositionASelectedItem is true. Other rows have no
        // selectedItemOption.
        ItemOption option = mRows.get(position).selectedItemOption.getItemOption();
        return option == null ? null : option.getId();
    }

    public void setWidthList(int widthList) {
        mWidthList = widthList;
    }

    /** The option sets chosen so far, those with at least one element chosen. */
    public List<SelectedItemOption> getSelectedItems() {
        List<SelectedItemOption> selected = new ArrayList<>();
        for (SelectedItemOption item : mCompleted) {
            // Completed steps with nothing chosen (minimum 0) are left out.
            if (!item.getSelectedElements().isEmpty()) {
                selected.add(item);
            }
        }
        if (mCurrentOption != null && !mCurrentSelection.isEmpty()) {
            selected.add(currentSelectedItemOption());
        }
        return selected;
    }

    /**
     * Takes an option set changed on the edit screen in place of the completed step of the same
     * set. Steps that no longer follow from the choice are dropped.
     */
    public void updateItem(SelectedItemOption selectedItemOption) {
        ItemOption option = selectedItemOption.getItemOption();
        if (option == null) {
            return;
        }
        // The work is done on a copy. If no completed step has the set's id, nothing changes and
        // no callback runs.
        List<SelectedItemOption> completed = new ArrayList<>(mCompleted);
        boolean replaced = false;
        for (int i = 0; i < completed.size(); i++) {
            ItemOption completedOption = completed.get(i).getItemOption();
            if (completedOption != null && completedOption.getId() != null && completedOption.getId().equals(option.getId())) {
                completed.set(i, selectedItemOption);
                replaced = true;
            }
        }
        if (!replaced) {
            return;
        }

        // A completed step is kept only while it is the step nextOption expects after those kept
        // before it. The first that is not, and all after it, are dropped. Example: in [A, B, E],
        // A's element named B. If A is edited so that nothing names B, E is expected after A, so B
        // and E go.
        List<SelectedItemOption> valid = new ArrayList<>();
        for (SelectedItemOption item : completed) {
            ItemOption expected = nextOption(valid);
            ItemOption itemOption = optionOf(item);
            if (expected == null || itemOption == null || !expected.getId().equals(itemOption.getId())) {
                break;
            }
            valid.add(item);
        }
        mCompleted = valid;
        ItemOption next = nextOption(mCompleted);
        // Identity comparison works because nextOption returns the adapter's own instances. The
        // selection is kept when the current set stays the same.
        if (next != mCurrentOption) {
            mCurrentOption = next;
            mCurrentSelection.clear();
        }
        buildRows();
        // Rows may change anywhere, so the whole list is reported.
        notifyDataSetChanged();
        mCallback.onSomethingChanged();
    }

    /** Completes the current step and shows the next one, once the current set has its minimum. */
    public void nextStep(boolean animate) {
        if (!mStepByStep || mCurrentOption == null || !isMinSatisfied()) {
            return;
        }
        if (animate) {
            mCallback.enableForwardAnimator();
        }
        // The counts are taken before buildRows, since the notifications describe the old rows
        // turning into the new.
        int completedCount = mCompleted.size();
        int currentRows = mRows.size() - completedCount;

        mCompleted.add(currentSelectedItemOption());
        mCurrentOption = nextOption(mCompleted);
        mCurrentSelection.clear();
        buildRows();

        // The old current set's title and elements go. One completed row takes their place, and
        // the new set's rows follow. Example: with 2 completed and a title plus 3 elements, rows 2
        // to 5 are removed, a row is inserted at 2, and the new rows start at 3.
        notifyItemRangeRemoved(toAdapterPosition(completedCount), currentRows);
        notifyItemInserted(toAdapterPosition(completedCount));
        int newRows = mRows.size() - mCompleted.size();
        // This is 0 when the dish is now complete.
        if (newRows > 0) {
            notifyItemRangeInserted(toAdapterPosition(mCompleted.size()), newRows);
        }
        mCallback.onSomethingChanged();
    }

    public boolean canGoBack() {
        return mStepByStep && !mCompleted.isEmpty();
    }

    /** Opens the last completed step again, with its choice. */
    public void stepBack() {
        if (!canGoBack()) {
            return;
        }
        // Going back always animates, unlike nextStep, where the caller decides.
        mCallback.enableBackAnimator();
        int completedCount = mCompleted.size();
        int currentRows = mRows.size() - completedCount;

        SelectedItemOption last = mCompleted.remove(completedCount - 1);
        mCurrentOption = optionOf(last);
        mCurrentSelection.clear();
        if (mCurrentOption != null) {
            // The choice is restored from the set's own elements, unavailable ones included.
            // containsElement also matches copies.
            for (OptionElement element : mCurrentOption.getOptionElements()) {
                if (containsElement(last.getSelectedElements(), element)) {
                    mCurrentSelection.add(element);
                }
            }
        }
        buildRows();

        // currentRows is 0 when the dish was complete.
        if (currentRows > 0) {
            notifyItemRangeRemoved(toAdapterPosition(completedCount), currentRows);
        }
        // Notifications apply in sequence. Once the current rows are gone, the last completed row
        // is at completedCount - 1, and the reopened set's rows are inserted there.
        notifyItemRemoved(toAdapterPosition(completedCount - 1));
        notifyItemRangeInserted(toAdapterPosition(mCompleted.size()), mRows.size() - mCompleted.size());
        mCallback.onSomethingChanged();
    }

    /** Every step is completed: the dish can go to the basket. */
    public boolean isSelectedCompleteItem() {
        return mCurrentOption == null;
    }

    /** Nothing more can be chosen: every step is completed, or the last set has its maximum. */
    public boolean isChoiceProcedureCompleted() {
        return mCurrentOption == null || (isMaxReached() && !hasNextStep());
    }

    /** The current step is the last one and has its minimum: the dish can go to the basket. */
    public boolean isNeedShowBasketInLastStep() {
        return mStepByStep && mCurrentOption != null && isMinSatisfied() && !hasNextStep();
    }

    /** The current set has its minimum: the panel may move on (or confirm the edit). */
    public boolean canWeShowNextPanel() {
        return isMinSatisfied();
    }

    // ---- choosing

    private void onElementTapped(OptionElement element) {
        if (mCurrentOption == null) {
            return;
        }
        if (mCurrentSelection.contains(element)) {
            mCurrentSelection.remove(element);
            mCallback.onItemDeselected(element);
        } else if (maxCount(mCurrentOption) == 1) {
            for (OptionElement chosen : new ArrayList<>(mCurrentSelection)) {
                mCurrentSelection.remove(chosen);
                mCallback.onItemDeselected(chosen);
            }
            mCurrentSelection.add(element);
            mCallback.onItemSelected(element);
        } else if (isMaxReached()) {
            // The tap is refused: nothing changes and nothing is rebound.
            mCallback.onTooManyItemsCheckAttempt();
            return;
        } else {
            mCurrentSelection.add(element);
            mCallback.onItemSelected(element);
        }
        // Only the current set's rows are rebound; completed rows do not change on a tap.
        notifyItemRangeChanged(toAdapterPosition(mCompleted.size()), mRows.size() - mCompleted.size());

        // Reaching the maximum moves on only when another step follows. On the last step the
        // screen stays, so the basket can show. nextStep reports the change itself, so
        // onSomethingChanged is not called twice.
        if (mStepByStep && isMaxReached() && hasNextStep()) {
            nextStep(true);
        } else {
            mCallback.onSomethingChanged();
        }
    }

    @Override
    protected void onItemClick(int position) {
        // Element taps are handled here and never reach the OnItemClickListener. Taps on completed
        // and title rows reach it with their own-row position.
        if (position >= 0 && position < mRows.size() && mRows.get(position).type == TYPE_OPTION_ELEMENT) {
            onElementTapped(mRows.get(position).optionElement);
        } else {
            super.onItemClick(position);
        }
    }

    // ---- rows

    private void buildRows() {
        mRows.clear();
        if (mStepByStep) {
            for (SelectedItemOption selected : mCompleted) {
                mRows.add(new Row(TYPE_SELECTED_OPTION, selected, null, null));
            }
        }
        if (mCurrentOption != null) {
            mRows.add(new Row(TYPE_OPTION_TITLE, null, mCurrentOption, null));
            // Unavailable elements stay in the set but get no row.
            for (OptionElement element : availableElements(mCurrentOption)) {
                mRows.add(new Row(TYPE_OPTION_ELEMENT, null, mCurrentOption, element));
            }
        }
    }

    @Override
    protected int getDataItemCount() {
        return mRows.size();
    }

    @Override
    protected int getDataItemViewType(int position) {
        return mRows.get(position).type;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateDataViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_SELECTED_OPTION:
                holder = new SelectedOptionElementViewHolder(
                        inflater.inflate(R.layout.item_dish_selected_option, parent, false), mIsoCurrencyCode);
                break;
            case TYPE_OPTION_TITLE:
                holder = new ItemOptionTitleViewHolder(inflater.inflate(R.layout.item_dish_option_title, parent, false));
                break;
            // TYPE_OPTION_ELEMENT is the only other type buildRows makes.
            default:
                holder = new OptionElementViewHolder(
                        inflater.inflate(R.layout.item_dish_option_element, parent, false), mIsoCurrencyCode);
                break;
        }
        // This is set only when setWidthList gave a width above 0. Holders created earlier keep
        // their width.
        if (mWidthList > 0) {
            holder.itemView.getLayoutParams().width = mWidthList;
        }
        return holder;
    }

    @Override
    protected void onBindDataViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Row row = mRows.get(position);
        switch (row.type) {
            case TYPE_SELECTED_OPTION:
                ((SelectedOptionElementViewHolder) holder).bind(row.selectedItemOption);
                break;
            case TYPE_OPTION_TITLE:
                ((ItemOptionTitleViewHolder) holder).bind(row.itemOption);
                break;
            default:
                ((OptionElementViewHolder) holder).bind(row.optionElement, mCurrentSelection.contains(row.optionElement));
                break;
        }
    }
}
