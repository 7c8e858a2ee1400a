package app.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kc.I_2;
import model.CategoryEntity;
import moshi.DateConverter;
import p3.r_2;
import p3.u_2;
import p3.x_2;

/**
 * The same DateConverter instance encodes last_update on insert and decodes it in getLastUpdate,
 * so both directions share one string format.
 */
public final class CategoryDaoImpl implements CategoryDao {

    private final r_2 database;
    private final DateConverter dateConverter;
    private final p3.j_2 insertionAdapter;
    private final p3.i_2 updateAdapter;
    private final x_2 deleteAllStatement;

    public CategoryDaoImpl(final r_2 database) {
        this.dateConverter = new DateConverter();
        this.database = database;
        this.insertionAdapter = new p3.j_2(database) {
            @Override
            protected String e() {
                // On a uniqueness conflict, OR REPLACE drops the old row and writes this one
                // instead of failing, so the same list can be inserted again.
                return "INSERT OR REPLACE INTO `cache_category` (`id`,`title`,`link`,`image`,`last_update`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void i(t3.k_2 statement, Object entity) {
                bindEntity(statement, (CategoryEntity) entity);
            }

            // Placeholders are 1-based and follow the column list above: id 1, title 2, link 3,
            // image 4, last_update 5. Reordering the columns there means renumbering here.
            protected void bindEntity(t3.k_2 statement, CategoryEntity entity) {
                if (entity.getId() == null) {
                    statement.l0(1);
                } else {
                    statement.r(1, entity.getId());
                }
                if (entity.getTitle() == null) {
                    statement.l0(2);
                } else {
                    statement.r(2, entity.getTitle());
                }
                if (entity.getLink() == null) {
                    statement.l0(3);
                } else {
                    statement.r(3, entity.getLink());
                }
                if (entity.getImage() == null) {
                    statement.l0(4);
                } else {
                    statement.r(4, entity.getImage());
                }
                // The date is bound as the converter's string. A null from the converter takes the
                // same branch as a null field.
                String dateValue = CategoryDaoImpl.this.dateConverter.fromDate(entity.getLastUpdate());
                if (dateValue == null) {
                    statement.l0(5);
                } else {
                    statement.r(5, dateValue);
                }
            }

        };
        this.updateAdapter = new p3.i_2(database) {
            @Override
            protected String e() {
                return "UPDATE OR REPLACE `cache_category` SET `id` = ?,`title` = ?,`link` = ?,`image` = ?,`last_update` = ? WHERE `id` = ?";
            }

            @Override
            protected void i(t3.k_2 statement, Object entity) {
                bindEntity(statement, (CategoryEntity) entity);
            }

            protected void bindEntity(t3.k_2 statement, CategoryEntity entity) {
                if (entity.getId() == null) {
                    statement.l0(1);
                } else {
                    statement.r(1, entity.getId());
                }

                if (entity.getTitle() == null) {
                    statement.l0(2);
                } else {
                    statement.r(2, entity.getTitle());
                }

                if (entity.getLink() == null) {
                    statement.l0(3);
                } else {
                    statement.r(3, entity.getLink());
                }

                if (entity.getImage() == null) {
                    statement.l0(4);
                } else {
                    statement.r(4, entity.getImage());
                }

                String dateValue = dateConverter.fromDate(entity.getLastUpdate());
                if (dateValue == null) {
                    statement.l0(5);
                } else {
                    statement.r(5, dateValue);
                }

                // WHERE clause key
                if (entity.getId() == null) {
                    statement.l0(6);
                } else {
                    statement.r(6, entity.getId());
                }

            }
        };
        this.deleteAllStatement = new x_2(database) {
            @Override
            public String e() {
                return "DELETE FROM cache_category";
            }
        };
    }

    /**
     * Returns an immutable empty list. The only converter this class uses is its own DateConverter
     * field.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteAll(oc.d_2 $completion) throws Exception {
        // The statement is handed back in the outer finally, after the inner finally has run, so
        // it is returned even when execution throws.
        return androidx.room.a_2.c(database, true, new Callable() {
            @Override
            public I_2 call() {
                t3.k_2 _stmt = deleteAllStatement.b();

                I_2 result;
                try {
                    database.e();

                    try {
                        _stmt.v();
                        database.D();
                        result = I_2.a;
                    } finally {
                        database.i();
                    }
                } finally {
                    deleteAllStatement.h(_stmt);
                }
                return result;
            }
        }, $completion);
    }

    @Override
    public Object insertAll(final List entityList, oc.d_2 $completion) throws Exception {
        return androidx.room.a_2.c(database, true, new Callable() {
            @Override
            public I_2 call() {
                // The call before the insert is paired with the call in finally, which runs even
                // if the insert throws part way through the list.
                database.e();
                I_2 result;
                try {
                    insertionAdapter.j(entityList);

                    database.D();
                    result = I_2.a;
                } finally {
                    database.i();
                }
                return result;
            }
        }, $completion);
    }

    @Override
    public Object getLastUpdate(oc.d_2 $completion) throws Exception {
        // ORDER BY compares the stored text, so the newest date comes first only while the
        // converter's string form sorts in time order. LIMIT 1 keeps at most one row.
        final u_2 statement = u_2.f("SELECT last_update FROM cache_category ORDER BY last_update DESC LIMIT 1", 0);
        CancellationSignal cancellationSignal = r3.b_2.a();

        return androidx.room.a_2.b(database, false, cancellationSignal, new Callable() {
            @Override
            public Date call() {
                Cursor queryResult = r3.b_2.c(database, statement, false, null);

                Date lastUpdate;
                try {
                    Date resultDate = null;
                    // An empty table skips this block and yields null.
                    if (queryResult.moveToFirst()) {
                        String dateString = null;
                        // A NULL last_update reaches the converter as null instead of being read
                        // as text.
                        if (!queryResult.isNull(0)) {
                            dateString = queryResult.getString(0);
                        }

                        resultDate = dateConverter.toDate(dateString);
                    }

                    lastUpdate = resultDate;
                } finally {
                    // This statement is built on each call, so it is released here together with
                    // the cursor.
                    queryResult.close();
                    statement.release();
                }

                return lastUpdate;
            }
        }, $completion);
    }

}
