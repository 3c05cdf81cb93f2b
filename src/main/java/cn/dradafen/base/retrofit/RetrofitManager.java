package cn.dradafen.base.retrofit;

import android.text.TextUtils;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.manager.ConstantManager;
import cn.dradafen.base.utils.ToolFile;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * One OkHttp client for every server; one ApiService per base address. getApiService() is the
 * global server (MyApplication.getApi(), setting "API3"); the others take the address the caller
 * holds (the user's api host, its order and picture hosts) or the pay server's.
 */
public class RetrofitManager {
    private static RetrofitManager instance;
    private final Interceptor signInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // the key that the login stores under the user's name
            String authorization = ToolFile.getString(ToolFile.getString("sp_user_name") + "authorization");
            Request request = chain.request();
            if (!TextUtils.isEmpty(authorization)) {
                request = request.newBuilder().header("Authorization", authorization).build();
            }
            return chain.proceed(request);
        }
    };
    private final OkHttpClient client = new OkHttpClient.Builder().retryOnConnectionFailure(true)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(signInterceptor)
            .addInterceptor(new MyHttpLoggingInterceptor().setLevel(MyHttpLoggingInterceptor.Level.BODY))
            .build();
    private final Map<String, ApiService> services = new HashMap<>();
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private ApiService apiService;

    private RetrofitManager() {
    }

    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    /**
     * The global server.
     */
    public synchronized ApiService getApiService() {
        if (apiService == null) {
            setApiService();
        }
        return apiService;
    }

    /**
     * Reads the global address again (the login screen may have changed it).
     */
    public synchronized void setApiService() {
        apiService = getApiService(MyApplication.getInstance().getApi());
    }

    public synchronized ApiService getApiService(String baseUrl) {
        ApiService service = services.get(baseUrl);
        if (service == null) {
            service = new Retrofit.Builder().baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            services.put(baseUrl, service);
        }
        return service;
    }

    public ApiService getApiServiceOrderInfo(String orderHost) {
        return getApiService(orderHost);
    }

    public ApiService getApiServicePic(String picHost) {
        return getApiService(picHost);
    }

    public ApiService getApiServiceLSOrder(String baseUrl) {
        return getApiService(baseUrl);
    }

    /** The payment and box host: the setting "WXPAYAPI" where one is kept (a local server), else the fixed one. */
    public ApiService getApiServiceWxpay() {
        return getApiService(ToolFile.getString("WXPAYAPI", ConstantManager.WXPAYAPI));
    }

    /**
     * Puts the user's authorization on a request.
     */
    public Interceptor getSignInterceptor() {
        return signInterceptor;
    }

    /**
     * Runs the call on an io thread and delivers to the subscriber on the main thread. The
     * subscriber's type is left open: callers map the envelope to the type they name.
     */
    @SuppressWarnings("unchecked")
    public void toSubscribe(Observable observable, final Subscriber subscriber) {
        subscriptions.add(subscriber);
        subscriber.add(Subscriptions.create(new Action0() {
            @Override
            public void call() {
                subscriptions.remove(subscriber);
            }
        }));
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Drops every call still running; their replies are not delivered.
     */
    public void cancel() {
        subscriptions.clear();
    }
}
