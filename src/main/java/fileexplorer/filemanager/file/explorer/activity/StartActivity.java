/*
 * Home screen shown after the splash. It places a native ad, wires the start, share and rate
 * buttons, and asks for storage and camera permission on every create. It depends on state the
 * splash left behind: the Admob_Key statics and the Ads JSON cached in Prefs. When that
 * configuration marks the app as not available on the store, a dialog that cannot be cancelled
 * advertises another app taken from the cached list. Starting and exiting both go through
 * Admob_Interstitial, with NewDocumentActivity and ExitActivity as the targets.
 */
package fileexplorer.filemanager.file.explorer.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pixplicity.easyprefs.library.Prefs;

import fileexplorer.filemanager.file.explorer.AdsModule.Admob_Interstitial;
import fileexplorer.filemanager.file.explorer.AdsModule.Admob_Key;
import fileexplorer.filemanager.file.explorer.AdsModule.Admob_Native;
import fileexplorer.filemanager.file.explorer.Glob;
import fileexplorer.filemanager.file.explorer.NewDocumentActivity;
import fileexplorer.filemanager.file.explorer.R;
import fileexplorer.filemanager.file.explorer.backactivity.ExitActivity;
import fileexplorer.filemanager.file.explorer.retrofit.Constant;
import fileexplorer.filemanager.file.explorer.retrofit.model.Ads;

public class StartActivity extends AppCompatActivity {
    ImageView iv_start, btn_share, btn_rate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        ViewGroup MainContainer = findViewById(R.id.MainContainer);
        Admob_Native admob_native = new Admob_Native(this);
        admob_native.Native_Ads(MainContainer);

        // Runs before initView, so the redirect dialog can appear before the buttons are wired. It
        // reads Admob_Key.is_available_on_store, which the splash set.
        checkAppAvailability();

        initView();

        // initView must run before this, because the result handler anchors its Snackbar on
        // iv_start. The results come back in the order of this array: index 0 is storage and index
        // 1 is camera.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA}, Admob_Key.PERMISSION_REQUEST_CODE);
    }

    private void initView() {
        iv_start = findViewById(R.id.iv_start);
        btn_share = findViewById(R.id.btn_share);
        btn_rate = findViewById(R.id.btn_rate);

        initClick();
    }

    private void initClick() {

        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNextScreen();
            }
        });

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        btn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(Glob.app_link));
                startActivity(intent);
            }
        });

    }

    private void goNextScreen() {
        Intent intent = new Intent(StartActivity.this, NewDocumentActivity.class);
        overridePendingTransition(R.anim.start_fullscreen, R.anim.tooltip_enter);
        new Admob_Interstitial(this).Show_With_Intent(intent, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both results must be granted for the success message. For example, storage granted and
        // camera denied gives {0, -1}, and that shows the denied message.
        if (requestCode == Admob_Key.PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            boolean isFirstPermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean isCameraPermitted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (!isFirstPermissionGranted || !isCameraPermitted) {
                Snackbar.make(iv_start, "Permission Denied, You cannot access all functionality of application.", Snackbar.LENGTH_LONG).show();

            } else {
                Snackbar.make(iv_start, "Permission Granted, Now you can access storage data and camera.", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    private void checkAppAvailability() {
        // matches is a whole-string regular-expression test, so only exactly "no" opens the
        // dialog; "No" or "no " do not.
        if (Admob_Key.is_available_on_store.matches("no")) {
            openOtherAppDialog();
        }
    }

    // Non-cancelable dialog redirecting the user to another app
    private void openOtherAppDialog() {

        // The dialog cannot be dismissed with back or by tapping outside, and nothing here
        // dismisses it. Only the download button does anything.
        final Dialog dialog = new Dialog(StartActivity.this, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_redirect_other_app);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();

        ImageView iv_app_icon = dialog.findViewById(R.id.iv_app_icon);
        TextView tv_appName = dialog.findViewById(R.id.tv_appName);
        TextView tv_download = dialog.findViewById(R.id.tv_download);


        // The promoted app is the entry of getOtherApsData() selected by Admob_Key.other_app_id.
        // Each line parses the cached JSON again.
        String app_logo = getSharedPrefAdsData().getOtherApsData().get(Admob_Key.other_app_id).getOtherAppLogo();
        String app_name = getSharedPrefAdsData().getOtherApsData().get(Admob_Key.other_app_id).getOtherAppName();
        Glide.with(this).load(app_logo).into(iv_app_icon);
        tv_appName.setText(app_name);

        tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read from the cache again on every tap. When no installed app can
                // open it, a toast is shown instead of a crash.
                Uri uri = Uri.parse(getSharedPrefAdsData().getOtherApsData().get(Admob_Key.other_app_id).getOtherAppUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(StartActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Same lookup as in SplashActivity: it returns null when Prefs holds no cached configuration.
     */
    public Ads getSharedPrefAdsData() {
        String ads_data = Prefs.getString(Constant.OFFLINE_ADSID, "");
        Gson gson = new Gson();
        return gson.fromJson(ads_data, new TypeToken<Ads>() {
        }.getType());
    }

    @Override
    public void onBackPressed() {
        // The confirm dialog cannot be cancelled. "No" passes a null listener, which only closes
        // it, and "Yes" shows an interstitial that leads to ExitActivity.
        new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(StartActivity.this, ExitActivity.class);
                        overridePendingTransition(R.anim.start_fullscreen, R.anim.tooltip_enter);
                        new Admob_Interstitial(StartActivity.this).Show_With_Intent(intent, false);
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Shares plain text made of the app name and Glob.app_link through a system chooser titled
     * "Share Text".
     */
    private void share() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareDetail = Glob.app_name + " Download From :" + Glob.app_link;
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareDetail);
        startActivity(Intent.createChooser(sharingIntent, "Share Text"));

    }

}
