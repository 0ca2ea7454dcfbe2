/*
 * Runs once per process as the Application. attachBaseContext installs MultiDex before onCreate
 * runs. onCreate then publishes the instance for the static getContext() and initializes, in
 * order, scoped-storage permissions, LitePal, QMUI swipe-back, RxHttp and UMConfigure
 * pre-initialization, which uses the app key and the channel string resource.
 */
package travel.epsdfo.note;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import com.hjq.permissions.XXPermissions;

import org.litepal.LitePal;

import travel.epsdfo.note.ad.AdConfig;
import travel.epsdfo.note.init.RxHttpInit;

public class App extends Application {
    //application的实例
    private static App instance = null;

    /**
     * Returns null until onCreate has assigned the instance.
     */
    public static App getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        XXPermissions.setScopedStorage(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        RxHttpInit.init(this);
        UMConfigure.preInit(this, AdConfig.umengAppKey,
                getString(R.string.channel));

    }

}
