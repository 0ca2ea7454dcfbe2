/*
 * Lets the user add a new Tab2Model record or edit an existing one, chosen by the "type" extra
 * that launch() puts in the Intent together with the model. initData() wires the top bar and the
 * date field, then loadNote() reads both extras and, when editing, fills the three fields. Saving
 * checks the title and the date and writes through LitePal: it updates by id for type 1 and
 * inserts for type 0. It then posts an UpdateTab2ModelEvent and closes the screen.
 */
package travel.epsdfo.note.activty;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import travel.epsdfo.note.R;
import travel.epsdfo.note.ad.AdActivity;
import travel.epsdfo.note.entity.Tab2Model;
import travel.epsdfo.note.entity.UpdateTab2ModelEvent;

public class PrepareNoteActivity extends AdActivity {
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_time)
    EditText et_time;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Read from the Intent in loadNote(): 1 means edit, and 0, the default when the extra is
     * absent, means add. saveNote() branches on it.
     */
    private int type;
    /**
     * The record being edited, read only when type is 1, where loadNote() and saveNote() both
     * dereference it. In add mode saveNote() builds a separate local instance instead.
     */
    private Tab2Model model;

    private void loadNote() {
        model=getIntent().getParcelableExtra("model");
        type=getIntent().getIntExtra("type",0);
        //编辑
        if(type==1){
            et_time.setText(model.getTime());
            et_title.setText(model.getTitle());
            // The placeholder "暂无内容" that saveNote() stores for empty content is turned back into
            // an empty box. Saving it empty again stores the placeholder anew.
            if(model.getContent().equals("暂无内容")){
                et_content.setText("");
            }else {
                et_content.setText(model.getContent());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prepare;
    }

    @Override
    protected void initData() {
        //加载视图
        topbar.setTitle("添加");
        topbar.addLeftBackImageButton().setOnClickListener(view -> onBackClicked(view));
        topbar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(view -> onSaveClicked(view));
        //点击事件监听
        et_time.setOnClickListener(view -> onTimeClicked(view));
        //根据类型填充页面
        loadNote();
        //加载广告
        loadBanner(bannerView);
    }

    private void onTimeClicked(View view) {
        showDatePicker();
    }

    private void onSaveClicked(View view) {
        saveNote();
    }

    private void saveNote() {
        // The title is trimmed, so a title of only spaces is rejected. The date check does not
        // trim.
        if(TextUtils.isEmpty(et_title.getText().toString().trim())){
            Toast.makeText(baseActivity, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(et_time.getText().toString())){
            Toast.makeText(baseActivity, "请输入日期", Toast.LENGTH_SHORT).show();
            return;
        }
        // Blank content is replaced in the field itself, so the reads below store the exact string
        // that loadNote() and ShowPrepareNoteActivity test for.
        if(TextUtils.isEmpty(et_content.getText().toString().trim())){
            et_content.setText("暂无内容");
        }
        // Both branches read the fields after the placeholder step above. Type 1 changes only the
        // title, time and content columns of the existing row, matched by its id.
        switch (type){
            case 1:
                ContentValues values = new ContentValues();
                values.put("title", et_title.getText().toString());
                values.put("time", et_time.getText().toString());
                values.put("content", et_content.getText().toString());
                LitePal.update(Tab2Model.class, values, model.getId());
                break;
            case 0:
                // This local shadows the model field, so the field keeps what loadNote() read,
                // which is null in add mode.
                Tab2Model model = new Tab2Model();
                model.setTitle(et_title.getText().toString());
                model.setTime(et_time.getText().toString());
                model.setContent(et_content.getText().toString());
                model.save();
                break;
        }
        Toast.makeText(baseActivity, "保存成功", Toast.LENGTH_SHORT).show();
        // Posted after the database write, so any subscriber that reloads from LitePal sees the
        // saved row.
        EventBus.getDefault().post(new UpdateTab2ModelEvent(1));
        //关闭
        finish();
    }

    private void onBackClicked(View view) {
        finish();
    }

    /*活动外部调用，open activity*/
    /**
     * @param type 0=添加 1=编辑
     */
    public static void launch(Context context, int type, Tab2Model model) {
        // For type 0 the model may be null, since add mode never reads it. For type 1 it must be
        // the stored record, because its id drives the update.
        Intent intent = new Intent(context, PrepareNoteActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("model",model);
        context.startActivity(intent);
    }


    /**
     * The dialog starts on today's date, taken from a fresh Calendar. The picked date replaces
     * whatever et_time held.
     */
    private void showDatePicker() {
        //获得日历实例
        Calendar calendar = Calendar.getInstance();

        DatePickerDialog pickerDialog = new DatePickerDialog(baseActivity,
                new DatePickerDialog.OnDateSetListener() {
                    //重写该方法设置日期
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker months start at 0, hence the +1, and no part is zero-padded.
                        // For example, monthOfYear 2 with dayOfMonth 5 gives text ending in
                        // "-3-5".
                        String date = year + "-" + (monthOfYear + 1) + "-"
                                + dayOfMonth;
                        et_time.setText(date);
                    }
                },
                //根据日历的当前日期进行初始化
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        pickerDialog.show();
    }
}
