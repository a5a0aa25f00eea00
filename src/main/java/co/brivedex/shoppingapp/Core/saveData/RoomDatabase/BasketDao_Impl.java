/*
 * Implements BasketDao against the BasketItem table through the RoomDatabase passed in. Writes go
 * through an insertion adapter, a deletion adapter or a reusable shared statement, each wrapped in
 * its own transaction. Reads acquire a pooled query, walk a cursor and build ProductSelection
 * objects. The features list crosses the table as a JSON string via SelectedFeaturesConverter,
 * written by insert and parsed by getAll and findById. Every method asserts that it is off the
 * main thread.
 */
package co.brivedex.shoppingapp.Core.saveData.RoomDatabase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.brivedex.shoppingapp.Models.BaseModel.ProductSelection;
import co.brivedex.shoppingapp.Models.BaseModel.SelectedFeatures;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BasketDao_Impl implements BasketDao {
    // Source of transactions, compiled statements and the main-thread check for every method.
    private final RoomDatabase database;

    // Because of INSERT OR REPLACE, inserting a selection whose id already has a row overwrites
    // its count and features instead of failing.
    private final EntityInsertionAdapter<ProductSelection> insertionAdapter;

    // One instance serves both the insert binding and the two reading methods.
    private final SelectedFeaturesConverter converter = new SelectedFeaturesConverter();

    // Matches rows by id only, so the count and features of the passed object are ignored when
    // deleting.
    private final EntityDeletionOrUpdateAdapter<ProductSelection> deletionAdapter;

    // Shared statements are compiled once and lent out by acquire; each method returns its
    // statement with release in a finally block so the next caller can reuse it.
    private final SharedSQLiteStatement updateCountStatement;

    private final SharedSQLiteStatement deleteByIdStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    public BasketDao_Impl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<ProductSelection>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `BasketItem` (`id`,`count`,`feautersBundle`) VALUES (?,?,?)";
            }

            // Binds in the column order of the INSERT: id, count, then the JSON of the features. A
            // null from the converter is stored as SQL NULL.
            @Override
            public void bind(SupportSQLiteStatement stmt, ProductSelection value) {
                stmt.bindLong(1, value.getId());
                stmt.bindDouble(2, value.getCount());
                String _tmp;
                _tmp = converter.toJson(value.getFeaturesBundle());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ProductSelection>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `BasketItem` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProductSelection value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.updateCountStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE BasketItem SET count=? WHERE id = ?";
                return _query;
            }
        };
        // Prepared but not used by any query method
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE BasketItem SET feautersBundle=? WHERE id = ?";
                return _query;
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM BasketItem WHERE id = ?";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete  FROM BasketItem";
                return _query;
            }
        };
    }

    @Override
    public void insert(final ProductSelection productSelection) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertionAdapter.insert(productSelection);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // handleMultiple runs the delete once per element inside one transaction, so either all listed
    // rows go or none do; an empty argument deletes nothing.
    @Override
    public void deleteItems(final ProductSelection... productSelection) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            deletionAdapter.handleMultiple(productSelection);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Binding follows the placeholder order, with count first and id second. An id with no row
    // changes nothing and raises no error, and no row is inserted.
    @Override
    public void updateCount(final int id_product, final double newCount) {
        database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = updateCountStatement.acquire();
        int _argIndex = 1;
        _stmt.bindDouble(_argIndex, newCount);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id_product);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateCountStatement.release(_stmt);
        }
    }

    // Deletes the row by id directly, without needing a ProductSelection as deleteItems does.
    @Override
    public void deleteById(final int id_product) {
        database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id_product);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByIdStatement.release(_stmt);
        }
    }

    // Empties only BasketItem through the shared statement and leaves the Product table alone,
    // unlike AppDatabase_Impl.clearAllTables.
    @Override
    public void deleteAll() {
        database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public List<ProductSelection> getAll() {
        // Rows with a count of 0 or below are filtered out, so a row set to zero by updateCount
        // stays stored but is hidden here. For counts 2.5, 0 and 1, the list holds two items. The
        // query sets no order.
        final String _sql = "SELECT id , count , feautersBundle FROM BasketItem  WHERE count>0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotMainThread();
        // false asks for the cursor as returned rather than a copy, and null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfFeautersBundle = CursorUtil.getColumnIndexOrThrow(_cursor, "feautersBundle");
            // Presizing from the row count avoids regrowth; an empty table yields an empty list,
            // never null.
            final List<ProductSelection> _result = new ArrayList<ProductSelection>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ProductSelection _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final double _tmpCount;
                _tmpCount = _cursor.getDouble(_cursorIndexOfCount);
                final List<SelectedFeatures> _tmpFeautersBundle;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfFeautersBundle);
                _tmpFeautersBundle = converter.fromJson(_tmp);
                _item = new ProductSelection(_tmpId, _tmpCount, _tmpFeautersBundle);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ProductSelection findById(final int id_product) {
        // Unlike getAll, this does not filter on count, so a zero-count row is still returned.
        // With id as the primary key at most one row matches, and no match gives null.
        final String _sql = "SELECT id,count,feautersBundle FROM BasketItem  WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id_product);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfFeautersBundle = CursorUtil.getColumnIndexOrThrow(_cursor, "feautersBundle");
            final ProductSelection _result;
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final double _tmpCount;
                _tmpCount = _cursor.getDouble(_cursorIndexOfCount);
                final List<SelectedFeatures> _tmpFeautersBundle;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfFeautersBundle);
                _tmpFeautersBundle = converter.fromJson(_tmp);
                _result = new ProductSelection(_tmpId, _tmpCount, _tmpFeautersBundle);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public double getCountById(final int id_product) {
        // Returns 0 when no row has this id, so a missing row and a stored count of 0 look the
        // same to the caller.
        final String _sql = "SELECT count FROM BasketItem WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id_product);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final double _result;
            if (_cursor.moveToFirst()) {
                // Column 0 is count, the only selected column.
                _result = _cursor.getDouble(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
