/*
 * Sends web links, plain text or bitmaps to one social platform through the UMShareAPI share SDK,
 * and records each dispatched share as an analytics event. A single lazily created instance holds
 * the Context, the content (as JSON and as a parsed bean), the chosen platform and a source tag.
 * Callers chain setters on it, then call share, shareText or shareImage. Each of these builds a
 * ShareAction, lets applyPlatform pick the platform or show a toast, fills the media, dispatches,
 * and then tracks the platform name and source. State lives on the shared instance, so values set
 * for one share carry into the next until they are overwritten.
 */
package com.syvetor.business.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.statistics.StatisticsConstants;
import com.syvetor.business.utils.AppContextHolder;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareManager {
    /**
     * These values are stored in shareType and switched on by applyPlatform and getPlatformName;
     * PLATFORM_NONE matches no case, so it sets no platform and every share method returns before
     * dispatching.
     */
    public static final int PLATFORM_NONE = 0;
    public static final int PLATFORM_WEIXIN = 1;
    public static final int PLATFORM_WEIXIN_CIRCLE = 2;
    public static final int PLATFORM_QQ = 3;
    public static final int PLATFORM_QZONE = 4;
    public static final int PLATFORM_SINA = 5;

    /**
     * It is retained only in source, so it marks the intended values for setShareType but enforces
     * nothing; any int is accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareType {}

    private static ShareManager instance;
    /**
     * A share made without calling setShareType targets PLATFORM_WEIXIN.
     */
    private int shareType = PLATFORM_WEIXIN;
    /**
     * It must be an Activity when sharing, because the share methods cast it; the static instance
     * keeps it until releaseContext clears it.
     */
    private Context context;
    /**
     * Only shareText reads this field, and setShareBean does not update it.
     */
    private String shareJson;
    private ShareBean shareBean;

    private String source;

    private ShareManager() {
    }

    /**
     * Stores the context on this object and returns the singleton, so the chain continues on the
     * shared instance.
     */
    public ShareManager setContext(Context c) {
        this.context = c;
        return getInstance();
    }

    /**
     * The instance is created on the first call and the same one is returned on every later call.
     */
    public static ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /**
     * 设置分享内容
     * @param shareJson
     */
    public ShareManager setShareJson(String shareJson) {
        this.shareJson = shareJson;
        // Null or empty JSON clears the bean, which makes share and shareText return early;
        // otherwise fastjson maps the JSON fields onto ShareBean.
        if(!TextUtils.isEmpty(shareJson)) {
            shareBean = JSON.parseObject(shareJson,ShareBean.class);
        } else {
            shareBean = null;
        }
        return getInstance();
    }

    /**
     * 设置分享内容
     * @param shareBean
     */
    public ShareManager setShareBean(ShareBean shareBean) {
        // Replaces the bean without touching shareJson, so shareText still needs a non-empty
        // shareJson from an earlier setShareJson call.
        this.shareBean = shareBean;
        return getInstance();
    }

    /**
     * 选择分享平台
     * @param type
     */
    public ShareManager setShareType(@ShareType int type) {
        this.shareType = type;
        return getInstance();
    }

    /**
     * Sent with every tracked share event, and kept for later shares until it is changed.
     */
    public ShareManager setSource(String source) {
        this.source = source;
        return getInstance();
    }

    /**
     * 分享到分享平台
     * @param umShareListener
     */
    public void share(UMShareListener umShareListener) {
        // Without a context or content nothing is built; the method logs and returns without
        // calling the listener.
        if (context == null || shareBean == null){
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The cast throws ClassCastException if the context is not an Activity.
        ShareAction mShareAction = new ShareAction((Activity) context);
        ShareContent mShareContent = new ShareContent();
        // The content object is attached before it is filled; fillWebContent later sets the media
        // field on this same instance.
        mShareAction.setShareContent(mShareContent);

        //设置平台
        applyPlatform(mShareAction);
        // applyPlatform leaves the platform unset for an unknown type or a missing app (after a
        // toast), and this check aborts before content is built or tracked.
        if (mShareAction.getPlatform() == null) {
            return;
        }
        //设置网页分享的参数
        fillWebContent(mShareContent, shareBean);

        //分享
        UMShareAPI.get(context).doShare((Activity) context, mShareAction, umShareListener);

        // Tracked right after dispatch rather than from the listener, so the event records an
        // attempted share whatever its result; if a put throws, the event is still sent with the
        // fields added before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StatisticsConstants.SHARE_PLATFORM, getPlatformName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
    }

    /**
     * 分享文字
     * @param umShareListener
     */
    public void shareText(UMShareListener umShareListener) {
        // Unlike share, this also requires a non-empty shareJson, so content set only through
        // setShareBean is rejected here.
        if (context == null || shareBean == null || TextUtils.isEmpty(shareJson)){
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        ShareAction mShareAction = new ShareAction((Activity) context);
        // Only the bean's content text is sent; its title, URL and icon are not used.
        mShareAction.withText(shareBean.getContent());
        //设置平台
        applyPlatform(mShareAction);
        if (mShareAction.getPlatform() == null) {
            return;
        }
        //分享
        UMShareAPI.get(context).doShare((Activity) context, mShareAction, umShareListener);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StatisticsConstants.SHARE_PLATFORM, getPlatformName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
    }

    /**
     * 分享图片
     * @param bitmap
     * @param bitmapThumb
     * @param umShareListener
     */
    public void shareImage(Bitmap bitmap, Bitmap bitmapThumb, UMShareListener umShareListener) {
        // Only the context is checked, because the bitmaps come as arguments; a null bitmap is
        // passed on to UMImage as it is.
        if (context == null){
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        ShareAction mShareAction = new ShareAction((Activity) context);
        ShareContent mShareContent = new ShareContent();
        mShareAction.setShareContent(mShareContent);

        //设置平台
        applyPlatform(mShareAction);
        if (mShareAction.getPlatform() == null) {
            return;
        }
        // Filled after the platform check, so no images are wrapped when the share is aborted.
        fillImageContent(mShareContent, bitmap, bitmapThumb);

        //分享
        UMShareAPI.get(context).doShare((Activity) context, mShareAction, umShareListener);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StatisticsConstants.SHARE_PLATFORM, getPlatformName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
    }

    /**
     * 分享图片
     * @param mShareContent
     * @param bitmap
     * @param bitmapThumb
     */
    public void fillImageContent(ShareContent mShareContent, Bitmap bitmap, Bitmap bitmapThumb){
        UMImage image = new UMImage(context,bitmap);
        // Without a separate thumbnail, the full bitmap is also used as its thumbnail.
        if (bitmapThumb != null){
            image.setThumb(new UMImage(context,bitmapThumb));
        }else {
            image.setThumb(new UMImage(context,bitmap));
        }
        mShareContent.mMedia = image;
    }

    /**
     * 设置网页分享内容
     *
     * @param mShareContent
     */
    public void fillWebContent(ShareContent mShareContent, ShareBean shareBean) {
        String url;
        try {
            // Percent escapes in the stored URL are decoded, so a plus sign becomes a space; any
            // exception, including one from a null URL, leaves url null, and the UMWeb is still
            // built with it.
            url = URLDecoder.decode(shareBean.getWebUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
            url = null;
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(shareBean.getTitle());
        web.setDescription(shareBean.getContent());
        // A thumbnail is added only for a non-empty icon URL, and UMImage is given that address.
        if (!TextUtils.isEmpty(shareBean.getIconUrl())) {
            web.setThumb(new UMImage(context, shareBean.getIconUrl()));
        }
        mShareContent.mMedia = web;
    }

    /**
     * 选择分享平台
     */
    private void applyPlatform(ShareAction mShareAction) {
        // Both WEIXIN types use AppContextHolder's install check, while QQ, QZONE and SINA ask
        // UMShareAPI whether that platform is installed; when a check fails, a toast is shown and
        // no platform is set.
        switch (shareType) {
            case ShareManager.PLATFORM_WEIXIN:
                if (AppContextHolder.isAppInstalled(context)) {
                    mShareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                }else {
                    ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            case ShareManager.PLATFORM_WEIXIN_CIRCLE:
                if (AppContextHolder.isAppInstalled(context)) {
                    mShareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                }else {
                    ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            case ShareManager.PLATFORM_QQ:
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QQ)) {
                    mShareAction.setPlatform(SHARE_MEDIA.QQ);
                }else {
                    ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            case ShareManager.PLATFORM_QZONE:
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QZONE)) {
                    mShareAction.setPlatform(SHARE_MEDIA.QZONE);
                }else {
                    ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            case ShareManager.PLATFORM_SINA:
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.SINA)) {
                    mShareAction.setPlatform(SHARE_MEDIA.SINA);
                }else {
                    ToastUtils.show(context,StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
        }
    }

    private String getPlatformName(){
        // PLATFORM_QZONE, PLATFORM_NONE and any other value fall through to the final default
        // name.
        switch (shareType) {
            case ShareManager.PLATFORM_WEIXIN:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case ShareManager.PLATFORM_WEIXIN_CIRCLE:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case ShareManager.PLATFORM_QQ:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case ShareManager.PLATFORM_SINA:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Drops the context held by the static instance so the Activity is no longer referenced from
     * it; the share methods then log and return until setContext is called again.
     */
    public void releaseContext() {
        this.context = null;
    }
}
