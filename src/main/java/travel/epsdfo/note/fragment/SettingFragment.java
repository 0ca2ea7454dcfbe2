/*
 * Settings screen with three clickable rows: feedback opens FeedbackActivity, while privacy and
 * user rules both open PrivacyActivity, which gets 0 for privacy and 1 for user rules.
 */
package travel.epsdfo.note.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import travel.epsdfo.note.R;
import travel.epsdfo.note.activty.FeedbackActivity;
import travel.epsdfo.note.activty.PrivacyActivity;
import travel.epsdfo.note.base.BaseFragment;

/**
 * 设置界面
 */
@SuppressLint("NonConstantResourceId")
public class SettingFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    /**
     * Dispatches on the clicked view's id; the lint suppression on the class covers this switch
     * over resource ids.
     */
    @OnClick({ R.id.feedback, R.id.privacy, R.id.userrule})
    public void viewClick(View view) {
        switch (view.getId()){
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.privacy:
                PrivacyActivity.launch(getContext(),0);
                break;
            case R.id.userrule:
                PrivacyActivity.launch(getContext(),1);
                break;
        }
    }

}
