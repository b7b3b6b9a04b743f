package com.solnerel.eutzclryk.jiakao.api.https;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solnerel.eutzclryk.jiakao.api.listener.OnDrivingListener;
import com.solnerel.eutzclryk.jiakao.api.listener.OnNewsListener;
import com.solnerel.eutzclryk.jiakao.api.listener.OnOFFListener;
import com.solnerel.eutzclryk.jiakao.api.news.entity.News;
import com.solnerel.eutzclryk.jiakao.api.ui.entity.Driving;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Asks the question bank, the news service and the ad switch. The requests run one after another
 * on a background thread, so answers arrive in the order asked; each listener is called on the
 * main thread. An answer whose error_code is not 0 reaches
 * the fail method with that code and the answer's reason; a failed connection with
 * ERROR_CONNECTION.
 */
public class RequestManager {

    /** Where the services answer: the stub server of stubs/server on this machine. */
    public static String BASE_URL = "http://127.0.0.1:8765";
    public static final int ERROR_CONNECTION = -1;

    private static RequestManager mRequestManager;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static RequestManager getInstance() {
        if (mRequestManager == null) {
            synchronized (RequestManager.class) {
                if (mRequestManager == null) {
                    mRequestManager = new RequestManager();
                }
            }
        }
        return mRequestManager;
    }

    /** The questions of a subject (1 or 4) for a licence model ("c1".."a2"), "order" or "random". */
    public void requestDriving(int subject, String flag, String testType, final OnDrivingListener listener) {
        get("/driving?subject=" + subject + "&model=" + encode(flag) + "&testType=" + encode(testType), new Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                listener.onDrivingSuccess(gson.fromJson(json, Driving.class).getResult());
            }

            @Override
            public void onFail(int error, String msg) {
                listener.onDrivingFail(error, msg);
            }
        });
    }

    /** The items of one news category: top, shishang, yule, tiyu, caijing, keji or shehui. */
    public void requestNews(String type, final OnNewsListener listener) {
        get("/news?type=" + encode(type), new Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                listener.onNewsSuccess(gson.fromJson(json, News.class).getResult().getData());
            }

            @Override
            public void onFail(int error, String msg) {
                listener.onNewsFail(error, msg);
            }
        });
    }

    /** The ad switch: 1 turns the JRTT splash on. */
    public void requestOFF(final OnOFFListener listener) {
        get("/switch", new Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                listener.onOffSuccess(json.get("result").getAsInt());
            }

            @Override
            public void onFail(int error, String msg) {
                listener.onOffFail(error, msg);
            }
        });
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void get(final String path, final Answer answer) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                JsonObject json = null;
                String failure = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(BASE_URL + path).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(10000);
                    try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                        json = JsonParser.parseReader(reader).getAsJsonObject();
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    failure = e.toString();
                }
                final JsonObject answered = json;
                final String error = failure;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (answered == null) {
                            answer.onFail(ERROR_CONNECTION, error);
                        } else if (answered.get("error_code").getAsInt() != 0) {
                            answer.onFail(answered.get("error_code").getAsInt(), answered.get("reason").getAsString());
                        } else {
                            answer.onAnswer(answered);
                        }
                    }
                });
            }
        });
    }

    private interface Answer {
        void onAnswer(JsonObject json);

        void onFail(int error, String msg);
    }
}
