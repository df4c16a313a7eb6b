package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Stands for Firebase Dynamic Links' ShortDynamicLink (not served here): the link handed back by
 * buildShortDynamicLink.
 */
public class ShortDynamicLink {
    private final Uri shortLink;

    ShortDynamicLink(Uri shortLink) {
        this.shortLink = shortLink;
    }

    public Uri getShortLink() {
        return shortLink;
    }

    /** The suffix options of buildShortDynamicLink. */
    public interface Suffix {
        int SHORT = 2;
    }
}
