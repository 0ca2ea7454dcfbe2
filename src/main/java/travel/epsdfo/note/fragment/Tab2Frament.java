/*
 * A list screen of Tab2Model entries, newest first, that uses the same store-then-showAd flow as
 * the home screen. pendingAction 1 comes from the add button and 2 from an item tap, and
 * afterViewReady then opens PrepareNoteActivity in create mode or shows a view/edit dialog for
 * selectedItem. An UpdateTab2ModelEvent with pos 1 reloads the list and refreshes the adapter's
 * last index.
 */
package travel.epsdfo.note.fragment;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.LitePal;

import travel.epsdfo.note.R;
import travel.epsdfo.note.activty.PrepareNoteActivity;
import travel.epsdfo.note.activty.ShowPrepareNoteActivity;
import travel.epsdfo.note.ad.AdFragment;
import travel.epsdfo.note.adapter.Tab2Adapter;
import travel.epsdfo.note.entity.Tab2Model;
import travel.epsdfo.note.entity.UpdateTab2ModelEvent;

public class Tab2Frament extends AdFragment{
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    private List<Tab2Model> notes;
    private Tab2Adapter adapter;

    /**
     * The tapped entry, kept for showItemDialog and cleared after a choice.
     */
    private Tab2Model selectedItem;
    /**
     * Values: -1 nothing pending, 1 add, 2 open the dialog for selectedItem.
     */
    private int pendingAction=-1;
    private void initList() {
        // Loads every Tab2Model row without a filter, highest id first.
        notes=LitePal.order("id desc").find(Tab2Model.class);
        adapter=new Tab2Adapter(notes);
        // Tells the adapter the index of the final row: 5 rows give 4, and an empty table gives
        // -1.
        adapter.setLastIndex(notes.size()-1);
        adapter.setEmptyView(R.layout.home_empty_ui);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        adapter.setEmptyView(R.layout.home_empty_ui);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
    }

    private void onAddClick(View view){
        pendingAction=1;
        showAd();
    }

    /**
     * Stores the tapped row before showAd, so afterViewReady can find it.
     */
    private void onItemClick(BaseQuickAdapter adapter,View view,int position) {
        pendingAction=2;
        selectedItem = this.adapter.getItem(position);
        showAd();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        topbar.setTitle("准备工作");
        topbar.addRightImageButton(R.mipmap.add_icon,R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddClick(view);
            }
        });
        initList();
    }

    @Override
    protected void afterViewReady() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // The switch runs only for a pending action, and the value is reset to -1
                // afterwards in every case, so a later run does nothing until a new tap.
                if(pendingAction!=-1){
                    switch (pendingAction){
                        case 1:
                            // Mode 0 with no model opens the editor for a new entry.
                            PrepareNoteActivity.launch(getContext(),0,null);
                            break;
                        case 2:
                            showItemDialog();
                            break;
                    }
                }
                pendingAction=-1;
            }
        });
    }


    /**
     * Index 0 opens the read-only view of selectedItem and index 1 opens PrepareNoteActivity in
     * mode 1 to edit it.
     */
    private void showItemDialog() {
        String[] items={"查看","修改"};
        QMUIDialog.MenuDialogBuilder builder=new QMUIDialog.MenuDialogBuilder(getActivity());
        builder.addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which==0){
                    ShowPrepareNoteActivity.launch(getContext(),selectedItem);
                }else if(which==1){
                    PrepareNoteActivity.launch(getContext(),1,selectedItem);
                }
                selectedItem=null;
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateTab2ModelEvent event) {
        if (event != null) {
            if(event.getPos() == 1){
                notes = LitePal.order("id desc").find(Tab2Model.class);
                adapter.setList(notes);
                adapter.setLastIndex(notes.size() - 1);
            }
        }
    }
}
