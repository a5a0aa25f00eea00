/*
 * Creates, opens, checks and empties the Room database that holds the Product and BasketItem
 * tables. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and validates
 * both tables at schema version 8, and the configured factory opens the file through it. When the
 * file opens, onOpen keeps the connection and starts the invalidation tracker from
 * createInvalidationTracker, which watches both tables. getBasketDao lazily builds one DAO bound
 * to this database. clearAllTables empties both tables in one transaction.
 */
package co.brivedex.shoppingapp.Core.saveData.RoomDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Created lazily by getBasketDao; volatile so a thread that reads a non-null value without
     * locking also sees the fully constructed DAO.
     */
    private volatile BasketDao basketDao;

    /**
     * Tracks the Product and BasketItem tables so that writes to either can notify observers; both
     * maps are empty because there are no shadow tables and no views.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Product", "BasketItem");
    }

    /**
     * Wraps the schema callbacks in a RoomOpenHelper at schema version 8, passing the identity
     * string that createAllTables writes into room_master_table; Room compares the stored value on
     * open to detect a schema that differs from this code. The helper is then handed to the
     * configured factory under the configured database name.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column types and NOT NULL flags here must stay identical to the expectations in
                // onValidateSchema, or a freshly created database fails its own validation.
                // Columns without NOT NULL, such as the TEXT ones, accept NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`id` INTEGER NOT NULL, `count` REAL NOT NULL, `name` TEXT, `brief_description` TEXT, `customer` TEXT, `FullPrice` TEXT, `Markets` TEXT, `ProductGroup` TEXT, `SideFeatures` TEXT, `CountUnit` TEXT, `Status` TEXT, `images` TEXT, `catalog` TEXT, `cover` TEXT, `is_offer` INTEGER NOT NULL, `is_visible` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `tax_included` INTEGER NOT NULL, `expire_date` TEXT, `sale_date` TEXT, `created_at` TEXT, `remain_days` INTEGER NOT NULL, `existing_number` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `key_words` TEXT, `pallet_code` TEXT, `product_model` TEXT, `count_in_box` INTEGER NOT NULL, `description` TEXT, `unique_code` TEXT, `decimal_shopping` INTEGER NOT NULL, `SelectedFeatures` TEXT, `is_bookmarked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BasketItem` (`id` INTEGER NOT NULL, `count` REAL NOT NULL, `feautersBundle` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the identity string, and INSERT OR REPLACE keeps that a single
                // row however often this runs.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cd3901c3114daf622756101ab050cb81')");
            }

            // Used when Room falls back to a destructive migration: both tables are dropped first,
            // and only then does each registered callback hear onDestructiveMigration, in
            // registration order.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Product`");
                _db.execSQL("DROP TABLE IF EXISTS `BasketItem`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs when the database file is first created, after the tables exist, so each
            // registered callback can seed or inspect it.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Stores the open database before starting the invalidation tracker so that later
            // queries and tracking use this connection; callbacks are told last, once the tracker
            // is ready.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Removes any full-text-search sync triggers before migrations run; onPostMigrate has
            // nothing to restore.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Rebuilds the expected shape of each table and compares it with what TableInfo.read
            // finds on disk. The column arguments are name, type, NOT NULL and primary-key
            // position, so id with true and 1 is a NOT NULL column that comes first in the key.
            // The first table that does not match ends validation with a message showing both
            // shapes.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(33);
                _columnsProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsProduct.put("count", new TableInfo.Column("count", "REAL", true, 0, null, 1));
                _columnsProduct.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsProduct.put("brief_description", new TableInfo.Column("brief_description", "TEXT", false, 0, null, 1));
                _columnsProduct.put("customer", new TableInfo.Column("customer", "TEXT", false, 0, null, 1));
                _columnsProduct.put("FullPrice", new TableInfo.Column("FullPrice", "TEXT", false, 0, null, 1));
                _columnsProduct.put("Markets", new TableInfo.Column("Markets", "TEXT", false, 0, null, 1));
                _columnsProduct.put("ProductGroup", new TableInfo.Column("ProductGroup", "TEXT", false, 0, null, 1));
                _columnsProduct.put("SideFeatures", new TableInfo.Column("SideFeatures", "TEXT", false, 0, null, 1));
                _columnsProduct.put("CountUnit", new TableInfo.Column("CountUnit", "TEXT", false, 0, null, 1));
                _columnsProduct.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, 1));
                _columnsProduct.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, 1));
                _columnsProduct.put("catalog", new TableInfo.Column("catalog", "TEXT", false, 0, null, 1));
                _columnsProduct.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
                _columnsProduct.put("is_offer", new TableInfo.Column("is_offer", "INTEGER", true, 0, null, 1));
                _columnsProduct.put("is_visible", new TableInfo.Column("is_visible", "INTEGER", true, 0, null, 1));
                _columnsProduct.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, 1));
                _columnsProduct.put("tax_included", new TableInfo.Column("tax_included", "INTEGER", true, 0, null, 1));
                _columnsProduct.put("expire_date", new TableInfo.Column("expire_date", "TEXT", false, 0, null, 1));
                _columnsProduct.put("sale_date", new TableInfo.Column("sale_date", "TEXT", false, 0, null, 1));
                _columnsProduct.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
                _columnsProduct.put("remain_days", new TableInfo.Column("remain_days", "INTEGER", true, 0, null, 1));
                _columnsProduct.put("existing_number", new TableInfo.Column("existing_number", "INTEGER", true, 0, null, 1));
                _columnsProduct.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
                _columnsProduct.put("key_words", new TableInfo.Column("key_words", "TEXT", false, 0, null, 1));
                _columnsProduct.put("pallet_code", new TableInfo.Column("pallet_code", "TEXT", false, 0, null, 1));
                _columnsProduct.put("product_model", new TableInfo.Column("product_model", "TEXT", false, 0, null, 1));
                _columnsProduct.put("count_in_box", new TableInfo.Column("count_in_box", "INTEGER", true, 0, null, 1));
                _columnsProduct.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsProduct.put("unique_code", new TableInfo.Column("unique_code", "TEXT", false, 0, null, 1));
                _columnsProduct.put("decimal_shopping", new TableInfo.Column("decimal_shopping", "INTEGER", true, 0, null, 1));
                _columnsProduct.put("SelectedFeatures", new TableInfo.Column("SelectedFeatures", "TEXT", false, 0, null, 1));
                _columnsProduct.put("is_bookmarked", new TableInfo.Column("is_bookmarked", "INTEGER", true, 0, null, 1));
                // Neither table declares foreign keys or indices, so empty sets are expected for
                // both.
                final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProduct = new TableInfo("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
                final TableInfo _existingProduct = TableInfo.read(_db, "Product");
                if (!_infoProduct.equals(_existingProduct)) {
                    return new RoomOpenHelper.ValidationResult(false, "Product(co.brivedex.shoppingapp.Models.BaseModel.Products).\n"
                            + " Expected:\n" + _infoProduct + "\n"
                            + " Found:\n" + _existingProduct);
                }
                final HashMap<String, TableInfo.Column> _columnsBasketItem = new HashMap<String, TableInfo.Column>(3);
                _columnsBasketItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBasketItem.put("count", new TableInfo.Column("count", "REAL", true, 0, null, 1));
                _columnsBasketItem.put("feautersBundle", new TableInfo.Column("feautersBundle", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBasketItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBasketItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBasketItem = new TableInfo("BasketItem", _columnsBasketItem, _foreignKeysBasketItem, _indicesBasketItem);
                final TableInfo _existingBasketItem = TableInfo.read(_db, "BasketItem");
                if (!_infoBasketItem.equals(_existingBasketItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "BasketItem(co.brivedex.shoppingapp.Models.BaseModel.BasketItem).\n"
                            + " Expected:\n" + _infoBasketItem + "\n"
                            + " Found:\n" + _existingBasketItem);
                }
                // Reached only when both tables match, which lets the open proceed.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "cd3901c3114daf622756101ab050cb81", "e5216c528a4da6f3388d4f3f62a800cb");
        // The same callback object carries creation, migration and validation, so whichever
        // factory is configured builds a helper that defers to it.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Room's assertNotMainThread throws when called on the main thread unless the builder
        // allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // Both deletes share one transaction, so a failure on the second leaves the first rolled
        // back.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Product`");
            _db.execSQL("DELETE FROM `BasketItem`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM run after the transaction ends so that freed pages are
            // reclaimed; VACUUM is skipped while a caller's outer transaction is still open,
            // because SQLite refuses VACUUM inside a transaction.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked locking: the unlocked read serves the common case, and the second null check
     * under the lock stops two threads that both saw null from creating two DAOs. Whichever thread
     * enters first builds the DAO, and the other returns that same instance.
     */
    @Override
    public BasketDao getBasketDao() {
        if (basketDao != null) {
            return basketDao;
        } else {
            synchronized (this) {
                if (basketDao == null) {
                    basketDao = new BasketDao_Impl(this);
                }
                return basketDao;
            }
        }
    }
}
