/*
 * Sets up the app-wide HTTP client once, given the Application: cookies persisted to a file in
 * external cache, 10 second connect, read and write timeouts, debug logging, and a response cache.
 */
package travel.epsdfo.note.init;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

import okhttp3.OkHttpClient;

public class RxHttpInit {

    public static void init(Application application){
        // Cookies are stored in the RxHttpCookie file under external cache, so sessions last
        // across app restarts.
        File file = new File(application.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(file))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        //初始化OkHttp
        RxHttp.init(okHttpClient);
        // Turns on RxHttp debug mode.
        RxHttp.setDebug(true, true);

        //设置缓存
        RxHttpPlugins.setCache(new File(application.getExternalCacheDir(), "RxHttpCache"), 1000 * 100, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // The cache set above holds at most 1000 * 100 = 100000 bytes, and its mode tries the
        // network first, reading the cache only when the request fails. Excluding the "time"
        // parameter from cache keys lets requests that differ only in that value share one entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
