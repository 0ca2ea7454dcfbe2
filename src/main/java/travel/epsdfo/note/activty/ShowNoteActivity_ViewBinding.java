/*
 * Binds ShowNoteActivity's six view fields to the views with matching ids under source. These are
 * the top bar, the time, address and content texts, the rounded image and the banner container.
 * ButterKnife's findRequiredViewAsType stops with an exception if any id is absent or the view has
 * another type.
 */
package travel.epsdfo.note.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import travel.epsdfo.note.R;

public class ShowNoteActivity_ViewBinding implements Unbinder {
  public ShowNoteActivity_ViewBinding(ShowNoteActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", QMUIRadiusImageView2.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  /**
   * Empty: nothing set here is released, and the activity's fields keep pointing at the views.
   */
  @Override
  public void unbind() {
  }
}
