/*
 * Builds one shared Retrofit instance on first use and reuses it afterwards. It runs over a static
 * OkHttpClient with 10-second read and write timeouts and a 30-second connect timeout, and uses
 * Gson for bodies and RxJava call adapters.
 */
package com.lm.yuandou.network;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

public class Net {
    private static OkHttpClient client = new OkHttpClient();
    public static Retrofit retrofit = null;


    public static ApiService getService(){
        if (retrofit == null) {
            //读取超时
            client.setReadTimeout(10l, TimeUnit.SECONDS);
            //写的超时
            client.setWriteTimeout(10, TimeUnit.SECONDS);
            //设置连接超时
            client.setConnectTimeout(30, TimeUnit.SECONDS);

            retrofit = new Retrofit.Builder()
                    .baseUrl("https://backend.example/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) // <-- 使用RxJava作为回调适配器
                    .build();
        }
            // Runs on every call, so each caller gets a new ApiService proxy built from the cached
            // Retrofit.
            return retrofit.create(ApiService.class);
    }

}
