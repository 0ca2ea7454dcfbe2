package travel.epsdfo.note.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import travel.epsdfo.note.R;

public class SettingFragment_ViewBinding implements Unbinder {

    public SettingFragment_ViewBinding(SettingFragment fragment, View view) {
        View feedback = c.b(view, R.id.feedback, "method 'viewClick'");
        feedback.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                fragment.viewClick(view);
            }
        });
        View privacy = c.b(view, R.id.privacy, "method 'viewClick'");
        privacy.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                fragment.viewClick(view);
            }
        });
        View rule = c.b(view, R.id.userrule, "method 'viewClick'");
        rule.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                fragment.viewClick(view);
            }
        });
    }
}
