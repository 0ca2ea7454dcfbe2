// Stand-in for RxHttp 2.x, which is not served: a url-encoded POST whose JSON answer is parsed with Gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RxHttpFormParam extends RxHttp {

    private final FormBody.Builder form = new FormBody.Builder();

    RxHttpFormParam(String url) {
        super(url);
    }

    @Override
    public RxHttpFormParam add(String key, Object value) {
        form.add(key, String.valueOf(value));
        return this;
    }

    /**
     * Posts the form on Schedulers.io() each time the Observable is subscribed and emits the body
     * parsed into {@code type}. An HTTP error status, an I/O failure or unparsable JSON goes to
     * onError.
     */
    public <T> Observable<T> asClass(Class<T> type) {
        Request request = new Request.Builder().url(url).post(form.build()).build();
        return Observable.fromCallable(() -> execute(request, type)).subscribeOn(Schedulers.io());
    }

    private static <T> T execute(Request request, Class<T> type) throws IOException {
        log("--> POST " + request.url());
        try (Response response = client().newCall(request).execute()) {
            ResponseBody body = response.body();
            String text = body == null ? "" : body.string();
            log("<-- " + response.code() + " " + request.url() + " " + text);
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + request.url());
            }
            return new Gson().fromJson(text, type);
        }
    }
}
