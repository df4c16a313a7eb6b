/*
 * Binds a blog article item into a card: a Glide-loaded thumbnail, the title, a formatted publish
 * date, a pin icon for pinned articles, and a tap that opens the article URL through the
 * navigator. bind calls unbind first, so a recycled holder starts from cleared views. bind then
 * stores the item, which the shared click listener reads at tap time.
 */
package app.belrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.thebase.base.models.shop.BlogArticle;

import app.core.FragmentContext;
import app.decoration.BaseViewHolder;
import app.deeplink.DateUtils;
import app.navigation3.AppNavigator;
import app.dravilia.ImageTransforms;
import app.shop.items.BlogArticleItem;

import com.bumptech.glide.RequestManager;

import com.bumptech.glide.request.RequestOptions;

import ui.ShopBlogArticleContentBinding;

import app.glide.util.GlideHelper;

public class BlogArticleHolder extends BaseViewHolder<BlogArticleItem> {
    private BlogArticleItem item;
    private final ShopBlogArticleContentBinding binding;
    /**
     * Created once per holder and reattached on each bind. It reads the item field when tapped, so
     * it opens whichever article was bound last.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            navigator.openWebPage(context, item.getArticle().getTitle(), item.getArticle().getUrl());
        }
    };
    private AppNavigator navigator;

    private BlogArticleHolder(FragmentContext f, ShopBlogArticleContentBinding b, AppNavigator navigator) {
        super(f, b.getRoot());
        this.binding = b;
        this.navigator = navigator;
    }

    public static BlogArticleHolder create(FragmentContext f, ViewGroup parent, AppNavigator navigator) {
        ShopBlogArticleContentBinding binding = ShopBlogArticleContentBinding.inflate(LayoutInflater.from(f.getContext()), parent, false);
        return new BlogArticleHolder(f, binding, navigator);
    }

    /**
     * Resets every view that bind sets. The pin icon is hidden here because bind only ever makes
     * it visible, so a recycled card would otherwise keep the icon of an earlier pinned article.
     */
    protected void unbind() {
        binding.cardView.setOnClickListener(null);
        binding.thumbnailImage.setImageDrawable(null);
        binding.titleText.setText(null);
        binding.dateText.setText(null);
        binding.iconImage.setVisibility(View.GONE);
    }

    public void bind(BlogArticleItem item) {
        unbind();
        this.item = item;
        BlogArticle article = item.getArticle();

        // Glide is skipped when the helper returns no request manager, and the thumbnail then
        // stays empty as unbind left it.
        RequestManager glide = GlideHelper.getRequestManager(context);
        if (glide != null) {
            glide.load(article.getImage())
                    .apply(new RequestOptions().transform(ImageTransforms.thumbnailCrop, ImageTransforms.thumbnailCorners))
                    .into(binding.thumbnailImage);
        }

        binding.titleText.setText(article.getTitle());
        binding.dateText.setText(DateUtils.formatBlogDate(context, article.getPublished()));
        if (article.isPinned()) {
            binding.iconImage.setVisibility(View.VISIBLE);
        }
        binding.cardView.setOnClickListener(clickListener);
    }
}
