package links;

import android.net.Uri;

/**
 * Stands for Firebase Dynamic Links' ShortDynamicLink: the link handed back by buildShortLink.
 */
public class ShortLink {
    private final Uri shortLink;

    ShortLink(Uri shortLink) {
        this.shortLink = shortLink;
    }

    public Uri getShortLink() {
        return shortLink;
    }
}
