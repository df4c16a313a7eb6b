/*
 * Keeps one NavItem per page in the adapter's list and reshapes those items in place whenever the
 * selection moves. setData builds the starting pattern from the current selectedIndex and
 * firstVisibleCount. selectItem marks the new item SELECTED, returns the old one to MAX, grows the
 * next hidden item and steps items further back down one level, collecting each change as a
 * SizeTransition. Transitions are applied at once or, when animated, as a colour change followed
 * by frameCount size steps on a Handler and a final snap. Moves of more than one place are broken
 * into single-step selections.
 */
package in.thebase.base.view.widget.scroll_navigate;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;

import tn.NavItem;
import tn.NavState;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal page indicator built on a RecyclerView.
 * <p/>
 * The selected item is drawn at the selected size. Toward the end of the first
 * visible items the others shrink from max through middle and min size, and the
 * rest stay hidden (NONE). Changing the selection moves this pattern along.
 * <p/>
 * Notes :-
 * This RecycleView is not ItemDecoration friendly. Width, Height,
 * Margins are laid on their own.
 */
public class ScrollNavigateView extends RecyclerView {

    /**
     * Pixel sizes and margins per state, read from dimension resources in initViews; the setters
     * change them only for items and transitions built after the call.
     */
    private int maxSize = 0;
    private int middleSize = 0;

    private int minSize = 0;
    private int selectedSize = 0;

    private int maxMargin = 0;
    private int middleMargin = 0;
    private int minMargin = 0;
    private int selectedMargin = 0;

    private int defaultColor = 0;
    private int selectedColor = 0;
    private int defaultStrokeColor = 0;
    private int selectedStrokeColor = 0;

    /**
     * setData and selectItem derive their MAX, MIDDLE and MIN positions and their step-down ranges
     * from this count.
     */
    private int firstVisibleCount = 5;

    // animation properties
    private int animationDuration = 200;
    private int frameCount = 6;
    /**
     * Computed once at construction as 200 / 6 = 33 ms by integer division, and not recomputed
     * afterwards.
     */
    private int frameDelay = animationDuration / frameCount;

    /**
     * setData reads this to decide which item starts SELECTED; selectItem updates it once the
     * transitions are set up.
     */
    private int selectedIndex = 0;
    /**
     * Holds the live NavItem list that this view changes in place.
     */
    private NavigateAdapter adapter;

    public ScrollNavigateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Writes the same value to width and height of the view's existing layout params, so the view
     * must already have layout params.
     */
    public static void setSquareSize(View view, int size) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        p.width = p.height = size;
        view.setLayoutParams(p);
    }

    /**
     * Builds a fresh item from the current field values for the state; NONE and any unlisted state
     * get size and margin 0.
     */
    private NavItem createItem(NavState k) {
        NavItem item = null;
        switch (k) {
            case MAX:
                item = new NavItem(k, defaultColor, maxSize, maxMargin, defaultStrokeColor);
                break;
            case MIDDLE:
                item = new NavItem(k, defaultColor, middleSize, middleMargin, defaultStrokeColor);
                break;
            case MIN:
                item = new NavItem(k, defaultColor, minSize, minMargin, defaultStrokeColor);
                break;
            case SELECTED:
                item = new NavItem(k, selectedColor, selectedSize, selectedMargin, selectedStrokeColor);
                break;
            case NONE:
            default:
                item = new NavItem(k, defaultColor, 0, 0, defaultStrokeColor);
                break;
        }
        return item;
    }

    /**
     * Static accessors read by the animation Runnable in selectItem.
     */
    static int getFrameCount(ScrollNavigateView scrollNavigateView) {
        return scrollNavigateView.frameCount;
    }

    static int getFrameDelay(ScrollNavigateView scrollNavigateView) {
        return scrollNavigateView.frameDelay;
    }

    /**
     * Moves the item one level down, MAX to MIDDLE to MIN to NONE, setting the new state before
     * building the transition. Callers must not pass the selected item, since previousState maps
     * SELECTED to NONE. Returns null when the item already has the target values.
     */
    private SizeTransition buildDecrementTransition(NavItem item) {

        SizeTransition sizeTransition = null;

        NavState nextState = previousState(item.getState());

        switch (nextState) {
            case MAX:
                break;
            case SELECTED:
                break;
            case MIDDLE:
                item.setState(nextState);
                sizeTransition = SizeTransition.create(item, defaultColor, middleSize, middleMargin, defaultStrokeColor, frameCount);
                break;
            case MIN:
                item.setState(nextState);
                sizeTransition = SizeTransition.create(item, defaultColor, minSize, minMargin, defaultStrokeColor, frameCount);
                break;
            case NONE:
                item.setState(nextState);
                sizeTransition = SizeTransition.create(item, defaultColor, 0, 0, defaultStrokeColor, frameCount);
                break;
        }
        return sizeTransition;
    }

    /**
     * Moves the item one level up, NONE to MIN to MIDDLE to MAX. A MAX or SELECTED item maps to
     * NONE, which is left alone, so its state is kept and null is returned; null also comes back
     * when the item already has the target values.
     */
    private SizeTransition buildIncrementTransition(NavItem item) {

        SizeTransition sizeTransition = null;

        NavState nextState = nextState(item.getState());

        switch (nextState) {
            case MAX:
                item.setState(nextState);
                sizeTransition = SizeTransition.create(item, defaultColor, maxSize, maxMargin, defaultStrokeColor, frameCount);
                break;
            case SELECTED:
                break;
            case MIDDLE:
                item.setState(nextState);
                sizeTransition = SizeTransition.create(item, defaultColor, middleSize, middleMargin, defaultStrokeColor, frameCount);
                break;
            case MIN:
                item.setState(nextState);
                sizeTransition = SizeTransition.create(item, defaultColor, minSize, minMargin, defaultStrokeColor, frameCount);
                break;
            case NONE:
                break;
        }

        return sizeTransition;
    }

    /**
     * Empties the live list and redraws; selectedIndex is kept, so a later setData selects the
     * same index again.
     */
    public void clearItems() {
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();
    }

    public int getDefaultColor() {
        return defaultColor;
    }

    public int getDefaultStrokeColor() {
        return defaultStrokeColor;
    }

    public int getFirstVisibleCount() {
        return firstVisibleCount;
    }

    public int getMaxMargin() {
        return maxMargin;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMiddleMargin() {
        return middleMargin;
    }

    public int getMiddleSize() {
        return middleSize;
    }

    public int getMinMargin() {
        return minMargin;
    }

    public int getMinSize() {
        return minSize;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public int getSelectedMargin() {
        return selectedMargin;
    }

    public int getSelectedSize() {
        return selectedSize;
    }

    public int getSelectedStrokeColor() {
        return selectedStrokeColor;
    }

    /**
     * One level up; MAX and SELECTED have none and fall through to NONE, which
     * buildIncrementTransition treats as no change.
     */
    private NavState nextState(NavState k) {
        NavState state = NavState.NONE;
        switch (k) {
            case MAX:
                break;
            case SELECTED:
                break;
            case MIDDLE:
                state = NavState.MAX;
                break;
            case MIN:
                state = NavState.MIDDLE;
                break;
            case NONE:
                state = NavState.MIN;
                break;
        }
        return state;
    }

    /**
     * One level down; MIN, NONE and SELECTED all give NONE.
     */
    private NavState previousState(NavState k) {
        NavState state = NavState.NONE;
        switch (k) {
            case MAX:
                state = NavState.MIDDLE;
                break;
            case SELECTED:
                break;
            case MIDDLE:
                state = NavState.MIN;
                break;
            case MIN:
                break;
            case NONE:
                break;
        }
        return state;
    }

    /**
     * Runs from the constructor, so setters called later override these resource values.
     */
    private void initViews() {

        maxSize = getResources().getDimensionPixelSize(R.dimen.max_size);
        middleSize = getResources().getDimensionPixelSize(R.dimen.middle_size);
        minSize = getResources().getDimensionPixelSize(R.dimen.min_size);
        selectedSize = getResources().getDimensionPixelSize(R.dimen.selected_size);

        maxMargin = getResources().getDimensionPixelSize(R.dimen.max_margin);
        middleMargin = getResources().getDimensionPixelSize(R.dimen.middle_margin);
        minMargin = getResources().getDimensionPixelSize(R.dimen.min_margin);
        selectedMargin = getResources().getDimensionPixelSize(R.dimen.selected_margin);

        defaultColor = ContextCompat.getColor(getContext(), R.color.nav_default_color);
        selectedColor = ContextCompat.getColor(getContext(), R.color.nav_selected_color);
        defaultStrokeColor = ContextCompat.getColor(getContext(), R.color.pager_nav_off_40);
        selectedStrokeColor = ContextCompat.getColor(getContext(), R.color.pager_nav_on_40);

        // Horizontal and not reversed, so index 0 is at the start of the row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);

        adapter = new NavigateAdapter(getContext());
        setAdapter(adapter);

        // Turns off the over-scroll effect at both ends of the row.
        this.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * True only when index is exactly one away, e.g. 3 or 5 when 4 is selected; an equal index is
     * not adjacent.
     */
    private boolean isAdjacent(int index) {
        int diff = Math.abs(index - selectedIndex);
        return diff == 1;
    }

    /**
     * Checks against the adapter's list size through the private getItemCount below.
     */
    private boolean isValidIndex(int index) {
        return (index >= 0) && (index < getItemCount());
    }

    private int getItemCount() {
        return adapter.getItems().size();
    }

    /**
     * A non-adjacent target is still reached through unanimated single steps.
     */
    public boolean selectAnimated(int index) {
        return selectItem(index, true);
    }

    /**
     * Reaches a distant index one neighbour at a time, so every step goes through the adjacent
     * path of selectItem. Example: with 1 selected, index 4 runs selectItem(2), then (3), then
     * (4), all unanimated.
     */
    private boolean selectInSteps(int index) {
        // return true if there is a difference between index and currentSelectedIndex otherwise false.
        if (index == selectedIndex) {
            return false;
        }
        // index is greater than currentSelectedIndex, we have to take forward steps from current to new.
        if (index > selectedIndex) {
            for (int i = selectedIndex + 1; i <= index; i++) {
                // Stops at the first step that fails, such as one past the end of the list; the
                // method still returns true.
                if (!selectItem(i, false)) {
                    break;
                }
            }
        } else {
            for (int i = selectedIndex - 1; i >= index; i--) {
                if (!selectItem(i, false)) {
                    break;
                }
            }
        }
        return true;
    }

    /**
     * Synchronized on this view. Non-adjacent targets, including the current index, go to
     * selectInSteps, so the code below only sees neighbours.
     */
    synchronized
    public boolean selectItem(final int index, boolean animated) {

        // if the index is not adjacent to the current selected index
        // we iterate from current position to newer position.
        if (!isAdjacent(index)) {
            return selectInSteps(index);
        }

        // Rejects a neighbour outside the list, such as -1 when 0 is selected.
        if (!isValidIndex(index) || index == selectedIndex) {
            return false;
        }

        // True when moving to a higher index.
        final boolean scrollDirection = ((index - selectedIndex) > 0);
        final List<NavItem> items = adapter.getItems();
        final List<SizeTransition> transitions = new ArrayList<>();

        // selected item
        final NavItem selectedItem = items.get(index);
        // State is set before the transition is created; create returns null if the item already
        // looks selected.
        selectedItem.setState(NavState.SELECTED);
        transitions.add(SizeTransition.create(selectedItem, selectedColor, selectedSize, selectedMargin, selectedStrokeColor, frameCount));

        // previously selected item
        if (isValidIndex(selectedIndex)) {
            final NavItem prevSelectedItem = items.get(selectedIndex);
            prevSelectedItem.setState(NavState.MAX);
            transitions.add(SizeTransition.create(prevSelectedItem, defaultColor, maxSize, maxMargin, defaultStrokeColor, frameCount));
        }
        int startIndex;

        // items size greater than visible size
        if (items.size() > firstVisibleCount) {
            // scrolling forward.
            if (scrollDirection) {
                // nothing changes once the last item is selected
                if (index != items.size() - 1) {
                    // Grows the item just ahead from NONE to MIN. With firstVisibleCount 5,
                    // selecting 5 from 4 grows item 6 and steps items 0, 1 and 2 down one level
                    // each.
                    int forwardIndex = index + 1;
                    if (isValidIndex(forwardIndex) && items.get(forwardIndex).getState() == NavState.NONE) {
                        transitions.add(buildIncrementTransition(items.get(forwardIndex)));
                    }
                    // Range runs from index - firstVisibleCount to index - (firstVisibleCount -
                    // 2), three items; indexes before the start of the list are skipped.
                    startIndex = index - firstVisibleCount;
                    int endIndex = index - (firstVisibleCount - 2);
                    for (int i = startIndex; i <= endIndex; i++) {
                        if (isValidIndex(i)) {
                            transitions.add(buildDecrementTransition(items.get(i)));
                        }
                    }
                }
            } else {
                // nothing changes once the first item is selected
                if (index != 0) {
                    // Mirror of the forward case: grows the item just behind from NONE to MIN.
                    int backwardIndex = index - 1;
                    if (isValidIndex(backwardIndex) && items.get(backwardIndex).getState() == NavState.NONE) {
                        transitions.add(buildIncrementTransition(items.get(backwardIndex)));
                    }
                    // Steps down index + firstVisibleCount - 2 through index + firstVisibleCount,
                    // e.g. items 7 to 9 when 4 is selected with firstVisibleCount 5; indexes past
                    // the end are skipped.
                    startIndex = firstVisibleCount - 2 + index;
                    int endIndex = firstVisibleCount + index;
                    for (int i = startIndex; i <= endIndex; i++) {
                        if (isValidIndex(i)) {
                            transitions.add(buildDecrementTransition(items.get(i)));
                        }
                    }
                }
            }
        }

        // Items are changed in place and the adapter is not notified here. Colours switch at once;
        // sizes and margins then move over frameCount frames.
        if (animated) {

            for (SizeTransition transition : transitions) {
                if (transition != null) {
                    transition.applyColors();
                }
            }

            // The no-argument Handler uses the calling thread's Looper, so an animated selection
            // must be made on a thread that has one, such as the main thread.
            final Handler handler = new Handler();

            handler.post(new Runnable() {

                // Frame counter kept on this Runnable across reposts.
                int frame = 0;

                @Override
                public void run() {

                    frame++;

                    // After the last step, snaps to the exact targets to absorb rounding: 10 px to
                    // 0 over 6 frames steps by -1, leaving 4 px, which this sets to 0.
                    if (frame > getFrameCount(ScrollNavigateView.this)) {
                        for (SizeTransition transition : transitions) {
                            if (transition != null) {
                                transition.applyFinalSize();
                            }
                        }
                    } else {
                        for (SizeTransition transition : transitions) {
                            if (transition != null) {
                                transition.step();
                            }
                        }
                        // Reposts itself every frameDelay ms, six times with the defaults, about
                        // 200 ms in all.
                        handler.postDelayed(this, getFrameDelay(ScrollNavigateView.this));
                    }
                }
            });
        } else {
            // Without animation each change is applied in full at once.
            for (SizeTransition transition : transitions) {
                if (transition != null) {
                    transition.applyColors();
                    transition.applyFinalSize();
                }
            }
        }

        // Set before any animation ends, so a selection made meanwhile builds its transitions from
        // part-way sizes.
        selectedIndex = index;
        return true;
    }

    /**
     * Rebuilds count items around the current selectedIndex. With count 8, firstVisibleCount 5 and
     * 0 selected: 0 SELECTED, 1-2 MAX, 3 MIDDLE, 4 MIN, 5-7 NONE. Positions are absolute, not
     * measured from the selection, and if selectedIndex is not below count no item is SELECTED.
     */
    public void setData(int count) {

        List<NavItem> items = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            if (i == selectedIndex) {
                items.add(createItem(NavState.SELECTED));
            } else {
                // When every item fits, all unselected items are MAX.
                if (count <= firstVisibleCount) {
                    items.add(createItem(NavState.MAX));
                } else if (i < (firstVisibleCount - 2)) {
                    items.add(createItem(NavState.MAX));
                } else if (i < (firstVisibleCount - 1)) {
                    items.add(createItem(NavState.MIDDLE));
                } else if (i < firstVisibleCount) {
                    items.add(createItem(NavState.MIN));
                } else {
                    items.add(createItem(NavState.NONE));
                }
            }
        }

        // Refills the adapter's own list rather than replacing it, since that list is final and
        // also read by selectItem.
        adapter.getItems().clear();
        adapter.getItems().addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    public void setDefaultStrokeColor(int defaultStrokeColor) {
        this.defaultStrokeColor = defaultStrokeColor;
    }

    /**
     * Used by later setData and selectItem calls; existing items keep their states.
     */
    public void setFirstVisibleCount(int firstVisibleCount) {
        this.firstVisibleCount = firstVisibleCount;
    }

    public void setMaxMargin(int maxMargin) {
        this.maxMargin = maxMargin;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setMiddleMargin(int middleMargin) {
        this.middleMargin = middleMargin;
    }

    public void setMiddleSize(int middleSize) {
        this.middleSize = middleSize;
    }

    public void setMinMargin(int minMargin) {
        this.minMargin = minMargin;
    }

    public void setMinSize(int minSize) {
        this.minSize = minSize;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setSelectedMargin(int selectedMargin) {
        this.selectedMargin = selectedMargin;
    }

    public void setSelectedSize(int selectedSize) {
        this.selectedSize = selectedSize;
    }

    public void setSelectedStrokeColor(int selectedStrokeColor) {
        this.selectedStrokeColor = selectedStrokeColor;
    }

    /**
     * Exposes its list directly; ScrollNavigateView changes it and calls notifyDataSetChanged
     * itself.
     */
    private static final class NavigateAdapter extends RecyclerView.Adapter<NavigateItemViewHolder> {

        private final List<NavItem> items = new ArrayList<>();

        private Context context;

        public NavigateAdapter(Context context) {
            this.context = context;
        }

        NavItem getItem(int index) {
            return items.get(index);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        List<NavItem> getItems() {
            return items;
        }

        @Override
        public void onBindViewHolder(NavigateItemViewHolder holder, int i) {
            // executePendingBindings applies the new item to the views now rather than on the next
            // frame, so a recycled row shows its new item straight away.
            holder.binding.setViewModel(getItem(i));
            holder.binding.executePendingBindings();
        }

        @Override
        public NavigateItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new NavigateItemViewHolder(context, viewGroup);
        }
    }

    /**
     * Holds the target look for one item and its per-frame size and margin deltas; colours and
     * sizes are applied separately so colour can change at once while size animates.
     */
    private static final class SizeTransition {

        private final int color;
        private final int margin;
        private final int size;
        private final int strokeColor;
        private final int marginStep;
        private final int sizeStep;
        private NavItem item;

        private SizeTransition(NavItem item, int newColor, int newSize, int newMargin, int newStrokeColor, int frameCount) {
            this.item = item;
            this.color = newColor;
            this.size = newSize;
            this.margin = newMargin;
            this.strokeColor = newStrokeColor;
            // Deltas come from the item's values at creation, divided with truncation toward zero,
            // so any remainder is left to applyFinalSize; frameCount must not be 0.
            this.sizeStep = (size - item.getSize()) / frameCount;
            this.marginStep = (margin - item.getMargin()) / frameCount;
        }

        // returns null when the item already has all the target values
        static SizeTransition create(NavItem item, int newColor, int newSize, int newMargin, int newStrokeColor, int frameCount) {
            // The builders and selectItem rely on this null to skip items already in place.
            if (item.getColor() == newColor
                    && item.getSize() == newSize
                    && item.getMargin() == newMargin
                    && item.getStrokeColor() == newStrokeColor) {
                return null;
            } else {
                return new SizeTransition(item, newColor, newSize, newMargin, newStrokeColor, frameCount);
            }
        }

        void applyFinalSize() {
            item.setSize(size);
            item.setMargin(margin);
        }

        void applyColors() {
            item.setColor(color);
            item.setStrokeColor(strokeColor);
        }

        /**
         * Adds one delta to the current values, so the item ends on target only if nothing else
         * changed it in between.
         */
        void step() {
            item.setSize(item.getSize() + sizeStep);
            item.setMargin(item.getMargin() + marginStep);
        }
    }
}
