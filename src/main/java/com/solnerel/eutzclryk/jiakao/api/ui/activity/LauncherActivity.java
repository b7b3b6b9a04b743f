/*
 * Runs the launch screen. On Android 6.0 (API 23) and later it first asks for the phone-state,
 * storage and fine-location permissions; on older versions it goes straight to the ad-switch
 * request through RequestManager. The permission callback turns the results into one decision: any
 * denial ends the screen, and a full grant starts the switch request. RequestManager answers
 * through onOffSuccess or onOffFail, and both lead to skipToStartActivity, which opens the next
 * splash screen and finishes this one. The switch result is stored in the shared static
 * Constants.AD_JRTT_OFF, where other screens can read it.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.solnerel.eutzclryk.jiakao.api.R;
import com.solnerel.eutzclryk.jiakao.api.ad.activity.SplashBaiduActivity;
import com.solnerel.eutzclryk.jiakao.api.ad.activity.SplashJrttActivity;
import com.solnerel.eutzclryk.jiakao.api.ad.activity.SplashTencentActivity;
import com.solnerel.eutzclryk.jiakao.api.ad.base.BaseActivity;
import com.solnerel.eutzclryk.jiakao.api.ad.util.Constants;
import com.solnerel.eutzclryk.jiakao.api.ad.util.Logger;
import com.solnerel.eutzclryk.jiakao.api.ad.util.Tool;
import com.solnerel.eutzclryk.jiakao.api.https.RequestManager;
import com.solnerel.eutzclryk.jiakao.api.listener.OnOFFListener;

/*
 * 欢迎界面：申请权限后请求广告开关，再跳转到对应的开屏页
 */
public class LauncherActivity extends BaseActivity implements OnOFFListener {


    private boolean isQuest = false;
    private boolean isPermission=false;
    /**
     * The callback checks each entry by index, so adding a permission here raises the count
     * grantResultsSum must reach: four permissions would need four grants.
     */
    private final String[] PERMISSIONS={ Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Links requestPermissions in initData to the switch in onRequestPermissionsResult; results
     * that come back with any other request code are ignored.
     */
    private final int PERMISSION_CODE=200;
    @BindView(R.id.iv)
    RelativeLayout mLayout;
    private String TAG="LaunchActivity";
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Runtime permissions exist only from API 23; below that they are granted at install, so
        // the switch request starts at once.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
            requestPermissions(PERMISSIONS, PERMISSION_CODE);
        else
            RequestManager.getInstance().requestOFF(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Entries default to false, so a slot that is never set is handled like a permanently
        // denied permission and sends the user to the settings page.
        boolean isNotTip[]=new boolean[permissions.length];
        switch (requestCode){
            case PERMISSION_CODE:
                for(int i=0;i<permissions.length;i++){
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                        // True when the user denied without ticking "don't ask again", false when
                        // the permission is granted or permanently denied; only denied entries are
                        // read later, so the granted case does not matter.
                        isNotTip[i] = shouldShowRequestPermissionRationale(permissions[i]);
                    }
                }

                // Passes the work to the three-argument overload below, which makes the decision.
                onRequestPermissionsResult(permissions, grantResults, isNotTip);
                break;
        }
    }

    /**
     * The first denied permission closes this screen. If the rationale can still be shown, the
     * screen just finishes. Otherwise the app's settings page is opened first so the user can grant
     * the permission there. The switch request starts only when every result is granted: with three
     * permissions, grantResultsSum must reach 3. Empty arrays, as from an interrupted request,
     * count as all granted.
     */
    public void onRequestPermissionsResult(String[] permissions,
                                           int[] grantResults, boolean[] isNoTip) {
        // grantResults is read with the same bound, so it must be at least as long as permissions.
        int length = permissions.length;
        int grantResultsSum = 0; // 已授权的权限个数
        for (int i = 0; i < length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) { // 不同意授权
                if (isNoTip[i]) { // 没有勾选"不再提示"
                    finish();
                    return;
                } else {// 勾选了"不再提示"，跳转到应用设置页
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Opens the settings page in a new task; this screen finishes right after, so
                    // no switch request is made on this path.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    String key = "package";
                    // Builds a "package:" URI with this app's package name, which selects this
                    // app's own details page.
                    Uri uri = Uri.fromParts(key, getApplication().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    finish();
                    return;
                }
            } else {
                grantResultsSum++;
            }
        }
        if (grantResultsSum == length) { // 全部权限都已授权
            isPermission = true;
            if (!isQuest) {
                RequestManager.getInstance().requestOFF(this);
            }

        }
    }


    @Override
   protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onOffSuccess(int code) {
        Logger.outPut(TAG,"code = "+code);
        // Only code 1 turns the switch on; any other code, such as 0 or 2, turns it off.
        if(code==1)
            Constants.AD_JRTT_OFF=true;
        else  Constants.AD_JRTT_OFF=false;

        // Moves on to the splash screen whether the switch ended up on or off.
        skipToStartActivity();
    }

    @Override
    public void onOffFail(int error, String msg) {
        // A failed request leaves Constants.AD_JRTT_OFF at whatever value it already held and
        // still moves on to the splash screen, so startup does not stop here.
        Logger.outPut(TAG,"onOffFail = "+msg);
        skipToStartActivity();
    }

    private void skipToStartActivity(){
        int shareValue = Tool.getShareValue("COOPEN");

        // 广告模式固定为 4：只展示广点通开屏
        switch (4){
            case 1:
            {
                if(shareValue==0||shareValue==1){
                    Tool.setShareValue("COOPEN",2);
                    Intent intent = new Intent(this, SplashTencentActivity.class);
                    startActivity(intent);
                    finish();
                }else if(shareValue==2){
                    Tool.setShareValue("COOPEN",1);
                    Intent intent = new Intent(this, SplashBaiduActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
            break;
            case 2:
            {
                if(shareValue==0||shareValue==3){

                    Tool.setShareValue("COOPEN",1);
                    Logger.outPut(TAG,"Constants.AD_JRTT_OFF = "+Constants.AD_JRTT_OFF);
                    if(Constants.AD_JRTT_OFF){
                        Intent intent = new Intent(this, SplashJrttActivity.class);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(this, StartActivity.class);
                        startActivity(intent);
                    }
                    finish();
                }else if(shareValue==1){
                    Tool.setShareValue("COOPEN",3);
                    Intent intent = new Intent(this, SplashTencentActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
            break;
            case 3:
            {
                if(shareValue==0||shareValue==3){

                    Tool.setShareValue("COOPEN",1);
                    Logger.outPut(TAG,"Constants.AD_JRTT_OFF = "+Constants.AD_JRTT_OFF);
                    if(Constants.AD_JRTT_OFF){
                        Intent intent = new Intent(this, SplashJrttActivity.class);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(this, StartActivity.class);
                        startActivity(intent);
                    }
                    finish();
                }else if(shareValue==1){
                    Tool.setShareValue("COOPEN",2);
                    Intent intent = new Intent(this, SplashTencentActivity.class);
                    startActivity(intent);
                    finish();
                }else if(shareValue==2){
                    Tool.setShareValue("COOPEN",3);
                    Intent intent = new Intent(this, SplashBaiduActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
                break;
            // Mode 4 ignores shareValue and the switch flag: it always opens SplashTencentActivity
            // and finishes this screen, which removes it from the back stack.
            case 4:{
                Intent intent = new Intent(this, SplashTencentActivity.class);
                startActivity(intent);
                finish();

            }
            break;
            case 5:{
                if(Constants.AD_JRTT_OFF){
                    Intent intent = new Intent(this, SplashJrttActivity.class);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(this, StartActivity.class);
                    startActivity(intent);
                }
                finish();

            }
            break;
            default:
                break;
        }
     }

    @Override
    protected int getContentId() {
        return R.layout.activity_launcher;
    }
}
