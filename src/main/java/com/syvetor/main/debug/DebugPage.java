package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telmeno.core.debugtools.DebugModelActivity;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac;

/**
 * The debug build's tools page (MainActivity's debug item): the route builder and the ad test page.
 */
public class DebugPage {

    public static void open(Activity activity) {
        DebugModelActivity.show(activity, new DebugCreateRoute().getDebugModel(activity)
                .appendItem(new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton("Ad test page") {
                    @Override
                    public void onClick(Context context) {
                        context.startActivity(new Intent(context, DebugAdShowActivity.class));
                    }
                })));
    }
}
