/*
 * A video screen. setupPlayer() reads a title and a source string from the Intent, titles the top
 * bar, configures a NiceVideoPlayer with the native player type and a TxVideoPlayerController,
 * starts playback at once and then loads the banner. Leaving the screen releases the player
 * through NiceVideoPlayerManager, and Back first leaves full screen before closing.
 */
package travel.epsdfo.note.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import travel.epsdfo.note.R;
import travel.epsdfo.note.ad.AdActivity;

public class SimplePlayer extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * 配置播放器
     */
    private void setupPlayer() {
        String title=getIntent().getStringExtra("title");
        // Passed unchanged to videoPlayer.setUp() as the source, with null as the second argument.
        String rawId=getIntent().getStringExtra("rawId");

        //加载视图
        topBar.setTitle(title);
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> onBackClicked(view));

        //设置视频来源
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(SimplePlayer.this);
        // The same title appears both in the top bar and in the controller overlay.
        controller.setTitle(title);
        // The controller must be attached before start() so its controls follow the playback
        // state.
        videoPlayer.setController(controller);

        //立即播放
        videoPlayer.start();
        //加载广告
        loadBanner(bannerView);
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initData() {
        //加载播放配置
        setupPlayer();
    }

    @Override
    protected void onDestroy() {
        // Releases the player the manager currently tracks, which stops playback when this screen
        // goes away.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    /**
     * The null check covers the method being called before the views are bound. In that case, and
     * whenever videoPlayer.isFullScreen() is false, the inherited doOnBackPressed() runs.
     */
    @Override
    protected void doOnBackPressed() {
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            // In full screen, Back only leaves full screen and the activity stays open.
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }
}
