package travel.epsdfo.note.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import travel.epsdfo.note.R;

public class HomeFrament_ViewBinding implements Unbinder {
    public HomeFrament_ViewBinding(HomeFrament frament, View view) {
        frament.topbar = c.c(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        frament.list = c.c(view, R.id.list, "field 'list'", RecyclerView.class);
        View menu1View = c.b(view, R.id.menu1, "field 'menu1' and method 'onClick'");
        frament.menu1 = c.a(menu1View, R.id.menu1, "field 'menu1'", Button.class);
        menu1View.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                frament.onClick(view);
            }
        });
        View menu2View = c.b(view, R.id.menu2, "field 'menu2' and method 'onClick'");
        frament.menu2 = c.a(menu2View, R.id.menu2, "field 'menu2'", Button.class);
        menu2View.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                frament.onClick(view);
            }
        });
    }
}
