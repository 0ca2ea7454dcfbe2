/*
 * Covers the app's start against a config server and its effect on the ad flags. The tests check
 * that consent is asked until agreed, how a lookup sets hideAd, adMode, meizuAdMode and
 * baiduAdMode and stores values, the retries when requests fail, the splash, and whether the add
 * button on 首页 passes through an interstitial. Each test resets the flags first and restores the
 * base URL afterwards.
 */
package travel.epsdfo.note;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import configserver.ConfigServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rxhttp.wrapper.param.RxHttp;
import travel.epsdfo.note.activty.LauncherActivity;
import travel.epsdfo.note.activty.StartActivity;
import travel.epsdfo.note.ad.AdConfig;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** First start, the ad-config lookup, the splash and the ads on 首页 and the note screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAndAdsTest {
    /**
     * Read when each test instance is created, so stopServer can put back a URL that a test
     * replaced.
     */
    private final String baseUrl = System.getProperty("rxhttp.baseUrl");
    private final Application app = RuntimeEnvironment.getApplication();
    private ConfigServer server;

    @Before
    public void resetAds() {
        // Turns ads on and sets the three modes to the values AdConfig declares.
        AdConfig.hideAd = false;
        AdConfig.disableAd = false;
        AdConfig.adMode = 0;
        AdConfig.meizuAdMode = 10;
        AdConfig.baiduAdMode = 8;
    }

    @After
    public void stopServer() {
        System.setProperty("rxhttp.baseUrl", baseUrl);
        if (server != null) server.stop();
    }

    @Test
    public void consentIsAskedUntilAgreed() {
        // Declining closes the app, and the next start asks again because no answer was stored.
        assertTrue(AppConsole.start().contains("不同意"));
        assertTrue(AppConsole.tap("不同意").contains("(app closed)"));
        AppConsole.start();
        assertTrue(AppConsole.tap("同意").startsWith("== MainActivity"));
        // Once the user has agreed, a fresh StartActivity finishes at once and starts
        // LauncherActivity.
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(LauncherActivity.class.getName(), started());
    }

    @Test
    public void configLookupSetsAdFlags() throws Exception {
        // An empty temporary file backs the server, and each row rewrites it before a start.
        File data = File.createTempFile("configs", ".json");
        data.deleteOnExit();
        server = ConfigServer.start(0, data);
        System.setProperty("rxhttp.baseUrl", server.baseUrl());
        Object[][] rows = {
                // stored key, obj entries (a lookup without appName clears it), vacation -> hideAd, adMode, meizu, baidu
                {null, "\"status\":\"1\"", 1, false, 1, 4, 3},
                {null, "\"status\":\"1\",\"meizu\":\"7\",\"wandoujia\":\"2\"", 0, false, 2, 1, 1},
                {null, "\"status\":\"1\",\"xiaomi\":\"1.1\"", 0, true, 0, 10, 8},
                {null, "\"appName\":\"旅行笔记\",\"huawei\":\"1.2\",\"status\":\"0\"", 1, false, 0, 10, 8},
                // by the stored key, vacation 1 gives meizu 3 (by app name it is 4)
                {"k1", "\"status\":\"1\"", 1, false, 1, 3, 3},
        };
        SharedPreferences prefs = app.getSharedPreferences("ad_config", 0);
        for (Object[] row : rows) {
            // A null key stores no adKey, and the data is filed under the package name; otherwise
            // adKey is written first and the data is filed under that key.
            String key = row[0] == null ? "travel.epsdfo.note" : (String) row[0];
            if (row[0] != null) prefs.edit().putString("adKey", key).commit();
            // For row 1 this writes
            // {"travel.epsdfo.note":{"code":200,"obj":{"status":"1"},"closeAd":0,"vacation":1}}.
            Files.write(data.toPath(), ("{\"" + key + "\":{\"code\":200,\"obj\":{" + row[1]
                    + "},\"closeAd\":0,\"vacation\":" + row[2] + "}}").getBytes(StandardCharsets.UTF_8));
            // The flags start opposite to or outside the expected values, so a lookup that leaves
            // them alone fails the assertion.
            AdConfig.hideAd = !(Boolean) row[3];
            AdConfig.adMode = AdConfig.meizuAdMode = AdConfig.baiduAdMode = -1;
            String screen = AppConsole.start();
            // Only the first row meets the consent dialog, because the answer stays stored for the
            // later starts.
            if (screen.contains("不同意")) screen = AppConsole.tap("同意");
            assertTrue(screen, screen.startsWith("== MainActivity"));
            String got = AdConfig.hideAd + " " + AdConfig.adMode + " " + AdConfig.meizuAdMode + " " + AdConfig.baiduAdMode;
            assertEquals(row[1].toString(), row[3] + " " + row[4] + " " + row[5] + " " + row[6], got);
        }
        // Row 4 is the only row carrying appName and huawei; both are read back from ad_config
        // after all the rows have run.
        assertEquals("旅行笔记", prefs.getString("appName", null));
        assertEquals("1.2", prefs.getString("huawei", null));
        // One request for each of the five rows.
        assertEquals(5, server.requests());
    }

    @Test
    public void unreachableServerIsTriedThreeTimesThenMain() {
        AtomicInteger calls = new AtomicInteger();
        // The interceptor counts every request the app sends before it moves on to MainActivity.
        RxHttp.init(new OkHttpClient.Builder().addInterceptor(chain -> {
            calls.incrementAndGet();
            return chain.proceed(chain.request());
        }).build());
        AppConsole.start();
        assertTrue(AppConsole.tap("同意").startsWith("== MainActivity"));
        assertEquals(3, calls.get());
    }

    @Test
    public void splashShowsOnlyWithAdsAndEndsInMain() throws Exception {
        // With ads hidden, no splash view is added and MainActivity is started directly.
        AdConfig.hideAd = true;
        assertEquals(0, splash().getChildCount());
        assertEquals(MainActivity.class.getName(), started());

        AdConfig.hideAd = false;
        ViewGroup box = splash();
        assertEquals(View.VISIBLE, box.getVisibility());
        // While the splash shows, nothing has been started until its show time has passed on the
        // main looper.
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(TTSplashAd.SHOW_TIME_MS));
        assertEquals(MainActivity.class.getName(), started());

        // Each splash() call builds a fresh launcher, so the skip button belongs to a new splash.
        ArrayList<View> skip = new ArrayList<>();
        splash().findViewsWithText(skip, "跳过", View.FIND_VIEWS_WITH_TEXT);
        skip.get(0).performClick();
        assertEquals(MainActivity.class.getName(), started());
    }

    @Test
    public void addOnHomeGoesThroughInterstitialWhenAdsOn() {
        AppConsole.start();
        // With ads on, the settled home screen contains the text 广告, which the next test, run with
        // ads hidden, must not show.
        assertTrue(AppConsole.tap("同意").contains("广告"));
        // The add button is found by its id name, and an interstitial with 关闭 appears over
        // MainActivity before NoteActivity opens.
        String ad = AppConsole.tap("<topbar_right_btn>");
        assertTrue(ad, ad.startsWith("== MainActivity") && ad.contains("关闭"));
        String note = AppConsole.tap("关闭");
        assertTrue(note, note.startsWith("== NoteActivity") && note.contains("广告"));
    }

    @Test
    public void addOnHomeOpensNoteAtOnceWhenAdsOff() {
        AdConfig.hideAd = true;
        AppConsole.start();
        assertFalse(AppConsole.tap("同意").contains("广告"));
        String note = AppConsole.tap("<topbar_right_btn>");
        assertTrue(note, note.startsWith("== NoteActivity") && !note.contains("广告"));
    }

    /**
     * Starts LauncherActivity (no server: the lookups fail) and runs it until the splash is shown
     * or it has finished; returns the splash container.
     */
    private ViewGroup splash() throws InterruptedException {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ViewGroup box = launcher.findViewById(R.id.splash_container);
        // Runs up to 300 rounds of 100 ms looper time plus 20 ms real sleep. It stops early once
        // the splash has a child or the launcher finishes, and the sleep lets background lookups
        // post back.
        for (int i = 0; i < 300 && box.getChildCount() == 0 && !launcher.isFinishing(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return box;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next started
     * activity.
     */
    private String started() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }
}
