/*
 * Base for the app's screens. onCreate makes the window full screen without a title bar, inflates
 * the layout from bindLayout and binds views with ButterKnife. It then creates the insert and
 * banner ad managers, calls initDate and initLisener in that order, and registers on the default
 * EventBus. A FinishEvent posted there finishes every screen still registered. onDestroy unbinds
 * the views, destroys both ad managers and unregisters.
 */
package com.garnobex.veosv.tattoo.asdf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.core.corelibrary_v2.ad.CoreBanner;
import com.core.corelibrary_v2.ad.CoreInsert;
import com.core.corelibrary_v2.bean.FinishEvent;
import com.garnobex.veosv.tattoo.vcbcvxbxc.TEPLogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class TEPBaseActivity extends AppCompatActivity{

    protected Activity mContext;
    /**
     * Holds a CoreBanner made in initAD; subclasses load native ad slots into their layouts with
     * it.
     */
    protected CoreBanner nativeManager;
    protected CoreInsert insertManager;

    private Unbinder unbinder;
    private View view;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This call has to stay before setContentView, because Android throws if a window feature
        // is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        view = LayoutInflater.from(this).inflate(bindLayout(), null);
        setContentView(view);

        // Runs after setContentView so the binding can find the views in the window's decor view.
        unbinder = ButterKnife.bind(this);
        mContext = this;

        // initAD runs before initDate, so subclasses can call load on both managers inside
        // initDate.
        initAD(this);
        initDate();
        initLisener();

        // Registration succeeds because finishAll is a @Subscribe method; EventBus throws for a
        // class that has none.
        EventBus.getDefault().register(this);
    }

    /**
     * Each registered screen finishes on its own when a FinishEvent is posted, so one post closes
     * them all.
     */
    @Subscribe
    public void finishAll(FinishEvent event) {
        TEPLogUtils.d("----FinishEvent--收到");
        finish();
    }

    protected void initAD(Context context) {
        insertManager = new CoreInsert(context);
        nativeManager = new CoreBanner(context);
    }

    protected abstract int bindLayout();

    protected void initDate() { }

    protected void initLisener() { }

    /**
     * The dialog cannot be cancelled by the back key or by touching outside it, so the user has to
     * press one of the two buttons. A null listener just closes the dialog.
     */
    protected void showAlertDialog(@Nullable String title, @Nullable String message,
                                   @Nullable DialogInterface.OnClickListener positiveListener, @NonNull String positiveButton,
                                   @Nullable DialogInterface.OnClickListener negativeListener, @NonNull String negativeButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(positiveButton, positiveListener);
        builder.setNegativeButton(negativeButton, negativeListener);
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (insertManager != null) {
            insertManager.destroy();
        }
        if (nativeManager != null) {
            nativeManager.destroy();
        }
        EventBus.getDefault().unregister(this);
    }
}
