/*
 * Base row model for news entries. It keeps the news, the navigator and an analytics type, and
 * builds the tap analytics event once in the constructor. On click it opens deep links through the
 * navigator and then sends that event. Subclasses hook into the click through openLink.
 */
package app.news;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.analytics.AnalyticsEvent;
import app.analytics2.EventNameBuilder;
import app.navigation.AppNavigator;
import app.ui.recycler.ListItemModel;

import in.thebase.base.models.News;

public abstract class NewsItemBase extends ListItemModel {
	protected News news;
	protected AppNavigator linkHandler;
	protected int type;
	private AnalyticsEvent event;

	protected NewsItemBase(int resourceId, int position, @NonNull AppNavigator linkHandler,
						   @NonNull News news) {
		// Rows built without a type are tracked as type 2.
		this(resourceId, position, linkHandler, news, 2);
	}

	protected NewsItemBase(int resourceId, int position, @NonNull AppNavigator linkHandler,
						   @NonNull News news, int type) {
		super(resourceId, position);
		this.linkHandler = linkHandler;
		this.news = news;
		this.type = type;
		trackTap();
	}

	private void trackTap() {
		String eventName = EventNameBuilder.buildEventName("tap", "news");

		Bundle params = new Bundle();
		// The news must have a category, since toString is called on it here.
		params.putString("category", news.getCategory().toString());
		params.putString("hash_string", news.getHash());
		params.putInt("type", type);

		event = new AnalyticsEvent(eventName, params);
	}

	/**
	 * Tells the row's binding that the property with this binding id has changed.
	 */
	protected void addBindingId(int fieldId) {
		notifyPropertyChanged(fieldId);
	}

	/**
	 * Same as addBindingId; some rows register their ids under this name.
	 */
	protected void addBinding(int fieldId) {
		notifyPropertyChanged(fieldId);
	}

	protected void openLink(Context context, Uri uri) {

	}

	public void onClick(View view) {
		if (news != null && news.getLink() != null) {
			Uri uri = Uri.parse(news.getLink());
			// Only deep-link schemes are opened. openLink runs first so a subclass can act before
			// navigation, and the tap event is sent on every click regardless.
			if (linkHandler.isDeepLinkScheme(uri)) {
				openLink(view.getContext(), uri);
				linkHandler.tryOpenUri(uri);
			}
		}
		if (event != null) {
			event.send();
		}
	}
}
