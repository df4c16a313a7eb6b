/*
 * Turns one incoming push, either an Android Bundle or a Firebase RemoteMessage, into a flat set
 * of string fields plus optional image references. Both constructors read the same keys and stamp
 * the creation time. Both also leave an extras Bundle flagged with "push" = true, which
 * PushNotifier.isPushIntent recognizes and which becomes the extras of the notification's launch
 * intent. equals compares only the text fields, so PushNotifier.isDuplicate can drop a repeated
 * push within a day.
 */
package app.push;

import android.os.Bundle;

import app.deeplink.DateUtils;
import app.deeplink.FormatUtils;

import com.google.firebase.messaging.RemoteMessage;

import in.thebase.base.models.ImageFlux;

import java.util.Map;

public class PushData {
    String category;
    String uniqueId;
    String shopId;
    String lastItemId;
    String message;
    String link;
    String query;
    /**
     * Set from DateUtils.currentMillis() when the object is built, not taken from the payload;
     * isDuplicate uses it to expire entries after one day.
     */
    long timestamp;
    Bundle extras;
    ImageFlux imageFlux;
    String senderId;
    String senderName;
    ImageFlux senderImageFlux;
    String title;
    RemoteMessage remoteMessage;

    /**
     * A null Bundle returns at once, leaving every field null and the timestamp 0, so getExtras()
     * then returns null.
     */
    public PushData(Bundle extras) {
        if (extras == null) return;

        // The caller's Bundle is kept as is rather than rebuilt, so every key it carries,
        // including ones not read here, goes on into the launch intent; the putBoolean below also
        // changes the caller's own Bundle.
        this.extras = extras;
        this.title = extras.getString("title");
        this.category = extras.getString("category");
        this.uniqueId = extras.getString("unique_id");
        this.shopId = extras.getString("shop_id");
        this.lastItemId = extras.getString("last_item_id");
        this.message = extras.getString("message");
        this.link = extras.getString("link");
        this.query = extras.getString("q");
        this.timestamp = DateUtils.currentMillis();
        this.extras.putBoolean("push", true);

        String imageFluxUrl = extras.getString("image_flux_url");
        // An ImageFlux is created only when the URL key is present; otherwise the field stays null
        // and PushNotifier falls back to looking up an item image.
        if (imageFluxUrl != null) {
            this.imageFlux = ImageFlux.newInstance(imageFluxUrl);
        }

        this.senderId = extras.getString("sender_id");
        this.senderName = extras.getString("sender_name");
        String senderImageFluxUrl = extras.getString("sender_image_flux_url");
        if (senderImageFluxUrl != null) {
            this.senderImageFlux = ImageFlux.newInstance(senderImageFluxUrl);
        }
    }

    /**
     * Returns early, leaving all fields null, when the message or its data map is null; from here
     * the fields are filled from the same keys as the Bundle constructor.
     */
    public PushData(RemoteMessage remotePush) {
        if (remotePush == null) return;
        if (remotePush.getData() == null) return;
        this.remoteMessage = remotePush;

        Map<String, String> data = remotePush.getData();
        this.title = data.get("title");
        this.category = data.get("category");
        this.uniqueId = data.get("unique_id");
        this.shopId = data.get("shop_id");
        this.lastItemId = data.get("last_item_id");
        this.message = data.get("message");
        this.link = data.get("link");
        this.query = data.get("q");
        this.timestamp = DateUtils.currentMillis();

        String imageFluxUrl = data.get("image_flux_url");
        if (imageFluxUrl != null) {
            this.imageFlux = ImageFlux.newInstance(imageFluxUrl);
        }

        this.senderId = data.get("sender_id");
        this.senderName = data.get("sender_name");
        String senderImageFluxUrl = data.get("sender_image_flux_url");
        if (senderImageFluxUrl != null) {
            this.senderImageFlux = ImageFlux.newInstance(senderImageFluxUrl);
        }

        // Extrasを再作成
        this.extras = new Bundle();
        // Only the keys written below reach the launch intent; any other data keys in the message
        // are dropped.
        extras.putString("title", title);
        extras.putString("category", category);
        extras.putString("unique_id", uniqueId);
        extras.putString("shop_id", shopId);
        extras.putString("last_item_id", lastItemId);
        extras.putString("message", message);
        extras.putString("link", link);
        extras.putString("q", query);
        // orderUniqueKey has no field here; it is copied straight from the data map into the
        // extras.
        extras.putString("orderUniqueKey", data.get("orderUniqueKey"));
        extras.putBoolean("push", true);
        extras.putString("image_flux_url", imageFluxUrl);
        extras.putString("sender_id", senderId);
        extras.putString("sender_name", senderName);
        extras.putString("sender_image_flux_url", senderImageFluxUrl);
    }

    public String getCategory() { return category; }

    public long getTimestamp() { return timestamp; }

    /**
     * Non-null whenever category is non-null, because both are assigned only after the
     * constructors' early returns.
     */
    public Bundle getExtras() { return extras; }

    public ImageFlux getImageFlux() { return imageFlux; }

    public String getLastItemId() { return lastItemId; }

    /**
     * Two pushes match when FormatUtils.compareStrings returns 0 for each of the eight text
     * fields. Timestamp, sender fields, images and extras are ignored, so the same message
     * received an hour later counts as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        PushData other = (PushData) obj;
        if (FormatUtils.compareStrings(this.title, other.getTitle()) != 0) return false;
        if (FormatUtils.compareStrings(this.category, other.getCategory()) != 0) return false;
        if (FormatUtils.compareStrings(this.uniqueId, other.getUniqueId()) != 0) return false;
        if (FormatUtils.compareStrings(this.shopId, other.getShopId()) != 0) return false;
        if (FormatUtils.compareStrings(this.lastItemId, other.getLastItemId()) != 0) return false;
        if (FormatUtils.compareStrings(this.message, other.getMessage()) != 0) return false;
        if (FormatUtils.compareStrings(this.link, other.getLink()) != 0) return false;
        if (FormatUtils.compareStrings(this.query, other.getQuery()) != 0) return false;
        return true;
    }

    public String getLink() { return link; }

    public String getMessage() { return message; }

    public String getQuery() { return query; }

    public ImageFlux getSenderImageFlux() { return senderImageFlux; }

    public String getSenderName() { return senderName; }

    public String getShopId() { return shopId; }

    public String getTitle() { return title; }

    public String getUniqueId() { return uniqueId; }

    /**
     * True only when both sender id and sender name are present; a name without an id counts as no
     * sender.
     */
    public Boolean hasSender() { return senderId != null && senderName != null; }

    /**
     * Builds a multi-line debug dump, one "key : value" line per field. The two image lines appear
     * only when their ImageFlux exists.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("---------- push data ---------- ");
        sb.append("\n");
        sb.append("category");
        sb.append(" : ");
        sb.append(category);
        sb.append("\n");
        sb.append("unique_id");
        sb.append(" : ");
        sb.append(uniqueId);
        sb.append("\n");
        sb.append("shop_id");
        sb.append(" : ");
        sb.append(shopId);
        sb.append("\n");
        sb.append("last_item_id");
        sb.append(" : ");
        sb.append(lastItemId);
        sb.append("\n");
        sb.append("message");
        sb.append(" : ");
        sb.append(message);
        sb.append("\n");
        sb.append("link");
        sb.append(" : ");
        sb.append(link);
        sb.append("\n");
        sb.append("q");
        sb.append(" : ");
        sb.append(query);
        if (imageFlux != null) {
            sb.append("\n");
            sb.append("image_flux_url");
            sb.append(" : ");
            sb.append(imageFlux.toString());
        }
        sb.append("\n");
        sb.append("sender_id");
        sb.append(" : ");
        sb.append(senderId);
        sb.append("\n");
        sb.append("sender_name");
        sb.append(" : ");
        sb.append(senderName);
        if (senderImageFlux != null) {
            sb.append("\n");
            sb.append("sender_image_flux_url");
            sb.append(" : ");
            sb.append(senderImageFlux.toString());
        }
        return sb.toString();
    }
}
