/*
 * Splash screen that starts loading the "insert_welcome" ad, and after three seconds hands
 * insertManager to CoreSDK.showThenDoSth. The callback it passes opens MainActivityTEP and
 * finishes this screen. The handler and runnable form the timer, and onDestroy removes the pending
 * runnable so goHome does not run after the screen is destroyed.
 */
package com.garnobex.veosv.tattoo.asdf;

import android.content.Intent;
import android.os.Handler;

import com.core.corelibrary_v2.CoreSDK;
import com.garnobex.veosv.tattoo.R;
import com.garnobex.veosv.tattoo.vcbcvxbxc.TEPLogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class WelcomeActivityTEP extends TEPBaseActivity {
    private Handler handler = new Handler();
    Runnable myTimerRun = new Runnable() {
        public void run() {
            goHome();
        }
    };
    @Override
    protected int bindLayout() {
        return R.layout.activity_welcome;
    }

    protected void initDate() {
        super.initDate();
        insertManager.load("insert_welcome");
        TEPLogUtils.d("--Galaxy Overlay--" + "activity--" + this.getClass().getName());
        // goHome is scheduled 3000 ms after setup, on the main thread's handler.
        handler.postDelayed(myTimerRun, 3000);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the welcome screen is shown
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null && myTimerRun != null) {
            handler.removeCallbacks(myTimerRun);
        }
    }

    private void goHome() {
        CoreSDK.showThenDoSth(insertManager, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Intent intent = new Intent(WelcomeActivityTEP.this, MainActivityTEP.class);
                startActivity(intent);
                finish();
                return null;
            }
        });
    }
}
