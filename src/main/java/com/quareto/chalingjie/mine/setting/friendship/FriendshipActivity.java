/*
 * Pen friend screen with a tab strip over a pager of two FriendShipFragment pages, built with 1
 * and 2. The tab strip and the pager each follow the other: choosing a tab scrolls the pager, and
 * swiping selects the matching tab. The right-hand button opens FriendShipNoticeActivity through
 * the presenter, and back finishes the screen.
 */
package com.quareto.chalingjie.mine.setting.friendship;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.quareto.chalingjie.R;
import com.quareto.chalingjie.mine.setting.friendship.friendship.FriendShipFragment;
import com.quareto.chalingjie.mine.setting.friendshipnotice.FriendShipNoticeActivity;
import com.quareto.chalingjie.mvp.MVPBaseActivity;
import com.ruffian.library.widget.RTextView;

import top.zenriza.library.utils.widget.LFragmentAdapter;
import top.zenriza.library.utils.widget.LViewPager;

/**
 * Pen friends in two tabs, 已达标 (status 1) and 未达标 (status 2); the right button opens the notices.
 */
public class FriendshipActivity extends MVPBaseActivity<FriendshipContract.View, FriendshipPresenter> implements FriendshipContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    RTextView tvRight;
    @BindView(R.id.tab)
    XTabLayout tab;
    @BindView(R.id.mViewPager)
    LViewPager mViewPager;

    /**
     * The tab order in the layout must match this order.
     */
    private Fragment[] fragments = {new FriendShipFragment(1), new FriendShipFragment(2)};

    @Override
    public int layoutId() {
        return R.layout.activity_friendship;
    }

    @Override
    public void init() {
        tvTitle.setText("笔友");
    }

    @Override
    public void doWork() {
        tab.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // This fires onPageSelected, which selects this same tab again. For example,
                // tapping the second tab moves to page 1, and page 1's onPageSelected then selects
                // tab 1, which is already chosen.
                mViewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The layout must have a tab at every page position, or getTabAt has no tab to
                // select.
                tab.getTabAt(position).select();
            }
        });
        // Set after both listeners are added. The array order fixes the page positions, so page 0
        // is the fragment built with 1 and page 1 is the one built with 2.
        mViewPager.setAdapter(new LFragmentAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // goToActivity is inherited from BasePresenterImpl, since FriendshipPresenter
                // declares no methods.
                mPresenter.goToActivity(FriendShipNoticeActivity.class);
                break;
        }
    }
}
