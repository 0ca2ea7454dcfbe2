/*
 * Shows one of three bundled HTML pages in a WebView, with a matching top bar title, chosen by the
 * "type" extra that launch() sets. After each page finishes loading, two JavaScript functions
 * defined in the page are called with the app's company name and app name string resources. The
 * same asset text can therefore carry those names without being edited.
 */
package travel.epsdfo.note.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import travel.epsdfo.note.R;
import travel.epsdfo.note.base.BaseActivity;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /*活动外部调用，open activity*/
    public static void launch(Context context,int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        //加载网页
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs after every page load, so the names are injected again if the WebView
                // navigates.
                super.onPageFinished(view, url);
                // The returned values are ignored, and the second call below works the same way.
                webView.evaluateJavascript("setCompany('"+getString(R.string.companyname)+"')",new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                webView.evaluateJavascript("textModify('"+getString(R.string.app_name)+"')",new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });

        // Only 0 and 2 select specific pages. Every other value, including 1, falls through to the
        // user agreement.
        if (type==0) {//隐私政策
            topBar.setTitle("隐私政策");
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        }else if (type==2){
            topBar.setTitle("购买须知");
            webView.loadUrl("file:///android_asset/vip.html");
        } else {//用户协议
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        //定义返回图标以及退出
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing is the only action. The button on the left reuses the topbar_right_btn
                // id.
                finish();
            }
        });
    }

}
