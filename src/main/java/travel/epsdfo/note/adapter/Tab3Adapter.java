/*
 * Binds each Tab3Model as a titled row that holds a horizontal nested list of Tab3ItemModel items,
 * loaded from LitePal by matching their title column to the row title. The nested list starts with
 * an add header. Tapping it opens a text dialog, and confirmed non-empty input is passed with the
 * row model to addListener. Tapping an item opens a delete confirmation, and confirming passes the
 * item to itemClickListener. This adapter only reads from the database; adding and removing are
 * left to the two listeners.
 */
package travel.epsdfo.note.adapter;

import android.annotation.SuppressLint;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.litepal.LitePal;

import travel.epsdfo.note.R;
import travel.epsdfo.note.entity.ItemAddListerner;
import travel.epsdfo.note.entity.Tab3ItemClickListener;
import travel.epsdfo.note.entity.Tab3ItemModel;
import travel.epsdfo.note.entity.Tab3Model;

public class Tab3Adapter extends BaseQuickAdapter<Tab3Model, BaseViewHolder> {
    private ItemAddListerner addListener;
    private Tab3ItemClickListener itemClickListener;
    /**
     * Replaced on every convert call, so it holds only the nested adapter of the most recently
     * bound row.
     */
    private Tab3ItemAdapter itemAdapter;

    public Tab3Adapter(List<Tab3Model> data) {
        super(R.layout.item_tab3, data);
    }

    /**
     * The confirm action reads the builder's edit text when tapped, so it sees whatever the user
     * typed last.
     */
    private void showAddDialog(Tab3Model model, View v) {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getContext());
        builder.setTitle("添加物品")
                .setPlaceholder("在此输入您的物品")
                .setInputType(InputType.TYPE_CLASS_TEXT)//输入类型
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        // Null and zero-length input both count as empty; the dialog stays open so
                        // the user can retry, while whitespace such as " " passes through.
                        if (text == null || text.length() <= 0) {
                            Toast.makeText(getContext(), "请填入物品", Toast.LENGTH_SHORT).show();
                        } else {
                            // The dialog closes even when no addListener is set, in which case the
                            // text is dropped.
                            if (addListener != null) addListener.add(text.toString(), model);
                            dialog.dismiss();
                        }
                    }
                })
                .show();//显示
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Tab3Model model) {
        baseViewHolder.setText(R.id.title, model.getTitle());
        RecyclerView recyclerView = baseViewHolder.getView(R.id.list);
        // A new layout manager is set on each bind, replacing the one left on a recycled row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        // A fresh header is inflated per bind because a view can have only one parent at a time.
        @SuppressLint("InflateParams") View headView = LayoutInflater.from(getContext()).inflate(R.layout.item_add, null);
        // The query runs on every bind, so the nested list reflects the database as it stands when
        // the row is bound.
        List<Tab3ItemModel> list = LitePal.where("title=?", model.getTitle()).find(Tab3ItemModel.class);
        itemAdapter = new Tab3ItemAdapter(list);
        itemAdapter.addHeaderView(headView, 0, 0);
        // The lambda captures this row's model, so the add dialog reports the row whose header was
        // tapped.
        headView.setOnClickListener(v -> showAddDialog(model, v));
        recyclerView.setAdapter(itemAdapter);
        // Setting the listener after setAdapter still works because Tab3ItemAdapter reads it only
        // when an item is tapped.
        itemAdapter.setClickListener(new Tab3ItemClickListener() {
            @Override
            public void click(Tab3ItemModel item) {
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getContext());
                builder.setTitle("物品")
                        .setMessage("确定要删除这件物品吗？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                if (itemClickListener != null) itemClickListener.click(item);
                                Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        })
                        .show();//显示
            }
        });
    }

    /**
     * Returns this for chaining; the listener is read when the dialog is confirmed, so setting it
     * after binding still takes effect.
     */
    public Tab3Adapter setAddListener(ItemAddListerner listener) {
        addListener = listener;
        return this;
    }

    /**
     * Read only inside the delete confirmation, so it can be set at any time before a deletion is
     * confirmed.
     */
    public Tab3Adapter setItemClickListener(Tab3ItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }
}
