/*
 * Collects the second step of sign-up: avatar, nickname, real name, sex, address and postal code.
 * It submits them through the presenter together with the phone and password that the intent hands
 * over. The address is picked in a cascade. Tapping the address field asks for provinces (type 1),
 * choosing one asks for its cities (type 2), and choosing a city asks for its counties (type 3).
 * Choosing a county fills the address text and asks for that county's postal code. Replies come
 * back through the contract's view callbacks, which share the chosen ids and names kept in fields.
 */
package com.quareto.chalingjie.account.register2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quareto.chalingjie.R;
import com.quareto.chalingjie.main.MainActivity;
import com.quareto.chalingjie.mine.address.addaddress.AeraBean;
import com.quareto.chalingjie.mvp.MVPBaseActivity;
import com.quareto.chalingjie.Urls;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RRadioButton;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

import top.zenriza.library.utils.file.FileUpload;
import top.zenriza.library.utils.image.LImage;

public class Register2Activity extends MVPBaseActivity<Register2Contract.View
        , Register2Presenter> implements Register2Contract.View {

    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.et_realname)
    EditText etRealname;
    @BindView(R.id.rb_nan)
    RRadioButton rbNan;
    @BindView(R.id.rb_nv)
    RRadioButton rbNv;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_postCode)
    EditText etPostCode;
    @BindView(R.id.tv_submit)
    RTextView tvSubmit;

    private String phone = "";
    private String pwd = "";
    /**
     * URL returned by the avatar upload; it stays empty until an upload succeeds and is sent as
     * portrait on submit.
     */
    private String headurl = "";
    /**
     * 1 stands for the male button and 0 for the female button; it starts at 1, is sent as gender,
     * and is saved across recreation.
     */
    private int sexInt = 1;

    @Override
    public void doWork() {
        // Replaces the empty defaults with the extras set by the previous screen; these values are
        // sent unchanged on submit.
        phone = getIntent().getStringExtra("phone");
        pwd = getIntent().getStringExtra("pwd");
    }

    @Override
    public void preserve(int code, String msg) {
        // Code 1 is the presenter's success marker, and only then does the caller get RESULT_OK
        // and MainActivity open; the message is toasted in both cases.
        if (code == 1) {
            setResult(RESULT_OK);
            mPresenter.goToActivity(MainActivity.class, true);
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void indexress(int code,String msg, List<AeraBean> list, final int type) {
        if (code == 1) {
            final List<String> list2 = new ArrayList<>();
            // Guards a successful reply that carried no list, in which case no menu is shown.
            if (list == null) {
                return;
            }
            // Menu labels keep the order of list, so the clicked index picks the matching bean.
            for (AeraBean aeraBean : list){
                list2.add(aeraBean.getName());
            }
            // type is the level the presenter was asked for and handed back, and it chooses the
            // next step of the cascade.
            switch (type) {
                case 1:
                    BottomMenu.show(Register2Activity.this,"省份",list2,new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            provinceId = list.get(index).getId();
                            provinceName = list.get(index).getName();
                            // Asks for the cities of the chosen province; that reply comes back
                            // here with type 2.
                            mPresenter.indexress(2, provinceId);
                        }
                    });
                    break;
                case 2:
                    BottomMenu.show(Register2Activity.this, "城市", list2, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            cityId = list.get(index).getId();
                            cityName = list.get(index).getName();
                            mPresenter.indexress(3, cityId);
                        }
                    });
                    break;
                case 3:
                    BottomMenu.show(Register2Activity.this, "县区", list2, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            countyId = list.get(index).getId();
                            countyName = list.get(index).getName();
                            // The county is the last level: it starts the postal-code lookup and
                            // writes the joined names, so province A, city B and county C become
                            // "ABC" with no separators.
                            mPresenter.postcode(countyId);
                            etAddress.setText(provinceName + cityName + countyName);
                        }
                    });
            }
        }else {
            ToastUtils.showShort(msg);
        }
    }
    private void getAera(int type, String id){
        mPresenter.indexress(type, id);
    }
    /**
     * Selections of the address cascade, filled level by level in indexress and read when the
     * county is chosen.
     */
    private String provinceId = "";
    private String provinceName = "";
    private String cityId = "";
    private String cityName = "";
    private String countyId = "";
    private String countyName = "";

    @Override
    public void postcode(int code,String msg, String zip_code) {
        if (code == 1) {
            etPostCode.setText(zip_code);
        }else {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click methods to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("phone", phone);
        outState.putString("pwd", pwd);
        outState.putString("headurl", headurl);
        outState.putString("nickname", etNickname.getText().toString());
        outState.putString("realname",etRealname.getText().toString());
        outState.putInt("sex", sexInt);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        phone = savedInstanceState.getString("phone","");
        pwd = savedInstanceState.getString("pwd", "");
        etNickname.setText(savedInstanceState.getString("nickname",""));
        etRealname.setText(savedInstanceState.getString("realname", ""));
        sexInt = savedInstanceState.getInt("sex", 1);
        // Checks the radio button that matches the restored sex; any other value leaves the group
        // as it was.
        switch (sexInt) {
            case 0:
                rgSex.check(rbNv.getId());
                break;
            case 1:
                rgSex.check(rbNan.getId());
        }
        headurl = savedInstanceState.getString("headurl","");
        // The avatar is reloaded only when an upload had succeeded before the state was saved.
        if (!TextUtils.isEmpty(headurl)) {
            LImage.load(ivHead, headurl);
        }
    }

    @OnClick({R.id.iv_head, R.id.tv_submit, R.id.rb_nan, R.id.rb_nv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // Picks an image and uploads the first result; on success it shows the image and
                // keeps the returned URL for submit, and upload errors are only toasted.
                LImage.selectImage(this, new OnResultCallbackListener() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        String path = result.get(0).getPath();
                        FileUpload.upload(Urls.upload, path, new FileUpload.CallBack() {
                            @Override
                            public void onSuccess(String url) {
                                LImage.load(ivHead, url);
                                headurl = url;
                            }

                            @Override
                            public void onFaild(String msg) {
                                ToastUtils.showShort(msg);
                            }
                        });
                    }
                });
                break;
            case R.id.rb_nan:
                // The group is checked by hand and sexInt is kept in step with it, because submit
                // reads sexInt and not the group.
                rgSex.check(view.getId());
                sexInt = 1;
                break;
            case R.id.rb_nv:
                rgSex.check(view.getId());
                sexInt = 0;
                break;
            case R.id.tv_submit:
                // The password fills both pwd and pwds, and the text fields are sent as typed.
                mPresenter.preserve(phone, pwd, pwd, headurl, etNickname.getText().toString()
                        , etRealname.getText().toString(), sexInt
                        , etAddress.getText().toString(), etPostCode.getText().toString());
                break;
        }
    }

    @Override
    public void init() {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_register2;
    }


    @OnClick(R.id.et_address)
    public void onViewClicked() {
        // Starts the address cascade at the province level, sending an empty id as pid.
        getAera(1, "");
    }
}
