package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stands for Firebase Dynamic Links (not served here). The link service is outside this machine,
 * so a lookup finds no pending dynamic link: the task succeeds with null, which the caller treats
 * as "no link" and goes on with the intent's own data. The long link is built on the device; with
 * no link-shortening server here, the "short" link is the long link itself.
 */
public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        return Tasks.forResult(null);
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    static Task<ShortDynamicLink> shorten(DynamicLink.Builder builder) {
        return Tasks.forResult(new ShortDynamicLink(builder.longLink != null ? builder.longLink : builder.buildDynamicLink().getUri()));
    }
}
