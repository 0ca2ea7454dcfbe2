/*
 * Home screen that lists NoteModel rows from LitePal, newest first, filtered by a type column:
 * menu1 shows type 0 and menu2 shows type 1, and punchMode records which one is showing. The
 * top-bar add button and item taps store what was asked for in fields and then call showAd;
 * afterViewReady later reads those fields and either opens NoteActivity to create a note or shows
 * a view/edit dialog. The adapter's note-click callback moves a note to type 1 with today's date.
 * UpdateHomeDataEvent messages on the EventBus reload whichever list the event names.
 */
package travel.epsdfo.note.fragment;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.LitePal;

import travel.epsdfo.note.R;
import travel.epsdfo.note.activty.NoteActivity;
import travel.epsdfo.note.activty.ShowNoteActivity;
import travel.epsdfo.note.ad.AdFragment;
import travel.epsdfo.note.adapter.HomeNoteAdapter;
import travel.epsdfo.note.decoration.GridSpacingItemDecoration;
import travel.epsdfo.note.entity.NoteModel;
import travel.epsdfo.note.entity.UpdateHomeDataEvent;

public class HomeFrament extends AdFragment {

    @BindView(R.id.menu2)
    Button menu2;
    @BindView(R.id.menu1)
    Button menu1;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * The list currently handed to the adapter; each query replaces it and is passed on through
     * setList.
     */
    private List<NoteModel> notes;
    private HomeNoteAdapter adapter;

    /**
     * True while the type 1 list is showing; passed to NoteActivity so a new or edited note
     * matches the visible list.
     */
    private boolean punchMode;

    /**
     * A value of -1 means no add is pending; onAddClick sets 1 and afterViewReady resets it to -1
     * after acting on it.
     */
    private int pendingAction = -1;
    /**
     * Set when a row is tapped and cleared once a dialog choice is made, so a stale note is not
     * reopened.
     */
    private NoteModel selectedNote;


    private void initList() {
        punchMode = false;
        // Ordering by id descending puts the most recently inserted notes first.
        notes = LitePal.order("id desc").where("type=?","0").find(NoteModel.class);
        adapter = new HomeNoteAdapter(notes);
        list.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // With one column and side spacing 0, every cell has no left or right offset, and every
        // row except the first gets an 18dp top gap.
        list.addItemDecoration(new GridSpacingItemDecoration(1, QMUIDisplayHelper.dp2px(getContext(),18),
                QMUIDisplayHelper.dp2px(getContext(), 0)));
        list.setAdapter(adapter);
        adapter.setEmptyView(R.layout.home_empty_ui);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
        adapter.setClickListener(new HomeNoteAdapter.NoteClickListener() {
            @Override
            public void onClick(NoteModel noteModel) {
                // Only a non-null note is moved; a null callback argument changes nothing.
                if(noteModel!=null){
                    ContentValues values=new ContentValues();
                    values.put("type", 1);
                    // Records today's date as month/day/four-digit year in the time column while
                    // setting type to 1 for this note id.
                    SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy");
                    values.put("time", sdf.format(new Date()));
                    LitePal.update(NoteModel.class,values,noteModel.getId());
                    // Reloads the type 1 list and switches the menu and punchMode to it, so the
                    // moved note is visible straight away.
                    notes=LitePal.order("id desc").where("type=?","1").find(NoteModel.class);
                    menu1.setSelected(false);
                    menu2.setSelected(true);
                    punchMode=true;
                    adapter.setList(notes);
                }
            }
        });
    }


    /**
     * Starts on the type 0 list; initList must agree with this, and it does by loading type 0 and
     * clearing punchMode.
     */
    private void initMenu() {
        punchMode = false;
        menu1.setSelected(true);
        menu2.setSelected(false);
    }

    private void onAddClick(View view) {
        pendingAction = 1;
        showAd();
    }

    /**
     * Leaves pendingAction alone, so afterViewReady shows the dialog only if no add is pending at
     * the same time.
     */
    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        selectedNote = adapter.getItem(position);
        showAd();
    }

    @Override
    protected void initData() {
        // Registration makes onUpdateEvent receive UpdateHomeDataEvent posts on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        topbar.setTitle("首页");
        // The right top-bar button starts the add flow instead of opening the editor directly.
        topbar.addRightImageButton(R.mipmap.add_icon, R.id.topbar_right_btn).setOnClickListener(view -> onAddClick(view));
        initMenu();
        initList();
    }

    @Override
    protected void afterViewReady() {
        // Posting runs the check on the main thread after work already queued there. An add
        // request wins over a tapped item: it opens NoteActivity in mode 0 with no note, and it is
        // the only state reset here.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (pendingAction != -1) {
                    NoteActivity.launch(getContext(), 0, punchMode, null);
                } else if (selectedNote != null) {
                    showItemDialog();
                }
                pendingAction = -1;
            }
        });
    }

    private void showItemDialog() {
        // The dialog reports which index was tapped: 0 opens the read-only view and 1 opens
        // NoteActivity in mode 1 with the chosen note.
        String[] items = {"查看", "修改"};
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(getActivity());
        builder.addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    ShowNoteActivity.launch(getContext(), selectedNote);
                } else if (which == 1) {
                    NoteActivity.launch(getContext(), 1, punchMode, selectedNote);
                }
                // Cleared after either choice so the next afterViewReady does not show the dialog
                // again.
                selectedNote = null;
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @OnClick({R.id.menu1, R.id.menu2})
    public void onClick(View view) {
        // Scrolls to the top first so the newly loaded list starts at its newest note.
        list.scrollToPosition(0);
        switch (view.getId()) {
            case R.id.menu1:
                punchMode = false;
                menu1.setSelected(true);
                menu2.setSelected(false);
                notes = LitePal.order("id desc").where("type=?", "0").find(NoteModel.class);
                break;
            case R.id.menu2:
                punchMode = true;
                menu1.setSelected(false);
                menu2.setSelected(true);
                notes = LitePal.order("id desc").where("type=?", "1").find(NoteModel.class);
                break;
        }
        // Both branches run the same query pattern; only the type value "0" or "1" and the menu
        // selection differ.
        adapter.setList(notes);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateHomeDataEvent event) {
        if (event != null) {
            if(event.isPunch()){
                notes=LitePal.order("id desc").where("type=?","1").find(NoteModel.class);
                menu1.setSelected(false);
                menu2.setSelected(true);
            }else{
                notes=LitePal.order("id desc").where("type=?","0").find(NoteModel.class);
                menu1.setSelected(true);
                menu2.setSelected(false);
            }
            punchMode=event.isPunch();
            adapter.setList(notes);
            adapter.notifyDataSetChanged();
        }
    }

}
