/*
 * Shows a full-screen preview of an image whose file path comes from the "path" extra, with a
 * loading dialog up until Glide delivers or fails. The "flag" extra picks the confirm action: true
 * opens PhotoEditActivityTEP, false opens SaveSuccessActivityTEP. Back and cancel finish the
 * screen, and when flag is false they first delete the image file. Every navigation is passed as a
 * callback to CoreSDK.showThenDoSth together with insertManager, which initDate loads beforehand.
 */
package com.garnobex.veosv.tattoo.asdf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.core.corelibrary_v2.CoreSDK;
import com.garnobex.veosv.tattoo.R;
import com.garnobex.veosv.tattoo.vcbcvxbxc.TEPLogUtils;
import com.garnobex.veosv.tattoo.vvsadf.TEPLoadingProgressDialog;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PhotoPreActivityTEP extends TEPBaseActivity {

    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.ll_ad)
    LinearLayout llAd;
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    /**
     * The field name differs from its id; the binding maps iv_save_done to ivYes.
     */
    @BindView(R.id.iv_save_done)
    ImageView ivYes;

    /**
     * Created and shown in initDate, then dismissed by either Glide callback.
     */
    private TEPLoadingProgressDialog dialog;
    /**
     * May be null when the extra is absent; deleteBitmap then does nothing.
     */
    private String imagurl;
    //用来区分，拍照预览跟下方保存预览
    private Boolean flag;

    @Override
    protected int bindLayout() {
        return R.layout.activity_photo_pre;
    }

    @Override
    protected void initDate() {
        super.initDate();
        // Both ad placements are requested before any click can hand insertManager to
        // showThenDoSth.
        insertManager.load("insert_photo_pre");
        nativeManager.load("native_photo_pre", 1, llAd);
        dialog = new TEPLoadingProgressDialog(this);
        ivSave.setVisibility(View.GONE);
        dialog.show();
        imagurl = getIntent().getStringExtra("path"); //获取图片路径
        flag = getIntent().getBooleanExtra("flag", true);

        TEPLogUtils.d("-flag--" + flag);
        // When flag is false the confirm icon is replaced with the save-done drawable.
        if (!flag) {
            ivYes.setImageResource(R.drawable.iv_save_done);
        }
        // Both callbacks dismiss the dialog, so a failed load does not leave the screen blocked.
        // On failure ivPre simply gets no new image.
        Glide.with(this).asBitmap().load(imagurl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ivPre.setImageBitmap(resource);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Callers pass imagurl; the editor receives it under the "imagurl" key, not "path".
     */
    private void goPhotoEdit(String path) {
        CoreSDK.showThenDoSth(insertManager, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Intent intent = new Intent(PhotoPreActivityTEP.this, PhotoEditActivityTEP.class);
                intent.putExtra("imagurl", path);
                startActivity(intent);
                return null;
            }
        });

    }

    private void goSaveSuccess() {
        CoreSDK.showThenDoSth(insertManager, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The success screen receives the same path under the "path" key.
                Intent intent = new Intent(PhotoPreActivityTEP.this, SaveSuccessActivityTEP.class);
                intent.putExtra("path", imagurl);
                startActivity(intent);
                return null;
            }
        });
    }

    /**
     * super is not called; finish() runs inside the callback.
     */
    @Override
    public void onBackPressed() {
        CoreSDK.showThenDoSth(insertManager, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // With flag false the previewed file is deleted on leaving, so only the confirm
                // button keeps it.
                if (!flag) {
                    deleteBitmap(imagurl);
                }

                finish();
                return null;
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.iv_cancel, R.id.iv_save_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // Back and cancel share one branch with the same behavior as the system back key.
            case R.id.iv_cancel:
                CoreSDK.showThenDoSth(insertManager, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        if (!flag) {
                            deleteBitmap(imagurl);
                        }
                        finish();
                        return null;
                    }
                });

                break;

            // The confirm button's target depends on flag, which is read once in initDate.
            case R.id.iv_save_done:
                if (flag) {
                    goPhotoEdit(imagurl);
                } else {
                    goSaveSuccess();
                }
                break;
        }
    }

    /**
     * Empty or null paths and missing files are skipped; the result of delete() is not checked.
     */
    private void deleteBitmap(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }

    }
}
