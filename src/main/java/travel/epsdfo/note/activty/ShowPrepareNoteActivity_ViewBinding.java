/*
 * Binds ShowPrepareNoteActivity's five view fields to the views with matching ids under source. A
 * missing view or one of the wrong type makes the lookup throw, so the layout must contain all
 * five ids.
 */
package travel.epsdfo.note.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import travel.epsdfo.note.R;

public class ShowPrepareNoteActivity_ViewBinding implements Unbinder {
  public ShowPrepareNoteActivity_ViewBinding(ShowPrepareNoteActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  /**
   * Empty, so the bound view references stay set.
   */
  @Override
  public void unbind() {
  }
}
