/*
 * Builds a two-branch debug menu that composes route strings and launches them through
 * RouteLauncher. Each config method builds a nested DebugModel whose items share this instance's
 * mutable route fields. Edit, change and switch items rewrite the current route and then notify
 * the branch's copy item through its update listener. The commercialization branch joins a base
 * prefix, a chosen or typed suffix and optional JSON params. The web branch joins a base that
 * carries the full-screen flag with a URL-encoded address, can swap between two hosts, and keeps
 * launched routes in local storage as a history list that its picker reads back.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.net.HttpHeaders;
import com.syvetor.business.utils.AppContextHolder;
import com.syvetor.business.utils.LocalStorage;
import com.syvetor.business.utils.RouteLauncher;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemChangeFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.telmeno.core.debugtools.model.subitem.ExpandItem;

import java.io.Serializable;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsManager;
import unnamed.AppContext;

/**
 * app路由跳转测试，activity,web
 */
public class DebugCreateRoute implements Serializable {
    /**
     * Prefix that the suffix items put back at the start on every rewrite, so whatever suffix or
     * params came before is thrown away.
     */
    private String commercializeValue_base = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Current commercialization route. The copy item shows it, three items rewrite it, and the
     * launch button sends it to RouteLauncher.
     */
    private String commercializeValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Current web route. The copy item shows it, the launch button sends it and saves it to
     * history, and every web item except the input item rewrites it.
     */
    private String web_webRouteValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Picks the host that getWebUrl uses and the direction of the host swap in the official-URL
     * switch.
     */
    private boolean web_isOfficialUrl = false;
    /**
     * Starts as true and is read by getWeb_webRouteValue_base, so every rebuilt web route carries
     * the current full-screen choice.
     */
    private boolean web_isFullScreen = true;

    /**
     * Returns a button item for a nested model. That model holds, in order, a copy display, a
     * preset suffix list, a free suffix edit, a params edit, a launch button and a free-form route
     * input.
     */
    private DebugModelItem commercializeConfig(){
        DebugModel config = DebugModel.newDebugModel(AppContextHolder.get(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast is needed because only DebugModelItemCopy exposes getUpdateListener, which the
        // other items call after each rewrite.
        DebugModelItemCopyFac.DebugModelItemCopy debugModelItem010 = (DebugModelItemCopyFac.DebugModelItemCopy) new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                // Reads the field at call time rather than holding a snapshot, so any later query
                // returns the last rewritten route.
                return commercializeValue;
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        DebugModelItem debugModelItem011 = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                return "";
            }
            @Override
            public boolean onChangeValue(Context context, String value) {
                // Rebuilds from the base rather than adding to the current value. With base "B",
                // typing "x" and then "y" gives "By", not "Bxy", and any params appended earlier
                // are dropped.
                StringBuilder commercializeBuilder = new StringBuilder();
                commercializeBuilder.append(commercializeValue_base);
                commercializeBuilder.append(value);
                commercializeValue = commercializeBuilder.toString();

                // The listener is null-checked because the copy item may have none set yet. In
                // that case the field still changes but nothing is notified.
                DebugModelItemCopyFac.DebugModelItemCopy.UpdateListener updateListener = debugModelItem010.getUpdateListener();
                if(updateListener != null){
                    updateListener.update();
                }
                // Returning true accepts the input. This edit never rejects a value.
                return true;
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        // Preset picker with four fixed suffixes. Each choice replaces the suffix in the same way
        // as the free edit.
        DebugModelItem debugModelItem012 = new DebugModelItemChangeFac().create(new DebugModelItemChangeFac.DebugModelItemChange.ISettingChange<String>() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultChange() {
                return "";
            }

            @Override
            public List<ExpandItem<String>> defaultValue() {
                List<ExpandItem<String>> list = new ArrayList<>();
                list.add(new ExpandItem<String>() {
                    @Override
                    public String data() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });
                list.add(new ExpandItem<String>() {
                    @Override
                    public String data() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });
                list.add(new ExpandItem<String>() {
                    @Override
                    public String data() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });
                list.add(new ExpandItem<String>() {
                    @Override
                    public String data() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });

                return list;
            }

            @Override
            public String changePageTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onChangeValue(Context context, ExpandItem<String> expandItem) {
                // Same rebuild as the free suffix edit, using the picked item's data as the
                // suffix.
                StringBuilder commercializeBuilder001 = new StringBuilder();
                commercializeBuilder001.append(commercializeValue_base);
                commercializeBuilder001.append(expandItem.data());
                commercializeValue = commercializeBuilder001.toString();
                DebugModelItemCopyFac.DebugModelItemCopy.UpdateListener updateListener = debugModelItem010.getUpdateListener();
                if(updateListener != null){
                    updateListener.update();
                }
            }
        });

        DebugModelItem debugModelItemParams = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                return "";
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                // Params are accepted only when the current route already contains a marker.
                // Otherwise a toast is shown and false is returned, and the route stays unchanged.
                if(!commercializeValue.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    return false;
                }
                // Wraps the typed value under a single key. If put throws, the trace is printed
                // and an empty object is still appended below.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Appends to the current value rather than the base, so each accepted params entry
                // adds one more separator and JSON object. A later suffix change rebuilds from the
                // base and wipes all of them.
                commercializeValue = commercializeValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString();
                DebugModelItemCopyFac.DebugModelItemCopy.UpdateListener updateListener = debugModelItem010.getUpdateListener();
                if(updateListener != null){
                    updateListener.update();
                }
                return true;
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        // Launches whatever value the field holds at click time, after all the edits made so far.
        DebugModelItem debugModelItem013 = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{}))
        {
            @Override
            public void onClick(Context context) {
                RouteLauncher.launch(commercializeValue, context);
            }
        });
        // Each branch calls this method separately, so each nested model gets its own input item.
        DebugModelItem getInputRouteUrl = getInputRouteUrl();
        // The preset list (012) is added before the free edit (011), so the display order differs
        // from the order the items are created in.
        config.appendItem(debugModelItem010).appendItem(debugModelItem012).appendItem(debugModelItem011)
                .appendItem(debugModelItemParams)
                .appendItem(debugModelItem013)
                .appendItem(getInputRouteUrl);

        // Wraps the nested model in a button item, which getDebugModel adds to the top-level
        // model.
        return new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton2(StringDecoder.decode(new byte[]{}, new byte[]{}), config));
    }

    /**
     * Passes null as the default, so callers get null when nothing has been saved under the key.
     */
    private static String getDebugCreateRoute_historyRecord() {
        return LocalStorage.get().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }
    
    /**
     * Returns a button item for the nested web model. Its copy item shows web_webRouteValue, and
     * each rewrite below notifies that copy item.
     */
    private DebugModelItem webConfig(){
        DebugModel config = DebugModel.newDebugModel(AppContextHolder.get(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        DebugModelItemCopyFac.DebugModelItemCopy debugModelItem01 = (DebugModelItemCopyFac.DebugModelItemCopy) new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                return web_webRouteValue;
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        // History picker whose entries are built from the stored route list each time defaultValue
        // is called.
        DebugModelItem debugModelItem012 = new DebugModelItemChangeFac().create(new DebugModelItemChangeFac.DebugModelItemChange.ISettingChange<String>() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultChange() {
                return "";
            }

            @Override
            public List<ExpandItem<String>> defaultValue() {
                List<ExpandItem<String>> list = new ArrayList<>();
                // When there is no saved history the picker gets an empty list. A parse result of
                // null is skipped in the same way.
                String history = getDebugCreateRoute_historyRecord();
                if(history != null) {
                    List<String> routes = JSON.parseArray(history, String.class);
                    if(routes != null) {
                        for (int i = 0; i < routes.size(); i++) {
                            String route = routes.get(i);
                            // Each entry captures its own route string, so data() returns the
                            // exact stored route.
                            list.add(new ExpandItem<String>() {
                                @Override
                                public String data() {
                                    return route;
                                }

                                @Override
                                public String showTitle() {
                                    // The title is the text that starts 8 characters after the
                                    // marker's index, URL-decoded; a match at index 10 is decoded
                                    // from index 18. Routes without the marker get a null title.
                                    int indexOf = route.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if(indexOf != -1){
                                        return URLDecoder.decode(route.substring(indexOf + 8));
                                    }
                                    return null;
                                }
                            });
                        }
                    }
                }

                return list;
            }

            @Override
            public void onChangeValue(Context context, ExpandItem<String> expandItem) {
                // Loads the stored route as it is. The official and full-screen fields are not
                // changed, so those switches may not match the loaded route.
                if(expandItem != null){
                    web_webRouteValue = expandItem.data();
                    DebugModelItemCopyFac.DebugModelItemCopy.UpdateListener updateListener = debugModelItem01.getUpdateListener();
                    if(updateListener != null){
                        updateListener.update();
                    }
                }
            }
        });

        // Switch that swaps the host in the current route between the channel host and the
        // analytics domain.
        DebugModelItem debugModelItem013 = new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean defaultValue() {
                return web_isOfficialUrl;
            }

            @Override
            public void onChangeValue(Context context, boolean isOpen) {
                web_isOfficialUrl = isOpen;
                // Both hosts are URL-encoded before matching because the rebuild items store the
                // address part encoded by URLEncoder.
                String domain = AnalyticsManager.getInstance().getConfig().getDomain();
                domain = URLEncoder.encode(domain);


                String channelHost = HttpHeaders.getChannel(AppContext.get());
                channelHost = URLEncoder.encode(channelHost);
                // Replaces every occurrence of the host. If neither host appears, the route stays
                // the same, but the flag still changes what getWebUrl returns later.
                if(web_isOfficialUrl){
                    if(web_webRouteValue.contains(channelHost)) {
                        web_webRouteValue = web_webRouteValue.replace(channelHost, domain);
                    }
                }else{
                    if(web_webRouteValue.contains(domain)) {
                        web_webRouteValue = web_webRouteValue.replace(domain, channelHost);
                    }
                }

                DebugModelItemCopyFac.DebugModelItemCopy.UpdateListener updateListener = debugModelItem01.getUpdateListener();
                if(updateListener != null){
                    updateListener.update();
                }
            }

            @Override
            public boolean canClick() {
                return true;
            }
        });
        // Switch that strips any earlier full-screen markers from the route and appends a new
        // marker followed by "true" or "false".
        DebugModelItem debugModelItem0133 = new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean defaultValue() {
                return web_isFullScreen;
            }

            @Override
            public void onChangeValue(Context context, boolean isOpen) {
                web_isFullScreen = isOpen;
                // Removing the old markers first keeps repeated toggles from stacking several
                // flags on the route.
                if(web_webRouteValue.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    String replace = StringDecoder.decode(new byte[]{}, new byte[]{});
                    web_webRouteValue = web_webRouteValue.replace(replace, "");
                }
                if(web_webRouteValue.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    web_webRouteValue = web_webRouteValue.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                }
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(isOpen);
                // The flag goes at the end of the current route, while rebuilds from
                // getWeb_webRouteValue_base put it in the base. A later rebuild therefore drops
                // this appended copy.
                web_webRouteValue = web_webRouteValue+ builder.toString();
                DebugModelItemCopyFac.DebugModelItemCopy.UpdateListener updateListener = debugModelItem01.getUpdateListener();
                if(updateListener != null){
                    updateListener.update();
                }
            }

            @Override
            public boolean canClick() {
                return true;
            }
        });

        // Edit that rebuilds the route from the base, a separator and the typed text URL-encoded
        // on its own, with no host added.
        DebugModelItem showTitleFac = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                return "";
            }

            @Override
            public boolean onChangeValue(Context context, String param) {
                // Discards the old route, including host swaps and appended flags. Only the
                // current full-screen flag survives, through the base.
                web_webRouteValue = getWeb_webRouteValue_base() +StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(param);
                DebugModelItemCopyFac.DebugModelItemCopy.UpdateListener updateListener = debugModelItem01.getUpdateListener();
                if(updateListener != null){
                    updateListener.update();
                }
                return true;
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        // Edit that puts getWebUrl before the typed text and URL-encodes both together as one
        // value.
        DebugModelItem showTitleFac2 = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                return "";
            }

            @Override
            public boolean onChangeValue(Context context, String param) {
                // With host H, suffix S and input "q", the route becomes base + separator + the
                // encoded form of H+S+"q". The host depends on web_isOfficialUrl at the time of
                // the edit.
                web_webRouteValue = getWeb_webRouteValue_base() + StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(getWebUrl() + param);
                DebugModelItemCopyFac.DebugModelItemCopy.UpdateListener updateListener = debugModelItem01.getUpdateListener();
                if(updateListener != null){
                    updateListener.update();
                }
                return true;
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        // Preset picker with six fixed entries. Each pick is joined to the host exactly as the
        // second edit does.
        DebugModelItem itemChangeFac = new DebugModelItemChangeFac().create(new DebugModelItemChangeFac.DebugModelItemChange.ISettingChange<String>() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultChange() {
                return "";
            }

            @Override
            public List<ExpandItem<String>> defaultValue() {
                List<ExpandItem<String>> list = new ArrayList<>();
                list.add(new ExpandItem<String>() {
                    @Override
                    public String data() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });
                list.add(new ExpandItem<String>() {
                    @Override
                    public String data() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });
                list.add(new ExpandItem<String>() {
                    @Override
                    public String data() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });
                list.add(new ExpandItem<String>() {
                    @Override
                    public String data() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});

                    }
                });
                list.add(new ExpandItem<String>() {
                    @Override
                    public String data() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });
                list.add(new ExpandItem<String>() {
                    @Override
                    public String data() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });

                return list;
            }

            @Override
            public String changePageTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onChangeValue(Context context, ExpandItem<String> expandItem) {
                // Same rebuild as the second edit, with the picked item's data in place of typed
                // text.
                web_webRouteValue = getWeb_webRouteValue_base() + StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(getWebUrl() + expandItem.data());
                DebugModelItemCopyFac.DebugModelItemCopy.UpdateListener updateListener = debugModelItem01.getUpdateListener();
                if(updateListener != null){
                    updateListener.update();
                }

            }
        });


        // Launches first and then saves the route, so every launched route is recorded even if it
        // duplicates an earlier one.
        DebugModelItem debugModelItem014 = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{}))
        {
            @Override
            public void onClick(Context context) {
                RouteLauncher.launch(web_webRouteValue, context);
                saveDebugCreateRoute_historyRecord(web_webRouteValue);
            }
        });
        DebugModelItem getInputRouteUrl = getInputRouteUrl();

        // Display order: history picker, copy display, full-screen switch, plain edit,
        // official-URL switch, host edit, preset picker, launch button, free input.
        config.appendItem(debugModelItem012);
        config.appendItem(debugModelItem01);
        config.appendItem(debugModelItem0133);
        config.appendItem(showTitleFac);
        config.appendItem(debugModelItem013);
        config.appendItem(showTitleFac2);
        config.appendItem(itemChangeFac);
        config.appendItem(debugModelItem014);
        config.appendItem(getInputRouteUrl);
       
        return new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton2(StringDecoder.decode(new byte[]{}, new byte[]{}), config));
    }

    /**
     * Adds the newest route at the front and caps the list at 20 entries, then removes duplicates
     * before saving it back as JSON.
     */
    private void saveDebugCreateRoute_historyRecord(String route) {
        String history = getDebugCreateRoute_historyRecord();
        List<String> routes = JSON.parseArray(history, String.class);
        // A null parse result, as when nothing is saved yet, starts an empty list.
        if(routes == null) {
            routes = new ArrayList<>();
        }
        routes.add(0, route);
        // Only index 20 is removed, which keeps the list at 20 or fewer because every saved list
        // went through this same cap.
        if(routes.size() > 20){
            routes.remove(20);
        }
        // LinkedHashSet keeps the first occurrence of each route, so a repeated route moves to the
        // front. Twenty saved routes plus a repeat leave 20 entries, not 21.
        Set<String> uniqueRoutes = new LinkedHashSet<>(routes);
        String jsonString = JSON.toJSONString(uniqueRoutes);
        LocalStorage.get().put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonString);
    }

    /**
     * Prefix plus the current flag as text. When the flag is true the result is the prefix
     * followed by "true".
     */
    private String getWeb_webRouteValue_base() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + web_isFullScreen;
    }

    /**
     * Free-form route input shared by both branches. Empty text shows a toast and returns false.
     * Any other text is launched with the application context and returns true.
     */
    private DebugModelItem getInputRouteUrl() {

        return DebugModelItemEditFac.createJumpTest(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("",
                 StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                 ) {

            @Override
            public boolean onChangeValue(Context context, String s) {
                if(TextUtils.isEmpty(s)){
                    ToastUtils.makeText(AppContextHolder.get(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                }else{
                    RouteLauncher.launch(s, AppContextHolder.get());
                    return true;
                }
                return false;
            }

            @Override
            public String defaultValue() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
    }

    /**
     * Picks the analytics domain when the official flag is set, or the channel from HttpHeaders
     * when it is not, and adds a suffix. Nothing is encoded here; callers encode the result.
     */
    private String getWebUrl(){
        String webUrl = "";
        if(web_isOfficialUrl){
             webUrl = AnalyticsManager.getInstance().getConfig().getDomain() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }else{
            webUrl = HttpHeaders.getChannel(AppContext.get()) + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return webUrl;
    }
    /**
     * Builds new items on every call, but they all read and write this instance's fields, so
     * routes and flags persist while the same instance is reused.
     */
    DebugModel getDebugModel(Activity activity){
        DebugModelItem commercializeConfig = commercializeConfig();
        DebugModelItem webConfig = webConfig();
        return DebugModel.newDebugModel(AppContextHolder.get(),
                StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(commercializeConfig).appendItem(webConfig)
                ;
    }
}
