/*
 * Each test starts the app through AppConsole, taps 同意, then drives the home, 准备工作 and 生活品 tabs by
 * tapping labels and typing into fields. Its assertions run on the screen text that tap and screen
 * return, where toasts appear as "(toast) ..." lines. addNote, addPreparation and pickDate are
 * shared steps that always pick the same date, so every expected row reads 3/5/2030 or 2030-3-5.
 * One test saves Tab2Model rows straight to the database to get a list long enough to scroll.
 */
package travel.epsdfo.note;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import travel.epsdfo.note.ad.AdConfig;
import travel.epsdfo.note.entity.Tab2Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static travel.epsdfo.note.AppConsole.*;

/**
 * The three note lists (首页, 准备工作, 生活品) walked through the app's screens, stored in the
 * LitePal database. A tall screen keeps every row of a list in view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NotesTest {
    /**
     * Tab labels follow the list in the screen text, so appending them to an expected list also
     * checks that no row comes after the last one shown.
     */
    private static final String END = "\n首页\n准备工作";

    @Before
    public void setUp() {
        // Set before start() so the flag is already in place while the app's first screens are
        // built.
        AdConfig.hideAd = true;
        start();
        tap("同意");
    }

    @Test
    public void plannedNoteNeedsPlaceAndDateAndIsListedFirst() {
        has(screen(), "已打卡\n暂无数据" + END);
        has(tap("<topbar_right_btn>"), "待打卡景点", "预定旅游时间:");
        // The place is checked before the date, so each empty field gets its own toast in turn.
        has(tap("保存"), "(toast) 请输入地点");
        type("地点", "West Lake");
        has(tap("保存"), "(toast) 请输入时间");
        pickDate();
        // A note saved with no content shows 暂无内容 in its row.
        has(tap("保存"), "已打卡\n预定时间：3/5/2030\nWest Lake\n暂无内容\n打卡" + END);
        has(addNote("Tower", "bring camera"),
                "已打卡\n预定时间：3/5/2030\nTower\nbring camera\n打卡\n预定时间：3/5/2030\nWest Lake\n");
    }

    @Test
    public void viewedNoteShowsDetailsAndCanBeDeleted() {
        addNote("West Lake", "");
        addNote("Tower", "bring camera");
        tap("Tower");
        has(tap("查看"), "预定时间：3/5/2030\n景点地址：Tower\n内容：\n\t\tbring camera");
        tap("<qmui_topbar_item_left_back>");
        tap("West Lake");
        has(tap("查看"), "景点地址：West Lake\n暂无内容");
        has(tap("删除"), "已打卡\n预定时间：3/5/2030\nTower\nbring camera\n打卡" + END);
    }

    @Test
    public void editedNoteIsChangedInPlace() {
        addNote("West Lake", "");
        addNote("Tower", "bring camera");
        tap("Tower");
        has(tap("修改"), "待打卡景点\n预定旅游时间:\n3/5/2030\nTower\n<add>\nbring camera");
        field(R.id.et_addr).setText("Old Tower");
        // The edited row keeps its place above West Lake rather than coming back as a new note.
        has(tap("保存"), "已打卡\n预定时间：3/5/2030\nOld Tower\nbring camera\n打卡\n"
                + "预定时间：3/5/2030\nWest Lake\n暂无内容\n打卡" + END);
    }

    @Test
    public void punchedNoteMovesToVisitedListDatedToday() {
        addNote("West Lake", "");
        // The punch date is today's date in MM/dd/yyyy, with a two-digit month and day, while the
        // planned date shows as 3/5/2030.
        String visited = "已打卡\n打卡时间：" + new SimpleDateFormat("MM/dd/yyyy").format(new Date())
                + "\nWest Lake\n暂无内容" + END;
        has(tap("打卡"), visited);
        has(tap("待打卡"), "已打卡\n暂无数据" + END);
        has(tap("已打卡"), visited);
    }

    @Test
    public void preparationNotesNeedTitleAndDateAndAreNumberedNewestFirst() {
        tap("准备工作");
        tap("<topbar_right_btn>");
        has(tap("保存"), "(toast) 请输入标题");
        type("标题", "Visa");
        has(tap("保存"), "(toast) 请输入日期");
        pickDate();
        // Rows are numbered from 1, and the picked date is shown as year-month-day without zero
        // padding.
        has(tap("保存"), "<topbar_right_btn>\n1\n2030-3-5\nVisa\n暂无内容" + END);
        has(addPreparation("Tickets", "print them"),
                "<topbar_right_btn>\n1\n2030-3-5\nTickets\nprint them\n2\n2030-3-5\nVisa\n暂无内容" + END);
    }

    @Test
    public void preparationNoteCanBeViewedDeletedAndEdited() {
        tap("准备工作");
        addPreparation("Visa", "");
        addPreparation("Tickets", "print them");
        tap("Tickets");
        has(tap("查看"), "时间：2030-3-5\n标题：Tickets\n内容：\n\t\tprint them");
        has(tap("删除"), "<topbar_right_btn>\n1\n2030-3-5\nVisa\n暂无内容" + END);
        tap("Visa");
        has(tap("修改"), "Visa\n2030-3-5\n[内容]");
        field(R.id.et_title).setText("Passport");
        has(tap("保存"), "<topbar_right_btn>\n1\n2030-3-5\nPassport\n暂无内容" + END);
    }

    /** Rows scrolled into view reuse rows scrolled out; only the first and last hide a connector. */
    @Test
    public void scrolledPreparationRowsKeepTheirConnectors() {
        tap("准备工作");
        // Twenty rows saved to the database plus Visa from the UI make 21 rows, adapter positions
        // 0 to 20, more than fit on the tall screen.
        for (int i = 0; i < 20; i++) new Tab2Model().setTitle("Step " + i).save();
        addPreparation("Visa", "");
        View row = find(foreground().getWindow().getDecorView(), "Visa");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView list = (RecyclerView) row.getParent();
        // Thirty scrolls of 150 px, 4500 px in all, bind recycled row views to new positions, and
        // every attached row is checked after each scroll.
        for (int step = 0; step < 30; step++) {
            list.scrollBy(0, 150);
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                int position = list.getChildAdapterPosition(child);
                // view1 is hidden only at position 0, and view2 only at position 20, the last of
                // the 21 rows.
                assertEquals(position == 0 ? View.GONE : View.VISIBLE, child.findViewById(R.id.view1).getVisibility());
                assertEquals(position == 20 ? View.GONE : View.VISIBLE, child.findViewById(R.id.view2).getVisibility());
            }
        }
    }

    /** A title with a quote also checks that items are looked up by a where argument. */
    @Test
    public void packingTopicsAndItemsAreAddedAndDeleted() {
        tap("生活品");
        tap("<topbar_right_btn>");
        // An empty topic is refused with a toast while the input hint stays on screen.
        has(tap("确定"), "[在此输入您的主题]", "(toast) 请填入主题");
        type("在此输入您的主题", "Kid's stuff");
        tap("确定");
        tap("<topbar_right_btn>");
        type("在此输入您的主题", "Food");
        has(tap("确定"), "<topbar_right_btn>\nKid's stuff\n+ 添加\nFood\n+ 添加" + END);
        // The first + 添加 belongs to Kid's stuff, so Socks appears under that topic.
        tap("+ 添加");
        has(tap("确定"), "[在此输入您的物品]", "(toast) 请填入物品");
        type("在此输入您的物品", "Socks");
        has(tap("确定"), "Kid's stuff\n+ 添加\nSocks\nFood\n+ 添加" + END);
        has(tap("Socks"), "确定要删除这件物品吗？");
        has(tap("删除"), "Kid's stuff\n+ 添加\nFood\n+ 添加" + END, "(toast) 删除成功");
        has(tap("Kid's stuff"), "确定要删除这个主题吗？");
        has(tap("删除"), "<topbar_right_btn>\nFood\n+ 添加" + END);
    }

    /**
     * Adds a planned note with the fixed picked date and returns the screen text after saving. An
     * empty content gives a row showing 暂无内容.
     */
    private static String addNote(String place, String content) {
        tap("<topbar_right_btn>");
        type("地点", place);
        type("内容", content);
        pickDate();
        return tap("保存");
    }

    private static String addPreparation(String title, String content) {
        tap("<topbar_right_btn>");
        type("标题", title);
        type("内容", content);
        pickDate();
        return tap("保存");
    }

    /** Opens the date field's picker and picks 5 March 2030. */
    private static void pickDate() {
        tap("[选择日期]");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 2 is March, shown by the app as 3/5/2030 or 2030-3-5.
        picker.updateDate(2030, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screen();
    }

    private static EditText field(int id) {
        return foreground().findViewById(id);
    }

    /**
     * Each part is checked on its own with contains, so the order between parts is not asserted. A
     * failure prints the missing part and the whole screen.
     */
    private static void has(String screen, String... parts) {
        for (String part : parts) {
            assertTrue("no \"" + part + "\" on\n" + screen, screen.contains(part));
        }
    }
}
