package com.syvetor.vipgift.application;

import android.content.Context;

import com.syvetor.business.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import unnamed.StatisticsUploader;

public class AdStatistics implements IThirdPartyStatistics {

    private static final List<String> EVENTS = Arrays.asList(new String[]{});

    @Override
    public void execUpload(Context context, String eventName, JSONObject properties) {
        if (EVENTS.contains(eventName)) {
            try {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + properties.toString());
                StatisticsUploader.getInstance().upload(properties, response -> {
                    LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), response.toString());
                }, error -> {
                    LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
