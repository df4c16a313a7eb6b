/*
 * Grid cell model for a single item image. The JSON constructor parses optional image and
 * ImageFlux JSON with Gson and merges both into the bindable image field via
 * ImageUrlData.newInstanceGrid. onClick asks AppNavigator to open the item by itemId, then sends
 * the analytics event if one has been set.
 */
package app.couponlist;

import android.view.View;

import androidx.databinding.ObservableField;

import app.analytics.AnalyticsEvent;

import app.navigation.AppNavigator;

import app.ui.recycler.ListItemModel;

import com.google.gson.Gson;

import in.thebase.base.R;
import in.thebase.base.models.ImageFlux;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.models.ItemImage;

public class ImageItem extends ListItemModel {
    public static final int viewType = R.id.recycler_square_item_image;

    private AnalyticsEvent listener;

    private final AppNavigator repository;

    private String itemId;

    private String itemCode;

    /**
     * Public so layouts can bind to it; only the JSON constructor fills it.
     */
    public final ObservableField<ImageUrlData> image = new ObservableField<>();

    private ImageItem(AppNavigator repository, String itemId, String itemCode) {
        super(viewType);
        this.repository = repository;
        this.itemId = itemId;
        this.itemCode = itemCode;
    }

    public String getItemId() {
        return itemId;
    }

    public void onClick(View view) {
        repository.openItemInfo(itemId);
        if (listener != null) {
            listener.send();
        }
    }

    public void setListener(AnalyticsEvent listener) {
        this.listener = listener;
    }

    /**
     * Json用コンストラクタ
     *
     * @param gson      JSON解析に使用するGson
     * @param itemId    商品ID
     * @param itemCode  保持のみで参照しない
     * @param imageJson 画像データのJSON
     */
    public ImageItem(Gson gson, AppNavigator repository,
                     String itemId, String itemCode,
                     String imageJson,
                     String imageFluxJson) {
        this(repository, itemId, itemCode);

        // A null JSON string leaves that part null, so newInstanceGrid is given null for each
        // missing source; malformed JSON makes Gson throw JsonSyntaxException.
        ItemImage image = null;
        if (imageJson != null) {
            image = gson.fromJson(imageJson, ItemImage.class);
        }

        ImageFlux imageFlux = null;
        if (imageFluxJson != null) {
            imageFlux = gson.fromJson(imageFluxJson, ImageFlux.class);
        }

        this.image.set(ImageUrlData.newInstanceGrid(imageFlux, image));
    }
}
