/*
 * Shows the saved topics (Tab3Model rows read through LitePal) as a one-column list. The user can
 * add a topic in a text dialog, delete a topic after confirming, add a content item under a topic,
 * and delete an item by clicking it. Adding a topic or an item does not happen at once: the
 * handler records pendingAction (and, for an item, its text and topic) and calls showAd(). The
 * work runs later, when afterViewReady posts a runnable that reads and resets pendingAction. After
 * every insert or delete, reloadData re-queries all topics and hands them to the adapter.
 */
package travel.epsdfo.note.fragment;

import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import org.litepal.LitePal;

import travel.epsdfo.note.R;
import travel.epsdfo.note.ad.AdFragment;
import travel.epsdfo.note.adapter.Tab3Adapter;
import travel.epsdfo.note.decoration.GridSpacingItemDecoration;
import travel.epsdfo.note.entity.ItemAddListerner;
import travel.epsdfo.note.entity.Tab3ItemClickListener;
import travel.epsdfo.note.entity.Tab3ItemModel;
import travel.epsdfo.note.entity.Tab3Model;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * The value -1 means nothing is pending, 1 means open the add-topic dialog, and 2 means save
     * an item built from content and pendingTopic; each is set just before showAd().
     */
    private int pendingAction = -1;
    private Tab3Adapter adapter;
    /**
     * Holds the text of the item that action 2 saves under pendingTopic.
     */
    private String content;
    private Tab3Model pendingTopic;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        topbar.setTitle("生活品");
        topbar.addRightImageButton(R.mipmap.add_icon, R.id.topbar_right_btn).setOnClickListener(this::onAddClick);//设置右边的按钮
        setupList();
    }

    @Override
    protected void afterViewReady() {

        //延时
        topbar.post(new Runnable() {
            @Override
            public void run() {

                //执行待处理的操作
                if (pendingAction != -1) {
                    switch (pendingAction) {
                        case 1:
                            showAddTopicDialog();
                            break;
                        case 2:
                            // The new item gets only the topic's title, copied from pendingTopic;
                            // no topic id is set here.
                            Tab3ItemModel model = new Tab3ItemModel();
                            model.setTitle(pendingTopic.getTitle());
                            model.setContent(content);
                            model.save();
                            reloadData();
                            break;
                    }
                }
                // The reset runs for every value, so a recorded action is carried out at most
                // once.
                pendingAction = -1;
            }
        });

    }



    private void setupList() {
        // All topics are loaded when the list is built; later changes come through reloadData.
        List<Tab3Model> allTopics = LitePal.findAll(Tab3Model.class);
        adapter = new Tab3Adapter(allTopics);
        list.setLayoutManager(new GridLayoutManager(getContext(), 1));
        list.addItemDecoration(new GridSpacingItemDecoration(1, QMUIDisplayHelper.dp2px(getContext(), 18), QMUIDisplayHelper.dp2px(getContext(), 0)));
        list.setAdapter(adapter);

        //empty view
        adapter.setEmptyView(R.layout.home_empty_ui);


        // Clicking an item deletes it by id at once, with no confirmation, then reloads the
        // topics.
        adapter.setItemClickListener(new Tab3ItemClickListener() {
            @Override
            public void click(Tab3ItemModel model) {

                LitePal.delete(Tab3ItemModel.class, model.getId());
                reloadData();

            }
        });

        //添加内容
        adapter.setAddListener(new ItemAddListerner() {
            @Override
            public void add(String itemContent, Tab3Model model) {
                pendingAction = 2;
                content = itemContent;
                pendingTopic = model;
                showAd();

            }
        });

        //删除主题


        adapter.setOnItemClickListener((baseAdapter, view, position) -> showDeleteDialog(baseAdapter, view, position));

    }


    private void onAddClick(View v) {
        //添加主题
        pendingAction = 1;
        showAd();
    }

    private void showDeleteDialog(BaseQuickAdapter baseAdapter, View view, int position) {
        //删除条目
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getContext());
        builder.setTitle("主题");
        builder.setMessage("确定要删除这个主题吗？");
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int i) {
                dialog.dismiss();//使用dismiss()隐藏对话框
            }
        });
        builder.addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int i) {
                // The position captured when the row was clicked is read again here to find the
                // topic's id. Only the Tab3Model row is deleted.
                LitePal.delete(Tab3Model.class, adapter.getItem(position).getId());//删除模型就要把它的id传进去
                reloadData();

                Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                dialog.dismiss();

            }
        });
        builder.show();
    }


    private void showAddTopicDialog() {

        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getContext());
        builder.setTitle("主题");
        builder.setPlaceholder("在此输入您的主题");
        builder.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();//使用dismiss()隐藏对话框
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                CharSequence text = builder.getEditText().getText();
                // When the input is empty, a toast is shown and the dialog stays open; the dialog
                // is dismissed only after a successful save.
                if (text != null && text.length() > 0) {
                    Tab3Model topic = new Tab3Model();
                    topic.setTitle(text.toString());
                    topic.save();
                    reloadData();
                    dialog.dismiss();
                } else {
                    Toast.makeText(getContext(), "请填入主题", Toast.LENGTH_SHORT).show();
                }
            }
        });

        builder.show();
    }

    /**
     * The whole list is replaced rather than single rows updated, so one call covers inserts and
     * deletes alike.
     */
    private void reloadData() {
        List<Tab3Model> allTopics = LitePal.findAll(Tab3Model.class);
        adapter.setList(allTopics);
    }
}
