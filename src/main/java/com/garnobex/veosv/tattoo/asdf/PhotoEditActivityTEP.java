/*
 * Lets the user lay picture stickers and text stickers over an image whose address comes in the
 * "imagurl" extra, then renders the result and saves it. initDate loads the base bitmap with Glide
 * and sets up three lists. Each category button fills the shared sucaidatas list from an asset
 * folder on a background task, and each tap on an item adds that picture to sv as a sticker. The
 * text panel turns the EditText into a bitmap sticker. Save runs SaveStickersTask on mainBitmap,
 * and its onPostResult writes a JPEG, records it and opens the success screen; one loading dialog
 * is shared by every async step.
 */
package com.garnobex.veosv.tattoo.asdf;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.core.corelibrary_v2.CoreSDK;
import com.garnobex.veosv.tattoo.R;
import com.garnobex.veosv.tattoo.ddpt.TEPColorAdapter;
import com.garnobex.veosv.tattoo.ddpt.TEPFontAdapter;
import com.garnobex.veosv.tattoo.ddpt.TEPSucaiAdapter;
import com.garnobex.veosv.tattoo.dsfasfe.TEPMyCreation;
import com.garnobex.veosv.tattoo.rrrrrx.rxjava.RxJavaUtils;
import com.garnobex.veosv.tattoo.stk.task.StickerTask;
import com.garnobex.veosv.tattoo.stk.view.imagezoom.ImageViewTouch;
import com.garnobex.veosv.tattoo.stk.view.imagezoom.ImageViewTouchBase;
import com.garnobex.veosv.tattoo.stk.view.sticker.StickerItem;
import com.garnobex.veosv.tattoo.stk.view.sticker.StickerView;
import com.garnobex.veosv.tattoo.vcbcvxbxc.TEPBitmapUtil;
import com.garnobex.veosv.tattoo.vcbcvxbxc.TEPConstants;
import com.garnobex.veosv.tattoo.vvsadf.TEPAd_Dialog;
import com.garnobex.veosv.tattoo.vvsadf.TEPLoadingProgressDialog;
import com.garnobex.veosv.tattoo.vvvu.TEPColorRecyclerViewItemDecoration;
import com.garnobex.veosv.tattoo.vvvu.TEPSucaiRecyclerViewItemDecoration;
import com.rxjava.rxlife.RxLife;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PhotoEditActivityTEP extends TEPBaseActivity {
    @BindView(R.id.ivt)
    public ImageViewTouch mainView;
    @BindView(R.id.sv)
    StickerView sv;
    @BindView(R.id.iv_color)
    ImageView ivColor;
    @BindView(R.id.iv_bw)
    ImageView ivBW;
    @BindView(R.id.iv_music)
    ImageView ivMusic;
    @BindView(R.id.iv_text)
    ImageView ivText;
    @BindView(R.id.rv_sucai)
    RecyclerView rvSucai;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.iv_edit_font)
    ImageView ivEditFont;
    @BindView(R.id.iv_edit_color)
    ImageView ivEditColor;
    @BindView(R.id.rv_edit_font)
    RecyclerView rvEditFont;
    @BindView(R.id.rv_edit_color)
    RecyclerView rvEditColor;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.et_edit)
    EditText etEdit;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    /**
     * Stays null until Glide delivers the base image in initDate; applyStickers hands it to
     * SaveStickersTask as it is at that moment.
     */
    private Bitmap mainBitmap=null;
    /**
     * Order matters: index 0 to 3 are the color, bw, music and text buttons, matching the numbers
     * onViewClicked passes to setSelector.
     */
    private List<ImageView> imageViews;
    private String imagurl;
    private TEPSucaiAdapter sucaiAdapter;
    private List<String> sucaidatas;
    /**
     * One dialog shared by the image load, every asset listing and saving; while it shows,
     * onBackPressed ignores the back key.
     */
    private TEPLoadingProgressDialog dialog;
    private TEPFontAdapter fontAdapter;
    /**
     * Bare file names from the "font" asset folder, resolved to "font/<name>" in the font click
     * handler.
     */
    private List<String> fonts;
    private TEPColorAdapter colorAdapter;
    /**
     * Which panel is open: -1 none, 0 to 3 a category strip, 4 the font or color editor;
     * onBackPressed closes the panel when it is not -1.
     */
    private int postion=-1;
    @BindView(R.id.ll_ad)
    LinearLayout llAd;
    /**
     * Written only by increaseOpTimes; nothing else in this class reads them.
     */
    private int mOpTimes = 0;
    private boolean isBeenSaved = false;
    /**
     * Latest save task; applyStickers cancels it before it starts a new one.
     */
    private SaveStickersTask mSaveTask;



    /**
     * Creates the dialog before anything else uses it, because the Glide callbacks, every show
     * method and onBackPressed call isShowing on it.
     */
    @Override
    protected void initDate() {
        super.initDate();
        //加载插屏
        insertManager.load("insert_photo_edit");
        // Prepares nativeManager with the "native_photo_edit" key and count 1 and gives it llAd as
        // its container.
        nativeManager.load("native_photo_edit", 1,llAd);

        dialog= new TEPLoadingProgressDialog(PhotoEditActivityTEP.this);
        // Stays visible until one of the two Glide callbacks below dismisses it.
        dialog.show();
        imagurl = getIntent().getStringExtra("imagurl");
        ivSave.setImageResource(R.drawable.iv_edit_save);
        Glide.with(this)
                .asBitmap()
                .load(imagurl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // On success the bitmap becomes both mainBitmap and the touch view's
                        // image, so stickers are placed over what will later be saved.
                        if (resource!=null){
                            mainBitmap=resource;
                            mainView.setImageBitmap(mainBitmap);
                            if (dialog.isShowing()){
                                dialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (dialog.isShowing()){
                            dialog.dismiss();
                        }
                        Toast.makeText(PhotoEditActivityTEP.this, R.string.image_select_fail, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
        imageViews=new ArrayList<>();
        imageViews.add(ivColor);
        imageViews.add(ivBW);
        imageViews.add(ivMusic);
        imageViews.add(ivText);

        // Starts empty and is only filled when a category button is tapped.
        sucaidatas = new ArrayList<>();
        sucaiAdapter = new TEPSucaiAdapter(this,sucaidatas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvSucai.setLayoutManager(layoutManager);
        rvSucai.addItemDecoration(new TEPSucaiRecyclerViewItemDecoration(this));
        rvSucai.setAdapter(sucaiAdapter);

        fonts = new ArrayList<>();
        // The font list uses the default vertical LinearLayoutManager; only the picture strip is
        // set to horizontal.
        fontAdapter = new TEPFontAdapter(this,fonts);
        LinearLayoutManager fontLayoutManager=new LinearLayoutManager(this);
        rvEditFont.setLayoutManager(fontLayoutManager);
        rvEditFont.setAdapter(fontAdapter);

        colorAdapter = new TEPColorAdapter(this);
        // Color swatches are laid out six to a row.
        rvEditColor.setLayoutManager(new GridLayoutManager(this,6));
        rvEditColor.addItemDecoration(new TEPColorRecyclerViewItemDecoration(this));
        rvEditColor.setAdapter(colorAdapter);
    }

    @Override
    protected void initLisener() {
        // Relies on the adapters created in initDate already existing, since it sets listeners on
        // them.
        super.initLisener();
        sucaiAdapter.setOnItemClickLisener(new TEPSucaiAdapter.onItemClickLisener() {
            @Override
            public void onItemClick(int position) {
                // Every tap loads the asset URL and adds a new sticker, so tapping the same item
                // twice gives two stickers.
                sucaiAdapter.setSelectPhoto(position);
                Glide.with(PhotoEditActivityTEP.this)
                        .asBitmap()
                        .load(sucaidatas.get(position))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                addImageSticker(resource);
                            }
                        });
            }
        });
        fontAdapter.setOnItemClickLisener(new TEPFontAdapter.onItemClickLisener() {
            @Override
            public void onItemClick(int position) {
                fontAdapter.setSelectPhoto(position);
                // The list holds bare names, so an entry "x.ttf" is loaded from the asset path
                // "font/x.ttf"; a new Typeface is made on every tap.
                Typeface typeface = Typeface.createFromAsset(getAssets(), "font/" + fonts.get(position));
                etEdit.setTypeface(typeface);
            }
        });
        colorAdapter.setOnItemClickLisener(new TEPColorAdapter.onItemClickLisener() {
            @Override
            public void onItemClick(String color) {
                // Color.parseColor takes strings such as "#RRGGBB" and throws
                // IllegalArgumentException for text it cannot parse.
                etEdit.setTextColor(Color.parseColor(color));
            }
        });
    }

    /**
     * Starts rendering the stickers onto mainBitmap; the dialog shown here is dismissed in
     * SaveStickersTask.onPostResult.
     */
    public void applyStickers() {
        if (mSaveTask != null) {
            mSaveTask.cancel(true);
        }
        mSaveTask = new SaveStickersTask(this);
        // Each save builds a new cached thread pool to run the task, with mainBitmap as its one
        // argument.
        mSaveTask.executeOnExecutor(
                Executors.newCachedThreadPool(),
                mainBitmap
        );
        if (!dialog.isShowing()){
            dialog.show();
        }



    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_photo_edit;
    }

    /**
     * 更换主图
     */
    public void changeMainBitmap(Bitmap bitmap, boolean need) {
        if (bitmap == null) {
            return;
        }
        if (mainBitmap == null || mainBitmap != bitmap) {
            if (need) {
                increaseOpTimes();
            }
            mainBitmap = bitmap;
            mainView.setImageBitmap(mainBitmap);
            mainView.setDisplayType(ImageViewTouchBase.DisplayType.NONE);
        }
    }

    /**
     * Marks that the image changed since the last save.
     */
    public void increaseOpTimes() {
        mOpTimes++;
        isBeenSaved = false;
    }

    public void addImageSticker(Bitmap bitmap) {
        sv.addBitImage(bitmap);
    }

    /**
     * Empty text adds nothing; otherwise the field's look is stripped down so the captured bitmap
     * holds only the styled text, then that bitmap goes to sv like a picture sticker.
     */
    public void addTextSticker(EditText editText) {
        if(editText.getText().toString().length()==0){
            return;
        }
        //1.将EditText的一些属性修改，为了接下来截屏，显得好看一些
        editText.setBackgroundColor(Color.TRANSPARENT);
        //将光标隐藏了
        editText.setCursorVisible(false);
        //全选的去掉
        editText.setSelectAllOnFocus(false);
        //错误信息去掉
        editText.setError(null);
        editText.setSelected(false);
        editText.clearComposingText();

        //2.创建一个空的bitmap，大小与editText相同
        Bitmap b = Bitmap.createBitmap(editText.getWidth(), editText.getHeight(), Bitmap.Config.ARGB_8888);
        //3.创建画布，宽高与editText相同
        Canvas c = new Canvas(b);
        //4.把editText对应的Bitmap信息存入到这个空的bitmap里
        editText.layout(0, 0, editText.getWidth(), editText.getHeight());
        editText.draw(c);
        // The field keeps its text, so later checks for empty text no longer pop up the keyboard.
        sv.addBitImage(b);

    }

    /**
     * Stores the index in postion and selects only the matching button; -1 clears all four.
     */
    private void setSelector(int position) {
        postion=position;
        for (int i=0;i<imageViews.size();i++){
            if (i==position){
                imageViews.get(i).setSelected(true);
            }else{
                imageViews.get(i).setSelected(false);
            }
        }
    }

    /**
     * 设置textView的字体样式
     *
     * @param tv       textView控件
     * @param isSelect 当为true的时候就为渐变色，否则为黑色
     */
    public void setTextViewStyles(TextView tv, boolean isSelect) {
        if (isSelect) {
            // Horizontal gradient from x 0 to the view's measured width, held at the end colors
            // beyond that with CLAMP.
            LinearGradient linearGradient = new LinearGradient(0f, 0f, tv.getMeasuredWidth(), 0f,
                    Color.parseColor("#1792FA"), Color.parseColor("#DC3AA6"),
                    Shader.TileMode.CLAMP);
            TextPaint paint = tv.getPaint();
            paint.setShader(linearGradient);
            tv.invalidate();
        } else {
            tv.getPaint().setShader(null);
            // Clearing the shader first is needed, because the shader would otherwise keep
            // overriding the text color.
            tv.setTextColor(getResources().getColor(R.color.color_black));
            tv.invalidate();
        }
    }
    /**
     * Closes the text panel, lists the "color" asset folder on a background task, and shows the
     * result in the picture strip.
     */
    private void showColor(){
        if (!dialog.isShowing()){
            dialog.show();
        }
        llEdit.setVisibility(View.GONE);
        rvEditColor.setVisibility(View.GONE);
        rvEditFont.setVisibility(View.GONE);
        rlEdit.setVisibility(View.GONE);
        ivEditFont.setSelected(false);
        ivEditColor.setSelected(false);
        // RxLife.as ties the subscription to this activity's lifecycle.
        RxJavaUtils.executeAsyncTask(new Function<Integer, List<String>>() {
            @Override
            public List<String> apply(Integer integer) throws Exception {
                // list returns names relative to the folder; an empty folder gives an empty strip.
                String[] file = getAssets().list("color");
                List<String> list = new ArrayList<>();
                for (int i = 0; i < file.length; i++){
                    list.add("file:///android_asset/color/" + file[i]);
                }
                return list;
            }
        }).as(RxLife.as(PhotoEditActivityTEP.this)).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> list) throws Exception {
                sucaidatas.clear();
                sucaidatas.addAll(list);
                sucaiAdapter.notifyDataSetChanged();
                // Clears the highlight, since the old selected index points into the previous
                // list.
                sucaiAdapter.setSelectPhoto(-1);
                rvSucai.setVisibility(View.VISIBLE);
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * Same flow as showColor, but with the "bw" asset folder.
     */
    private void showBw(){
        if (!dialog.isShowing()){
            dialog.show();
        }
        llEdit.setVisibility(View.GONE);
        rvEditColor.setVisibility(View.GONE);
        rvEditFont.setVisibility(View.GONE);
        rlEdit.setVisibility(View.GONE);
        ivEditFont.setSelected(false);
        ivEditColor.setSelected(false);
        RxJavaUtils.executeAsyncTask(new Function<Integer, List<String>>() {
            @Override
            public List<String> apply(Integer integer) throws Exception {
                String[] file = getAssets().list("bw");
                List<String> list = new ArrayList<>();
                for (int i = 0; i < file.length; i++){
                    list.add("file:///android_asset/bw/" + file[i]);
                }
                return list;
            }
        }).as(RxLife.as(PhotoEditActivityTEP.this)).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> list) throws Exception {
                sucaidatas.clear();
                sucaidatas.addAll(list);
                sucaiAdapter.notifyDataSetChanged();
                sucaiAdapter.setSelectPhoto(-1);
                rvSucai.setVisibility(View.VISIBLE);
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * Same flow as showColor, but with the "music" asset folder.
     */
    private void showMusic(){
        if (!dialog.isShowing()){
            dialog.show();
        }
        llEdit.setVisibility(View.GONE);
        rvEditColor.setVisibility(View.GONE);
        rvEditFont.setVisibility(View.GONE);
        rlEdit.setVisibility(View.GONE);
        ivEditFont.setSelected(false);
        ivEditColor.setSelected(false);
        RxJavaUtils.executeAsyncTask(new Function<Integer, List<String>>() {
            @Override
            public List<String> apply(Integer integer) throws Exception {
                String[] file = getAssets().list("music");
                List<String> list = new ArrayList<>();
                for (int i = 0; i < file.length; i++){
                    list.add("file:///android_asset/music/" + file[i]);
                }
                return list;
            }
        }).as(RxLife.as(PhotoEditActivityTEP.this)).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> list) throws Exception {
                sucaidatas.clear();
                sucaidatas.addAll(list);
                sucaiAdapter.notifyDataSetChanged();
                sucaiAdapter.setSelectPhoto(-1);
                rvSucai.setVisibility(View.VISIBLE);
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * Returns the screen to the plain image view: no category selected and every strip and edit
     * panel hidden. It does not clear the text field or the stickers.
     */
    private void restStatus(){
        setSelector(-1);
        ivEditFont.setSelected(false);
        ivEditColor.setSelected(false);
        rvSucai.setVisibility(View.GONE);
        rvEditColor.setVisibility(View.GONE);
        rvEditFont.setVisibility(View.GONE);
        rlEdit.setVisibility(View.GONE);
        llEdit.setVisibility(View.GONE);
    }
    /**
     * Opens the text panel with the font list. As in showTextTattoo, the list holds bare names,
     * which are resolved in the font click handler.
     */
    private void showFontView() {
        // The dialog is dismissed first in the success callback, before the list is refilled.
        if (!dialog.isShowing()){
            dialog.show();
        }
        ivEditFont.setSelected(true);
        ivEditColor.setSelected(false);
        rvEditColor.setVisibility(View.GONE);
        rvEditFont.setVisibility(View.VISIBLE);
        rlEdit.setVisibility(View.VISIBLE);

        RxJavaUtils.executeAsyncTask(new Function<Integer, List<String>>() {
            @Override
            public List<String> apply(Integer integer) throws Exception {
                String[] file = getAssets().list("font");
                List<String> list = new ArrayList<>();
                for (String s : file) {
                    list.add(s);
                }
                return list;
            }
        }).as(RxLife.as(PhotoEditActivityTEP.this)).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> list) throws Exception {
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                fonts.clear();
                fonts.addAll(list);
                fontAdapter.notifyDataSetChanged();
                fontAdapter.setSelectPhoto(-1);
                // The keyboard opens only when the field holds no text other than whitespace; the
                // request is posted 200 ms later on the field's queue, after this click has been
                // handled.
                if (etEdit.getText().toString().trim().isEmpty()) {
                    etEdit.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSoftInputFromWindow(etEdit);
                        }
                    }, 200);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * No loading is needed here: the color adapter was filled when it was created, so this only
     * switches the panels and may open the keyboard.
     */
    private void showColorView() {
        ivEditFont.setSelected(false);
        ivEditColor.setSelected(true);
        rvEditColor.setVisibility(View.VISIBLE);
        rvEditFont.setVisibility(View.GONE);
        rlEdit.setVisibility(View.VISIBLE);
        if (etEdit.getText().toString().trim().isEmpty()) {
            etEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSoftInputFromWindow(etEdit);
                }
            }, 200);
        }
    }

    public void showSoftInputFromWindow(EditText editText) {
        // The field is made focusable and given focus before the request, because showSoftInput
        // with flags 0 works on the focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    private void showADDialog() {
        // A yes passes a callback to CoreSDK.showThenDoSth with insertManager, and that callback
        // opens MainActivityTEP and closes this screen; a no leaves the user here.
        new TEPAd_Dialog(this, nativeManager, new TEPAd_Dialog.onDialogClickLisener() {
            @Override
            public void onYesClick() {
                CoreSDK.showThenDoSth(insertManager, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Intent intent = new Intent(PhotoEditActivityTEP.this, MainActivityTEP.class);
                        startActivity(intent);
                        finish();
                        // Returning null satisfies the Function0<Unit> signature.
                        return null;
                    }
                });
            }

            @Override
            public void onNoClick() {

            }
        }).show();
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while loading or saving is in progress.
        if (dialog.isShowing()){
            return;
        }
        // super.onBackPressed is never called, so back either closes the open panel or shows the
        // exit dialog.
        if (postion!=-1){
            restStatus();
            postion=-1;
        }else{
            showADDialog();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_edit_color, R.id.iv_edit_delet, R.id.iv_edit_font, R.id.iv_edit_sure,
                R.id.iv_save, R.id.ll_color, R.id.ll_bw, R.id.ll_music, R.id.ll_text, R.id.rl_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                showADDialog();
                break;
            case R.id.iv_save:
                applyStickers();
                break;
            case R.id.ll_color:
                setSelector(0);
                showColor();
                break;
            case R.id.ll_bw:
                setSelector(1);
                showBw();
                break;
            case R.id.ll_music:
                setSelector(2);
                showMusic();
                break;
            case R.id.ll_text:
                setSelector(3);
                // showTextTattoo hides llEdit at its start on this same thread, so setting it
                // visible on the next line leaves the edit bar shown.
                showTextTattoo();
                llEdit.setVisibility(View.VISIBLE);
              break;
            case R.id.iv_edit_font:
                // Marks the editor as open, so back closes it instead of showing the exit dialog.
                postion=4;
                showFontView();
                break;
            case R.id.iv_edit_color:
                postion=4;
                showColorView();
                break;
            case R.id.iv_edit_delet:
                postion=-1;
                 restStatus();
                break;
            case R.id.iv_edit_sure:
                // restStatus runs before the capture; the field keeps its laid-out size until the
                // next layout pass, so addTextSticker can still size its bitmap.
                postion=-1;
                restStatus();
                addTextSticker(etEdit);
                break;
            case R.id.rl_edit:
                // Tapping the edit area reopens the keyboard even when the field already has text.
                etEdit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSoftInputFromWindow(etEdit);
                    }
                }, 200);
                break;

        }
    }

    /**
     * Fills the text panel's font list from the "font" asset folder, as bare names like
     * showFontView, and hides the picture strip.
     */
    private void showTextTattoo() {
        // Unlike showFontView, this also hides the picture strip and leaves the font and color
        // lists hidden until their buttons are tapped.
        if (!dialog.isShowing()){
            dialog.show();
        }
        llEdit.setVisibility(View.GONE);
        rvEditColor.setVisibility(View.GONE);
        rvEditFont.setVisibility(View.GONE);
        rlEdit.setVisibility(View.GONE);
        ivEditFont.setSelected(false);
        ivEditColor.setSelected(false);
        RxJavaUtils.executeAsyncTask(new Function<Integer, List<String>>() {
            @Override
            public List<String> apply(Integer integer) throws Exception {
                String[] file = getAssets().list("font");
                List<String> list = new ArrayList<>();
                for (int i = 0; i < file.length; i++){
                    list.add(file[i]);
                }
                return list;
            }
        }).as(RxLife.as(PhotoEditActivityTEP.this)).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> list) throws Exception {
                fonts.clear();
                fonts.addAll(list);
                fontAdapter.notifyDataSetChanged();
                fontAdapter.setSelectPhoto(-1);
                rvSucai.setVisibility(View.GONE);
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Inner class, so it uses the activity's sv, dialog and insertManager directly.
     */
    private final class SaveStickersTask extends StickerTask {
        public SaveStickersTask(PhotoEditActivityTEP activity) {
            super(activity);
        }

        @Override
        public void handleImage(Canvas canvas, Matrix m) {
            LinkedHashMap<Integer, StickerItem> addItems = sv
                    .getBank();
            for (Integer id : addItems.keySet()) {
                StickerItem item = addItems.get(id);
                // postConcat applies m after the sticker's own transform, mapping it from view
                // space onto the canvas; the result is stored back in item.matrix.
                item.matrix.postConcat(m);
                canvas.drawBitmap(item.bitmap, item.matrix, null);
            }
        }

        @Override
        public void onPostResult(Bitmap result) {
            // Stickers are removed whether or not a result came back; a null result only closes
            // the dialog.
            sv.clear();
            if (dialog.isShowing()){
                dialog.dismiss();
            }
            if (result!=null){
                CoreSDK.showThenDoSth(insertManager, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // File name is the current time in milliseconds plus ".jpg", giving names
                        // such as "<millis>.jpg" under TEPConstants.MYPATH.
                        String imagepath = System.currentTimeMillis() + ".jpg";
                        TEPBitmapUtil.saveBitmap(PhotoEditActivityTEP.this,result,imagepath);
                        TEPMyCreation myCreation=new TEPMyCreation();
                        myCreation.setPath(TEPConstants.MYPATH + imagepath);
                        // The same MYPATH plus name string is stored in the TEPMyCreation record
                        // and sent to SaveSuccessActivityTEP with flag set to false; this activity
                        // stays open behind it.
                        myCreation.save();
                        Intent intent = new Intent(PhotoEditActivityTEP.this, SaveSuccessActivityTEP.class);
                        intent.putExtra("path",TEPConstants.MYPATH + imagepath);
                        intent.putExtra("flag",false);
                        startActivity(intent);
                        return null;
                    }
                });
            }

        }
    }

}
