/*
 * Lists the device's photo folders. initDate loads the ad units, hides the save icon, binds an
 * empty list to TEPDirsAdapter and calls getPhotos. The TEPMediaStoreHelper callback in getPhotos
 * fills that same list in place and notifies the adapter while a loading dialog is shown. Tapping
 * a row maps the adapter position back to a folder and, through CoreSDK.showThenDoSth with
 * insertManager, opens PhotoSelectActivityTEP with that folder. Back and the back icon both finish
 * through the same call.
 */
package com.garnobex.veosv.tattoo.asdf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.core.corelibrary_v2.CoreSDK;
import com.garnobex.veosv.tattoo.R;
import com.garnobex.veosv.tattoo.ddpt.TEPDirsAdapter;
import com.garnobex.veosv.tattoo.dsfasfe.TEPPhotoDirectory;
import com.garnobex.veosv.tattoo.vcbcvxbxc.TEPLogUtils;
import com.garnobex.veosv.tattoo.vcbcvxbxc.TEPMediaStoreHelper;
import com.garnobex.veosv.tattoo.vvsadf.TEPLoadingProgressDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 相簿目录列表
 * */
public class PhotoDirListActivityTEP extends TEPBaseActivity {


    @BindView(R.id.ll_ad)
    LinearLayout llAd;
    @BindView(R.id.rv_dirs)
    RecyclerView rvDirs;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    /**
     * The adapter shares this list by reference, so it is only cleared and refilled, never
     * replaced.
     */
    private List<TEPPhotoDirectory> datas;
    private TEPDirsAdapter dirsAdapter;
    private TEPLoadingProgressDialog dialog;


    @Override
    protected int bindLayout() {
        return R.layout.activity_photo_dir_list;
    }


    @Override
    protected void initDate() {
        super.initDate();
        insertManager.load("insert_dir_select");
        nativeManager.load("native_dir_select", 1, llAd);
        dialog=new TEPLoadingProgressDialog(this);
        ivSave.setVisibility(View.GONE);
        datas = new ArrayList<>();
        dirsAdapter = new TEPDirsAdapter(this, datas, nativeManager);
        rvDirs.setLayoutManager(new LinearLayoutManager(this));
        rvDirs.setAdapter(dirsAdapter);
        getPhotos();
    }

    @Override
    protected void initLisener() {
        super.initLisener();
        dirsAdapter.setOnItemClickLisener(new TEPDirsAdapter.onItemClickLisener() {
            @Override
            public void onItemClick(int position) {
                // Each block of five adapter positions is counted as holding one row that is not a
                // folder, so one is subtracted per full block of five. For example, position 7
                // gives 7/5 = 1 and folder index 6; position 12 gives 2 and index 10.
                int adCont = position / 5;
                position = position - adCont;
                final TEPPhotoDirectory data = datas.get(position);
                if (data != null) {
                    goPhoto(data);
                }
            }
        });
    }

    private void goPhoto(final TEPPhotoDirectory data) {
        CoreSDK.showThenDoSth(insertManager, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Intent intent = new Intent(PhotoDirListActivityTEP.this, PhotoSelectActivityTEP.class);
                // The folder object itself travels in the intent under the key data, which
                // requires TEPPhotoDirectory to be Serializable or Parcelable for putExtra to
                // accept it.
                intent.putExtra("data", data);
                startActivity(intent);
                return null;
            }
        });
    }

    private void getPhotos() {
        // The dialog is shown only if it is not already visible and is dismissed in the callback,
        // so repeated calls don't stack dialogs.
        if(!dialog.isShowing()){
            dialog.show();
            TEPLogUtils.d("----show--dialog--");
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_gif", false);
        TEPMediaStoreHelper.getPhotoDirs(this, bundle, new TEPMediaStoreHelper.PhotosResultCallback() {
            @Override
            public void onResultCallback(List<TEPPhotoDirectory> dirs) {
                TEPLogUtils.d("----onResultCallback--"+dirs.get(0).getPhotos().size());
                // Clearing before addAll replaces the previous result instead of appending to it,
                // which keeps the adapter's rows in step with the latest scan.
                datas.clear();
                datas.addAll(dirs);
                dirsAdapter.notifyDataSetChanged();
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        CoreSDK.showThenDoSth(insertManager, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                finish();
                return null;
            }
        });
    }

    @Override
    public void onBackPressed() {
        CoreSDK.showThenDoSth(insertManager, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                finish();
                return null;
            }
        });
    }
}
