/*
 * Drives Alipay login and payment for the app. Login either reuses a UserService session that is
 * already ready, or fetches encrypted auth info from FunctionApiClient, decrypts it, runs the
 * Alipay SDK AuthTask and posts the resulting auth code and user id back through the same client.
 * Payment runs PayTask.payV2 and reports the outcome through Callback5. Both SDK calls block, so
 * they run on AsyncExecutor and most outcomes return to the main thread via ThreadDispatcher.
 * Progress is tracked through AppBootstrap events, with sendStatusEvent for auth steps and
 * sendAuthEvent for the final login result.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayLoginManager extends BaseApplicationHolder implements LoginProvider {

    private static final String logTag = StringDecoder.decode(
            new byte[]{  },
            new byte[]{  });

    /**
     * Created in setApplication and null until then, so setApplication must run before any login
     * request or pay failure path reaches the network.
     */
    private FunctionApiClient repository;
    /**
     * Wall-clock milliseconds of the last login request that was allowed through; 0 means none
     * yet, and requestLogin then never debounces.
     */
    private long lastAuthTime;

    @Override
    public void setApplication(Application app) {
        super.setApplication(app);
        // Each later network step (login fetch, auth post, pay follow-up) goes through this one
        // client instance.
        repository = new FunctionApiClient(application);
    }

    @Override
        public void login(Activity ctx, boolean debug, ResultCallback4 cb) {
        // 1. 若已登录则直接回调并发送认证事件
        UserService user = ModuleRegistry2.get(UserService.class);
        // A ready session short-circuits the flow: a success event and a callback carrying the
        // stored Ali user id, with no network or SDK call.
        if (user.isReady()) {
            sendAuthEvent(true,
                    StringDecoder.decode(
                            new byte[]{  },
                            new byte[]{  }),
                    user.getUserInfo().getAliUserId(), null);
                        AdKey res = new AdKey();
                        res.setAliUserId(user.getUserInfo().getAliUserId());
                        cb.onSuccess(res);

            return;
        }
        // 2. 未登录则发起登录请求
        requestLogin(ctx, debug, cb);
    }

    @Override
    public void pay(Activity activity, String productId, String payType, Callback5 callback) {
        // payV2 blocks until the Alipay UI returns, so it runs off the caller's thread; productId
        // is handed to payV2 unchanged as its order string.
        AsyncExecutor.executeAsync(() -> startAlipayPay(activity, productId, callback, payType));
    }

    private void startAlipayPay(Activity activity, String productId, Callback5 callback, String payType) {
        try {
            // Checks that a class named by StringDecoder can be loaded before touching the SDK; if
            // loading fails, the call ends with code 501.
            Class.forName(StringDecoder.decode(
                    new byte[]{  },
                    new byte[]{  }));
            PayTask alipay = new PayTask(activity);
            final Map<String, String> payResult = alipay.payV2(productId, true);
            // The SDK result is read and the callback fired on the main thread.
            ThreadDispatcher.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (payResult != null) {
                        String resultStatus = payResult.get(StringDecoder.decode(
                                new byte[]{  },
                                new byte[]{  }));
                        String ret = payResult.get(StringDecoder.decode(
                                new byte[]{  },
                                new byte[]{  }));
                        // Only a resultStatus equal to the success constant counts as paid. Any
                        // other status is parsed as an int and forwarded with the SDK's text, so
                        // "6001" becomes onFailure(6001, ret). A null or non-numeric status
                        // becomes code 500.
                        if (StringDecoder.decode(
                                new byte[]{  },
                                new byte[]{  }).equals(resultStatus)) {
                            callback.onSuccess();
                        } else {
                            try {
                                int status = Integer.parseInt(resultStatus);
                                callback.onFailure(status, ret);
                            }catch (Exception e){
                                callback.onFailure(500,  StringDecoder.decode(
                                        new byte[]{  },
                                        new byte[]{  }));
                            }

                            // After the failure is reported, another result field goes to
                            // parseAuthJson together with payType; any exception is swallowed so
                            // it cannot disturb the callback already delivered.
                            try {
                                parseAuthJson(payResult.get(StringDecoder.decode(
                                        new byte[]{  },
                                        new byte[]{  })), payType);
                            }catch (Exception e){

                            }

                        }
                    } else {
                        // A null result map is reported as code 502.
                        callback.onFailure(502, StringDecoder.decode(
                                new byte[]{  },
                                new byte[]{  }));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
                        // This failure is delivered on the AsyncExecutor thread that ran
                        // startAlipayPay, not through ThreadDispatcher.
                        callback.onFailure(501, StringDecoder.decode(
                                new byte[]{  },
                                new byte[]{  }));
        }
    }

    private void startAuthInBackground(Activity activity, String alipayCode, ResultCallback4 cb) {
        AsyncExecutor.executeAsync(() -> startAlipayAuth(activity, alipayCode, cb));
    }

        /**
         * Runs on the AsyncExecutor thread because authV2 blocks. It emits a status 1 event first,
         * then either status 2 followed by a server post, or status 3.
         */
        private void startAlipayAuth(Activity activity, String alipayCode, ResultCallback4 cb) {
        try {
            Class.forName(StringDecoder.decode(
                    new byte[]{  },
                    new byte[]{  }));
                // The check only chooses which message the status 1 event carries; authorization
                // proceeds the same way in both branches.
                if (AppUtils3.hasActivityForUri(activity.getApplicationContext())) {
                    sendStatusEvent(1, StringDecoder.decode(
                            new byte[]{  },
                            new byte[]{  }), null
                    , null);
                } else {
                    sendStatusEvent(1, StringDecoder.decode(
                            new byte[]{  },
                            new byte[]{  }), null
                    , null);
                }

                AuthTask authTask = new AuthTask(activity);
                Map<String, String> authResult = authTask.authV2(alipayCode, true);

                ThreadDispatcher.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    SessionConfig authResultObj = new SessionConfig(authResult, true);
                    String authState = authResultObj.getResultStatus();
                    Logger5.info(StringDecoder.decode(
                            new byte[]{  },
                            new byte[]{  }), StringDecoder.decode(
                            new byte[]{  },
                            new byte[]{  }) + authState);

                    // On success the user id and auth code are sent in a status 2 event, then
                    // posted to the server. The final callback comes from handleSuccess or
                    // reportError once that request completes.
                    if (StringDecoder.decode(
                            new byte[]{  },
                            new byte[]{  }).equals(authState)) {
                        String authCode = authResultObj.getAuthCode();
                        String aliUserId = authResultObj.getUserId();
                        sendStatusEvent(2, StringDecoder.decode(
                                new byte[]{  },
                                new byte[]{  }), aliUserId,
                                authCode);
                        repository.postKeyValueWithCallback(authCode, aliUserId,
                                response -> handleSuccess(aliUserId, cb, authCode, response),
                                error -> reportError(cb, aliUserId, authCode, error));
                    } else {
                        // The detailed message with status and memo goes only to the status event;
                        // the callback receives a shorter message with just the status appended.
                        String errorMessage = String.format(
                                StringDecoder.decode(
                                        new byte[]{  },
                                        new byte[]{  }),
                                authState,
                                authResultObj.getMemo());

                            cb.onError(StringDecoder.decode(
                                new byte[]{  },
                                new byte[]{  }) + authState);

                        sendStatusEvent(3, errorMessage, null, null);
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // A missing class is reported on the main thread, to both the callback and a status 3
            // event.
            ThreadDispatcher.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    String errorMsg = StringDecoder.decode(
                            new byte[]{  },
                            new byte[]{  });
                                cb.onError(errorMsg);
                    sendStatusEvent(3, errorMsg, null, null);
                }
            });
        }
    }

    /**
     * From startAlipayAuth, productId receives the Ali user id and gameId the auth code; the
     * server response is not read. The user id is stored as the UserService token and returned in
     * an AdKey.
     */
    private void handleSuccess(String productId, ResultCallback4 cb, String gameId, JSONObject response) {
        UserService userService = ModuleRegistry2.get(UserService.class);
        userService.setToken(productId);
        AdKey alipayToken = new AdKey();
        alipayToken.setAliUserId(productId);
        cb.onSuccess(alipayToken);

        String successMessage = StringDecoder.decode(
                new byte[]{  },
                new byte[]{  });
        Logger5.info(StringDecoder.decode(
                new byte[]{  },
                new byte[]{  }), successMessage);
        sendAuthEvent(true, successMessage, productId, gameId);
    }

    /**
     * Uses the same argument mapping as handleSuccess and appends the Volley error text, so the
     * callback and the failure event carry identical messages.
     */
    private void reportError(ResultCallback4 cb, String productId, String gameId, VolleyError error) {
        String errorMessage = StringDecoder.decode(
                new byte[]{  },
                new byte[]{  }) + error.toString();
        Logger5.info(StringDecoder.decode(
                new byte[]{  },
                new byte[]{  }), errorMessage);
                cb.onError(errorMessage);
        sendAuthEvent(false, errorMessage, productId, gameId);
    }

    private void requestLogin(Activity ctx,
                              boolean debug,
                              ResultCallback4 cb) {
        // 防止1秒内重复调用
        if (lastAuthTime != 0 && System.currentTimeMillis() - lastAuthTime < 1000) {
            Logger5.info(logTag,
                    StringDecoder.decode(
                            new byte[]{  },
                            new byte[]{  }));
            return;
        }
        // The stamp is taken before the request is sent, so the one-second window runs from the
        // start of the request, not from its completion.
        lastAuthTime = System.currentTimeMillis();

        // 执行登录请求
        repository.requestWithCallback(
                response -> handleLoginResponse(debug, ctx, cb, response),
                error -> reportVolleyFailure(cb, error));
    }

    /**
     * The response must carry a specific field. Its value is decrypted by Base64Cipher into the
     * argument passed to authV2.
     */
    private void handleLoginResponse(boolean debug,
                                     Activity ctx,
                                     ResultCallback4 cb,
                                     JSONObject response) {
        try {
            if (response == null || !response.has(StringDecoder.decode(
                    new byte[]{  },
                    new byte[]{  }))) {
                failWithMessage(StringDecoder.decode(
                        new byte[]{  },
                        new byte[]{  }), cb);
                return;
            }

            String b64 = response.getString(StringDecoder.decode(
                    new byte[]{  },
                    new byte[]{  }));
            String infoStr = Base64Cipher.decryptString(b64);

            // When the decrypted text lacks a marker substring, one of two suffixes is appended,
            // chosen by debug. Text that already contains the marker is used unchanged.
            if (!infoStr.contains(StringDecoder.decode(
                    new byte[]{  },
                    new byte[]{  }))) {
                infoStr += debug
                        ? StringDecoder.decode(
                        new byte[]{  },
                        new byte[]{  })
                        : StringDecoder.decode(
                        new byte[]{  },
                        new byte[]{  });
            }

            startAuthInBackground(ctx, infoStr, cb);
            
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON read failure ends the flow through the same callback and status 3 path as a
            // missing field.
            failWithMessage(StringDecoder.decode(
                    new byte[]{  },
                    new byte[]{  }), cb);
        }
    }

    /**
     * The Volley error detail is discarded; the callback and event receive only a fixed message.
     */
    private void reportVolleyFailure(ResultCallback4 cb, VolleyError error) {
        failWithMessage(StringDecoder.decode(
                new byte[]{  },
                new byte[]{  }), cb);
    }

    /**
     * The caller sees the same failure as a status 3 event, matching the auth failure branches of
     * startAlipayAuth.
     */
    private void failWithMessage(String msg, ResultCallback4 cb) {
        // 1. 执行回调
        cb.onError(msg);
        // 2. 统一发送状态事件
        sendStatusEvent(3, msg, null, null);
    }

    /**
     * Status codes used in this class: 1 for auth launch, 2 for auth code received and 3 for
     * failure. The optional ids are added only when non-empty, since TextUtils.isEmpty treats null
     * and "" alike.
     */
    private void sendStatusEvent(int status,
                                 String message,
                                 String productId,
                                 String gameId) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(
                    new byte[]{  },
                    new byte[]{  }), status);
            data.put(StringDecoder.decode(
                    new byte[]{  },
                    new byte[]{  }), message);
            data.put(StringDecoder.decode(
                    new byte[]{  },
                    new byte[]{  }),
                    StringDecoder.decode(
                            new byte[]{  },
                            new byte[]{  }));
            if (!TextUtils.isEmpty(productId)) {
                data.put(StringDecoder.decode(
                        new byte[]{  },
                        new byte[]{  }), productId);
            }
            if (!TextUtils.isEmpty(gameId)) {
                data.put(StringDecoder.decode(
                        new byte[]{  },
                        new byte[]{  }), gameId);
            }
        } catch (JSONException e) {
            // A failed put leaves a partial object, and the event is still tracked with whatever
            // keys were set.
            e.printStackTrace();
        }
        AppBootstrap.trackEvent(StringDecoder.decode(
                new byte[]{  },
                new byte[]{  }), data);
    }

    /**
     * Records the final login outcome as a boolean, unlike the numbered steps of sendStatusEvent,
     * and is tracked under its own event name.
     */
    private void sendAuthEvent(boolean success,
                               String message,
                               String productId,
                               String gameId) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(
                    new byte[]{  },
                    new byte[]{  }), success);
            data.put(StringDecoder.decode(
                    new byte[]{  },
                    new byte[]{  }), message);
            if (!TextUtils.isEmpty(productId)) {
                data.put(StringDecoder.decode(
                        new byte[]{  },
                        new byte[]{  }), productId);
            }
            if (!TextUtils.isEmpty(gameId)) {
                data.put(StringDecoder.decode(
                        new byte[]{  },
                        new byte[]{  }), gameId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap.trackEvent(StringDecoder.decode(
                new byte[]{  },
                new byte[]{  }), data);
    }

    @Override
    public void openBrowser(Context ctx, String webUrl) {
        // Uri.parse does not validate webUrl, so a malformed value only fails when startActivity
        // finds no handler.
        Uri uri = Uri.parse(webUrl);
        Intent intent = new Intent(StringDecoder.decode(
                new byte[]{  },
                new byte[]{  }), uri);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a non-Activity
        // Context, and ctx may be the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    /**
     * Only the pay failure path calls this, passing payType as the second argument. A null or
     * empty response is skipped, and malformed JSON is only logged. When the nested result code
     * differs from a constant, the raw response and that argument go to postKeyValue.
     */
    private void parseAuthJson(String response, String alipayCode) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jsonObj = new JSONObject(response);
                String resultCode = jsonObj
                        .getJSONObject(StringDecoder.decode(
                                new byte[]{  },
                                new byte[]{  }))
                        .getString(StringDecoder.decode(
                                new byte[]{  },
                                new byte[]{  }));
                if (!StringDecoder.decode(
                        new byte[]{  },
                        new byte[]{  }).equals(resultCode)) {
                    repository.postKeyValue(response, alipayCode);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
