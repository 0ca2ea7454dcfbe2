/*
 * Shows one NoteModel passed in the Intent by launch(): its time, address, image and content, with
 * a delete button in the top bar. showNoteDetails() also records whether the note is of type 1.
 * deleteNote() removes the row by id, posts that flag in an UpdateHomeDataEvent and closes the
 * screen.
 */
package travel.epsdfo.note.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import travel.epsdfo.note.R;
import travel.epsdfo.note.ad.AdActivity;
import travel.epsdfo.note.entity.NoteModel;
import travel.epsdfo.note.entity.UpdateHomeDataEvent;

public class ShowNoteActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.img)
    QMUIRadiusImageView2 img;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private NoteModel note;
    /**
     * True only when note.getType() is 1. Every other type value counts as false, and the flag is
     * carried in the event posted on delete.
     */
    private boolean checkedIn;

    private void showNoteDetails() {
        note = getIntent().getParcelableExtra("model");
        //打卡标识
        if (note.getType() == 1) {
            checkedIn = true;
            this.time.setText("打卡时间：" + note.getTime());
        } else {
            this.time.setText("预定时间：" + note.getTime());
            checkedIn = false;
        }
        address.setText("景点地址：" + note.getAddress());
        // Glide loads the image asynchronously into img and shows the launcher icon until it
        // arrives.
        Glide.with(baseActivity).load(note.getImg()).placeholder(R.mipmap.ic_launcher).into(img);
        // The stored placeholder is shown on its own. Real content gets a label, a line break and
        // two tabs of indent.
        if (note.getContent().equals("暂无内容")) {
            content.setText("暂无内容");
        } else {
            content.setText("内容：\n\t\t" + note.getContent());
        }
    }

    private void deleteNote() {
        //删除数据库记录
        LitePal.delete(NoteModel.class, note.getId());
        EventBus.getDefault().post(new UpdateHomeDataEvent(checkedIn));
        //关闭页面
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shownote;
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

    /*活动外部调用，open activity*/
    public static void launch(Context context, NoteModel model) {
        Intent intent = new Intent(context, ShowNoteActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

}
