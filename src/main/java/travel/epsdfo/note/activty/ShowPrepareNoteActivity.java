/*
 * Detail view of one Tab2Model passed by launch(), showing its time, title and content, with a
 * delete button. Deleting removes the row by id through LitePal, posts UpdateTab2ModelEvent(1),
 * the same event PrepareNoteActivity posts after saving, and closes the screen.
 */
package travel.epsdfo.note.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import travel.epsdfo.note.R;
import travel.epsdfo.note.ad.AdActivity;
import travel.epsdfo.note.entity.Tab2Model;
import travel.epsdfo.note.entity.UpdateTab2ModelEvent;

public class ShowPrepareNoteActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Set in showNoteDetails() from the Intent. deleteNote() later uses its id.
     */
    private Tab2Model model;

    private void showNoteDetails() {
        model = getIntent().getParcelableExtra("model");
        time.setText("时间：" + model.getTime());
        title.setText("标题："+ model.getTitle());
        // The placeholder that PrepareNoteActivity saves for blank content is shown without the
        // "内容" label.
        if (model.getContent().equals("暂无内容")) {
            content.setText("暂无内容");
        } else {
            content.setText("内容：\n\t\t" + model.getContent());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_preparenote;
    }

    @Override
    protected void initData() {
        //加载视图
        topbar.setTitle("详情");
        topbar.addLeftBackImageButton().setOnClickListener(view -> onBackClicked(view));
        topbar.addRightTextButton("删除", R.id.topbar_right_btn).setOnClickListener(view -> onDeleteClicked(view));
        //填充数据
        showNoteDetails();
        //加载广告
        loadBanner(bannerView);
    }

    private void onDeleteClicked(View view) {
        deleteNote();
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void deleteNote() {
        //删除数据库记录
        LitePal.delete(Tab2Model.class, model.getId());
        EventBus.getDefault().post(new UpdateTab2ModelEvent(1));
        //关闭页面
        finish();
    }

    /*活动外部调用，open activity*/
    public static void launch(Context context, Tab2Model model) {
        Intent intent = new Intent(context, ShowPrepareNoteActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

}
