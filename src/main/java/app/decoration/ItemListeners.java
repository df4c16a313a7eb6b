package app.decoration;

/**
 * Listeners that list screens hand to their recycler controllers.
 */
public interface ItemListeners {

    interface OnLoadMoreListener {
        /** The page to load next, counted on from the page the controller was set up with. */
        void onLoadMore(int page);
    }

    interface RecommendedItemClickListener {
        /** The list stopped scrolling. */
        void onIdle();

        /** The list started scrolling. */
        void onScrolling();
    }
}
