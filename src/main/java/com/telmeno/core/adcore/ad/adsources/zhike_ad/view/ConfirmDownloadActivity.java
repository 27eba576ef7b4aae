/*
 * Shows a confirmation screen before an ad's app download starts. onCreate reads a
 * CommonAdDownloadInfo from a serializable intent extra, puts its app name into a formatted tip
 * and wires the cancel and OK buttons to this activity. OK hands the download URL, app name,
 * package name and notify flag to AdDownloadManager and then closes the screen, while cancel only
 * closes it. If the extra is missing, the screen closes at once. finish is overridden so that
 * every exit plays no transition animation.
 */
package com.telmeno.core.adcore.ad.adsources.zhike_ad.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.base.BaseActivity;
import com.telmeno.core.common.CommonAdDownloadInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AdDownloadManager;

/**
 * 下载前让用户确认
 */
public class ConfirmDownloadActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra key under which callers must put the CommonAdDownloadInfo; onCreate reads the extra
     * twice, once to test it and once to cast it.
     */
    public static final String KEY_DATA = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set only in onCreate after the extra check passes, so the OK path in onClick can rely on it
     * being non-null.
     */
    private CommonAdDownloadInfo mAdDownloadInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
long startTime = System.currentTimeMillis();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ssdk_activity_confirm_download);

        Intent intent = getIntent();
        // When there is no intent or no extra, returning right after finish leaves mAdDownloadInfo
        // unset and binds no button listeners, so no click can reach the download call.
        if (intent == null || intent.getSerializableExtra(KEY_DATA) == null) {
            finish();
long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576318L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

            return;
        }
        mAdDownloadInfo = (CommonAdDownloadInfo) intent.getSerializableExtra(KEY_DATA);

        TextView msg = findViewById(R.id.download_tip);
        // The decoded format string takes the app name as its single argument.
        msg.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), mAdDownloadInfo.getAppName()));

        findViewById(R.id.cancel_btn).setOnClickListener(this);
        // Both buttons share this activity as listener; onClick tells them apart by view id.
        findViewById(R.id.ok_btn).setOnClickListener(this);
long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576318L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

    @Override
    public void finish() {
long startTime = System.currentTimeMillis();

        super.finish();
        // Passing 0 for both animations removes the exit transition on every path: cancel, OK and
        // missing data.
        overridePendingTransition(0, 0);
long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576318L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

    @Override
    public void onClick(View v) {
long startTime = System.currentTimeMillis();

        int id = v.getId();
        if (id == R.id.cancel_btn) {
            finish();

        } else if (id == R.id.ok_btn) {
            // Forwards the four fields of the intent extra to AdDownloadManager, then closes the
            // screen the same way cancel does.
            AdDownloadManager.getInstance(this).download(mAdDownloadInfo.getDownloadUrl(), mAdDownloadInfo.getAppName(), mAdDownloadInfo.getPackageName(), mAdDownloadInfo.isNeedNotify());

            finish();

        }
        // Reports every click to the Sensors Data auto-track helper after the button has been
        // handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576318L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

}
