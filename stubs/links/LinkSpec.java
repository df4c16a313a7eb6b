package links;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

/**
 * Stands for Firebase Dynamic Links' DynamicLink and its parameter builders: each part of the
 * link becomes a query parameter of the long link https://DOMAIN/?link=...
 */
public class LinkSpec {
    private final Uri uri;

    LinkSpec(Uri uri) {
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

        public Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        public Builder setNavigationParams(NavigationParams p) {
            params.add(p);
            return this;
        }

        public Builder setAnalyticsParams(AnalyticsParams p) {
            params.add(p);
            return this;
        }

        public Builder setAndroidParams(AndroidParams p) {
            params.add(p);
            return this;
        }

        public Builder setIosParams(IosParams p) {
            params.add(p);
            return this;
        }

        public Builder setSocialParams(SocialParams p) {
            params.add(p);
            return this;
        }

        public LinkSpec build() {
            Uri.Builder b = new Uri.Builder().scheme("https").authority(domain).path("/");
            if (link != null) b.appendQueryParameter("link", link.toString());
            for (Params p : params) p.addTo(b);
            return new LinkSpec(b.build());
        }

        /** The suffix option (short or unguessable) has no meaning without a shortening server. */
        public Task<ShortLink> buildShortLink(int suffix) {
            return DynamicLinkClient.shorten(this);
        }
    }

    public static class AndroidParams extends Params {
        public static class Builder {
            private final AndroidParams p = new AndroidParams();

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

            public AndroidParams build() {
                return p;
            }
        }
    }

    public static class IosParams extends Params {
        public static class Builder {
            private final IosParams p = new IosParams();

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

            public IosParams build() {
                return p;
            }
        }
    }

    public static class NavigationParams extends Params {
        public static class Builder {
            public NavigationParams build() {
                return new NavigationParams();
            }
        }
    }

    public static class AnalyticsParams extends Params {
        public static class Builder {
            private final AnalyticsParams p = new AnalyticsParams();

            public Builder setSource(String source) {
                p.put("utm_source", source);
                return this;
            }

            public AnalyticsParams build() {
                return p;
            }
        }
    }

    public static class SocialParams extends Params {
        public static class Builder {
            private final SocialParams p = new SocialParams();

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

            public SocialParams build() {
                return p;
            }
        }
    }
}
