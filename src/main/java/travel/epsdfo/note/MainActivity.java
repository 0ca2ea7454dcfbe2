/*
 * Main screen. initView builds four bottom tabs, fills a non-swipeable pager with four fragments
 * and links the two, then loads a banner into bannerView unless ads are disabled.
 */
package travel.epsdfo.note;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import travel.epsdfo.note.ad.AdActivity;
import travel.epsdfo.note.ad.AdConfig;
import travel.epsdfo.note.ad.AdManager;
import travel.epsdfo.note.base.BaseFragment;
import travel.epsdfo.note.fragment.HomeFrament;
import travel.epsdfo.note.fragment.SettingFragment;
import travel.epsdfo.note.fragment.Tab2Frament;
import travel.epsdfo.note.fragment.Tab3Frament;

/**
 * 主界面
 */
public class MainActivity extends AdActivity {

    /**
     * The three view fields are package-private because MainActivity_ViewBinding assigns them
     * directly; they stay null until that binding has run.
     */
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;


    /**
     * Holds the pages in tab order, and the page at index i is shown for tab i. This list and the
     * tabs added in initTabs must therefore keep the same order and length.
     */
    private ArrayList<BaseFragment> fragments;
    // 定义数组来存放Fragment界面

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {

        // 设置页面切换动画
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Tabs are added before the pager is linked because initPager passes false to
        // setupWithViewPager, which keeps these tabs instead of building new ones from adapter
        // titles.
        initTabs();
        initPager();
        initAd();
    }

    private void initAd() {
        // With ads disabled, the banner container stays empty and AdManager is never touched.
        if (AdConfig.disableAd) {
            return;
        }
        AdManager adManager = AdManager.getInstance();
        // AdManager is a process-wide singleton from getInstance, so it is pointed at this
        // activity and has auto-show set before loadBanner uses it.
        adManager.setActivity(this);
        adManager.setAutoShow(false);
        loadBanner(bannerView);
    }

    /**
     * 初始化tab
     */
    private void initTabs() {
        // One builder is reused for all four tabs. Its settings carry over to later build calls,
        // so only the drawables and text change between tabs, while the bold typeface, text size
        // and icon options stay the same.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0f);
        // Normal and selected text sizes are both 13sp converted to pixels, so text does not
        // resize on selection. With setSelectedIconScale(1.0f), icons also keep their size.
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        builder.setDynamicChangeIconColor(false);
        // 设置tab图标及文字内容
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.setText("首页");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab1 = builder.build(this);
        // 设置tab2图标及文字内容
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setText("准备工作");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab2 = builder.build(this);
        // 设置tab3图标及文字内容
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.setText("生活品");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab3 = builder.build(this);
        // 设置tab4图标及文字内容
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        builder.setText("我的");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab4 = builder.build(this);

        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        // Makes the segment lay out the four tabs just added.
        tabSegment.notifyDataChanged();

    }

    /**
     * 初始化分页面
     */

    private void initPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        fragments.add(new SettingFragment());
        // The adapter keeps a reference to this same list, so any later change to fragments
        // changes what the pager serves.
        viewPager.setAdapter(new MainActivity.FragmentsAdapter(getSupportFragmentManager(), fragments));
        // Swiping is turned off, so pages change only through tab taps.
        viewPager.setSwipeable(false);
        tabSegment.setupWithViewPager(viewPager, false);

    }

    /**
     * Serves pages straight from the given list: the count is the list size, and getItem returns
     * the stored fragment at that position rather than creating a new one. A position outside the
     * list throws IndexOutOfBoundsException.
     */
    public static class FragmentsAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentsAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return  fragments.get(position);
        }
    }

}
