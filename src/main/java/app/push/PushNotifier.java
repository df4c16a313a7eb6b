/*
 * Shows system notifications for incoming pushes. show() first rejects any push seen in the last
 * day, then builds a one-shot intent that opens MainActivity. It routes by category to an image
 * source: the push's own image URL, or else an item image fetched through ItemClient. A background
 * bitmap download or an Rx callback then ends in postNotification. That method posts either a
 * fresh notification or a stacked inbox notification built from an existing builder. A separate
 * path posts a notification built from remote-config strings under id 0, which clearAdPush
 * cancels.
 */
package app.push;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.cart.ItemClient;
import config.EnvironmentConfig;
import app.deeplink.AppLog;
import app.deeplink.DateUtils;
import app.deeplink.DeepLinkParser;
import app.deeplink.EmptyUtils;
import app.deeplink.EventBusHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.fcm.ShareLinkHelper;
import io.reactivex.schedulers.Schedulers;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import in.thebase.base.R;
import in.thebase.base.api.responses.GetItemData;
import in.thebase.base.contents.main.MainActivity;
import in.thebase.base.models.ImageFlux;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class PushNotifier {

    /**
     * Pushes seen within the last day, pruned and searched by isDuplicate; access goes through
     * synchronized methods.
     */
    private final @Deprecated ArrayList<PushData> recentPushes = new ArrayList<>();
    private final int baseNotificationId = -4;

    private ItemClient api;
    private EnvironmentConfig shopStore;
    /**
     * Categories whose notifications get group alert behavior 1 (summary) in isStackable; any
     * category not listed, such as "CartNotif", gets 0.
     */
    private final List<String> notificationCategories = Arrays.asList(
            "NewItemNotif",
            "RestockingItemNotif",
            "curationNotif",
            "ShopNotif",
            "ReviewNotif",
            "CouponNotif",
            "MessageNotif",
            "FavoriteCouponDistributeNotif");

    public PushNotifier(ItemClient api, EnvironmentConfig shopStore) {
        this.api = api;
        this.shopStore = shopStore;
    }

    public boolean areNotificationsEnabled(@NonNull Context context) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        return notificationManager.areNotificationsEnabled();
    }

    /**
     * Accepts the flag either as a boolean extra, as PushData writes it, or as a string extra;
     * Boolean.parseBoolean ignores case, so "TRUE" also counts.
     */
    public boolean isPushIntent(Intent intent) {
        if (intent == null) return false;
        boolean result = intent.getBooleanExtra("push", false);
        if (result) return true;
        String push = intent.getStringExtra("push");
        return Boolean.parseBoolean(push);
    }

    /**
     * Group summary for new-item pushes: it shares the dedup-key group with the child
     * notification. Its subtext falls back to shopId when the title is empty.
     */
    private NotificationCompat.Builder buildBasicNotification(final Context context, final PushData push) {
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(R.string.push_channel_id))
                .setSmallIcon(R.drawable.ic_push_notification)
                .setColor(ContextCompat.getColor(context, R.color.push_notification_icon_color));

        if (TextUtils.isEmpty(push.title)) {
            builder.setSubText(push.shopId);
        } else {
            builder.setSubText(push.title);
        }
        builder.setGroup(PushDataHelper.buildDedupKey(push));
        builder.setAutoCancel(true);
        builder.setGroupSummary(true);

        return builder;
    }

    /**
     * Builds the first notification for a push; a null builder gets a new one on the push channel.
     */
    private NotificationCompat.Builder buildNotification(final Context context, NotificationCompat.Builder builder,
                                    final PendingIntent intent, final PushData push,
                                    Bitmap icon) {
        if (builder == null) {
            builder = new NotificationCompat.Builder(context, context.getString(R.string.push_channel_id));
        }

        // A downloaded bitmap wins; with no bitmap, a placeholder shop icon is used only for
        // pushes with a sender, and other pushes get no large icon.
        if (icon != null) {
            builder.setLargeIcon(icon);
        } else if (push.hasSender()) {
            Resources resources = context.getResources();
            builder.setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_shop_none));
        }

        // Seeds the extras that buildStackedNotification reads back: a one-element message list
        // and a count of 1.
        final Bundle messages = new Bundle();
        final ArrayList<String> message = new ArrayList<>();
        message.add(push.getMessage());
        messages.putStringArrayList("extra_msg", message);
        messages.putInt("extra_count", 1);

        // Title choice example: title "Sale" with sender name "Shop A" shows "Shop A"; title
        // "Sale" without a sender shows "Sale"; an empty title shows the base URL even when a
        // sender exists.
        builder.setSmallIcon(R.drawable.ic_push_notification)
                .setColor(ContextCompat.getColor(context, R.color.push_notification_icon_color))
                .setContentTitle(TextUtils.isEmpty(push.getTitle()) ?
                        shopStore.getBaseUrl() :
                        push.hasSender() ?
                                push.getSenderName() : push.getTitle())
                .setContentText(push.getMessage())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(push.getMessage()))
                .setContentIntent(intent)
                .setShowWhen(true)
                .setAutoCancel(true)
                .setExtras(messages)
                .setDefaults(baseNotificationId);

        // New-item pushes join the group keyed by PushDataHelper.buildDedupKey, the same group as
        // the summary posted in postNotification; all others share "BASE_NOTIF".
        if (PushDataHelper.isNewItemPush(push)) {
            builder.setGroup(PushDataHelper.buildDedupKey(push));
        } else {
            builder.setGroup("BASE_NOTIF");
        }

        // 1 and 0 are NotificationCompat.GROUP_ALERT_SUMMARY and GROUP_ALERT_ALL; listed
        // categories alert only through a group summary.
        builder.setGroupAlertBehavior(isStackable(context, push) ? 1 : 0);
        return builder;
    }

    /**
     * Folds a new push into a builder that already carries "extra_msg" and "extra_count" extras
     * and turns it into an inbox-style notification.
     */
    private NotificationCompat.Builder buildStackedNotification(final Context context, NotificationCompat.Builder builder,
                                             final PendingIntent intent, final PushData push) {
        final ArrayList<String> stackedMessages = builder.getExtras().getStringArrayList("extra_msg");
        // Example: extras holding ["A"] with count 1 become ["A", "B"] with count 2. A builder
        // with no count gives 1, and an empty or missing list starts a new one.
        final int messageCount = builder.getExtras().getInt("extra_count", 0) + 1;

        final ArrayList<String> messageList = EmptyUtils.isEmptyList(stackedMessages) ?
                new ArrayList<String>() : stackedMessages;
        final Bundle messages = new Bundle();

        messageList.add(push.getMessage());
        messages.putStringArrayList("extra_msg", messageList);
        messages.putInt("extra_count", messageCount);

        final String stackedTitle = context.getString(R.string.push_stack_title, messageCount);
        final NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();

        // Adds lines from the end of the list, so the newest message appears first: for ["A", "B"]
        // the inbox shows B, then A.
        for (int i = messageList.size() - 1; i >= 0; --i) {
            style.addLine(messageList.get(i));
        }

        builder.setSmallIcon(R.drawable.ic_push_notification)
                .setContentTitle(stackedTitle)
                .setStyle(style.setBigContentTitle(stackedTitle).setSummaryText(context.getString(R.string.push_stack_sumtext)))
                .setColor(ContextCompat.getColor(context, R.color.push_notification_icon_color))
                .setContentIntent(intent)
                .setShowWhen(true)
                .setAutoCancel(true)
                .setExtras(messages)
                .setDefaults(baseNotificationId);
        builder.setGroup("BASE_NOTIF");
        builder.setGroupAlertBehavior(isStackable(context, push) ? 1 : 0);

        return builder;
    }

    /**
     * Downloads one image on a background thread; onPostExecute in each subclass decides what to
     * post with it.
     */
    class BitmapDownloadTask extends AsyncTask<Void, Void, Bitmap> {
        private final String url;

        BitmapDownloadTask(String url) {
            this.url = url;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            HttpURLConnection connection = null;
            try {
                URL thumbnail = new URL(url);
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(thumbnail.openConnection());
                connection.setDoInput(true);
                connection.connect();
                // Any failure, such as a malformed URL, a connection error or a read error, is
                // logged, and the task yields null, so callers post without an image; the
                // connection is disconnected in every case.
                return BitmapDownloadTask.decode(connection);
            } catch (Exception e) {
                AppLog.logError(e);
            } finally {
                if (connection != null) connection.disconnect();
            }
            return null;
        }

        /**
         * The stream is closed by try-with-resources before doInBackground's finally disconnects
         * the connection.
         */
        private static Bitmap decode(HttpURLConnection connection) throws java.io.IOException {
            try (java.io.InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * Posts the push after downloading its own ImageFlux grid image, reached from notifyWithFlux.
     */
    private static class GridImageNotifyTask extends BitmapDownloadTask {

        final PushNotifier notifier;
        final Context context;
        final NotificationCompat.Builder builder;
        final PendingIntent intent;
        final PushData pushData;
        final int notificationId;

        GridImageNotifyTask(PushNotifier notifier,
                            String url, Context context, NotificationCompat.Builder builder,
                            PendingIntent intent, PushData pushData, int notificationId) {
            // A qualified superclass constructor call: BitmapDownloadTask is an inner class, so
            // this static subclass must name the PushNotifier that encloses it.
            notifier.super(url);
            this.notifier = notifier;
            this.context = context;
            this.builder = builder;
            this.intent = intent;
            this.pushData = pushData;
            this.notificationId = notificationId;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread once the download ends; a null bitmap still posts, just
            // without an image, and the bitmap is recycled after postNotification returns.
            notifier.postBitmapNotification(context, builder, intent, pushData, notificationId, bitmap);
            if (bitmap != null) bitmap.recycle();
        }
    }

    /**
     * Same posting as GridImageNotifyTask, but started from onItemLoaded with the image URL of the
     * fetched item.
     */
    private static class ItemImageNotifyTask extends BitmapDownloadTask {

        final PushNotifier notifier;
        final Context context;
        final NotificationCompat.Builder builder;
        final PendingIntent intent;
        final PushData pushData;
        final int notificationId;

        ItemImageNotifyTask(PushNotifier notifier,
                            String url, Context context, NotificationCompat.Builder builder,
                            PendingIntent intent, PushData pushData, int notificationId) {
            notifier.super(url);
            this.notifier = notifier;
            this.context = context;
            this.builder = builder;
            this.intent = intent;
            this.pushData = pushData;
            this.notificationId = notificationId;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            notifier.postBitmapNotification(context, builder, intent, pushData, notificationId, bitmap);
            if (bitmap != null) bitmap.recycle();
        }
    }

    /**
     * Posts a local notification from remote-config strings after trying to download its
     * thumbnail, as started by sendRemoteConfigPush.
     */
    private static class RemoteConfigNotifyTask extends BitmapDownloadTask {

        final PushNotifier notifier;
        final Context context;
        final String message;
        final String title;
        final String link;

        /*
           コンストラクタ.
        */
        RemoteConfigNotifyTask(PushNotifier notifier,
                               String url, Context context,
                               String message, String title, String link) {
            notifier.super(url);
            this.notifier = notifier;
            this.context = context;
            this.message = message;
            this.title = title;
            this.link = link;
        }

        /*
           プッシュを送信.
        */
        @Override
        protected void onPostExecute(Bitmap bitmap) {

            // From Android 13 on, posting needs POST_NOTIFICATIONS at runtime; without it the
            // downloaded bitmap is discarded and nothing is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED)
                return;

            NotificationCompat.Builder notification = new NotificationCompat.Builder(context, context.getString(R.string.push_channel_id))
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_push_notification)
                    .setColor(ContextCompat.getColor(context, R.color.push_notification_icon_color))
                    .setOnlyAlertOnce(true)
                    .setAutoCancel(true)
                    .setShowWhen(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setContentTitle(title)
                    .setContentText(message);
            if (bitmap != null) notification.setLargeIcon(bitmap);

            final Bundle bundle = new Bundle();
            bundle.putString("link", link);
            bundle.putString("category", "RemoteConfigNotif");
            // The non-null category makes buildContentIntent return an intent, and the PushData
            // constructor adds the "push" flag that isPushIntent checks. "RemoteConfigNotif" is
            // not in notificationCategories, so the alert behavior is 0.
            PushData data = new PushData(bundle);

            notification.setContentIntent(notifier.buildContentIntent(context, 0, data));
            notification.setDefaults(notifier.baseNotificationId);
            notification.setGroup("BASE_NOTIF");
            notification.setGroupAlertBehavior(notifier.isStackable(context, data) ? 1 : 0);

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            // Uses fixed id 0 with no tag, so a later remote-config notification replaces this one
            // and clearAdPush cancels it.
            notificationManager.notify(0, notification.build());
        }
    }

    /**
     * Returns null when the push has no category, which makes show() stop. Otherwise it opens
     * MainActivity in a cleared task with the push extras.
     */
    private PendingIntent buildContentIntent(final Context context, final int notificationId, final PushData push) {
        if (push.getCategory() == null) return null;
        final Intent intent = new Intent(context, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtras(push.getExtras());
        // The notification id is the request code, so pending intents for different notifications
        // stay separate; FLAG_ONE_SHOT lets each be used once.
        return PendingIntent.getActivity(context, notificationId, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void postBitmapNotification(final Context context, NotificationCompat.Builder builder, final PendingIntent intent,
                                        final PushData pushData, final int id, final Bitmap bitmap) {
        postNotification(context, builder, intent, pushData, id, bitmap);
    }

    private void notifyWithImage(final Context context, NotificationCompat.Builder builder, final PendingIntent intent,
                                 final PushData pushData, final int notificationId) {
        notifyWithFlux(context, builder, intent, pushData, notificationId, pushData.getImageFlux());
    }

    private void notifyWithSenderImage(final Context context, NotificationCompat.Builder builder, final PendingIntent intent,
                                       final PushData pushData, final int notificationId) {
        notifyWithFlux(context, builder, intent, pushData, notificationId, pushData.getSenderImageFlux());
    }

    /**
     * Downloads the grid image when the given ImageFlux has one. Otherwise, including for
     * "MessageNotif" pushes without a sender image, it falls back to an item image lookup.
     */
    private void notifyWithFlux(final Context context, NotificationCompat.Builder builder, final PendingIntent intent,
                                final PushData pushData, final int notificationId, ImageFlux flux) {
        if (flux != null && flux.getGridUrl() != null) {
            new GridImageNotifyTask(this, flux.getGridUrl(),
                    context, builder, intent, pushData, notificationId).execute();
        } else {
            loadItemImageThenNotify(context, builder, intent, pushData, notificationId);
        }
    }

    /**
     * The item id comes from the link when it is an item deep link, else from last_item_id.
     * Example: a non-item link with last_item_id "123" fetches item 123. With neither, it posts at
     * once without an image.
     */
    private void loadItemImageThenNotify(final Context context, NotificationCompat.Builder builder, final PendingIntent intent,
                                         final PushData pushData, final int notificationId) {
        String itemId = null;
        if (pushData.link != null) {
            Uri uri = Uri.parse(pushData.link);
            if (DeepLinkParser.isItemHostLink(context, uri)) {
                itemId = DeepLinkParser.getItemId(uri);
            }
        }
        if (TextUtils.isEmpty(itemId)) {
            itemId = pushData.getLastItemId();
        }
        if (TextUtils.isEmpty(itemId)) {
            postNotification(context, builder, intent, pushData, notificationId, null);
        } else  {
            // The fetch runs on the io scheduler and its callbacks run on the main thread, where
            // AsyncTask.execute and posting take place.
            api.fetchItem(itemId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> onItemLoaded(context, builder, intent, pushData, notificationId, data),
                       t -> onItemLoadFailed(context, builder, intent, pushData, notificationId, t));
        }
    }

    /**
     * An item without a current grid image posts without a bitmap; otherwise a second download
     * runs before posting.
     */
    private void onItemLoaded(final Context context, NotificationCompat.Builder builder, final PendingIntent intent,
                              final PushData pushData, final int notificationId, final GetItemData data) throws Exception {
        final String imageUrl = data.getItem().getCurrentImageGrid();
        if (TextUtils.isEmpty(imageUrl)) {
            postNotification(context, builder, intent, pushData, notificationId, null);
        } else {
            new ItemImageNotifyTask(this, imageUrl,
                    context, builder, intent, pushData, notificationId).execute();
        }
    }

    /**
     * A failed item fetch still posts the notification, just without an image.
     */
    private void onItemLoadFailed(final Context context, NotificationCompat.Builder builder, final PendingIntent intent,
                                  final PushData pushData, final int notificationId, Throwable e) throws Exception {

        postNotification(context, builder, intent, pushData, notificationId, null);
    }

    /**
     * Single posting point for every push path; a null context returns before anything is posted
     * or any event is sent.
     */
    private void postNotification(final Context context, NotificationCompat.Builder builder,
                                  final PendingIntent intent, final PushData pushData,
                                  final int notificationId, Bitmap bitmap) {
        if (context == null) return;
        // Curation and shop pushes send a NotificationEvent before the permission check, so the
        // event goes out even when the notification is later blocked.
        if ("curationNotif".equals(pushData.getCategory())) {
            EventBusHelper.postEvent(new EventBusHelper.NotificationEvent());
        }
        if ("ShopNotif".equals(pushData.getCategory())) {
            EventBusHelper.postEvent(new EventBusHelper.NotificationEvent());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED)
            return;

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        // Tag uniqueId plus the random id identifies the notification, so a later notify with the
        // same pair would replace it.
        if (builder == null) { // first notification
            NotificationCompat.Builder notification = buildNotification(context, null, intent, pushData, bitmap);
            notificationManager.notify(pushData.uniqueId, notificationId, notification.build());

            // New-item pushes also post a group summary under tag shopId and a fixed id, so repeat
            // pushes for one shop update a single summary.
            if (PushDataHelper.isNewItemPush(pushData)) {
                NotificationCompat.Builder basicNotification = buildBasicNotification(context, pushData);
                notificationManager.notify(pushData.shopId, NotificationIdProvider.INSTANCE.getFixedNotificationId(), basicNotification.build());
            }
        } else {
            // A builder passed in from show() holds previous messages; the stacked result is
            // posted under this push's own tag and id.
            NotificationCompat.Builder stackedNotification = buildStackedNotification(context, builder, intent, pushData);
            notificationManager.notify(pushData.uniqueId, notificationId, stackedNotification.build());
        }
    }

    /**
     * context is not read; a null category, or any category outside notificationCategories, gives
     * false.
     */
    private boolean isStackable(@NonNull Context context, @NonNull PushData pushData) {
        if (pushData.category == null) return false;
        return notificationCategories.contains(pushData.category);
    }

    /**
     * Cancels only the untagged notification with id 0, the one RemoteConfigNotifyTask posts.
     */
    public void clearAdPush(@NonNull Context context) {
        AppLog.logInfo("clearAdUserPush");
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.cancel(0);
    }

    /**
     * First drops entries older than one day, then tests equality with PushData.equals. A push
     * that is not a duplicate is recorded and false is returned, so the same push arriving again
     * within a day returns true.
     */
    public synchronized boolean isDuplicate(PushData pushData) {
        long currentTime = DateUtils.currentMillis();
        for (Iterator<PushData> iterator = recentPushes.iterator(); iterator.hasNext();) {
            PushData data = iterator.next();
            if (DateUtils.isOlderThanOneDay(currentTime, data.getTimestamp())) {
                iterator.remove();
            }
        }
        for (PushData data : recentPushes) {
            if (pushData.equals(data)) return true;
        }
        recentPushes.add(pushData);
        return false;
    }

    /**
     * IMPORTANCE_LOW channel with badges and private lockscreen visibility; its id is the same
     * string resource every builder here uses.
     */
    public void createChannel(@NonNull Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannel channel = new NotificationChannel(
                context.getString(R.string.push_channel_id),
                context.getString(R.string.push_channel_name),
                NotificationManager.IMPORTANCE_LOW);
        channel.setShowBadge(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Reads title, message, deep link and thumbnail URL from remote config, then hands them to
     * RemoteConfigNotifyTask, which downloads the thumbnail and posts.
     */
    public void sendRemoteConfigPush(@NonNull Context context) {
        AppLog.logInfo("createRemoteConfigPush");

        final String title = ShareLinkHelper.getRemoteString("local_push_first_title");
        final String message = ShareLinkHelper.getRemoteString("local_push_first_message");
        final String link = ShareLinkHelper.getRemoteString("local_push_first_deeplink");
        final String thumbnail = ShareLinkHelper.getRemoteString("local_push_first_image_url");

        new PushNotifier.RemoteConfigNotifyTask(this, thumbnail,
                context, message, title, link).execute();
    }

    /**
     * Duplicate check comes first and records the push, so a push dropped later (null intent or
     * unknown category) still counts as seen for a day.
     */
    public synchronized void show(@NonNull Context context, NotificationCompat.Builder builder, @NonNull PushData push) {
        if (isDuplicate(push)) return;

        // The random id serves as both the notification id and the PendingIntent request code.
        final int notifyId = NotificationIdProvider.INSTANCE.createRandomNotificationId();
        final PendingIntent intent = buildContentIntent(context, notifyId, push);
        if (intent == null) return;

        final String category = push.getCategory();
        if (category == null) return;
        // Categories listed before "MessageNotif" use the push image or an item image;
        // "MessageNotif" uses the sender image; any other category is only logged and nothing is
        // posted.
        switch (category) {
            case "NewItemNotif":
            case "CartNotif":
            case "ShippingNotif":
            case "RestockingItemNotif":
            case "curationNotif":
            case "UnpaidOrderNotif":
            case "ShopNotif":
            case "SearchNotif":
            case "ReviewNotif":
            case "ReplyingReviewNotif":
            case "CouponNotif":
            case "PurchaseCompletedNotif":
            case "RecommendedShopsNotif":
            case "FavoriteCouponDistributeNotif":
            case "BnplBillRemindNotif":
                notifyWithImage(context, builder, intent, push, notifyId);
                break;
            case "MessageNotif":
                notifyWithSenderImage(context, builder, intent, push, notifyId);
                break;
            default:
                AppLog.logDebug("unknown category : %s", category);
        }
    }
}
