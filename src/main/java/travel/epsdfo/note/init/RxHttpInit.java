package travel.epsdfo.note.init;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import l.f.b.b;
import l.f.i.p;

import okhttp3.OkHttpClient;

public class RxHttpInit {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application application){
        File file = new File(application.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new l.f.e.a(file))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        //初始化OkHttp
        p.m(okHttpClient);
        p.p(true, true);

        //设置缓存
        l.e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"), 1000 * 100, b.REQUEST_NETWORK_FAILED_READ_CACHE);
        l.e_2.j("time");
    }
}
