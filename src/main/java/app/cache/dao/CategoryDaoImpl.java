/*
 * Caches category rows in the cache_category table through Room. Callers suspend on deleteAll,
 * insertAll and getLastUpdate, and each of these hands a Callable to CoroutinesRoom.execute so the
 * SQL runs on Room's executors rather than on the caller's thread. The constructor prepares the
 * SQL once: an insert adapter and an update adapter that bind a CategoryEntity's four string
 * fields and its formatted date, plus a shared delete-all statement. Both writes wrap their
 * statement in an explicit transaction. The read borrows a pooled query, reads one column of one
 * row and returns it parsed back into a Date.
 */
package app.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import model.CategoryEntity;
import app.date.DateFormatter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

/**
 * The same DateFormatter instance encodes last_update on insert and decodes it in getLastUpdate,
 * so both directions share one string format.
 */
public final class CategoryDaoImpl implements CategoryDao {

    private final RoomDatabase database;
    private final DateFormatter dateConverter;
    /**
     * Holds the prepared INSERT OR REPLACE statement; insertAll binds each list element through it
     * in turn.
     */
    private final androidx.room.EntityInsertionAdapter insertionAdapter;
    /**
     * Prepared UPDATE keyed by id; its bindEntity binds the id both as the new value and as the
     * WHERE key.
     */
    private final androidx.room.EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * Pooled DELETE statement; each use must acquire it and then release it so it returns to the
     * pool.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public CategoryDaoImpl(final RoomDatabase database) {
        this.dateConverter = new DateFormatter();
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE means a stored row that clashes on a key or unique constraint is
                // deleted and replaced, instead of the insert failing.
                return "INSERT OR REPLACE INTO `cache_category` (`id`,`title`,`link`,`image`,`last_update`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
                bindEntity(statement, (CategoryEntity) entity);
            }

            // Placeholder positions are 1-based and follow the column order in the query. A null
            // string gets bindNull rather than bindString, since bindString takes only non-null
            // text.
            protected void bindEntity(androidx.sqlite.db.SupportSQLiteStatement statement, CategoryEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getLink() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLink());
                }
                if (entity.getImage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getImage());
                }
                // The date goes in as formatted text, so last_update is stored as a string; a null
                // returned by format becomes SQL NULL.
                String dateValue = CategoryDaoImpl.this.dateConverter.format(entity.getLastUpdate());
                if (dateValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, dateValue);
                }
            }

        };
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // With OR REPLACE, if the new values clash with another row's constraint, that row
                // is removed so the update still applies.
                return "UPDATE OR REPLACE `cache_category` SET `id` = ?,`title` = ?,`link` = ?,`image` = ?,`last_update` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
                bindEntity(statement, (CategoryEntity) entity);
            }

            // Six placeholders: the five SET values in column order, then the id used in the WHERE
            // clause.
            protected void bindEntity(androidx.sqlite.db.SupportSQLiteStatement statement, CategoryEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }

                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }

                if (entity.getLink() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLink());
                }

                if (entity.getImage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getImage());
                }

                String dateValue = dateConverter.format(entity.getLastUpdate());
                if (dateValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, dateValue);
                }

                // WHERE clause key
                if (entity.getId() == null) {
                    // Because the same id is bound at 1 and 6, the row is found by its id and
                    // keeps that id. For id a1 the statement becomes SET id = 'a1', ... WHERE id =
                    // 'a1', so only the other four columns change.
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getId());
                }

            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every cached category is removed.
                return "DELETE FROM cache_category";
            }
        };
    }

    /**
     * Returns an immutable empty list. The only converter this class uses is its own DateFormatter
     * field.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteAll(kotlin.coroutines.Continuation $completion) throws Exception {
        // The true flag marks this as a transactional write, so Room runs it on its transaction
        // executor and the suspending caller resumes with Unit.
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Unit call() {
                // The statement is acquired before the transaction and released in the outer
                // finally. This returns it to the pool even if beginTransaction or the delete
                // throws.
                androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAllStatement.acquire();

                Unit result;
                try {
                    database.beginTransaction();

                    try {
                        _stmt.executeUpdateDelete();
                        // endTransaction commits only if this line has run; an exception from the
                        // delete skips it, and the delete is rolled back.
                        database.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAllStatement.release(_stmt);
                }
                return result;
            }
        }, $completion);
    }

    @Override
    public Object insertAll(final List entityList, kotlin.coroutines.Continuation $completion) throws Exception {
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Unit call() {
                // One transaction wraps the whole list. Either every entity is written, or, if any
                // bind or insert throws, none of them are.
                database.beginTransaction();
                Unit result;
                try {
                    insertionAdapter.insert(entityList);

                    database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
                return result;
            }
        }, $completion);
    }

    @Override
    public Object getLastUpdate(kotlin.coroutines.Continuation $completion) throws Exception {
        // Sorting on the stored text picks the row whose formatted last_update is greatest by
        // string comparison, not by date value, and LIMIT 1 keeps only that row. The 0 means the
        // query has no arguments to bind.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT last_update FROM cache_category ORDER BY last_update DESC LIMIT 1", 0);
        // Room's execute ties this signal to the coroutine, so cancelling the caller can cancel
        // the read.
        CancellationSignal cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();

        // false: a plain read that does not run as a transaction.
        return androidx.room.CoroutinesRoom.execute(database, false, cancellationSignal, new Callable() {
            @Override
            public Date call() {
                Cursor queryResult = androidx.room.util.DBUtil.query(database, statement, false, null);

                Date lastUpdate;
                try {
                    Date resultDate = null;
                    // On an empty table, moveToFirst returns false and the method returns null
                    // without calling parse.
                    if (queryResult.moveToFirst()) {
                        String dateString = null;
                        // A NULL column leaves dateString null, and that null is still passed to
                        // parse, so DateFormatter decides the result.
                        if (!queryResult.isNull(0)) {
                            dateString = queryResult.getString(0);
                        }

                        resultDate = dateConverter.parse(dateString);
                    }

                    lastUpdate = resultDate;
                } finally {
                    // The cursor and the pooled query are both released here whether or not
                    // reading throws, so the query object must not be used after this call.
                    queryResult.close();
                    statement.release();
                }

                return lastUpdate;
            }
        }, $completion);
    }

}
