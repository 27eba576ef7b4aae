/*
 * Shows a confirmation screen before an advertised app is downloaded. The launching intent must
 * carry an AdPlanDto as a serializable extra under KEY_DATA. onCreate reads the app name from the
 * plan's download info into the tip text and wires the cancel and OK buttons. OK passes the plan
 * to MustangInstallTracker and closes the screen, cancel only closes it, and every close goes
 * through the overridden finish.
 */
package com.telmeno.core.adcore.ad.adsources.mustang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.telmeno.core.base.BaseActivity;
import com.telmeno.core.common.CommonAdDownloadInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 确认下载
 */
public class ConfirmDownloadActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate only when the extra is present; onClick reads it without a null check.
     */
    private AdPlanDto adPlanDto;
    /**
     * Callers must use this key when putting the ad plan into the launching intent.
     */
    public static final String KEY_DATA = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ssdk_activity_mustang_confirm_download);
        Intent intent = getIntent();
        // Without the extra there is nothing to show, so the screen closes at once and returns
        // before the listeners are set, so onClick can rely on adPlanDto.
        if(intent == null || intent.getSerializableExtra(KEY_DATA) == null) {
            finish();
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1668153576305L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adPlanDto = (AdPlanDto)intent.getSerializableExtra(KEY_DATA);
        TextView tvTip = findViewById(R.id.download_tip);
        CommonAdDownloadInfo downloadBean = adPlanDto.getCommonAdDownloadInfo();
        // The plan must carry download info here, since its app name is read without a check and
        // passed as the format argument of the tip.
        tvTip.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadBean.getAppName()));
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.ok_btn).setOnClickListener(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1668153576305L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finish() {
        long startTime = System.currentTimeMillis();
        super.finish();
        // Passing 0 and 0 turns off the close animation, and doing it here covers every exit,
        // including the early one in onCreate.
        overridePendingTransition(0, 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1668153576305L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onClick(View v) {
        long startTime = System.currentTimeMillis();
        int id = v.getId();
        if (id == R.id.cancel_btn) {
            finish();
        } else if (id == R.id.ok_btn) {
            // The tracker singleton is fetched with this activity as context and receives the plan
            // before the screen is closed.
            MustangInstallTracker.getInstance(this).startDownload(adPlanDto);
            finish();
        }
        // Reports the click to Sensors Data auto-tracking for either button, after finish has been
        // requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1668153576305L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
