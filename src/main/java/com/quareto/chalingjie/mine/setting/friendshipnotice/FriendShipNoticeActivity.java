/*
 * Shows a titled screen whose tab strip and ViewPager switch between two notice-list pages, built
 * from FriendShipNoticeChildFragment with type 1 and type 2. Two listeners keep the strip and the
 * pager in step: picking a tab moves the pager, and swiping the pager selects the matching tab.
 * The listeners read the bound tab and mViewPager fields, so those must be bound before doWork
 * runs. Tapping the back icon finishes the activity.
 */
package com.quareto.chalingjie.mine.setting.friendshipnotice;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.quareto.chalingjie.R;
import com.quareto.chalingjie.mine.setting.friendshipnotice.friendshipnoticechild.FriendShipNoticeChildFragment;
import com.quareto.chalingjie.mvp.MVPBaseActivity;
import com.ruffian.library.widget.RTextView;

import top.zenriza.library.utils.widget.LFragmentAdapter;

public class FriendShipNoticeActivity extends MVPBaseActivity<FriendShipNoticeContract.View, FriendShipNoticePresenter> implements FriendShipNoticeContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    RTextView tvRight;
    @BindView(R.id.tab)
    XTabLayout tab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Built once per activity instance, and the array order is the page order: position 0 shows
     * type 1 notices and position 1 shows type 2.
     */
    private Fragment[] fragments = {new FriendShipNoticeChildFragment(1), new FriendShipNoticeChildFragment(2)};


    @Override
    public int layoutId() {
        return R.layout.friendship_notice_layout;
    }

    @Override
    public void init() {
        // Sets the title to "notice list".
        tvTitle.setText("通知列表");
    }

    @Override
    public void doWork() {
        // Selecting a tab scrolls the pager, with animation, to the page at the same index.
        tab.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Selecting a page selects the tab at the same index, which fires onTabSelected; that sets
        // the pager to the page it is already on, so the two listeners don't loop.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                try {
                    // Any exception here, such as no tab at this position, is ignored, and the
                    // page still shows.
                    tab.getTabAt(position).select();
                } catch (Exception e) {
                }
            }
        });
        // The adapter is attached only after both listeners are in place.
        mViewPager.setAdapter(new LFragmentAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MVPBaseActivity.onCreate has already set the layout and bound the views before init and
        // doWork; this binds them again.
        ButterKnife.bind(this);
    }

    /**
     * Runs through the debounced click listener that the view binding puts on the back icon.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


}
