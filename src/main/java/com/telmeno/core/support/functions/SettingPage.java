package com.telmeno.core.support.functions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.syvetor.base.utils.NotificationUtils;
import com.telmeno.core.debugtools.DebugModelActivity;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac;
import com.telmeno.core.support.functions.setting.SettingBean;

import unnamed.AnalyticsManager;

/**
 * The settings page: one button for each entry the bean turns on.
 */
public class SettingPage {

    public static void show(Context context, SettingBean bean) {
        DebugModel page = DebugModel.newDebugModel(context, "Settings");
        DebugModelItemButtonFac buttons = new DebugModelItemButtonFac();
        if (bean.isShowPrivacy()) {
            page.appendItem(buttons.create(unavailable("Privacy policy")));
        }
        if (bean.isShowUserTerm()) {
            page.appendItem(buttons.create(unavailable("User terms")));
        }
        if (bean.isShowSDKList()) {
            page.appendItem(buttons.create(unavailable("Third-party SDK list")));
        }
        if (bean.isShowPermission()) {
            page.appendItem(buttons.create(new DebugModelItemButtonFac.MISettingButton("Permissions") {
                @Override
                public void onClick(Context context) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }));
        }
        if (bean.isShowPushMessage()) {
            page.appendItem(buttons.create(new DebugModelItemButtonFac.MISettingButton("Push messages") {
                @Override
                public void onClick(Context context) {
                    NotificationUtils.openNotificationSettings(context);
                }
            }));
        }
        if (bean.isShowRollback()) {
            page.appendItem(buttons.create(unavailable("Withdraw consent")));
        }
        if (bean.isShowFeedback()) {
            page.appendItem(buttons.create(unavailable("Feedback")));
        }
        if (bean.isShowLogoutAccount()) {
            page.appendItem(buttons.create(new DebugModelItemButtonFac.MISettingButton("Log out") {
                @Override
                public void onClick(Context context) {
                    AnalyticsManager.getInstance().getAccountManager().logout();
                    Toast.makeText(context, "Logged out", Toast.LENGTH_SHORT).show();
                }
            }));
        }
        DebugModelActivity.show(context, page);
    }

    /** An entry whose page this app does not have. */
    private static DebugModelItemButtonFac.MISettingButton unavailable(String title) {
        return new DebugModelItemButtonFac.MISettingButton(title) {
            @Override
            public void onClick(Context context) {
                Toast.makeText(context, title + ": not available", Toast.LENGTH_SHORT).show();
            }
        };
    }
}
