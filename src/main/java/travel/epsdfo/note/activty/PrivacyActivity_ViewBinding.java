/*
 * Binds PrivacyActivity's WebView and top bar fields to the views with matching ids under source.
 * Each lookup fails with an exception if the view is missing or of another type.
 */
package travel.epsdfo.note.activty;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import travel.epsdfo.note.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
  }

  /**
   * Empty, so the bound fields are never cleared.
   */
  @Override
  public void unbind() {
  }
}
