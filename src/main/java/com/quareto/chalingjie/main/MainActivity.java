/*
 * Hosts four screens (send box, receive box, back box and mine) in a pager that changes page only
 * through the tab bar. It also refreshes server settings and may show a one-time hint dialog on
 * every resume. The tab listener moves the pager and the page listener reselects the matching tab,
 * keeping both in step. Views are bound with ButterKnife in onCreate, after super.onCreate
 * returns.
 */
package com.quareto.chalingjie.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.quareto.chalingjie.R;
import com.quareto.chalingjie.account.UserInfo;
import com.quareto.chalingjie.letters.backbox.BackBoxFragment;
import com.quareto.chalingjie.letters.recbox.RecBoxFragment;
import com.quareto.chalingjie.letters.sendbox.SendBoxFragment;
import com.quareto.chalingjie.mine.MineFragment;
import com.quareto.chalingjie.mvp.MVPBaseActivity;
import com.kongzue.dialog.v3.CustomDialog;

import top.zenriza.library.utils.widget.LFragmentAdapter;
import top.zenriza.library.utils.widget.LViewPager;

public class MainActivity extends MVPBaseActivity<MainContract.View, MainPresenter> implements MainContract.View {
    @BindView(R.id.mViewPager)
    LViewPager mViewPager;
    @BindView(R.id.tab)
    XTabLayout tab;
    /**
     * Array order fixes page positions 0 to 3, and these must match the tab positions because tab
     * position and page index are used interchangeably.
     */
    private Fragment[] fragments = new Fragment[]{
            new SendBoxFragment(),
            new RecBoxFragment(),
            new BackBoxFragment(),
           new MineFragment(),
    };



    @Override
    public int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        // Swipe paging is turned off, so pages change only when a tab is selected.
        mViewPager.setCanScroll(false);
        tab.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Scrolls smoothly to the page whose index equals the selected tab's position.
                mViewPager.setCurrentItem(tab.getPosition(),true);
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
                // Any exception here, such as there being no tab at that position, is ignored, and
                // the tab bar stays as it was.
                try {
                    tab.getTabAt(position).select();
                }catch (Exception e){}

            }
        });
        mViewPager.setAdapter(new LFragmentAdapter(getSupportFragmentManager(),fragments));

    }

    @Override
    public void doWork() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // These requests run on every resume, not only on first creation, so the cached values are
        // refreshed each time the user comes back to this screen.
        mPresenter.dabiao();
        mPresenter.deltishi();
        mPresenter.statement();
        UserInfo userInfo=UserInfo.get();
        // The stored hint works as a one-shot flag: when it is non-empty a full-screen dialog is
        // shown, then the hint is cleared and saved, so the dialog does not appear again until a
        // new hint is stored.
        if(!TextUtils.isEmpty(userInfo.getHint())){
            UserInfo.get().getHint();
            CustomDialog.show(this, R.layout.dialog_first_layout, new CustomDialog.OnBindView() {
                @Override
                public void onBind(final CustomDialog dialog, View v) {
                    ImageView ivImg=v.findViewById(R.id.iv_img);
                    TextView tvOpt=v.findViewById(R.id.tv_opt);
                    ImageView ivClose=v.findViewById(R.id.iv_close);
                    // Both the option text and the close icon only dismiss the dialog.
                    tvOpt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.doDismiss();
                        }
                    });
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.doDismiss();
                        }
                    });
                }
            }).setFullScreen(true);
            // The hint is cleared right after the dialog is requested rather than on dismiss, so
            // leaving the screen with the dialog open still counts as shown.
            userInfo.setHint("");
            UserInfo.set(userInfo);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so it relies on the layout being in place by then;
        // the bound views are needed by init and onResume.
        ButterKnife.bind(this);
    }
}
