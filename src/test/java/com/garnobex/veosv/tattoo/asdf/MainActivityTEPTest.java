/*
 * Drives MainActivityTEP through its buttons and checks which intents it starts, answering each
 * one by hand. The answered intents are the camera capture, the uCrop screen, the permission
 * request and the settings page. TestSupport.host runs before the activity is built, and tests
 * that need permissions grant them through the shadow application before clicking.
 */
package com.garnobex.veosv.tattoo.asdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;

import com.garnobex.veosv.tattoo.R;
import com.garnobex.veosv.tattoo.TestSupport;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home page: the camera and the rest of its buttons.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTEPTest {
    /**
     * The three permissions the camera button asks for, in the order the activity requests them;
     * assertArrayEquals depends on that order.
     */
    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private MainActivityTEP activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.host();
        activity = Robolectric.buildActivity(MainActivityTEP.class).setup().get();
    }

    private void click(int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        // One 10 ms turn of idleUntil, enough for work that the click posts to the main looper to
        // run.
        TestSupport.idleUntil(() -> true);
    }

    @Test
    public void cameraPhotoIsCroppedThenEdited() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        click(R.id.iv_camera);
        // The activity starts the camera for a result, and the test plays the camera by reading
        // the requested output Uri.
        IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.garnobex.tattoo.editor.veosv.fileProvider", output.getAuthority());
        // Checks only the shape of the name, since the digits differ from run to run.
        assertTrue(output.getLastPathSegment().matches("photo_\\d{14}\\.jpg"));
        // Writes the picture the camera would have saved, an 80 by 60 blue image, under external
        // storage with the Uri's file name. This happens before the result is delivered, so the
        // activity finds the file.
        TestSupport.jpeg(new File(TestSupport.EXTERNAL, output.getLastPathSegment()), 80, 60, Color.BLUE);
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);

        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // Runs the real crop screen from the intent and taps the button that sets RESULT_OK. Its
        // result intent then carries the crop output back to the home page.
        UCropActivity screen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        screen.findViewById(android.R.id.button1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());

        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoEditActivityTEP.class.getName(), edit.getComponent().getClassName());
        String path = edit.getStringExtra("imagurl");
        assertTrue(path.endsWith(".jpg"));
        // (40, 30) is the middle of the 80 by 60 picture, and the loose bounds allow for JPEG
        // error while still telling blue apart.
        int pixel = BitmapFactory.decodeFile(path).getPixel(40, 30);
        assertTrue(Color.blue(pixel) > 240 && Color.red(pixel) < 16);

        // The same crop request answered with UCrop.RESULT_ERROR must show the failure toast
        // instead of opening the editor.
        shadowOf(activity).receiveResult(crop.intent, UCrop.RESULT_ERROR, null);
        assertEquals(activity.getString(R.string.ucrop_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraOnAndroid7HandsTheCameraAContentUri() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field. It is forced to Android 7 (N) and restored in finally, since
        // the change would otherwise reach later tests in the run.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N);
        try {
            shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
            click(R.id.iv_camera);
            Uri output = shadowOf(activity).getNextStartedActivityForResult().intent
                    .getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // From N on, file Uris may not be handed to other apps, so the camera must still get a
            // content Uri.
            assertEquals("content", output.getScheme());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void cameraAsksForPermissionsAndGoesThroughSettingsWhenDenied() throws Exception {
        // No permissions are granted yet, so the click asks for them instead of starting the
        // camera.
        click(R.id.iv_camera);
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The only thing started is the permission request itself.
        assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        int denied = PackageManager.PERMISSION_DENIED;
        // Answers request 100 with all three denied, which brings up the alert leading to
        // settings.
        activity.onRequestPermissionsResult(100, PERMISSIONS, new int[]{denied, denied, denied});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> true);
        IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:com.garnobex.tattoo.editor.veosv", settings.intent.getDataString());

        // Permissions are granted while the user is in settings. Coming back, even with
        // RESULT_CANCELED, retries and opens the camera.
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void myWorksGiftPolicyAndExit() throws Exception {
        click(R.id.ll_my);
        assertEquals(TEPCreationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(R.id.ll_gift);
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(R.id.privacyPolicy);
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://policy.example/privacy", policy.getDataString());

        // Back does not finish at once; it shows the exit dialog. The dialog's no button only
        // dismisses it, and its yes button finishes the activity.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.tv_no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertTrue(activity.isFinishing());
    }
}
