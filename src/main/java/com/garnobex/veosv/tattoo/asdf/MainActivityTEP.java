/*
 * Home screen that starts the photo flow. The camera button captures to a timestamped file, crops
 * it with uCrop, and sends the cropped file's path to PhotoEditActivityTEP; the gallery button
 * opens PhotoDirListActivityTEP. Both buttons pass through checkSDPermissions first. A missing
 * permission makes the request asynchronous, so openGallery records which action to resume in
 * onRequestPermissionsResult or, after a trip to system settings, in onActivityResult. Back shows
 * an exit dialog with a banner instead of closing at once.
 */
package com.garnobex.veosv.tattoo.asdf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.core.corelibrary_v2.CoreSDK;
import com.core.corelibrary_v2.ad.CoreBanner;
import com.garnobex.veosv.tattoo.R;
import com.garnobex.veosv.tattoo.vcbcvxbxc.TEPConstants;
import com.garnobex.veosv.tattoo.vcbcvxbxc.TEPPathUtils;
import com.garnobex.veosv.tattoo.vcbcvxbxc.TEPPermissionUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 首页
 */
public class MainActivityTEP extends TEPBaseActivity {


    @BindView(R.id.ll_ad)
    LinearLayout llAd;
    @BindView(R.id.ll_my)
    LinearLayout llMy;
    @BindView(R.id.ll_gift)
    LinearLayout llGift;
    /**
     * Starts true so that below Android M, where checkSDPermissions never changes it, both buttons
     * act at once. It turns false only while a request is pending or a permission is refused.
     */
    private boolean hasPermission = true;
    private static final int REQUEST_PERMISSION = 100;
    /**
     * Records which button triggered the permission check (true for gallery, false for camera), so
     * a grant that arrives later resumes the right action.
     */
    private boolean openGallery = true;

    private static final int REQUEST_TAKE_PHOTO = 111;
    private File imgFile;
    private Uri imgUri;
    private AlertDialog dialog;
    private static final int REQUEST_CODE_PERMISSIONHEAD= 11;
    private CoreBanner coreBanner;


    @Override
    protected int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initDate() {
        super.initDate();
        CoreSDK.startCoreService(getApplicationContext());
        insertManager.load("insert_main");
        nativeManager.load("native_main_big", 3, llAd);
        coreBanner = new CoreBanner(this);
    }

    @Override
    protected void initLisener() {
        super.initLisener();
    }


    private void checkSDPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If any one of the three permissions is missing, all three are requested. The call
            // returns at once with hasPermission false, so the caller skips its action until the
            // grant result arrives.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSION);
            }
        }
    }

    /**
     * 调用相机
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The name carries the time down to the second as fourteen digits, so two captures within
        // the same second share one file name.
        String tempPath = "photo_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + ".jpg";
        imgFile = new File(Environment.getExternalStorageDirectory(), tempPath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imgUri = FileProvider.getUriForFile(this, "com.garnobex.tattoo.editor.veosv.fileProvider", imgFile);
        } else {
            imgUri = Uri.fromFile(imgFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }


    /**
     * 跳转到相册页
     */
    private void openGalleryPage() {
        Intent intent = new Intent(this, PhotoDirListActivityTEP.class);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // The flag is reset to true and then cleared by any single denial, so the pending
            // action resumes only if every requested permission was granted. An empty grantResults
            // array leaves it true.
            hasPermission = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (int grantResult : grantResults)
                    if (grantResult == PackageManager.PERMISSION_DENIED)
                        hasPermission = false;
                if (!hasPermission) {
                    // On refusal, the OK button dismisses the dialog and opens the permission
                    // settings through TEPPermissionUtils with REQUEST_CODE_PERMISSIONHEAD, which
                    // is the code that onActivityResult rechecks on.
                    showAlertDialog(getString(R.string.permission), getString(R.string.sd_camera), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            TEPPermissionUtils.settingPermissionActivity(MainActivityTEP.this, REQUEST_CODE_PERMISSIONHEAD);
                        }
                    }, getString(R.string.ok), null, getString(R.string.cancel));
                }
            }
            if (hasPermission) {
                // openGallery picks the action to resume, because the click handler had already
                // returned before the grant arrived.
                if (openGallery) {
                    openGalleryPage();
                } else {
                    openCamera();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the settings screen there is no grant array, so the three permissions
        // are checked directly. A permission that is still missing reopens the same dialog, which
        // lets the user loop until they grant it or cancel.
        if (requestCode == REQUEST_CODE_PERMISSIONHEAD) {
            hasPermission = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                    showAlertDialog(getString(R.string.permission), getString(R.string.sd_camera), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            TEPPermissionUtils.settingPermissionActivity(MainActivityTEP.this, REQUEST_CODE_PERMISSIONHEAD);
                        }
                    }, getString(R.string.ok), null, getString(R.string.cancel));
                }
            }
            if (hasPermission) {
                if (openGallery) {
                    openGalleryPage();
                } else {
                    openCamera();
                }
            }
        }
        // A successful crop yields the output URI that was set in getOutputUri. TEPPathUtils turns
        // that URI into a file path for PhotoEditActivityTEP.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK && data != null) {
            final Uri resultUri = UCrop.getOutput(data);
            String path = TEPPathUtils.getPath(MainActivityTEP.this, resultUri);
            openPhotoEdit(path);
        }

        if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            Toast.makeText(this, R.string.ucrop_fail, Toast.LENGTH_SHORT).show();
        }

        // The camera writes into imgFile, so the path comes from that field rather than from data.
        // Cropping then starts through goPhotoEdit.
        if (resultCode == RESULT_OK && requestCode == REQUEST_TAKE_PHOTO ) {
            onPhotoTaken(imgFile.getAbsolutePath());
        }
    }

    private void openPhotoEdit(String path) {
        Intent intent = new Intent(this, PhotoEditActivityTEP.class);
        intent.putExtra("imagurl", path);
        startActivity(intent);
    }


    /**
     * Crops from the source URI into a new file from getOutputUri, with every gesture allowed on
     * all three tabs and a white toolbar with back and save icons. The result comes back to
     * onActivityResult under UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri uri) {
        UCrop uCrop = UCrop.of(uri, getOutputUri());
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.ALL, UCropActivity.ALL, UCropActivity.ALL);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.color_white));
        options.setToolbarTitle(getResources().getText(R.string.cut).toString());
        options.setToolbarCancelDrawable(R.drawable.iv_back);
        options.setToolbarCropDrawable(R.drawable.iv_save);
        options.setRootViewBackgroundColor(getResources().getColor(R.color.color_black));
        uCrop.withOptions(options);
        uCrop.start(this);
    }


    /**
     * Builds PARENT_PATH/compress/<millis>.jpg and creates the folder on first use. For example, a
     * crop started at 1234 ms writes 1234.jpg.
     */
    private Uri getOutputUri() {
        File fileDir = new File(TEPConstants.PARENT_PATH, "compress");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        File file = new File(fileDir.getAbsolutePath(), System.currentTimeMillis() + ".jpg");
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }


    private void goPhotoEdit(final String path) {
        CoreSDK.showThenDoSth(insertManager, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                File srcFile = new File(path);
                Uri sourceUri = Uri.fromFile(srcFile);
                startCrop(sourceUri);
                return null;
            }
        });
    }

    private void onPhotoTaken(String absolutePath) {
//        完成拍照，进入拍照后编辑界面
        goPhotoEdit(absolutePath);
    }
    private void openPrivacyPolicy() {
        Uri uri = Uri.parse("https://policy.example/privacy");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    private void showExitDialog() {
        View view = View.inflate(this, R.layout.exit_dialog, null);
        RelativeLayout rlExitTv = view.findViewById(R.id.rl_exit_banner);
        coreBanner.load("native_finish",3,rlExitTv);
        // Both listeners read the dialog field when they are tapped, and by then the field has
        // been assigned further below.
        view.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                MainActivityTEP.this.finish();
            }
        });
        view.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.getWindow().setWindowAnimations(R.style.dialog_animation);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The custom view is set after show() because an AlertDialog installs its own content when
        // it is first shown, and that would replace a view set earlier.
        dialog.getWindow().setContentView(view);
    }

    @OnClick({R.id.iv_camera, R.id.iv_gallery, R.id.ll_my, R.id.ll_gift,R.id.privacyPolicy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_camera:
                // Camera and gallery set openGallery before the check so a deferred grant resumes
                // the right action. If the permissions are already held, the action runs right
                // here.
                openGallery = false;
                checkSDPermissions();
                if (hasPermission) {
                    openCamera();
                }
                break;
            case R.id.iv_gallery:
                openGallery = true;
                checkSDPermissions();
                if (hasPermission) {
                    openGalleryPage();
                }
                break;
            case R.id.ll_my:
                startActivity(new Intent(MainActivityTEP.this, TEPCreationActivity.class));
                break;
            case R.id.ll_gift:
                // A gift tap shows insert_main if it has loaded; otherwise it only starts loading
                // it, so a later tap can show it.
                if (insertManager.isLoaded()) {
                    insertManager.show();
                } else {
                    insertManager.load("insert_main");
                }
                break;
            case R.id.privacyPolicy:
                openPrivacyPolicy();
                break;
        }
    }
}
