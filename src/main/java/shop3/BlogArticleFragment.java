package shop3;

import in.thebase.base.view.fragment.WebFragment;

/**
 * A shop's blog article, shown as the web page at its URL. Back goes back in the page's history
 * first (WebFragment.goBack).
 */
public class BlogArticleFragment extends WebFragment {

    public static BlogArticleFragment newInstance(String url) {
        BlogArticleFragment fragment = new BlogArticleFragment();
        fragment.setArguments(newArguments(url));
        return fragment;
    }
}
