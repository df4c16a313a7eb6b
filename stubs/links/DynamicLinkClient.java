package links;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stands for Firebase Dynamic Links' FirebaseDynamicLinks (not served): builds the long link on
 * the device; with no link-shortening server here, the "short" link is the long link itself.
 */
public class DynamicLinkClient {
    private static final DynamicLinkClient INSTANCE = new DynamicLinkClient();

    public static DynamicLinkClient getInstance() {
        return INSTANCE;
    }

    public LinkSpec.Builder createLink() {
        return new LinkSpec.Builder();
    }

    static Task<ShortLink> shorten(LinkSpec.Builder builder) {
        return Tasks.forResult(new ShortLink(builder.longLink != null ? builder.longLink : builder.build().getUri()));
    }
}
