package travel.epsdfo.note.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import travel.epsdfo.note.R;

public class ShowNoteActivity_ViewBinding implements Unbinder {
  public ShowNoteActivity_ViewBinding(ShowNoteActivity target, View source) {
    target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.time = c.c(source, R.id.time, "field 'time'", TextView.class);
    target.address = c.c(source, R.id.address, "field 'address'", TextView.class);
    target.img = c.c(source, R.id.img, "field 'img'", QMUIRadiusImageView2.class);
    target.content = c.c(source, R.id.content, "field 'content'", TextView.class);
    target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  /**
   * The body is empty, so the bound fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
