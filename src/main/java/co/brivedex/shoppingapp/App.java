/*
 * Application subclass that builds the Dagger component once at start-up and offers a static
 * context and a single static RxBus shared by the whole process.
 */
package co.brivedex.shoppingapp;

import android.app.Application;
import android.content.Context;

import co.brivedex.shoppingapp.Injection.AppComponent;
import co.brivedex.shoppingapp.Injection.AppModule;
import co.brivedex.shoppingapp.Injection.DaggerAppComponent;

public class App extends Application {
    private static App instance;
    private static final RxBus rxBus = new RxBus();
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this line runs, getContext returns null, so static callers must not use it before
        // onCreate.
        instance = this;
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public static Context getContext() {
        return instance;
    }

    public static RxBus getRxBus() {
        return rxBus;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
