/*
 * Builds a debug panel of four items whose values are kept as strings in the MediaStoreSettings
 * singleton. The switch and the two edit items read their current values through the static
 * getters and write changes through the setters, which store them under fixed keys. Each change
 * shows a toast. The button item fetches all dramas through the drama provider, turns them into a
 * JSON array and posts it with DramaNetModel. A loading dialog held in a static field stays shown
 * during the request until either callback dismisses it.
 */
package com.syvetor.drama.debug;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.constant.DramaRouterPath;
import com.syvetor.drama.model.DramaNetModel;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DramaInfo;
import kotlin.jvm.functions.Function1;
import unnamed.MediaStoreSettings;
import unnamed.ToastUtils2;
import unnamed.AppHelper;
import unnamed.StringDecoder;
import unnamed.Callbacks;
import kotlin.Unit;

public class DramaDebug {

    private static final String key1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Shared by every sync button click. It is created on the first click with that click's
     * Context, then reused and only shown or dismissed afterwards.
     */
    private static LoadingV2Dialog loadingDialog;

    private static final String key2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String key3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String key4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Stores the string as given, with no check. isDebugSwitchOn later reads it back through
     * Boolean.parseBoolean.
     */
    private static void saveBooleanString(String booleanString) {
        MediaStoreSettings.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), booleanString);
    }

    private static void saveEcpm(String ecpm) {
        MediaStoreSettings.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
    }

    private static void saveFloatWindowUrl(String url) {
        MediaStoreSettings.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
    }

    /**
     * Boolean.parseBoolean returns true only for "true" in any letter case, so a stored "yes" or
     * "1" reads as off.
     */
    public static boolean isDebugSwitchOn() {
        return Boolean.parseBoolean(MediaStoreSettings.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static LoadingV2Dialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * Returns the argument so a caller can assign and use the dialog in one expression. Passing
     * null clears the shared dialog, so the next sync click builds a new one.
     */
    public static LoadingV2Dialog setLoadingDialog(LoadingV2Dialog loadingDialog) {
        DramaDebug.loadingDialog = loadingDialog;
        return loadingDialog;
    }

    /**
     * Passes an empty string as the fallback value to MediaStoreSettings.get.
     */
    public static String getEcpm() {
        return MediaStoreSettings.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static void setDebugSwitch(String booleanString) {
        saveBooleanString(booleanString);
    }

    public static void setEcpm(String ecpm) {
        saveEcpm(ecpm);
    }

    public static String getFloatWindowUrl() {
        return MediaStoreSettings.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static void setFloatWindowUrl(String url) {
        saveFloatWindowUrl(url);
    }


    /**
     * Each call builds new item objects. The items share state only through the settings store and
     * the static loading dialog.
     */
    public static DebugModel createDebugModel() {
        DebugModelItem debugModelItemSwitch = new DebugModelItemSwitchFac().createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public boolean defaultValue() {
                // Reads the stored switch each time the item asks for its default, so the panel
                // reflects the persisted value.
                return DramaDebug.isDebugSwitchOn();
            }

            @Override
            public void onChangeValue(Context context, boolean changeTo) {
                // Stores "true" or "false", the exact strings isDebugSwitchOn parses back.
                DramaDebug.setDebugSwitch(Boolean.toString(changeTo));
                ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean canClick() {
                return true;
            }
        });

        DebugModelItem debugModelItemUrl = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                String url = DramaDebug.getFloatWindowUrl();
                // TextUtils.isEmpty covers both null and an empty string, so an unset URL shows
                // the task route path from DramaRouterPath instead.
                if (TextUtils.isEmpty(url)) {
                    url = DramaRouterPath.instance.getTaskPath();
                }
                return url;
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String changeTo) {
                // The edited text is stored without validation. An empty entry makes defaultValue
                // fall back to the task path again.
                DramaDebug.setFloatWindowUrl(changeTo);

                ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));

                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        DebugModelItem syncInfo = new DebugModelItemButtonFac()
                .createItem(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
                    @Override
                    public void onClick(final Context context) {
                        // Any exception thrown while showing the dialog or starting the fetch is
                        // caught below and dropped, so the click ends after the first toast.
                        try {
                            ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The dialog is built once, made cancelable and then reused by later
                            // clicks, even ones made from another Context.
                            if (DramaDebug.getLoadingDialog() == null) {
                                DramaDebug.setLoadingDialog(new LoadingV2Dialog(context));
                                DramaDebug.getLoadingDialog().setCancelable(true);
                            }
                            DramaDebug.getLoadingDialog().show();
                            // fetchAllDrama hands the drama list to invoke. The dialog stays
                            // visible until one of the post callbacks dismisses it.
                            ComponentManager.Companion.getInstance().getDramaProvider().fetchAllDrama(context, new Function1<List<? extends DramaInfo>, Unit>() {
                                @Override
                                public Unit invoke(List<? extends DramaInfo> dramaInfoList) {
                                    JSONArray json = new JSONArray();
                                    // Number of dramas per type
                                    Map map = new HashMap<>();
                                    // Each drama becomes one JSON object holding its id, its
                                    // title, a fixed value and its type, appended in list order.
                                    for (DramaInfo drama : dramaInfoList) {
                                        JSONObject jsonObject = new JSONObject();
                                        // A JSONException is dropped, so an object may lack later
                                        // fields and is still appended.
                                        try {
                                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), drama.id);
                                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), drama.title);
                                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), drama.type);
                                        } catch (JSONException ignored) {
                                        }

                                        // Counts dramas per type. For types A, A, B the map ends
                                        // as A=2, B=1.
                                        int count = 0;
                                        if (map.containsKey(drama.type)) {
                                            count = (Integer) map.get(drama.type);
                                        }
                                        map.put(drama.type, (count + 1));
                                        json.put(jsonObject);
                                    }
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    map.toString();

                                    // The whole array is posted in one request. Both callbacks
                                    // dismiss the shared dialog before showing their toast.
                                    DramaNetModel.Companion.getInstance().postJsonArray(json, new Callbacks.SuccessCallback<JSONObject>() {
                                        @Override
                                        public void onSuccess(JSONObject data) {
                                            DramaDebug.getLoadingDialog().dismiss();
                                            ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }, new Callbacks.ErrorListener() {
                                        @Override
                                        public void onError(VolleyError error) {
                                            // Network failures arrive here as a VolleyError, and
                                            // the error itself is not inspected.
                                            DramaDebug.getLoadingDialog().dismiss();
                                            ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    });
                                    return null;
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                });

        DebugModelItem debugModelItemEcpm = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                // Shows the stored ecpm as is. Unlike the URL item, there is no fallback when it
                // is empty.
                return DramaDebug.getEcpm();
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String changeTo) {
                // Stored as a string with no number check, so any typed text is kept.
                DramaDebug.setEcpm(changeTo);

                ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));

                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        // Items appear in append order. The panel is built with the Application context from
        // AppHelper rather than with an Activity.
        return DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(debugModelItemSwitch)
                .appendItem(debugModelItemUrl)
                .appendItem(syncInfo)
                .appendItem(debugModelItemEcpm);
    }
}
