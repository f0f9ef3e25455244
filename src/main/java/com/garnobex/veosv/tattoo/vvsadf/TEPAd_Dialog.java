/*
 * Shows a cancelable dialog that loads a banner ad into a container and offers two buttons. The
 * constructor only stores the ad and the listener. onCreate inflates the layout, binds views
 * through ButterKnife (the generated TEPAd_Dialog_ViewBinding), and then starts the ad load. Each
 * button click dismisses the dialog and forwards to the listener, and show() resizes the window
 * after it appears.
 */
package com.garnobex.veosv.tattoo.vvsadf;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.corelibrary_v2.ad.CoreBanner;
import com.garnobex.veosv.tattoo.R;

public class TEPAd_Dialog extends Dialog {

    private onDialogClickLisener onDialogClickLisener;

    private CoreBanner bannerAD;
    @BindView(R.id.ll_ad_dialog)
    LinearLayout llAdDialog;


    public TEPAd_Dialog(@NonNull Context context, CoreBanner bannerAD, onDialogClickLisener onDialogClickLisener) {
        super(context, R.style.MyDialog);
        this.bannerAD = bannerAD;
        this.onDialogClickLisener = onDialogClickLisener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ad);
        // Binding has to follow setContentView so the views exist, and precede initData, because
        // llAdDialog stays null until ButterKnife fills it.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initData();
    }

    private void initData() {
        // Loads the ad straight into the bound container, so any ad view appears inside the dialog
        // layout.
        bannerAD.load("native_photo_dialog", 3, llAdDialog);
    }


    @OnClick({R.id.tv_dialog_yes, R.id.tv_dialog_no})
    public void onViewClicked(View view) {
        // The dialog is dismissed before the callback runs, so the listener sees it closed; with a
        // null listener a click still closes it.
        if (isShowing()) {
            dismiss();
        }
        if (onDialogClickLisener == null)
            return;
        switch (view.getId()) {
            case R.id.tv_dialog_yes:
                onDialogClickLisener.onYesClick();
                break;
            case R.id.tv_dialog_no:
                onDialogClickLisener.onNoClick();
                break;
        }
    }


    /**
     * 设置window属性
     */
    @Override
    public void show() {
        // The attributes are changed after super.show(), on the window that is already showing;
        // zero decor padding lets the wrap-content size follow the layout exactly.
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }


    /**
     * For each yes or no click, exactly one of these methods is called.
     */
    public interface onDialogClickLisener {
        void onYesClick();

        void onNoClick();

    }
}
