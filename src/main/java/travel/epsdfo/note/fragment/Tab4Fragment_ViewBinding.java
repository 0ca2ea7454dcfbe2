/*
 * Connects Tab4Fragment's fields to views in the inflated layout. The constructor looks up list
 * and topbar by id and checks their types. unbind sets both fields back to null, so the fragment
 * holds no views.
 */
package travel.epsdfo.note.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import travel.epsdfo.note.R;

/**
 * Binds list and topbar by id. unbind clears both references.
 */
public class Tab4Fragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind clears the fields on the same fragment the constructor filled.
   */
  private Tab4Fragment target;

  public Tab4Fragment_ViewBinding(Tab4Fragment target, View source) {
    this.target = target;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    target.list = null;
    target.topbar = null;
  }
}
