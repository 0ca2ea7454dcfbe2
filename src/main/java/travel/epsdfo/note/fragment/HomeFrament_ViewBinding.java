/*
 * Connects HomeFrament to its inflated layout: it looks up the top bar, list and two menu buttons
 * by id, stores them in the fragment's fields, and sends clicks on both buttons to
 * HomeFrament.onClick. unbind clears those field references again.
 */
package travel.epsdfo.note.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import travel.epsdfo.note.R;

public class HomeFrament_ViewBinding implements Unbinder {
    private HomeFrament frament;

    public HomeFrament_ViewBinding(HomeFrament frament, View view) {
        this.frament = frament;
        // The required-view lookups fail with an error naming the field if the layout lacks the
        // id, instead of leaving a null field to fail later.
        frament.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        frament.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        // menu1 is looked up once, then used both as the field value and as the view that gets the
        // click listener.
        View menu1View = Utils.findRequiredView(view, R.id.menu1, "field 'menu1' and method 'onClick'");
        frament.menu1 = Utils.castView(menu1View, R.id.menu1, "field 'menu1'", Button.class);
        // The debouncing listener drops a repeat click that arrives before it re-enables, so a
        // double tap does not reload the list twice.
        menu1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                frament.onClick(view);
            }
        });
        View menu2View = Utils.findRequiredView(view, R.id.menu2, "field 'menu2' and method 'onClick'");
        frament.menu2 = Utils.castView(menu2View, R.id.menu2, "field 'menu2'", Button.class);
        menu2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                frament.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Only the four field references are cleared; the fragment must not touch these views
        // after unbind.
        frament.topbar = null;
        frament.list = null;
        frament.menu1 = null;
        frament.menu2 = null;
    }
}
