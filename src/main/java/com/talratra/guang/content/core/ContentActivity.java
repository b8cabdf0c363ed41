/*
 * Shows one piece of content chosen by a remote configuration. Title, content id and session id
 * are read from the launching Intent. A ContentNetworkController fetches a ContentConfig for the
 * id, and the config's type and platform decide which fragment replaces the content container. The
 * activity toggles its loading and error views itself while the request runs. Afterwards, because
 * it implements LoadingState, the hosted fragment can drive those same views through changeLoading
 * and changeError. onNewIntent reparses the fields and reloads in place, and the error view's
 * refresh button repeats the request.
 */
package com.talratra.guang.content.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseActivity;
import com.talratra.guang.content.R;
import com.talratra.guang.content.baidu.ContentBaiduInfoFragment;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.model.ContentConfigType;
import com.talratra.guang.content.base.network.ContentNetworkController;
import com.talratra.guang.pack.view.CommonActionBar;
import com.talratra.guang.pack.view.CommonErrorView;

import unnamed.ContentLoaderFactory;
import unnamed.Callbacks;
import unnamed.InfoRequest;
import unnamed.ModuleRegistry;
import unnamed.LoadingListener;
import unnamed.LoadingState;
import unnamed.Logger2;
import unnamed.StringDecoder;
import unnamed.ViewUtils2;

/**
 * Content内容
 */
public class ContentActivity extends BaseActivity implements LoadingState {

    /**
     * Set from the Intent; it reaches the action bar only when non-empty, otherwise the layout's
     * own title stays.
     */
    private String mTitle;

    /**
     * Key for the config request; when null or empty, reset starts no request at all.
     */
    private String mContentId;

    /**
     * Passed to the network controller and also copied onto the returned config, so the hosted
     * fragment sees the same session.
     */
    private String mSessionId;

    private CommonActionBar mActionBar;

    private View mLayoutLoading;

    private CommonErrorView mLayoutError;

    /**
     * Order matters. initData fills the fields, setContentView must come before initView's
     * findViewById calls, and initSetup ends in reset, which needs both the views and the parsed
     * fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onCreate(savedInstanceState);

        initData();

        setContentView(R.layout.content_sdk_activity_content);

        initView();

        initSetup();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058714L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The new Intent's extras overwrite the fields, and reset then updates the title and reloads.
     * A missing extra becomes null, so an Intent without a content id skips the reload and leaves
     * the current content in place.
     */
    @Override
    public void onNewIntent(final Intent intent) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onNewIntent(intent);

        parseData(intent);

        reset();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058714L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finish() {
        long currentTimeMillis = System.currentTimeMillis();
        super.finish();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058714L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void initData() {
        long currentTimeMillis = System.currentTimeMillis();
        parseData(getIntent());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058714L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void initView() {
        long currentTimeMillis = System.currentTimeMillis();
        mActionBar = findViewById(R.id.content_sdk_content_layout_actionbar);
        mLayoutLoading = findViewById(R.id.content_sdk_content_layout_loading);
        mLayoutError = findViewById(R.id.content_sdk_content_layout_error);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058714L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wires the back button to finish and the error view's refresh button to a fresh request.
     * reset runs last so that both listeners exist before the first load can fail.
     */
    private void initSetup() {
        long currentTimeMillis = System.currentTimeMillis();
        mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(final View v) {
                long currentTimeMillis = System.currentTimeMillis();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058714L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        mLayoutError.setRefrshBtClickListner(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(final View v) {
                long currentTimeMillis = System.currentTimeMillis();
                loadDataFromNetwork();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058714L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        reset();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058714L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared by first start and onNewIntent. An empty title keeps the current one, and an empty
     * content id skips the request, so no loading view is shown by this path.
     */
    private void reset() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(mTitle)) {
            mActionBar.setTitle(mTitle);
        }

        if (!TextUtils.isEmpty(mContentId)) {
            loadDataFromNetwork();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058714L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null Intent leaves all three fields as they were. Otherwise each field takes its extra,
     * which is null when that extra is absent. The extra keys come from StringDecoder.decode.
     */
    private void parseData(final Intent intent) {
        long currentTimeMillis = System.currentTimeMillis();
        if (intent == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058714L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        mTitle = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mContentId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSessionId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058714L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hides the error view, shows the loading view, then starts an asynchronous request on a new
     * controller. Each call, including each refresh tap, builds its own controller and request, so
     * overlapping calls can each deliver a result.
     */
    private void loadDataFromNetwork() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewUtils2.hide(mLayoutError);
        ViewUtils2.show(mLayoutLoading);

        ContentNetworkController controller = new ContentNetworkController(this);
        controller.setSessionId(mSessionId);

        // The success result is cast to ContentConfig, so a result of any other type throws
        // ClassCastException inside this callback.
        controller.getContentConfig(mContentId).setListener(new Callbacks.SuccessCallback() {

            public void handleConfig(final ContentConfig config) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null config counts as failure: the loading view is swapped for the error view,
                // whose refresh button retries.
                if (config == null) {
                    ViewUtils2.hide(mLayoutLoading);
                    ViewUtils2.show(mLayoutError);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1713948058714L) {
                        System.out.println(l
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Copied before showContent because the config object itself is handed to the
                // chosen fragment.
                config.setSessionId(mSessionId);

                showContent(config);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058714L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(final Object result) {
                long currentTimeMillis = System.currentTimeMillis();
                handleConfig((ContentConfig) result);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058714L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(new Callbacks.ErrorListener() {

            // Network failure has the same visible effect as a null config, and the VolleyError is
            // also logged.
            @Override
            public void onError(final VolleyError error) {
                long currentTimeMillis = System.currentTimeMillis();
                ViewUtils2.hide(mLayoutLoading);
                ViewUtils2.show(mLayoutError);

                Logger2.logException(error);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948058714L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).request();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058714L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the fragment from two fields of the config. INFO on the supported platform gets a
     * ContentBaiduInfoFragment whose arguments carry the config. HOT_SEARCH on that platform gets
     * a fragment built by the registered ContentLoaderFactory from a request keyed by
     * contentPosId. Any other combination only logs the type and leaves the views unchanged. The
     * null check repeats the one in handleConfig so that a direct call with null still lands on
     * the error view.
     */
    private void showContent(final ContentConfig config) {
        long currentTimeMillis = System.currentTimeMillis();
        if (config == null) {
            ViewUtils2.hide(mLayoutLoading);
            ViewUtils2.show(mLayoutError);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948058714L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String type = config.type;
        String platform = config.platform;
        String contentPosId = config.contentPosId;

        if (ContentConfigType.INFO.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                ContentBaiduInfoFragment infoFragment = new ContentBaiduInfoFragment();

                Bundle data = new Bundle();
                data.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
                infoFragment.setArguments(data);
                // The fragment receives this activity as its LoadingState, so from here on it
                // decides when the loading and error views change.
                infoFragment.setLoading(this);

                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.content_sdk_content_layout_content, infoFragment);
                // The config arrives in a network callback, possibly after onSaveInstanceState. A
                // plain commit would throw IllegalStateException then; this variant commits and
                // accepts that the change may be lost on restore.
                transaction.commitAllowingStateLoss();
            } else {
                Logger2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        } else if (ContentConfigType.HOT_SEARCH.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                InfoRequest request = InfoRequest.newBuilder(contentPosId).build();
                // The loader receives the activity, the request built from contentPosId and the
                // config; createFragment is given the string "1090".
                Fragment fragment = ModuleRegistry.getModule(ContentLoaderFactory.class).createLoader(this, request, config)
                        .createFragment(String.valueOf(1090));
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.content_sdk_content_layout_content, fragment);
                transaction.commitAllowingStateLoss();
                // A fragment that accepts a LoadingState takes over the loading view. Any other
                // fragment cannot report progress, so the loading view is hidden at once to avoid
                // a spinner that never stops.
                if (fragment instanceof LoadingListener) {
                    ((LoadingListener) fragment).setLoading(this);
                } else {
                    ViewUtils2.hide(mLayoutLoading);
                }
            } else {
                Logger2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        } else {
            Logger2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058714L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loading is always hidden. A value of 0 shows the error view and any other value hides it, so
     * changeError(0) leaves only the error visible and changeError(1) leaves neither view showing.
     */
    @Override
    public void changeError(final int val) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewUtils2.hide(mLayoutLoading);

        if (val == 0) {
            ViewUtils2.show(mLayoutError);
        } else {
            ViewUtils2.hide(mLayoutError);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058714L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirror of changeError with the roles swapped: the error view is always hidden, 0 shows the
     * loading view and any other value hides it. For example, changeLoading(0) shows only the
     * loading view, and changeLoading(1) clears both.
     */
    @Override
    public void changeLoading(final int val) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewUtils2.hide(mLayoutError);

        if (val == 0) {
            ViewUtils2.show(mLayoutLoading);
        } else {
            ViewUtils2.hide(mLayoutLoading);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058714L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
