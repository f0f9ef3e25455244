/*
 * Shows the photos of one album in a three-column grid, where every tenth cell spans a full row,
 * and sends the tapped photo through uCrop cropping to PhotoEditActivityTEP. initDate reads the
 * album from the intent and builds the grid. initLisener then maps each tapped grid position back
 * to an index in the photo list. onActivityResult picks up the cropped file. Starting a crop and
 * leaving the screen, by the back icon or the back key, all run through CoreSDK.showThenDoSth with
 * the shared insertManager.
 */
package com.garnobex.veosv.tattoo.asdf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.core.corelibrary_v2.CoreSDK;
import com.garnobex.veosv.tattoo.R;
import com.garnobex.veosv.tattoo.ddpt.TEPPhotoAdapter;
import com.garnobex.veosv.tattoo.dsfasfe.TEPPhoto;
import com.garnobex.veosv.tattoo.dsfasfe.TEPPhotoDirectory;
import com.garnobex.veosv.tattoo.vcbcvxbxc.TEPConstants;
import com.garnobex.veosv.tattoo.vcbcvxbxc.TEPPathUtils;
import com.garnobex.veosv.tattoo.vvvu.TEPReyclerViewItemDecoration;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PhotoSelectActivityTEP extends TEPBaseActivity {
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.ll_ad)
    LinearLayout llAd;

    /**
     * Album taken from the "data" extra; its photo list backs the grid and is also kept in datas.
     */
    private TEPPhotoDirectory directory;
    private TEPPhotoAdapter adapter; //RecyclerView的适配器
    /**
     * Indexed with the adjusted position from onItemClick, not with the raw grid position.
     */
    private List<TEPPhoto> datas;//创建一个集合来保存RecyclerView条目的数据
    @Override
    protected int bindLayout() {
        return R.layout.activity_photo_select;
    }

    //初始化数据
    @Override
    protected void initDate() {
        super.initDate();
        // Nothing in this class handles the save icon, so it is hidden.
        ivSave.setVisibility(View.GONE);

        insertManager.load("insert_photo_select");
        nativeManager.load("native_photo_select", 1, llAd);
        //获取上一个界面传过来的相册数据
        directory = (TEPPhotoDirectory) getIntent().getSerializableExtra("data");
        // Without an album the grid stays empty and adapter stays null. TEPBaseActivity.onCreate
        // calls initLisener right after this method, and its null check then returns early too.
        if (directory == null) {
            return;
        }
        //将directory中的照片集合取出
        datas = directory.getPhotos();
        //创建RecyclerView的适配器对象
        adapter = new TEPPhotoAdapter(this, datas, nativeManager);
        //创建网格管理器，用于给RecyclerView设置布局
        //第二个参数是列数
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        //对RecyclerView的条目进行单独设置，用于满足需求
        //RecyclerView条目占位策略，如可设置某个条目占几列
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //由于有广告条目，每第10个条目占满一行（3列），其他都是1
                if ((position + 1) % 10 == 0) {
                    return 3; //参数必须要大于等于1
                }
                return 1;
            }
        });
        //设置RecyclerView的网格布局管理器
        rvPhoto.setLayoutManager(manager);
        //给RecyclerView设置添加条目间距的处理
        rvPhoto.addItemDecoration(new TEPReyclerViewItemDecoration(this));
        //设置RecyclerView的适配器
        rvPhoto.setAdapter(adapter);
    }

    @Override
    protected void initLisener() {
        super.initLisener();
        if (adapter == null) {
            return;
        }
        //监听RecyclerView的Item的点击
        adapter.setOnItemClickLisener(new TEPPhotoAdapter.onItemClickLisener() {
            @Override
            public void onItemClick(int position) {
                //由于有广告条目，但正常情况下集合数据中是没有广告条目的，所以要对position做处理
                int truePosition = position - position / 10;
                TEPPhoto photo = datas.get(truePosition);
                // A null entry in the list is ignored instead of being cropped.
                if (photo == null) {
                    return;
                }
                //根据得到的照片对象，找到照片的路径，去拉起裁剪页面，进入到裁剪页面
                cropPhoto(photo.getPath());
            }
        });
    }

    /**
     * 用uCrop裁剪照片
     * @param path
     */
    private void cropPhoto(final String path) {
        // An empty or null path only shows a failure toast and never reaches the crop screen.
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(this, R.string.iamg_select_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        // The crop starts only when the callback handed to CoreSDK.showThenDoSth with
        // insertManager runs. The callback returns null for its Unit result.
        CoreSDK.showThenDoSth(insertManager, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                File file = new File(path);
                Uri sourceUri = Uri.fromFile(file);
                startCrop(sourceUri);
                return null;
            }
        });
    }

    /**
     * Sets uCrop's gestures, toolbar and colors, then launches its crop screen from this activity.
     * The result therefore comes back to onActivityResult under UCrop.REQUEST_CROP, with the image
     * written to the new file from createCropOutputUri.
     */
    private void startCrop(Uri sourceUri) {
        //传入两个Uri，一个代表要裁剪的图片的Uri，一个是裁剪之后保存的Uri
        UCrop uCrop = UCrop.of(sourceUri, createCropOutputUri());

        UCrop.Options options = new UCrop.Options();
        //三个标签页都允许全部手势
        options.setAllowedGestures(UCropActivity.ALL, UCropActivity.ALL, UCropActivity.ALL);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.color_white));//设置顶部栏的颜色
        options.setToolbarTitle(getResources().getText(R.string.cut).toString());//设置顶部栏的标题
        options.setToolbarCancelDrawable(R.drawable.iv_back);//设置返回键的样式
        options.setToolbarCropDrawable(R.drawable.iv_save);//设置裁剪键的样式
        options.setToolbarWidgetColor(ActivityCompat.getColor(this, R.color.color_black));
        options.setRootViewBackgroundColor(getResources().getColor(R.color.color_cut_bg));

        uCrop.withOptions(options);

        uCrop.start(this);
    }

    /**
     * 生成裁剪后的图片地址（一个Uri）
     * @return 返回获取到的地址
     */
    private Uri createCropOutputUri() {
        // Cropped images go into a "compress" folder under TEPConstants.PARENT_PATH, which is
        // created on first use.
        File parentFile = new File(TEPConstants.PARENT_PATH, "compress");
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        // The name is the current time in milliseconds plus ".jpg", so crops made in different
        // milliseconds get different files.
        File outFile = new File(parentFile.getAbsolutePath(), System.currentTimeMillis() + ".jpg");
        //根据文件的绝对路径生成一个Uri
        return Uri.fromFile(outFile);
    }

    /**
     * 裁剪完成后的回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success the output Uri is turned into a file path by TEPPathUtils and passed to the
        // edit screen. This activity is not finished, so it stays underneath.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri uri = UCrop.getOutput(data);
                String path = TEPPathUtils.getPath(this, uri);
                openPhotoEdit(path);
            }
        }
        // A uCrop error goes to MainActivityTEP and closes this screen. Any other result code,
        // such as a cancel, leaves the grid as it is.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            Toast.makeText(this, R.string.ucrop_fail, Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, MainActivityTEP.class));
            finish();
        }
    }

    /**
     * 打开照片编辑页
     * @param path
     */
    private void openPhotoEdit(String path) {
        Intent intent = new Intent(this, PhotoEditActivityTEP.class);
        // The path travels under the "imagurl" key, so the receiving screen has to read that same
        // key.
        intent.putExtra("imagurl", path);
        startActivity(intent);
    }

    //返回键的点击事件
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        CoreSDK.showThenDoSth(insertManager, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                finish();
                return null;
            }
        });
    }

    /**
     * Overrides without calling super, so the key closes the screen only when the showThenDoSth
     * callback runs finish().
     */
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
