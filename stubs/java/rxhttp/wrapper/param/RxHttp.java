// Stand-in for RxHttp 2.x, which is not served: a small request builder on OkHttp, only the members the app calls.
package rxhttp.wrapper.param;

import android.util.Log;

import okhttp3.OkHttpClient;
import travel.epsdfo.note.entity.ApiConfig;

/**
 * Entry point for requests. A relative path is resolved against the system property
 * {@code rxhttp.baseUrl} if set, otherwise against the default domain {@link ApiConfig#baseUrl}.
 */
public abstract class RxHttp {

    /** System property that overrides the default domain. */
    public static final String BASE_URL_PROPERTY = "rxhttp.baseUrl";

    private static OkHttpClient client;
    private static boolean debug;

    final String url;

    RxHttp(String url) {
        this.url = url;
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Turns request/response logging on or off; the second flag (segmented printing) is ignored. */
    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
    }

    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(resolve(path));
    }

    /** Adds a form field; the value is sent as its String.valueOf. */
    public abstract RxHttp add(String key, Object value);

    static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    static void log(String message) {
        if (debug) {
            Log.d("RxHttp", message);
        }
    }

    private static String resolve(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = System.getProperty(BASE_URL_PROPERTY, ApiConfig.baseUrl);
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }
}
