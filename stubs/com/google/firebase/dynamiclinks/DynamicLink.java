/*
 * Each parameter builder fills a private Uri query builder, skipping null values. buildDynamicLink
 * writes the link parameter first, then copies every group's parameters in the order their setters
 * were called. buildShortDynamicLink passes the whole builder to FirebaseDynamicLinks.shorten.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

/**
 * Stands for Firebase Dynamic Links' DynamicLink and its parameter builders (not served here): each
 * part of the link becomes a query parameter of the long link https://DOMAIN/?link=...
 */
public class DynamicLink {
    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    /** Query parameters that one group of settings adds to the long link. */
    abstract static class Params {
        final Uri.Builder query = new Uri.Builder();

        void addTo(Uri.Builder target) {
            Uri built = query.build();
            for (String name : built.getQueryParameterNames()) {
                target.appendQueryParameter(name, built.getQueryParameter(name));
            }
        }

        void put(String name, Object value) {
            if (value != null) query.appendQueryParameter(name, String.valueOf(value));
        }
    }

    public static class Builder {
        private Uri link;
        private String domain;
        private final java.util.List<Params> params = new java.util.ArrayList<>();
        Uri longLink;

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDynamicLinkDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        /**
         * Each call appends another group, so setting the same kind twice puts both groups'
         * parameters into the link. The library's builder instead merges them into one parameter
         * set, where a later value for a name replaces the earlier one.
         */
        public Builder setNavigationInfoParameters(NavigationInfoParameters p) {
            params.add(p);
            return this;
        }

        public Builder setGoogleAnalyticsParameters(GoogleAnalyticsParameters p) {
            params.add(p);
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters p) {
            params.add(p);
            return this;
        }

        public Builder setIosParameters(IosParameters p) {
            params.add(p);
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters p) {
            params.add(p);
            return this;
        }

        public DynamicLink buildDynamicLink() {
            Uri.Builder b = new Uri.Builder().scheme("https").authority(domain).path("/");
            if (link != null) b.appendQueryParameter("link", link.toString());
            for (Params p : params) p.addTo(b);
            return new DynamicLink(b.build());
        }

        /** The suffix option (short or unguessable) has no meaning without a shortening server. */
        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            return FirebaseDynamicLinks.shorten(this);
        }
    }

    public static class AndroidParameters extends Params {
        public static class Builder {
            private final AndroidParameters p = new AndroidParameters();

            public Builder(String packageName) {
                p.put("apn", packageName);
            }

            public Builder setMinimumVersion(int version) {
                p.put("amv", version);
                return this;
            }

            public Builder setFallbackUrl(Uri url) {
                p.put("afl", url);
                return this;
            }

            public AndroidParameters build() {
                return p;
            }
        }
    }

    public static class IosParameters extends Params {
        public static class Builder {
            private final IosParameters p = new IosParameters();

            public Builder(String bundleId) {
                p.put("ibi", bundleId);
            }

            public Builder setAppStoreId(String id) {
                p.put("isi", id);
                return this;
            }

            public Builder setCustomScheme(String scheme) {
                p.put("ius", scheme);
                return this;
            }

            public Builder setFallbackUrl(Uri url) {
                p.put("ifl", url);
                return this;
            }

            public Builder setIpadFallbackUrl(Uri url) {
                p.put("ipfl", url);
                return this;
            }

            public IosParameters build() {
                return p;
            }
        }
    }

    public static class NavigationInfoParameters extends Params {
        public static class Builder {
            public NavigationInfoParameters build() {
                return new NavigationInfoParameters();
            }
        }
    }

    public static class GoogleAnalyticsParameters extends Params {
        public static class Builder {
            private final GoogleAnalyticsParameters p = new GoogleAnalyticsParameters();

            public Builder setSource(String source) {
                p.put("utm_source", source);
                return this;
            }

            public GoogleAnalyticsParameters build() {
                return p;
            }
        }
    }

    public static class SocialMetaTagParameters extends Params {
        public static class Builder {
            private final SocialMetaTagParameters p = new SocialMetaTagParameters();

            public Builder setTitle(String title) {
                p.put("st", title);
                return this;
            }

            public Builder setDescription(String description) {
                p.put("sd", description);
                return this;
            }

            public Builder setImageUrl(Uri url) {
                p.put("si", url);
                return this;
            }

            public SocialMetaTagParameters build() {
                return p;
            }
        }
    }
}
