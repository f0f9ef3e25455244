/*
 * Shows the saved image whose path arrives in the "path" extra, loads an interstitial and a native
 * ad slot, and leads the user back to MainActivityTEP. The back icon, the save icon (shown here
 * with a home image) and the back key all go through goHome. goHome starts the main screen and
 * finishes this one inside the CoreSDK.showThenDoSth callback. If the image fails to load, the
 * screen shows a toast and closes instead.
 */
package com.garnobex.veosv.tattoo.asdf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.core.corelibrary_v2.CoreSDK;
import com.garnobex.veosv.tattoo.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SaveSuccessActivityTEP extends TEPBaseActivity {
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.ll_ad)
    LinearLayout llAd;
    @BindView(R.id.iv_success)
    ImageView ivSuccess;

    private String imagurl;
    @Override
    protected int bindLayout() {
        return R.layout.activity_save_success ;
    }

    @Override
    protected void initDate() {
        super.initDate();
        ivSave.setImageResource(R.drawable.iv_home);

        insertManager.load("insert_success");
        nativeManager.load("native_success", 3, llAd);

        imagurl = getIntent().getStringExtra("path");
        // Loads the file as a Bitmap into a custom target. Success fills ivSuccess; failure shows
        // a toast and finishes, so a bad path closes the screen.
        Glide.with(this).asBitmap().load(imagurl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource != null) {
                    ivSuccess.setImageBitmap(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                Toast.makeText(SaveSuccessActivityTEP.this, R.string.image_select_fail, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Both ids lead to the same action, so the switch only keeps other ids from doing anything.
     */
    @OnClick({R.id.iv_back, R.id.iv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_save:
                goHome();
                break;
        }
    }

    /**
     * Does not call super, so the back key never finishes the screen directly; goHome does it.
     */
    @Override
    public void onBackPressed() {
        goHome();
    }

    /**
     * Starts MainActivityTEP and finishes this screen, but only once the callback given to
     * showThenDoSth with insertManager runs.
     */
    private void goHome() {
        CoreSDK.showThenDoSth(insertManager, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Intent intent = new Intent(SaveSuccessActivityTEP.this, MainActivityTEP.class);
                startActivity(intent);
                finish();
                return null;
            }
        });
    }
}
