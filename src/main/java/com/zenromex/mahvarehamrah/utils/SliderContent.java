/*
 * Fetches the slider channel list over HTTP with Retrofit and passes the parsed result to a
 * listener. getSliderContent reads the base and relative URLs from resources, builds or reuses a
 * static client, and enqueues a GET whose raw body is decrypted and parsed through Utils. Success,
 * HTTP errors, read errors and network failures each end in return_result, which passes either the
 * list or null.
 */
package com.zenromex.mahvarehamrah.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zenromex.mahvarehamrah.R;
import com.zenromex.mahvarehamrah.entities.Channel;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class SliderContent {
    /**
     * Built once and then reused for the life of the process.
     */
    private static Retrofit retrofit = null;
    private static final String TAG = SliderContent.class.getSimpleName();
    /**
     * Read only when the client is first built; a later value does not change the cached client.
     */
    private static String base_slider_content_url;
    private onResultGetSliderContent listener;

    /**
     * The base URL must be assigned before the first call, since the builder reads it here.
     */
    private static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(base_slider_content_url)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Retrofit picks the main thread by itself only on a Dalvik VM.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }


    public interface APIInterface {
        @GET
        Call<ResponseBody> get_request(@Url String url);
    }

    public interface onResultGetSliderContent {
        void onGetSliderContent(ArrayList<Channel> channels);
    }

    public void getSliderContent(onResultGetSliderContent listener, Context context) {
        String slider_content_url = context.getResources().getString(R.string.slider_content_url);
        // Assigned before getClient below so the first client build has a base URL.
        base_slider_content_url = context.getResources().getString(R.string.base_slider_content_url);
        // Stored in a field, so if a second request starts before the first finishes, both results
        // go to the newer listener.
        this.listener = listener;
        APIInterface apiInterface = getClient().create(APIInterface.class);
        Call<ResponseBody> call = apiInterface.get_request(slider_content_url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // string() reads the whole body; an IOException while reading reports null
                        // to the listener.
                        String body = response.body().string();
                        // The body is decrypted with the context before it is parsed into
                        // channels.
                        ArrayList<Channel> slider_content = Utils.parseJsonSliderContent(Utils.getDecryptResult(body, context));
                        Log.e(TAG, "SliderContent; isSuccessful! ");
                        return_result(slider_content);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return_result(null);
                    }
                } else {
                    // These codes are only logged; every unsuccessful response reports null.
                    switch (response.code()) {
                        case 404:
                            Log.e(TAG, "Check IP error not found");
                            break;
                        case 500:
                            Log.e(TAG, "Check IP error server broken");
                            break;
                        default:
                            Log.e(TAG, "Check IP error unknown error");
                            break;
                    }

                    return_result(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure or cancelled call also reports null; the throwable is not
                // logged.
                return_result(null);
            }
        });
    }

    /**
     * The client's callback executor delivers the enqueue callbacks, and so this listener call, on
     * the main thread.
     */
    private void return_result(ArrayList<Channel> slider_content) {
        // A null listener is skipped, so the result is dropped.
        if (listener != null) {
            listener.onGetSliderContent(slider_content);
        }
    }

}
