/*
 * Drives the image tile on the add-note screen with the all-files-access app-op set for each test.
 * openNote sets that mode, starts the app and taps <add>. With access allowed the tap starts an
 * image picker for a result; with it ignored, the access page starts first. Results are fed back
 * with receiveResult, and the chosen path is then checked on the view's Glide request, in the
 * saved NoteModel and on the detail screen.
 */
package travel.epsdfo.note.activty;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;

import com.bumptech.glide.R.id;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;

import travel.epsdfo.note.AppConsole;
import travel.epsdfo.note.R;
import travel.epsdfo.note.ad.AdConfig;
import travel.epsdfo.note.entity.NoteModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The image tile of the note screen: storage permission, picker, saved path, detail screen. */
@RunWith(RobolectricTestRunner.class)
public class NoteImageTest {
    private Application app;

    @Before
    public void setUp() {
        AdConfig.hideAd = true;
        app = RuntimeEnvironment.getApplication();
        // Registers an external storage dir so the app sees storage present.
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /** Opens the add-note screen from the home tab with all-files access allowed or not. */
    private Activity openNote(int mode) {
        // The mode is set before the app starts, so it is already in place when <add> is tapped.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), mode);
        AppConsole.start();
        AppConsole.tap("同意");
        AppConsole.tap("<topbar_right_btn>");
        AppConsole.tap("<add>");
        return AppConsole.foreground();
    }

    @Test
    public void pickedImageIsShownSavedAndShownAgain() {
        Activity note = openNote(AppOpsManager.MODE_ALLOWED);
        IntentForResult picker = shadowOf(note).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());

        // The file is never written; only its path is compared below.
        File png = new File(app.getCacheDir(), "spot.png");
        shadowOf(note).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The comma after the path stops a longer path that begins the same way from matching.
        assertTrue(glideModel(note, R.id.add).contains("model=" + png.getPath() + ","));

        AppConsole.type("地点", "西湖");
        // The date is typed into its field instead of going through the picker.
        AppConsole.type("选择日期", "3/5/2024");
        AppConsole.tap("保存");
        // The first stored NoteModel keeps the picked file's path as its image.
        assertEquals(png.getPath(), LitePal.findAll(NoteModel.class).get(0).getImg());

        AppConsole.tap("西湖");
        AppConsole.tap("查看");
        assertTrue(glideModel(AppConsole.foreground(), R.id.img).contains("model=" + png.getPath() + ","));
    }

    @Test
    public void deniedStorageOffersThisAppsSettings() {
        Activity note = openNote(AppOpsManager.MODE_IGNORED);
        // The all-files-access page opens first; coming back without granting brings the dialog.
        IntentForResult access = shadowOf(note).getNextStartedActivityForResult();
        shadowOf(note).receiveResult(access.intent, Activity.RESULT_CANCELED, null);
        String screen = AppConsole.screen();
        assertTrue(screen, screen.contains("未授予相关权限，功能无法正常使用，是否去授权？\n否\n是\n"));

        AppConsole.tap("是");
        Intent settings = shadowOf(note).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // The settings page is opened for this app's own package.
        assertEquals("package:travel.epsdfo.note", settings.getDataString());
        // Choosing 是 also closes the dialog.
        assertFalse(AppConsole.screen().contains("是否去授权"));
    }

    /** The request Glide keeps on the view names the model it loads. */
    private static String glideModel(Activity activity, int viewId) {
        // String.valueOf turns a missing request into "null", so the contains checks above fail
        // rather than throw.
        return String.valueOf(activity.findViewById(viewId).getTag(id.glide_custom_view_target_tag));
    }
}
