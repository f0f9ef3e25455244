/*
 * Blocking dialog showing only a bare spinner in the MyDialog style. Since neither back nor an
 * outside tap closes it, the code that shows it must also dismiss it.
 */
package com.garnobex.veosv.tattoo.vvsadf;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.garnobex.veosv.tattoo.R;

/**
 * 加载中：只有一个转圈，返回键不能取消
 */
public class TEPLoadingProgressDialog extends Dialog {

    public TEPLoadingProgressDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        setContentView(new ProgressBar(context));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
