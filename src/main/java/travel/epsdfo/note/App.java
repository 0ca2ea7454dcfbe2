package travel.epsdfo.note;

import android.app.Application;
import android.content.Context;

import com.qmuiteam.qmui.arch.e_2;
import com.umeng.commonsdk.UMConfigure;

import g.c.a.j_2;

import org.litepal.LitePal;

import travel.epsdfo.note.ad.AdConfig;
import travel.epsdfo.note.init.RxHttpInit;

/**
 * Application subclass that keeps a static reference to itself for code without a Context.
 */
public class App extends Application {
    //application的实例
    private static App instance = null;

    /**
     * Returns null until onCreate has stored the instance.
     */
    public static App getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        e.o.a.l(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored before the init calls below, so getContext is already non-null
        // inside them.
        instance = this;
        j_2.g(true);
        LitePal.initialize(this);
        e_2.d(this);
        RxHttpInit.init(this);
        // Umeng is pre-initialised with the app key and the channel string resource.
        UMConfigure.preInit(this, AdConfig.umengAppKey,
                getString(R.string.channel));

    }

}
