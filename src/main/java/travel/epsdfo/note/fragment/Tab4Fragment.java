/*
 * Shows a page whose top bar is titled 语录, with a list bound by id. initView only sets the title,
 * and afterViewReady is left empty.
 */
package travel.epsdfo.note.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import travel.epsdfo.note.R;
import travel.epsdfo.note.ad.AdFragment;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    @Override
    //返回一个id
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        topbar.setTitle("语录");

    }

    @Override
    protected void afterViewReady() {

    }
}
