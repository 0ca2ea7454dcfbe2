/*
 * Screen for adding or editing one travel note, either a planned spot or a visited (punched) one.
 * launch packs the type, the punch flag and an optional existing model into the intent. initData
 * reads them, fills the fields, and wires image picking, date picking and save. saveNote checks
 * address and time, then inserts a new row or updates the existing one by id through LitePal,
 * posts an update event carrying the punch mode, and closes.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaPickerContract;
import com.quexin.pickmedialib.MediaPickerParameter;
import com.quexin.pickmedialib.MediaPickerResult;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import travel.epsdfo.note.R;
import travel.epsdfo.note.ad.AdActivity;
import travel.epsdfo.note.init.PermissionUtils;
import travel.epsdfo.note.entity.NoteModel;
import travel.epsdfo.note.entity.UpdateHomeDataEvent;

public class NoteActivity extends AdActivity {


    /**
     * Values of the "type" extra: add inserts a new row and edit updates note by its id. Any other
     * value saves nothing but still posts the event, toasts and closes.
     */
    private static final int TYPE_ADD = 0;
    private static final int TYPE_EDIT = 1;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.et_time)
    EditText et_time;
    @BindView(R.id.et_addr)
    EditText et_addr;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;


    private int type;
    //保存时的类型 0 待打卡 1 已打卡
    private int noteType;
    private NoteModel note;
    private String imagePath;
    private ActivityResultLauncher<MediaPickerParameter> photoPicker;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Set from the "isPunch" extra. It drives the title, the time label, noteType for new rows and
     * the flag in the update event.
     */
    private boolean punchMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note;
    }

    @Override
    protected void initData() {
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topbar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(this::onSaveClick);
        type = getIntent().getIntExtra("type", 0);
        // Null when adding; edit mode needs it present, since bindNoteData and saveNote read from
        // it.
        note = getIntent().getParcelableExtra("model");
        punchMode = getIntent().getBooleanExtra("isPunch", false);
        bindNoteData();
        photoPicker = registerForActivityResult(new MediaPickerContract(), this::onImagePicked);
        add.setOnClickListener(this::onAddImageClick);
        et_time.setOnClickListener(this::onTimeClick);
        loadBanner(bannerView);
    }

    private void bindNoteData() {


        if (punchMode) {
            // noteType is written only when a new note is created; the edit path leaves the stored
            // type unchanged.
            noteType = 1;
            topbar.setTitle("走过的景点");
            tv_time.setText("旅游打卡时间:");
        } else {
            noteType = 0;
            topbar.setTitle("待打卡景点");
            tv_time.setText("预定旅游时间:");

        }

        if (note != null) {
            //显示已有记录
            et_addr.setText(note.getAddress());
            // The placeholder that saveNote stores for blank content is shown as an empty field,
            // so the user does not edit it as text.
            et_content.setText(note.getContent().equals("暂无内容") ? "" : note.getContent());
            et_time.setText(note.getTime());
            // Keeping the stored path means saving without picking a new image keeps the old one.
            imagePath = note.getImg();
            if (!TextUtils.isEmpty(note.getImg())) {
                Glide.with(baseActivity)
                        .load(imagePath)
                        .into(add);
            }
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSaveClick(View v) {
        saveNote();
    }

    private void onImagePicked(MediaPickerResult result) {
        // Only request code 1, the code onAddImageClick sets, is accepted. The first picked item's
        // path replaces imagePath and is previewed in the add button.
        if (result.isSuccess() && result.getRequestCode() == 1) {
            imagePath = result.getResultData().get(0).getPath();
            Glide.with(baseActivity)
                    .load(imagePath)
                    .into(add);
        }
    }

    private void onAddImageClick(View v) {
        // The picker is launched only from the granted callback, asking for pictures with request
        // code 1.
        PermissionUtils.requestPermissions(baseActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                MediaPickerParameter option = new MediaPickerParameter();
                option.picture();
                option.requestCode(1);
                photoPicker.launch(option);
            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE");

    }


    private void onTimeClick(View v) {
        showDatePicker();
    }


    /**
     * Type should be TYPE_ADD or TYPE_EDIT, and model must be non-null for edit.
     */
    public static void launch(Context context, int type, boolean isPunch, NoteModel model) {
        Intent starter = new Intent(context, NoteActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("isPunch", isPunch);
        starter.putExtra("model", model);
        context.startActivity(starter);
    }


    private void saveNote() {

        // The address is checked after trimming and the time as typed; if either is empty, a toast
        // is shown and nothing is saved.
        if (TextUtils.isEmpty(et_addr.getText().toString().trim())) {
            Toast.makeText(baseActivity, "请输入地点", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(et_time.getText().toString())) {
            Toast.makeText(baseActivity, "请输入时间", Toast.LENGTH_SHORT).show();
            return;
        }

        // Blank content is replaced in the field itself, so the saved value and the later edit
        // view agree.
        if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
            et_content.setText("暂无内容");
        }
        switch (type) {
            case TYPE_ADD:
                NoteModel model = new NoteModel();
                model.setAddress(et_addr.getText().toString());
                model.setContent(et_content.getText().toString());
                model.setType(noteType);
                model.setImg(imagePath);
                model.setTime(et_time.getText().toString());
                model.save();
                break;
            case TYPE_EDIT:
                //更新所有数据
                ContentValues values = new ContentValues();
                values.put("img", imagePath);
                values.put("time", et_time.getText().toString());
                values.put("address", et_addr.getText().toString());
                values.put("content", et_content.getText().toString());
                // Only img, time, address and content are written, so type and any other columns
                // keep their stored values.
                LitePal.update(NoteModel.class, values, note.getId());
                break;
            default:
                break;
        }

        //通知首页更新数据
        EventBus.getDefault().post(new UpdateHomeDataEvent(punchMode));
        Toast.makeText(baseActivity, "保存成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * 展示选择时间对话框
     */
    private void showDatePicker() {
        // The dialog opens on today's date each time, not on the date already in the field.
        Calendar ca = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(baseActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, hence +1. Month 0 and day 9 give "1/9/<year>",
                // with no zero padding.
                String time = (month + 1) + "/" + dayOfMonth + "/" + year;
                et_time.setText(time);

            }
        }
                // 设置初始日期
                , ca.get(Calendar.YEAR)
                , ca.get(Calendar.MONTH)
                , ca.get(Calendar.DAY_OF_MONTH));
        dialog.show();

    }
}
