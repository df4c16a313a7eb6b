/*
 * Abstract binding for the news list layout. It keeps final references to the loading view, the
 * error pane, the two empty-state panes, the RecyclerView inside its SwipeRefreshLayout and the
 * nested error binding. The generated subclass hands all of these in after it maps the inflated
 * layout. The two bound variables live in protected fields that the subclass's setters write and
 * the getters here return, so a getter yields null until its setter has run.
 */
package app.news.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.inquiry.ui.InquiryChoiceViewModel;

import in.thebase.base.news.NewsViewModel2;

public abstract class NewsBinding extends ViewDataBinding {

    @NonNull
    public final View newsLoading;
    @NonNull
    public final FrameLayout paneError;
    @NonNull
    public final FrameLayout paneNoNewsItem;
    @NonNull
    public final FrameLayout paneNoTimelineItem;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final NewsErrorBinding errorBinding;
    protected InquiryChoiceViewModel model;
    protected NewsViewModel2 newsViewModel;

    /**
     * The three leading arguments go straight to ViewDataBinding, where the count sizes the
     * observer slots the subclass will register.
     */
    protected NewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          View newsLoading, FrameLayout paneError, FrameLayout paneNoNewsItem, FrameLayout paneNoTimelineItem,
                          RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, NewsErrorBinding errorBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsLoading = newsLoading;
        this.paneError = paneError;
        this.paneNoNewsItem = paneNoNewsItem;
        this.paneNoTimelineItem = paneNoTimelineItem;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.errorBinding = errorBinding;
    }

    public abstract void setModel(InquiryChoiceViewModel model);

    public InquiryChoiceViewModel getModel() {
        return model;
    }

    public abstract void setNewsViewModel(NewsViewModel2 newsViewModel);

    public NewsViewModel2 getNewsViewModel() {
        return newsViewModel;
    }
}
