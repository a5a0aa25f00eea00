/*
 * Dagger module that builds the shared objects from the App passed in: settings, the Retrofit API,
 * Glide's request manager and the Room database. Because the API takes the settings, the server
 * URL is read once, when the API is first built.
 */
package co.brivedex.shoppingapp.Injection;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.utils.settings.AppSettings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {
    private final App app;

    public AppModule(App app) {
        this.app = app;
    }

    @Provides
    @Singleton
    AppSettings provideAppSettings() {
        return new AppSettings(app);
    }

    @Provides
    @Singleton
    ApiInterface provideApiInterface(AppSettings settings) {
        // Gson parses replies into the models, and the RxJava2 adapter makes each call return an
        // Observable. Retrofit refuses a baseUrl that does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(settings.getServerUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiInterface.class);
    }

    @Provides
    @Singleton
    RequestManager provideRequestManager() {
        return Glide.with(app);
    }

    /**
     * This provider is unscoped, but getInstance still hands back one shared database.
     */
    @Provides
    AppDatabase provideAppDatabase() {
        return AppDatabase.getInstance(app);
    }
}
