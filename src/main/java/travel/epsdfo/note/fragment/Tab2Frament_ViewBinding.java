/*
 * Looks up Tab2Frament's top bar and list by id and stores them in its fields; unbind clears them.
 * No click handlers are wired here.
 */
package travel.epsdfo.note.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import travel.epsdfo.note.R;

public class Tab2Frament_ViewBinding implements Unbinder {
    private Tab2Frament frament;

    public Tab2Frament_ViewBinding(Tab2Frament frament, View view) {
        this.frament = frament;
        frament.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        frament.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        frament.topbar = null;
        frament.list = null;
    }
}
