package co.brivedex.shoppingapp.Core.saveData.RoomDatabase;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's Room database; its one table in use is the basket (BasketItem).
 */
public abstract class AppDatabase extends RoomDatabase {
    /**
     * There is one instance per process, and getInstance is synchronized so that two threads
     * cannot each build a database.
     */
    private static AppDatabase instance;

    public abstract BasketDao getBasketDao();

    /**
     * Main-thread queries are allowed: the adapters read the basket while binding rows.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so passing an Activity here does not hold on
            // to that Activity.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "shop.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
