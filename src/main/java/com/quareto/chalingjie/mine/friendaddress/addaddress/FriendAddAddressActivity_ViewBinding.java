/*
 * Wires FriendAddAddressActivity to its layout for ButterKnife. It looks up each annotated view by
 * id, casts it to the field's type, and sets it on the activity. Four views also get click
 * listeners that call the activity's onViewClicked handlers. unbind reverses this by clearing
 * every field and listener, and it can run only once per binding.
 */
package com.quareto.chalingjie.mine.friendaddress.addaddress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quareto.chalingjie.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public class FriendAddAddressActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs. Setting it to null then marks the binding as
     * used up.
     */
    private FriendAddAddressActivity target;

    /**
     * These four views are kept only so that unbind can remove their click listeners.
     */
    private View ivBackView;
    private View tvAeraView;
    private View tvSaveView;
    private View tvQueryPostcodeView;

    public FriendAddAddressActivity_ViewBinding(FriendAddAddressActivity target) {
        // With only an activity, the views are searched for under the window's decor view, so the
        // layout must already be set on that window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws when an id is missing from the layout, so every field listed here
     * must exist in add_address_layout.
     */
    public FriendAddAddressActivity_ViewBinding(final FriendAddAddressActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener lets one tap through and ignores repeat taps until the main
        // thread's next frame, so a quick double tap on save sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that have no click handler are only looked up and cast. They are not stored for
        // later cleanup.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", RTextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", REditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", REditText.class);
        view = Utils.findRequiredView(source, R.id.tv_aera, "field 'tvAera' and method 'onViewClicked'");
        target.tvAera = Utils.castView(view, R.id.tv_aera, "field 'tvAera'", RTextView.class);
        tvAeraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", REditText.class);
        target.etPostCode = Utils.findRequiredViewAsType(source, R.id.et_postCode, "field 'etPostCode'", REditText.class);
        target.chkDefault = Utils.findRequiredViewAsType(source, R.id.chk_default, "field 'chkDefault'", RCheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", RTextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutTitlebar = Utils.findRequiredViewAsType(source, R.id.layout_titlebar, "field 'layoutTitlebar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_query_postcode, "field 'tvQueryPostcode' and method 'onViewClicked'");
        target.tvQueryPostcode = Utils.castView(view, R.id.tv_query_postcode, "field 'tvQueryPostcode'", TextView.class);
        tvQueryPostcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The postcode link calls the no-argument onViewClicked overload, while the other
                // three views call the overload that takes a View.
                target.onViewClicked();
            }
        });
        target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", RLinearLayout.class);
    }

    @Override
    public void unbind() {
        FriendAddAddressActivity target = this.target;
        if (target == null) {
            // A second call throws instead of silently doing nothing, because the target has
            // already been set to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.etName = null;
        target.etPhone = null;
        target.tvAera = null;
        target.etAddress = null;
        target.etPostCode = null;
        target.chkDefault = null;
        target.tvSave = null;
        target.layoutTitlebar = null;
        target.tvQueryPostcode = null;
        target.llDefault = null;

        // Removes the listeners so the views no longer hold references to the closed activity
        // through the anonymous classes.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvAeraView.setOnClickListener(null);
        tvAeraView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        tvQueryPostcodeView.setOnClickListener(null);
        tvQueryPostcodeView = null;
    }
}
