/*
 * Checks three screens on their own. TestFragment and Tab4Fragment are hosted by host in a bare
 * AppCompatActivity, while SimplePlayer is built straight from an intent. Picker results are
 * simulated by feeding ClipData back with receiveResult. The main looper is idled or advanced by
 * hand so that posted work, such as dialog timeouts and media preparation, runs when the test
 * needs it. ShadowMediaPlayer is given media info for the player's resource URI beforehand so that
 * playback can start.
 */
package travel.epsdfo.note.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import travel.epsdfo.note.AppConsole;
import travel.epsdfo.note.R;
import travel.epsdfo.note.activty.SimplePlayer;
import travel.epsdfo.note.ad.AdConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The media picker test screen, the video player and the quotes tab. */
@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {

    @Before
    public void setUp() {
        AdConfig.hideAd = true;
    }

    private static Activity host(Fragment fragment) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() so the activity is created with the app theme.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        // commitNow attaches the fragment at once, so its views exist when host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void eachPickButtonShowsItsResultAsTip() {
        Activity activity = host(new TestFragment());
        String[] buttons = {"选择图片", "选择多张图片", "选择视频", "选择音频"};
        String[] types = {"image/*", "image/*", "video/*", "audio/*"};
        // Ten images come back from the multi-image pick; it keeps nine.
        int[] picked = {1, 10, 2, 3};
        String[] tips = {"/sdcard/0.jpg", "选择了9张图片", "选择了2个视频", "选择了3个音频"};
        for (int b = 0; b < 4; b++) {
            AppConsole.find(activity.getWindow().getDecorView(), buttons[b]).performClick();
            IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(types[b], picker.intent.getType());
            // The clip starts with 0.jpg and the loop adds 1.jpg up to picked[b]-1, so it holds
            // picked[b] items, for example ten for the multi-image button. The .jpg names serve
            // for video and audio too, since only the count is shown.
            ClipData clip = ClipData.newRawUri("", Uri.parse("file:///sdcard/0.jpg"));
            for (int i = 1; i < picked[b]; i++) {
                clip.addItem(new ClipData.Item(Uri.parse("file:///sdcard/" + i + ".jpg")));
            }
            Intent data = new Intent();
            data.setClipData(clip);
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, data);
            // The latest dialog is the tip raised by this result.
            Dialog tip = ShadowDialog.getLatestDialog();
            assertTrue(tip.isShowing());
            assertEquals(tips[b], ((TextView) AppConsole.find(tip.getWindow().getDecorView(), tips[b])).getText().toString());
        }
        // All four tips came within a second, and each closes a second after it showed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getShownDialogs holds all four tips, and none of them may still be showing.
        for (Dialog tip : ShadowDialog.getShownDialogs()) {
            assertFalse(tip.isShowing());
        }
    }

    @Test
    public void playerShowsTitlePlaysAndLeavesFullScreenBeforeClosing() {
        String source = "android.resource://travel.epsdfo.note/7";
        // MediaInfo(1000, 0) registers a 1000 ms clip with no preparation delay for the URI the
        // player is expected to build from rawId 7.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(source), null),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimplePlayer.class)
                .putExtra("title", "西湖游船").putExtra("rawId", "7");
        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        SimplePlayer player = controller.get();
        // Runs the posted work so the title is set and playback has started before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("西湖游船", ((QMUITopBarLayout) player.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        assertTrue(video.isPlaying());

        AppConsole.find(video, "全屏").performClick();
        assertTrue(video.isFullScreen());
        // The first back only leaves full screen; the activity finishes on the second.
        player.onBackPressed();
        assertFalse(video.isFullScreen());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());

        // Destroying the activity must stop playback and clear the player that the shared manager
        // holds.
        controller.pause().stop().destroy();
        assertFalse(video.isPlaying());
        assertNull(NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer());
    }

    @Test
    public void quotesTabShowsItsTitle() {
        Activity activity = host(new Tab4Fragment());
        QMUITopBarLayout topbar = activity.findViewById(R.id.topbar);
        assertEquals("语录", topbar.getTopBar().getTitle().toString());
    }
}
