/*
 * Sets up app-wide libraries once per process in onCreate: the LitePal database layer, CoreSDK,
 * and the Kochava tracker. CoreSDK receives a raw resource, an activity-alias name, the
 * WelcomeActivityTEP class and the launcher icon. The tracker is keyed by the app_tracker_id
 * string resource. A private helper can log a Base64 SHA digest of each signing certificate.
 */
package com.garnobex.veosv.tattoo;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.core.corelibrary_v2.CoreSDK;
import com.garnobex.veosv.tattoo.asdf.WelcomeActivityTEP;
import com.kochava.base.Tracker;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.litepal.LitePal;

public class App extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // LitePal gets the application context here, before any activity of the process can run
        // and touch its database.
        LitePal.initialize(this);
        CoreSDK.init(this, R.raw.local, "com.garnobex.veosv.tattoo.SplashAlias", WelcomeActivityTEP.class,
                R.mipmap.ic_launcher);

        //        kochava init
        Tracker.configure(new Tracker.Configuration(getApplicationContext())
                .setAppGuid(getString(R.string.app_tracker_id)));
    }

    /**
     * 获得keyhash
     */
    private void getKeyHash() {
        try {
            // getPackageName()包名
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // One digest is made per signing certificate. A missing package or SHA algorithm falls
            // into the empty catch blocks, so nothing is logged.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.e("klt", getString(R.string.app_name) + "=======getKeyHash: " + hash);
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }
    }
}
