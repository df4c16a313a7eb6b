/*
 * Backs a ViewPager whose pages are Tab objects held in one list. instantiateItem adds a tab's
 * root view to the container and returns that view as the page key, destroyItem removes it, and
 * isViewFromObject matches by identity. setPrimaryItem remembers the tab last reported and calls
 * onShown only when a different tab becomes primary. After addPage, callers must call
 * notifyPagesChanged so the pager reads the new count.
 */
package pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.tabs.Tab;

/**
 * Pages of the shop screen, one per tab, in the order they were added. Each page is its tab's own
 * view; the tab's title names the page in the tab strip.
 */
public class ShopPagerAdapter extends PagerAdapter {

    private final List<Tab> pages = new ArrayList<>();
    /**
     * The tab last given onShown; null until the first setPrimaryItem, so the first primary page
     * gets onShown.
     */
    private Tab shown;

    public void addPage(int index, @NonNull Tab tab) {
        pages.add(index, tab);
    }

    @NonNull
    public Tab getItem(int position) {
        return pages.get(position);
    }

    public void notifyPagesChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View root = pages.get(position).getRoot();
        container.addView(root);
        return root;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        Tab tab = pages.get(position);
        // The pager can report the same primary page many times; the identity check keeps onShown
        // to one call per change of tab.
        if (tab != shown) {
            shown = tab;
            tab.onShown();
        }
    }
}
