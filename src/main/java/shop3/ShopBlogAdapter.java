/*
 * Lists a shop's blog articles in the shop screen's blog tab. Pages arrive through addArticles,
 * which removes the adapter's loading row and appends one row per article but does not refresh the
 * view. notifyChanged does the refresh, so it follows addArticles. clearBlogs ends paging once no
 * more articles remain. The nested ArticleAdapter creates and binds the article rows, handing the
 * navigator to each row holder.
 */
package shop3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;
import in.thebase.base.models.shop.BlogArticle;

import java.util.List;

import app.belrenix.BlogArticleHolder;
import app.core.FragmentContext;
import app.decoration.BaseItemAdapter;
import app.decoration.BaseViewHolder;
import app.decoration.ItemListController;
import app.decoration.ItemListeners;
import app.navigation3.AppNavigator;
import app.shop.items.BlogArticleItem;
import app.tabs.Tab;

import ui.ShopBlogArticlesBinding;

/**
 * The shop screen's blog tab: the shop's blog articles, paged in as the list is scrolled; a tap
 * opens the article.
 */
public class ShopBlogAdapter implements Tab {

    private final FragmentContext context;
    private final ShopBlogArticlesBinding binding;
    private final ItemListController listController;

    public ShopBlogAdapter(@NonNull FragmentContext context, @NonNull AppNavigator navigator) {
        this.context = context;
        binding = ShopBlogArticlesBinding.inflate(LayoutInflater.from(context.getContext()), null, false);
        // A one-column linear list; setLoadMoreListener passes 1 where the items tab passes its
        // grid column count.
        listController = new ItemListController(context.getContext(), binding.recyclerView,
                new LinearLayoutManager(context.getContext()));
        listController.setAdapter(new ArticleAdapter(context, navigator));
    }

    public void addArticles(List<BlogArticle> articles) {
        // A null page is ignored, and the loading row then stays in place.
        if (articles == null) {
            return;
        }
        BaseItemAdapter adapter = listController.getAdapter();
        // The loading row is removed before the new articles are appended, so it is not left among
        // them.
        adapter.removeLoading();
        for (BlogArticle article : articles) {
            adapter.getItems().add(new BlogArticleItem(article));
        }
    }

    public void notifyChanged() {
        listController.getAdapter().notifyItemsChanged();
    }

    /**
     * No more articles: the loading row goes away.
     */
    public void clearBlogs() {
        // Ends paging through the controller, which removes the loading row for good.
        listController.finishLoading();
    }

    public void setLoadMoreListener(@NonNull ItemListeners.OnLoadMoreListener listener) {
        // Passes 0 and a single column, matching the linear list built in the constructor.
        listController.setupLoadMore(0, 1, listener);
    }

    @NonNull
    @Override
    public View getRoot() {
        return binding.getRoot();
    }

    @NonNull
    @Override
    public String getTitle() {
        return context.getContext().getString(R.string.shop_tab_title_blog);
    }

    @Override
    public void onShown() {
    }

    @Override
    public void release() {
    }

    /**
     * Adds the blog-article view type to BaseItemAdapter and leaves every other type to the base
     * class.
     */
    private static class ArticleAdapter extends BaseItemAdapter {
        private final AppNavigator navigator;

        ArticleAdapter(@NonNull FragmentContext context, @NonNull AppNavigator navigator) {
            super(context);
            this.navigator = navigator;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Routes creation through createItemViewHolder so that the override below can pick the
            // holder.
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder<?> holder, int position) {
            // The casts hold because createItemViewHolder makes a BlogArticleHolder for this same
            // view type. Rows of other types go to the base class.
            if (getItemViewType(position) == BlogArticleItem.VIEW_TYPE) {
                ((BlogArticleHolder) holder).bind((BlogArticleItem) getItem(position));
            } else {
                super.onBindViewHolder(holder, position);
            }
        }

        @Override
        public BaseViewHolder<?> createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == BlogArticleItem.VIEW_TYPE) {
                // The holder is given the navigator, which the row uses when its article is
                // tapped.
                return BlogArticleHolder.create(fragmentContext, parent, navigator);
            }
            return super.createItemViewHolder(parent, viewType);
        }
    }
}
