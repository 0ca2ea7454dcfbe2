/*
 * Wires SettingFragment's three rows (feedback, privacy and user rules) to its viewClick method,
 * each through its own debouncing listener.
 */
package travel.epsdfo.note.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import travel.epsdfo.note.R;

public class SettingFragment_ViewBinding implements Unbinder {

    /**
     * No view is kept in a field, so each row is only found by id and given a listener that
     * forwards the clicked view.
     */
    public SettingFragment_ViewBinding(SettingFragment fragment, View view) {
        View feedback = Utils.findRequiredView(view, R.id.feedback, "method 'viewClick'");
        feedback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.viewClick(view);
            }
        });
        View privacy = Utils.findRequiredView(view, R.id.privacy, "method 'viewClick'");
        privacy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.viewClick(view);
            }
        });
        View rule = Utils.findRequiredView(view, R.id.userrule, "method 'viewClick'");
        rule.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.viewClick(view);
            }
        });
    }

    /**
     * Nothing is cleared, because this binding never assigned any fragment fields.
     */
    @Override
    public void unbind() {
    }
}
