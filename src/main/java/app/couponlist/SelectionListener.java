package app.couponlist;

import app.navigation3.AppNavigator;

/**
 * The navigator that the blog-article rows of a selectable list open articles with.
 */
public interface SelectionListener extends AppNavigator {
}
