/*
 * Lets the user create a new recipient address or edit an existing one, using a three-step
 * province, city and county picker. doWork reads an optional id extra, and when it is present the
 * presenter loads that record and editaddress fills the form. Each step of the area picker goes
 * through the presenter: every indexress reply opens a bottom menu, and each choice asks for the
 * next level, ending with a postcode lookup. Saving sends the form to insertAddress when id is
 * empty and to insertAddressPost otherwise. Both report back through insertAddress, which closes
 * the screen with RESULT_OK on success.
 */
package com.quareto.chalingjie.mine.friendaddress.addaddress;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quareto.chalingjie.R;
import com.quareto.chalingjie.Urls;
import com.quareto.chalingjie.mine.friendaddress.AddressBean;
import com.quareto.chalingjie.mvp.MVPBaseActivity;
import com.quareto.chalingjie.webview.YouBianWebviewActivity;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract View for its own presenter, so the presenter's network callbacks arrive as
 * calls to the override methods below.
 */
public class FriendAddAddressActivity extends MVPBaseActivity<FriendAddAddressContract.View, FriendAddAddressPresenter>
        implements FriendAddAddressContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    RTextView tvRight;
    @BindView(R.id.et_name)
    REditText etName;
    @BindView(R.id.et_phone)
    REditText etPhone;
    @BindView(R.id.tv_aera)
    RTextView tvAera;
    @BindView(R.id.et_address)
    REditText etAddress;
    @BindView(R.id.et_postCode)
    REditText etPostCode;
    @BindView(R.id.chk_default)
    RCheckBox chkDefault;
    @BindView(R.id.tv_save)
    RTextView tvSave;
    @BindView(R.id.layout_titlebar)
    LinearLayout layoutTitlebar;
    @BindView(R.id.tv_query_postcode)
    TextView tvQueryPostcode;
    @BindView(R.id.ll_default)
    RLinearLayout llDefault;
    /**
     * Only the region picker changes the ids and names. The province and city values are used to
     * request the next level, and to build the area text.
     */
    private String provinceId = "";
    private String cityId = "";
    private String cityName = "";
    /**
     * countyId is the only area value that is submitted. It is set either by a level 3 pick or by
     * editaddress from the loaded record's area_id.
     */
    private String countyId = "";
    private String countyName = "";
    private String provinceName = "";
    /**
     * Holds the id of the record being edited. It is null or empty when a new address is being
     * created, and that choice decides which save call runs.
     */
    private String id = "";

    @Override
    public void init() {
        tvTitle.setText("收件人");
    }

    @Override
    public void doWork() {
        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats null
        // the same as an empty string, so both cases mean "create".
        id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)) {
            mPresenter.editaddress(id);
        }
        // Hiding the default row means the user cannot toggle chkDefault. Its checked state comes
        // only from a loaded record, so new addresses are sent with is_default 0.
        llDefault.setVisibility(View.GONE);

    }


    @Override
    public void insertAddress(int disposeCode, String msg) {

        // The toast shows the server message whether the save worked or failed. The screen closes
        // only on success, with RESULT_OK so the caller can refresh.
        if (disposeCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
        ToastUtils.showShort(msg);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_back, R.id.tv_aera, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_aera:
                // Starts the picker at level 1 with an empty parent id. This asks for the
                // top-level list, and each later level passes the id picked one step above.
                getAera(1, "");
                break;
            case R.id.tv_save:
                // Both branches read countyId rather than the text of tvAera. If the user opens
                // the picker but stops before choosing a county, the previous countyId is still
                // sent.
                if (TextUtils.isEmpty(id))
                    mPresenter.insertAddress(etName.getText().toString(),
                            etPhone.getText().toString(),
                            countyId,
                            etAddress.getText().toString(),
                            etPostCode.getText().toString(),
                            chkDefault.isChecked() ? 1 : 0);
                else
                    mPresenter.insertAddressPost(id,
                            etName.getText().toString(),
                            etPhone.getText().toString(),
                            countyId, etAddress.getText().toString(),
                            etPostCode.getText().toString(),
                            chkDefault.isChecked() ? 1 : 0);
                break;
        }
    }

    /**
     * @param type 1=省  2=市  3=区县
     */
    private void getAera(int type, String id) {
        // The id parameter here is the parent region id. It shadows the record id field and does
        // not read or change that field.
        mPresenter.indexress(type, id);
    }

    @Override
    public void indexress(int disposeCode, String msg, List<AeraBean> list, int level) {
        // data is filled in the same order as list, so a menu index picks the matching bean. A
        // null list returns without any message, while a failure code shows the toast from the
        // else branch.
        if (disposeCode == 1) {
            List<String> data = new ArrayList<>();
            if (list != null) {
                for (AeraBean bean : list) {
                    data.add(bean.getName());
                }
            } else return;

            switch (level) {
                case 1:
                    BottomMenu.show(this, "省份", data, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            // For example, tapping index 2 in the province menu stores
                            // list.get(2)'s id and name. It then requests level 2 with that id,
                            // and the reply opens the city menu.
                            provinceId = list.get(index).getId();
                            provinceName = list.get(index).getName();
                            mPresenter.indexress(2, provinceId);

                        }
                    });
                    break;
                case 2:
                    BottomMenu.show(this, "城市", data, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            cityId = list.get(index).getId();
                            cityName = list.get(index).getName();
                            mPresenter.indexress(3, cityId);

                        }
                    });
                    break;
                case 3:
                    BottomMenu.show(this, "县区", data, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            countyId = list.get(index).getId();
                            countyName = list.get(index).getName();
                            // Only a county pick updates the area text and starts the postcode
                            // lookup. The text joins the three names with no separator, and those
                            // names come from the latest pick at each level.
                            mPresenter.postcode(countyId);
                            tvAera.setText(provinceName + cityName + countyName);
                        }
                    });
                    break;
            }

        } else

            ToastUtils.showShort(msg);

    }

    @Override
    public void postcode(int disposeCode, String msg, String postcode) {
        if (disposeCode == 1) {
            // Replaces any postcode the user has already typed with the value returned for the
            // chosen county.
            etPostCode.setText(postcode);
        } else
            ToastUtils.showShort(msg);
    }

    @Override
    public void editaddress(int disposeCode, String msg, AddressBean bean) {

        // disposeCode is not checked here; only a null bean is treated as failure. The presenter's
        // failure path always passes null, so a failed load closes the screen and shows a fixed
        // message.
        if (bean != null) {
            etName.setText(bean.getAdd_name());
            etPhone.setText(bean.getAdd_phone());
            // The area text comes from the record's merged name, and countyId comes from area_id.
            // This lets the user save without picking the area again.
            tvAera.setText(bean.getMerger_name());
            etAddress.setText(bean.getAdd_address());
            etPostCode.setText(bean.getZip_code());
            chkDefault.setChecked(bean.getIs_default() == 1);
            countyId = bean.getArea_id();
        } else {
            finish();
            ToastUtils.showShort("未获取到地址详情");
        }
    }

    @Override
    public int layoutId() {
        return R.layout.add_address_layout;
    }


    @OnClick(R.id.tv_query_postcode)
    public void onViewClicked() {

        YouBianWebviewActivity.start(getContext(), "邮编查询", Urls.youbian);
    }
}
