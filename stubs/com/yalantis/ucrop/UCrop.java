package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Small working replacement for the uCrop library's entry point: starts UCropActivity for
 * REQUEST_CROP with the source, the output Uri and the options.
 */
public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT = "ucrop.input";
    static final String EXTRA_OUTPUT = "ucrop.output";

    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(EXTRA_INPUT, source);
        intent.putExtra(EXTRA_OUTPUT, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        intent.putExtras(options.bundle);
        return this;
    }

    public void start(Activity activity) {
        intent.setClass(activity, UCropActivity.class);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT);
    }

    /**
     * The look of the crop screen.
     */
    public static class Options {
        static final String TOOLBAR_COLOR = "ucrop.toolbar_color";
        static final String TOOLBAR_TITLE = "ucrop.toolbar_title";
        static final String CANCEL_DRAWABLE = "ucrop.cancel_drawable";
        static final String CROP_DRAWABLE = "ucrop.crop_drawable";
        static final String WIDGET_COLOR = "ucrop.widget_color";
        static final String ROOT_COLOR = "ucrop.root_color";

        final Bundle bundle = new Bundle();

        /**
         * This crop screen has no gestures to allow or forbid.
         */
        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
        }

        public void setToolbarColor(int color) {
            bundle.putInt(TOOLBAR_COLOR, color);
        }

        public void setToolbarTitle(String title) {
            bundle.putString(TOOLBAR_TITLE, title);
        }

        public void setToolbarCancelDrawable(int drawable) {
            bundle.putInt(CANCEL_DRAWABLE, drawable);
        }

        public void setToolbarCropDrawable(int drawable) {
            bundle.putInt(CROP_DRAWABLE, drawable);
        }

        public void setToolbarWidgetColor(int color) {
            bundle.putInt(WIDGET_COLOR, color);
        }

        public void setRootViewBackgroundColor(int color) {
            bundle.putInt(ROOT_COLOR, color);
        }
    }
}
