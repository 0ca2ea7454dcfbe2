/*
 * Drives the app through AppConsole under Robolectric. One test goes from the consent dialog to
 * MainActivity and checks that tapping each tab label moves the ViewPager. Another builds
 * AboutActivity on its own. A third submits feedback, then opens both policy pages from 我的 and
 * closes them.
 */
package travel.epsdfo.note;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import travel.epsdfo.note.activty.AboutActivity;
import travel.epsdfo.note.activty.FeedbackActivity;
import travel.epsdfo.note.activty.PrivacyActivity;
import travel.epsdfo.note.ad.AdConfig;
import travel.epsdfo.note.entity.Tab2Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start, its tabs, and the screens of 我的. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Runs before each test: with hideAd set, showAd calls afterViewReady at once and loadBanner
     * adds nothing, so no ad comes between a tap and the next screen.
     */
    @Before
    public void adsOff() {
        AdConfig.hideAd = true;
        AdConfig.disableAd = false;
    }

    @Test
    public void startShowsConsentThenTabsAndEachTabItsPage() {
        assertTrue(LitePal.findAll(Tab2Model.class).isEmpty());
        String first = AppConsole.start();
        assertTrue(first, first.startsWith("== StartActivity ==") && first.contains("同意"));

        // Agreeing dismisses the dialog, and the settled screen must list the four tab labels in
        // this order.
        String main = AppConsole.tap("同意");
        assertTrue(main, main.startsWith("== MainActivity ==") && main.contains("首页\n准备工作\n生活品\n我的\n"));
        ViewPager pager = AppConsole.foreground().findViewById(R.id.pager);
        assertTrue(AppConsole.tap("我的").contains("意见反馈"));
        // Pager pages are numbered from 0 in the tab order above, so 我的 is page 3, 生活品 is page 2
        // and 首页 is page 0.
        assertEquals(3, pager.getCurrentItem());
        AppConsole.tap("生活品");
        assertEquals(2, pager.getCurrentItem());
        assertTrue(AppConsole.tap("首页").contains("待打卡"));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void aboutShowsTitleAndVersionAndBackCloses() {
        // Built directly rather than through AppConsole, so its finishing is checked on the
        // activity itself and not through the console's stack.
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).setup();
        TextView version = about.get().findViewById(R.id.version);
        assertEquals("V1.1", version.getText().toString());
        assertTrue(AppConsole.textsOf(about.get().getWindow().getDecorView()).contains("关于我们"));
        about.get().findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(about.get().isFinishing());
    }

    @Test
    public void feedbackSubmitsAndPolicyPagesOpen() {
        AppConsole.start();
        AppConsole.tap("同意");
        AppConsole.tap("我的");
        AppConsole.tap("意见反馈");
        Activity feedback = AppConsole.foreground();
        assertTrue(feedback instanceof FeedbackActivity);
        // The hint names the empty field, and type looks it up by its label, [请输入您的意见].
        AppConsole.type("请输入您的意见", "很好用");
        String after = AppConsole.tap("提交");
        assertTrue(after, after.startsWith("== MainActivity ==") && after.contains("(toast) 提交成功"));
        assertTrue(feedback.isFinishing());
        assertEquals("", ((EditText) feedback.findViewById(R.id.etContent)).getText().toString());

        // Each pair holds the text tapped on 我的 and the asset file the WebView must have loaded
        // last.
        String[][] pages = {{"隐私政策", "privacy_policy.html"}, {"用户协议", "user_agreement.html"}};
        for (String[] page : pages) {
            String shown = AppConsole.tap(page[0]);
            assertTrue(shown, shown.startsWith("== PrivacyActivity ==\n" + page[0]));
            PrivacyActivity privacy = (PrivacyActivity) AppConsole.foreground();
            assertEquals("file:///android_asset/" + page[1],
                    shadowOf((android.webkit.WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
            // The top bar's right button shows no text, so it is found by its id name; after the
            // tap the foreground activity must no longer be PrivacyActivity.
            AppConsole.tap("<topbar_right_btn>");
            assertFalse(AppConsole.foreground() instanceof PrivacyActivity);
        }
    }
}
