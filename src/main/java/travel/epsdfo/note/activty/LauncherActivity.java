/*
 * Splash screen that fetches remote configuration, stores ad switches and modes in static AdConfig
 * fields, then either shows a full-screen splash ad or opens MainActivity. initData picks one of
 * two config requests. Each request ends in proceedToNext, whether it succeeded or ran out of
 * retries. proceedToNext schedules initAdSdk, which starts analytics and the ad SDK and loads the
 * splash ad. The SDK's error, timeout, skip and time-over callbacks, a failed SDK init and the
 * hidden-ad branch all leave through startMainActivity, which opens MainActivity and finishes this
 * screen. Both request methods share retryCount.
 */
package travel.epsdfo.note.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DefaultObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import travel.epsdfo.note.MainActivity;
import travel.epsdfo.note.R;
import travel.epsdfo.note.ad.AdConfig;
import travel.epsdfo.note.ad.AdSdkManager;
import travel.epsdfo.note.ad.AdSizeUtils;
import travel.epsdfo.note.base.BaseActivity;
import travel.epsdfo.note.entity.AdConfigModel;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Assigned fresh on every loadSplashAd call from the SDK manager.
     */
    private TTAdNative adNative;
    //第几次重试请求config
    private int retryCount = 1;
    //是否缩小广告
    private boolean shrinkAd = false;
    private final Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        // The flag is set when the launcher intent only brings an existing task forward, so the
        // splash closes at once and no second config request or ad load starts over the running
        // app.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            //已在任务栈中被带到前台时直接关闭
            finish();
            return;
        }
        // Both static counters are reset on each fresh launch, before any config request is sent.
        AdConfig.launchCount = 0;
        AdConfig.splashCount = 0;
        // An ad key of "1" or a missing splash code id sends the request keyed by package name,
        // which also stores the per-store values from the response; otherwise the stored ad key is
        // sent.
        if ("1".equals(AdConfig.getAdKey()) || TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            requestConfigByAppName();
        } else {
            requestConfig();
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Zero enter and exit animations, so leaving the splash shows no transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window calls come before super.onCreate because requestWindowFeature must run
        // before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    private void requestConfig() {
        // Same endpoint as requestConfigByAppName, but the key is the stored ad key.
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", AdConfig.getAdKey());
        // RxLife.toMain delivers the callbacks on the main thread and ties the subscription to
        // this activity's lifecycle, so the view and handler work below runs on the UI thread.
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> data = adConfigModel.getObj();
                            if (data != null) {
                                // hideAd is chosen in order: status "0" together with this build's
                                // channel entry equal to "1.1" (any case) hides ads. Otherwise,
                                // when closeAd is set (not -1), the two named channels use closeAd
                                // == 1 and the other channels use the channel-entry test. With
                                // closeAd unset, the channel-entry test alone decides.
                                String status = data.get("status");
                                //获取渠道号
                                if ("0".equals(status) && "1.1".equalsIgnoreCase(data.get(getString(R.string.channel)))) {
                                    AdConfig.hideAd = true;
                                } else if (adConfigModel.getCloseAd() != -1) {
                                    String channel = getString(R.string.channel);
                                    if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                        AdConfig.hideAd = adConfigModel.getCloseAd() == 1;
                                    } else {
                                        AdConfig.hideAd = "1.1".equalsIgnoreCase(data.get(getString(R.string.channel)));
                                    }
                                } else {
                                    AdConfig.hideAd = "1.1".equalsIgnoreCase(data.get(getString(R.string.channel)));
                                }

                                //获取推广模式
                                AdConfig.adMode = adConfigModel.getVacation();
                                // The vacation value is mapped to the two sub-modes. Status "0"
                                // forces adMode 0 with meizu 10 and baidu 8. Otherwise adMode 1
                                // gives 3/3, adMode 2 gives 1/1 and adMode 0 gives 10/8, and any
                                // other value leaves both sub-modes as they were.
                                if ("0".equals(status)) {
                                    AdConfig.adMode = 0;
                                    AdConfig.meizuAdMode = 10;
                                    AdConfig.baiduAdMode = 8;
                                } else {
                                    if (AdConfig.adMode == 1) {
                                        AdConfig.meizuAdMode = 3;
                                        AdConfig.baiduAdMode = 3;
                                    } else if (AdConfig.adMode == 2) {
                                        AdConfig.meizuAdMode = 1;
                                        AdConfig.baiduAdMode = 1;
                                    } else if (AdConfig.adMode == 0) {
                                        AdConfig.meizuAdMode = 10;
                                        AdConfig.baiduAdMode = 8;
                                    }
                                }

                                // Explicit numeric entries override the mapped sub-modes, and a
                                // value that isn't an integer is logged and the mapped value kept.
                                // For example, adMode 2 with meizu "7" ends as meizu 7 and baidu
                                // 1.
                                String meizuMode = data.get("meizu");
                                if (!TextUtils.isEmpty(meizuMode)) {
                                    try {
                                        AdConfig.meizuAdMode = Integer.parseInt(meizuMode);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String baiduMode = data.get("baidu");
                                if (!TextUtils.isEmpty(baiduMode)) {
                                    try {
                                        AdConfig.baiduAdMode = Integer.parseInt(baiduMode);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                //豌豆荚的
                                String wandoujiaMode = data.get("wandoujia");
                                // Applied last, so wandoujia "1" or "2" overrides status, vacation
                                // and the explicit meizu and baidu entries; any other value
                                // changes nothing.
                                if ("1".equals(wandoujiaMode)) {
                                    AdConfig.adMode = 1;
                                    AdConfig.meizuAdMode = 3;
                                    AdConfig.baiduAdMode = 3;
                                } else if ("2".equals(wandoujiaMode)) {
                                    AdConfig.adMode = 2;
                                    AdConfig.meizuAdMode = 1;
                                    AdConfig.baiduAdMode = 1;
                                }
                            } else {
                                // A success code with no data map leaves only closeAd to decide,
                                // and the ad modes keep their earlier values.
                                AdConfig.hideAd = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            // A non-success code still hides ads when closeAd is 1.
                            AdConfig.hideAd = adConfigModel.getCloseAd() == 1;
                        }

                        // Every delivered response moves on, whatever it holds; onError is the
                        // only other way forward.
                        proceedToNext();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // retryCount starts at 1. The first and second failures raise it to 2 and
                        // 3 and resend; the third failure proceeds with whatever AdConfig already
                        // holds, so at most three requests go out.
                        if (retryCount > 2) {
                            proceedToNext();
                        } else {
                            retryCount++;
                            requestConfig();
                        }
                    }
                });
    }

    /**
     * Called only from initAdSdk when ads are not hidden, so analytics starts only in that case,
     * tagged with this build's channel string.
     */
    private void initUmeng() {
        UMConfigure.init(this, AdConfig.appId, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAdSdk() {
        // hideAd may come from the config response or from proceedToNext when the splash id is
        // missing; in either case no SDK is initialized and the main screen opens directly.
        if (!AdConfig.hideAd) {
            //初始化穿山甲
            //初始化友盟统计
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            // An SDK that is already initialized loads the ad at once; otherwise the ad loads only
            // from the init success callback.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdSdkManager.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        // A failed init also sets the shared hideAd flag before leaving, so any
                        // later reader of AdConfig sees ads off.
                        AdConfig.hideAd = true;
                        startMainActivity();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }
                });
            }
        } else {
            startMainActivity();
        }

    }

    private void loadSplashAd() {
        // The express size is given in dp and the image size in px, both matching the full screen.
        // With shrinkAd set, both heights take 4/5: for example, 2400 px becomes 1920 px, and the
        // dp height is scaled the same way.
        float expressViewWidth = AdSizeUtils.getScreenWidthDp(this);
        int width = AdSizeUtils.getScreenWidth(this);
        int height = AdSizeUtils.getScreenHeight(this);
        float expressViewHeight = AdSizeUtils.pxToDp(this, height);
        if (shrinkAd) {
            expressViewHeight = expressViewHeight * 4 / 5f;
            height = (int) (height * 4 / 5f);
        }
        adNative = AdSdkManager.getManager().createAdNative(this);
        // Download type is 1 when adMode is 0 and 0 otherwise, so it follows the mode derived from
        // the config response.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(width, height)
                .setDownloadType(AdConfig.adMode == 0 ? 1 : 0)
                .build();
        // 3000 is passed as the load timeout. If it elapses, onTimeout opens the main screen
        // instead of waiting.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                startMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The view is attached only while the activity is not finishing and the container
                // is bound; otherwise the main screen opens right away, though the interaction
                // listener below is still set on the ad.
                if (view != null && mSplashContainer != null && !isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // With hideAd set, both the container and the splash view are made
                    // non-clickable and disabled.
                    if (AdConfig.hideAd) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    startMainActivity();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        // Skip and time-over both hand off to the main screen, while click and
                        // show events only log.
                        startMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        startMainActivity();
                    }
                });
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }

            @Override
            public void onTimeout() {
                //开屏广告加载超时回调
                //开始主页
                startMainActivity();
            }
        }, 3000);
    }

    /**
     * Follows the same flow as requestConfig but also stores appName and the per-store values. Its
     * hideAd rule ignores status, and adMode 1 maps meizu to 4 rather than 3.
     */
    private void requestConfigByAppName() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        // The key is this app's package name as a literal, not the stored ad key.
        request.add("key", "travel.epsdfo.note");
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {


                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> data = adConfigModel.getObj();
                            if (data != null) {
                                // The values are stored before hideAd is decided and passed
                                // straight from the map, so a missing key passes null.
                                AdConfig.setAppName(data.get("appName"));
                                AdConfig.setHuawei(data.get("huawei"));
                                AdConfig.setVivo(data.get("vivo"));
                                AdConfig.setXiaomi(data.get("xiaomi"));
                                AdConfig.setOppo(data.get("oppo"));
                                AdConfig.setThree(data.get("three"));

                                //获取渠道号
                                if (adConfigModel.getCloseAd() != -1) {
                                    // Here status plays no part in hideAd. When closeAd is set,
                                    // the two named channels use closeAd == 1 and the other
                                    // channels use the channel-entry test.
                                    String channel = getString(R.string.channel);
                                    if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                        AdConfig.hideAd = adConfigModel.getCloseAd() == 1;
                                    } else {
                                        AdConfig.hideAd = "1.1".equalsIgnoreCase(data.get(getString(R.string.channel)));
                                    }
                                } else {
                                    AdConfig.hideAd = "1.1".equalsIgnoreCase(data.get(getString(R.string.channel)));
                                }


                                AdConfig.adMode = adConfigModel.getVacation();
                                // Status "0" forces adMode 0 with meizu 10 and baidu 8. Otherwise
                                // adMode 1 gives meizu 4 and baidu 3, adMode 2 gives 1/1, adMode 0
                                // gives 10/8, and other values leave both unchanged.
                                if ("0".equals(data.get("status"))) {
                                    AdConfig.adMode = 0;
                                    AdConfig.meizuAdMode = 10;
                                    AdConfig.baiduAdMode = 8;
                                } else {
                                    if (AdConfig.adMode == 1) {
                                        AdConfig.meizuAdMode = 4;
                                        AdConfig.baiduAdMode = 3;
                                    } else if (AdConfig.adMode == 2) {
                                        AdConfig.meizuAdMode = 1;
                                        AdConfig.baiduAdMode = 1;
                                    } else if (AdConfig.adMode == 0) {
                                        AdConfig.meizuAdMode = 10;
                                        AdConfig.baiduAdMode = 8;
                                    }
                                }

                                String meizuMode = data.get("meizu");
                                if (!TextUtils.isEmpty(meizuMode)) {
                                    try {
                                        AdConfig.meizuAdMode = Integer.parseInt(meizuMode);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String baiduMode = data.get("baidu");
                                if (!TextUtils.isEmpty(baiduMode)) {
                                    try {
                                        AdConfig.baiduAdMode = Integer.parseInt(baiduMode);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                //豌豆荚的
                                String wandoujiaMode = data.get("wandoujia");
                                // Again applied last, and wandoujia "1" sets meizu to 3, not the 4
                                // used in the mapping above.
                                if ("1".equals(wandoujiaMode)) {
                                    AdConfig.adMode = 1;
                                    AdConfig.meizuAdMode = 3;
                                    AdConfig.baiduAdMode = 3;
                                } else if ("2".equals(wandoujiaMode)) {
                                    AdConfig.adMode = 2;
                                    AdConfig.meizuAdMode = 1;
                                    AdConfig.baiduAdMode = 1;
                                }
                            } else {
                                AdConfig.hideAd = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.hideAd = adConfigModel.getCloseAd() == 1;
                        }

                        proceedToNext();

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same counter as requestConfig, so three attempts in all before
                        // moving on.
                        if (retryCount > 2) {
                            proceedToNext();
                        } else {
                            retryCount++;
                            requestConfigByAppName();
                        }
                    }
                });
    }

    private void proceedToNext() {
        // Runs after a response and after the final failed retry alike, so the splash id is
        // checked whatever the server returned.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            //未配置开屏id 直接屏蔽广告
            AdConfig.hideAd = true;
        }
        // The one-second delay holds the splash before SDK init. The handler binds to the looper of
        // the thread that made the activity, and onDestroy drops the task if it is still waiting.
        handler.postDelayed(this::initAdSdk, 1000);
    }

    private void startMainActivity() {
        startActivity(new Intent(context, MainActivity.class));
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The ad view is removed from the container and any pending delayed initAdSdk is dropped
        // before the activity is torn down.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
