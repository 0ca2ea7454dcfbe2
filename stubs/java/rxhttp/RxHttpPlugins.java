// Stand-in for RxHttp 2.x, which is not served: takes the cache settings the app passes in.
package rxhttp;

import java.io.File;

import rxhttp.wrapper.cahce.CacheMode;

/**
 * This stand-in does not cache responses (the app only sends POSTs), so the settings are unused.
 */
public final class RxHttpPlugins {

    private RxHttpPlugins() {
    }

    public static void setCache(File dir, long maxSize, CacheMode mode) {
    }

    /** Form keys left out of the cache key (e.g. a timestamp). */
    public static void setExcludeCacheKeys(String... keys) {
    }
}
