/*
 * Binds PrepareNoteActivity's five view fields to the views with matching ids under source.
 * ButterKnife's findRequiredViewAsType stops with an exception if a view is missing or of another
 * type.
 */
package travel.epsdfo.note.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import travel.epsdfo.note.R;

public class PrepareNoteActivity_ViewBinding implements Unbinder {
  public PrepareNoteActivity_ViewBinding(PrepareNoteActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_time = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'et_time'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  /**
   * Empty: no listeners were attached here, and no fields are cleared, so the activity keeps its
   * view references.
   */
  @Override
  public void unbind() {
  }
}
