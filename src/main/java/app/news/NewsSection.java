/*
 * Section header list model that exposes its title field to the layout and is constructed with 0
 * passed to ListItemModel.
 */
package app.news;

import app.ui.recycler.ListItemModel;

import in.thebase.base.R;

public class NewsSection extends ListItemModel {

	public static final int LAYOUT_ID = R.id.recycler_news_section;
	private String title;

	public String getSectionTitle() {
		return title;
	}

	protected NewsSection() {
		super(0);
	}
}
