/*
 * Collects a recipient's name, phone, area, street address, postcode and default flag, then either
 * creates a new address or updates an existing one, depending on whether the launching intent
 * carried an "id". In edit mode, doWork asks the presenter for the stored record and editaddress
 * fills the form from it, including the area id. The area is picked through a chain of bottom
 * menus: each indexress callback shows one level, and a pick requests the next level, until the
 * county pick fetches a postcode and writes the joined area label. Saving sends countyId as the
 * area, and a successful reply returns RESULT_OK and closes the screen.
 */
package com.quareto.chalingjie.mine.address.addaddress;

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
import com.quareto.chalingjie.mine.address.AddressBean;
import com.quareto.chalingjie.mvp.MVPBaseActivity;
import com.quareto.chalingjie.webview.YouBianWebviewActivity;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

public class AddAddressActivity extends MVPBaseActivity<AddAddressContract.View, AddAddressPresenter> implements AddAddressContract.View {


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

    /**
     * Ids and names chosen in the area chain: provinceId and cityId feed the next lookup, the
     * three names build the label, and only countyId is sent on save.
     */
    private String provinceId = "";
    private String cityId = "";
    private String cityName = "";
    private String countyId = "";
    private String countyName = "";
    private String provinceName = "";
    /**
     * Empty or null means a new address is being created; otherwise it holds the id of the record
     * being edited.
     */
    private String id = "";

    @Override
    public void init() {
        tvTitle.setText("收件人");
    }

    @Override
    public void doWork() {
        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats null
        // and "" alike, so both cases mean create mode.
        id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)) {
            mPresenter.editaddress(id);
        }
    }

    @Override
    public void insertAddress(int status, String msg) {
        // Only status 1 closes the screen with RESULT_OK; the message is shown as a toast either
        // way, so a failure leaves the form open for another try.
        if (status == 1) {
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
                // Starts the chain at level 1 with an empty parent id, which requests the
                // top-level list.
                getAera(1, "");
                break;
            case R.id.tv_save:
                // Edit mode is chosen by the presence of id. countyId comes from either the last
                // area pick or the loaded record, so it stays empty if a new address is saved
                // without picking an area; the checkbox is sent as 1 when checked and 0 otherwise.
                if (TextUtils.isEmpty(id)) {
                    mPresenter.insertAddress(etName.getText().toString(), etPhone.getText().toString(),
                            countyId, etAddress.getText().toString(), etPostCode.getText().toString(), chkDefault.isChecked() ? 1 : 0);
                } else {
                    mPresenter.insertAddressPost(id, etName.getText().toString(), etPhone.getText().toString(),
                            countyId, etAddress.getText().toString(), etPostCode.getText().toString(), chkDefault.isChecked() ? 1 : 0);

                }
                break;
        }

    }

    private void getAera(int level, String pid) {
        mPresenter.indexress(level, pid);
    }

    // level: 1 = province, 2 = city, 3 = county; each pick loads the next level
    @Override
    public void indexress(int status, String msg, final List<AeraBean> datas, final int level) {

        // On failure the presenter passes a null list and the error text, which is shown below; a
        // success with a null list returns without showing a menu.
        if (status == 1) {
            List<String> arrs = new ArrayList<>();
            if (datas == null) {
                return;
            } else {
                // Names are added in the same order as datas, so the menu index picked by the user
                // maps straight back to datas.get(index).
                for (AeraBean data : datas) {
                    arrs.add(data.getName());
                }
            }

            switch (level) {
                case 1:

                    BottomMenu.show(this, "省份", arrs, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            // Each listener reads the datas list captured for this level, so the
                            // ids always come from the list the menu was built from.
                            provinceId = datas.get(index).getId();
                            provinceName = datas.get(index).getName();
                            mPresenter.indexress(2, provinceId);
                        }
                    });
                    break;
                case 2:
                    BottomMenu.show(this, "城市", arrs, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            cityId = datas.get(index).getId();
                            cityName = datas.get(index).getName();

                            mPresenter.indexress(3, cityId);
                        }
                    });
                    break;
                case 3:
                    BottomMenu.show(this, "县区", arrs, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            countyId = datas.get(index).getId();
                            countyName = datas.get(index).getName();
                            // The postcode request answers through postcode(), which overwrites
                            // etPostCode; the label joins the three names with no separator, so
                            // picks "A", "B", "C" show "ABC".
                            mPresenter.postcode(countyId);
                            tvAera.setText(provinceName + cityName + countyName);
                        }
                    });
                    break;
            }


        } else {
            ToastUtils.showShort(msg);
        }

    }

    @Override
    public void postcode(int status, String msg, String postcode) {
        if (status == 1) {
            // Replaces whatever postcode the user typed with the one looked up for the county.
            etPostCode.setText(postcode);
        } else {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void editaddress(int status, String msg, AddressBean bean) {
        // The presenter passes null when the fetch fails, so a failed load closes the screen with
        // a toast; status is not checked here.
        if (bean == null) {
            finish();
            ToastUtils.showShort("未获取到地址详情");
            return;
        }
        etName.setText(bean.getAdd_name());
        etPhone.setText(bean.getAdd_phone());
        tvAera.setText(bean.getMerger_name());
        etAddress.setText(bean.getAdd_address());
        etPostCode.setText(bean.getZip_code());
        // is_default 1 checks the box; any other value leaves it unchecked.
        chkDefault.setChecked(bean.getIs_default() == 1);
        // Keeping the stored area_id lets a save without a new area pick send the existing area,
        // while tvAera shows the stored merger_name until a new pick replaces it.
        this.countyId = bean.getArea_id();
    }

    @Override
    public int layoutId() {
        return R.layout.add_address_layout;
    }

    @OnClick(R.id.tv_query_postcode)
    public void onViewClicked() {
        // Opens a web page for looking up postcodes, so the user can find one to type in by hand.
        YouBianWebviewActivity.start(getContext(),"邮编查询",Urls.youbian);
    }
}
