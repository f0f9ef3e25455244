/*
 * Shows one saved work full screen from the file path passed in the "img_url" extra, and lets the
 * user share it or delete it. The path read in initDate is the state the rest of the screen
 * shares: the share branch builds a stream URI from it, and the delete dialog removes the file,
 * its media store row and its TEPMyCreation records by it before reporting RESULT_OK and
 * finishing.
 */
package com.garnobex.veosv.tattoo.asdf;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garnobex.veosv.tattoo.R;
import com.garnobex.veosv.tattoo.dsfasfe.TEPMyCreation;

import java.io.File;

import org.litepal.LitePal;

public class TEPCreationDetailActivity extends TEPBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.rl_banner_root)
    RelativeLayout rlBannerRoot;
    /**
     * Path of the shown image. It is null or empty when the extra is missing, and then the share
     * button does nothing.
     */
    private String path;
    /**
     * A new dialog is created each time the delete dialog opens, and the yes and no handlers
     * dismiss it through this field.
     */
    private AlertDialog dialog;

    @Override
    protected int bindLayout() {
        return R.layout.activity_creation_detail;
    }

    @Override
    protected void initDate() {

        Intent intent = getIntent();
        if (intent != null) {
            path = intent.getStringExtra("img_url");
            if (!TextUtils.isEmpty(path)) {
                Glide.with(this)
                        .asBitmap()
                        .load(path)
                        .into(iv);
            }
        }
        // The ad slot is loaded into the banner root whether or not an image path was found.
        nativeManager.load("native_create_detail", 1, rlBannerRoot);
    }

    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                showDeleteDialog();
                break;
            case R.id.iv_share:
                if (TextUtils.isEmpty(path)) return;
                Uri imageUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    imageUri = FileProvider.getUriForFile(mContext,
                            mContext.getApplicationContext().getPackageName() + ".fileProvider", new File(path));
                else
                    imageUri = Uri.fromFile(new File(path));
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                // The chooser lets the user pick the receiving app each time, titled with
                // share_title.
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_title)));
                break;
        }
    }

    private void showDeleteDialog() {
        View view = View.inflate(this, R.layout.delete_dialog, null);
        RelativeLayout rlDeleteBanner = view.findViewById(R.id.rl_delete_banner);

        view.findViewById(R.id.iv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = new File(path);
                try {
                    if (file.exists()) {
                        String filePath = file.getPath();
                        // Only these three extensions are deleted. Any other existing file still
                        // closes the screen, but nothing is deleted and no result is set.
                        if (filePath.endsWith(".jpg") ||
                                filePath.endsWith(".png") ||
                                filePath.endsWith(".bmp")) {
                            // This is the number of media store rows removed for this exact path.
                            // Zero shows the failure toast only if the file could not be deleted.
                            int v_in = getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.ImageColumns.DATA + "= ?", new String[]{filePath});
                            // The file is deleted directly, whatever the media store delete
                            // returned.
                            file.delete();
                            // Every TEPMyCreation row whose path column equals this path is
                            // removed, so the caller's list no longer shows it.
                            LitePal.deleteAll(TEPMyCreation.class, "path = ?", path);
                            setResult(RESULT_OK);
                            if (v_in > 0) {
                                if (file.exists())
                                    file.delete();
                            } else if (file.exists()) {
                                Toast.makeText(TEPCreationDetailActivity.this, getString(R.string.delete_fail), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // This is reached for every existing file, whether or not it was an image
                        // that got deleted.
                        dialog.dismiss();
                        finish();
                    } else {
                        // A work whose file is already gone still loses its record.
                        LitePal.deleteAll(TEPMyCreation.class, "path = ?", path);
                        setResult(RESULT_OK);
                        dialog.dismiss();
                        finish();
                    }
                } catch (Exception e) {
                    // On any exception the dialog stays open and the screen is not finished.
                    e.printStackTrace();
                }
            }
        });
        view.findViewById(R.id.iv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The field is assigned before show, so it is set by the time either button can be tapped.
        dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.getWindow().setWindowAnimations(R.style.dialog_animation);
        // Only the two buttons close the dialog; a touch outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The view is set after show() so it replaces the content AlertDialog builds when first
        // shown.
        dialog.getWindow().setContentView(view);
    }
}
