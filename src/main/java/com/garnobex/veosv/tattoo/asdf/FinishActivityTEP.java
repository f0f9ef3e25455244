/*
 * End-of-flow screen that loads the insert_finish and native_finish units into insertManager and
 * nativeManager when its data is initialized. Yes passes a callback to CoreSDK.showThenDoSth
 * together with insertManager, and that callback only closes this screen. Cancel and Back both go
 * through goHome, whose callback opens MainActivityTEP before finishing this activity.
 */
package com.garnobex.veosv.tattoo.asdf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.core.corelibrary_v2.CoreSDK;
import com.garnobex.veosv.tattoo.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FinishActivityTEP extends TEPBaseActivity {


    @BindView(R.id.ll_ad)
    LinearLayout llAd;


    @Override
    protected int bindLayout() {
        return R.layout.activity_finish;
    }


    @Override
    protected void initDate() {
        super.initDate();
        insertManager.load("insert_finish");
        nativeManager.load("native_finish", 3, llAd);
    }

    @OnClick({R.id.iv_yes, R.id.iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                goHome();
                break;
            case R.id.iv_yes:
                CoreSDK.showThenDoSth(insertManager, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        FinishActivityTEP.this.finish();
                        return null;
                    }
                });
                break;
        }
    }

    @Override
    public void onBackPressed() {
        goHome();
    }


    private void goHome() {
        CoreSDK.showThenDoSth(insertManager, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // MainActivityTEP is started before finish(), so the user sees the home screen
                // next rather than whatever activity sat below this one.
                Intent intent = new Intent(FinishActivityTEP.this, MainActivityTEP.class);
                startActivity(intent);
                FinishActivityTEP.this.finish();
                return null;
            }
        });
    }
}
