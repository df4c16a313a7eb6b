package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Stands for Firebase Dynamic Links' result (not served here): the deep link a dynamic link
 * carried.
 */
public class PendingDynamicLinkData {
    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
