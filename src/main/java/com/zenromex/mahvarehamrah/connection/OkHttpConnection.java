/*
 * Sends asynchronous GET requests through one shared OkHttpClient and posts each result to the
 * main thread through a Handler. Everything goes through get. A network failure yields the body ""
 * with code 0, an unsuccessful reply yields "" with its real code, and a success yields the body
 * and its code. getValueOfIsValid and getAppInfo pass on only the body. getData chains two
 * requests so their results arrive in order.
 */
package com.zenromex.mahvarehamrah.connection;

import android.os.Handler;
import android.os.Looper;

import com.zenromex.mahvarehamrah.interfaces.IAsyncConnection;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET requests to the content server. Every callback runs on the main thread; a failed request
 * hands on an empty body.
 */
public class OkHttpConnection {
    /**
     * Being static, one client, with its connection pool and dispatcher, serves every instance.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface IResult {
        void onResult(String result);
    }

    private interface IResponse {
        void onResponse(String body, int responseCode);
    }

    public void getValueOfIsValid(String url, IResult callback) {
        get(url, (body, responseCode) -> callback.onResult(body));
    }

    public void getAppInfo(String url, IResult callback) {
        get(url, (body, responseCode) -> callback.onResult(body));
    }

    /**
     * Categories first, then channels, since onChannelsData reads the categories that
     * onCategoriesData stored.
     */
    public void getData(String catUrl, String channelUrl, IAsyncConnection listener) {
        get(catUrl, (catBody, catCode) -> {
            // The channels request starts only after onCategoriesData returns, even when the
            // categories request failed and delivered "".
            listener.onCategoriesData(catBody, catCode);
            get(channelUrl, listener::onChannelsData);
        });
    }

    private void get(String url, IResponse response) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                handler.post(() -> response.onResponse("", 0));
            }

            @Override
            public void onResponse(Call call, Response result) throws IOException {
                // The body is read on OkHttp's background thread and before close(), which
                // releases the response. A 404, for example, hands on "" with the code 404.
                String body = result.isSuccessful() ? result.body().string() : "";
                int responseCode = result.code();
                result.close();
                handler.post(() -> response.onResponse(body, responseCode));
            }
        });
    }
}
