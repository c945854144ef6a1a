/*
 * Shows a paged list of the user's mailing addresses and lets the user add, edit, delete or mark
 * one as default. The activity wires a pull-to-refresh list and a row adapter over addressList,
 * and forwards each user action to AddressBookPresenter. The outcome comes back through the
 * address, del and defaul callbacks. The page counter is shared: the pull listener sets or bumps
 * it before each request, and the address callback overwrites it with what RVBinder.bind returns.
 */
package com.quareto.chalingjie.mine.address.addressbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quareto.chalingjie.R;
import com.quareto.chalingjie.mine.address.AddressBean;
import com.quareto.chalingjie.mine.address.addaddress.AddAddressActivity;
import com.quareto.chalingjie.mvp.MVPBaseActivity;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.ruffian.library.widget.RTextView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.zenriza.library.utils.RVBinder;
import top.zenriza.library.utils.widget.LBaseAdapter;

public class AddressBookActivity extends MVPBaseActivity<AddressBookContract.View, AddressBookPresenter> implements AddressBookContract.View
{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    RTextView tvRight;
    @BindView(R.id.rv_list)
    PullLoadMoreRecyclerView rvList;
    @BindView(R.id.iv_blank_img)
    ImageView ivBlankImg;
    @BindView(R.id.tv_blank_txt)
    TextView tvBlankTxt;
    @BindView(R.id.blankLayout)
    LinearLayout blankLayout;

    /**
     * Request code shared by the add and the edit screen, so either one returning RESULT_OK
     * triggers the same full reload.
     */
    private static final int REQ_ADD = 33;
    /**
     * Backing list given to the adapter; the row click handler reads it by position, so it relies
     * on the adapter changing this same list.
     */
    private List<AddressBean> addressList = new ArrayList<>();
    private LBaseAdapter<AddressBean> adapter;
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case REQ_ADD:
                // Only RESULT_OK reloads; a cancelled add or edit screen leaves the list as it is.
                if(resultCode== Activity.RESULT_OK)
                    rvList.refresh();
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_right:
                //添加地址
                mPresenter.goActivityForResult(this, AddAddressActivity.class, null, REQ_ADD);
                break;
        }
    }

    @Override
    public int layoutId()
    {
        return R.layout.address_book_list;
    }

    @Override
    public void init()
    {
        tvTitle.setText("收信地址");
        tvRight.setText("添加");
        tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void doWork()
    {
        rvList.setAdapter(adapter = new LBaseAdapter<AddressBean>(R.layout.item_address, addressList)
        {
            @Override
            protected void convert(BaseViewHolder helper, AddressBean item)
            {
                // The address line joins area, street address and postal code with commas, e.g. A,
                // B and C give "A,B,C"; the three registered child views are the ids the child
                // click listener below switches on.
                helper.setText(R.id.tv_name, item.getAdd_name())
                        .setText(R.id.tv_phone, item.getAdd_phone())
                        .setText(R.id.tv_address, String.format("%1$s,%2$s,%3$s",item.getArea(),item.getAdd_address(),item.getPostal()))
                        .addOnClickListener(R.id.tv_default)
                        .addOnClickListener(R.id.iv_edit)
                        .addOnClickListener(R.id.iv_del);
                RTextView view = helper.getView(R.id.tv_default);
                // Only is_default == 1 shows the checked icon; any other value shows unchecked.
                view.getHelper().setIconNormal(ContextCompat.getDrawable(AddressBookActivity.this.getContext(),
                        item.getIs_default() == 1 ? R.mipmap.ic_check_s : R.mipmap.ic_check_n));
            }
        });
        rvList.setLinearLayout();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Captured as final because the dialog callbacks run later; position goes with the
                // request so the reply can update that row.
                final AddressBean item = addressList.get(position);
                switch (view.getId())
                {
                    case R.id.tv_default:
                        // Nothing is sent until the user confirms in the dialog.
                        MessageDialog.show((AppCompatActivity) getContext(), "提示", "设为默认地址?", "确定", "关闭")
                                .setOnOkButtonClickListener(new OnDialogButtonClickListener()
                                {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v)
                                    {
                                        //修改该地址为默认
                                        mPresenter.defaul(item.getId(), position);
                                        return false;
                                    }
                                });
                        break;
                    case R.id.iv_edit:
                        //跳转编辑页面
                        Bundle bundle=new Bundle();
                        // The "id" extra marks this as an edit rather than an add, and reusing
                        // REQ_ADD makes a saved edit reload the list.
                        bundle.putString("id", addressList.get(position).getId());
                        mPresenter.goActivityForResult(AddressBookActivity.this, AddAddressActivity.class, bundle, REQ_ADD);
                        break;
                    case R.id.iv_del:
                        //删除该地址
                        MessageDialog.show((AppCompatActivity) getContext(), "提示", "删除收信地址?", "确定", "关闭")
                                .setOnOkButtonClickListener(new OnDialogButtonClickListener()
                                {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v)
                                    {
                                        mPresenter.del(item.getId(), position);
                                        return false;
                                    }
                                });
                        break;
                }
            }
        });
        rvList.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener()
        {
            @Override
            public void onRefresh()
            {
                page = 1;
                mPresenter.address(page);
            }

            @Override
            public void onLoadMore()
            {
                // page is bumped before the request, e.g. from 1 to 2, and is then replaced by
                // RVBinder.bind's result in address.
                page++;
                mPresenter.address(page);
            }
        });
        // Starts the first load through the refresh listener, so it has to come after
        // setOnPullLoadMoreListener.
        rvList.refresh();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    public void address(int code, String msg, List<AddressBean> list, int page)
    {
        // Keeps RVBinder.bind's return value as the page counter; on a failed load the presenter
        // passes an empty list here.
        this.page = RVBinder.bind(rvList, adapter, list, blankLayout, page);
    }

    @Override
    public void del(int code, String msg, int position)
    {
        // Code 1 means the server accepted the delete; the toast shows the message either way.
        if (1 == code)
        {
            adapter.remove(position);
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void defaul(int code, String msg, int position)
    {
        if (1 == code)
        {
            // Marks only the confirmed row as default and clears every other row, pushing each
            // through setData so it redraws, e.g. with three addresses and position 1 the flags
            // become 0, 1, 0.
            for (int i = 0; i < addressList.size(); i++)
            {
                AddressBean item = addressList.get(i);
                item.setIs_default(position == i ? 1 : 0);
                adapter.setData(i, item);
            }
        }
        ToastUtils.showShort(msg);
    }
}
