package app.cache.dao;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kc.I_2;
import model.ProfileEntity;
import p3.r_2;
import p3.u_2;
import p3.x_2;
import Pc.f_2;

/**
 * Booleans are stored as 1 or 0 and read back as true for any nonzero value. This matches the != 0
 * filters in the delete and select queries.
 */
public final class ProfileDaoImpl extends ProfileDao {

    private final r_2 database;
    private final p3.j_2 insertionAdapter;
    private final x_2 deleteCurrentStatement;

    public ProfileDaoImpl(final r_2 database) {
        super();

        this.database = database;
        this.insertionAdapter = new p3.j_2(database) {
            @Override
            protected String e() {
                // The columns start date and start date jalali contain spaces, so they must stay
                // backtick-quoted. OR REPLACE overwrites a row that conflicts on a unique column
                // instead of failing.
                return "INSERT OR REPLACE INTO `cache_profile` (`id`,`username`,`name`,`follower_count`,`follow_count`,`video_count`,`avatar_small`,`avatar_medium`,`cover`,`video_visit_count`,`priority`,`description`,`start date`,`start date jalali`,`is_current_user`,`mobile`,`email`,`income`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void i(t3.k_2 statement, Object profile) {
                bindEntity(statement, (ProfileEntity) profile);
            }

            // Placeholder n is the nth column in the SQL above, 1-based, 18 in all. Adding a
            // column means extending both the column list and these bindings in the same order.
            protected void bindEntity(t3.k_2 statement, ProfileEntity profile) {
                if (profile.getId() == null) {
                    statement.l0(1);
                } else {
                    statement.r(1, profile.getId());
                }
                if (profile.getUsername() == null) {
                    statement.l0(2);
                } else {
                    statement.r(2, profile.getUsername());
                }
                if (profile.getName() == null) {
                    statement.l0(3);
                } else {
                    statement.r(3, profile.getName());
                }
                if (profile.getFollowerCount() == null) {
                    statement.l0(4);
                } else {
                    statement.r(4, profile.getFollowerCount());
                }
                if (profile.getFollowCount() == null) {
                    statement.l0(5);
                } else {
                    statement.r(5, profile.getFollowCount());
                }
                if (profile.getVideoCount() == null) {
                    statement.l0(6);
                } else {
                    statement.r(6, profile.getVideoCount());
                }
                if (profile.getAvatarSmall() == null) {
                    statement.l0(7);
                } else {
                    statement.r(7, profile.getAvatarSmall());
                }
                if (profile.getAvatarMedium() == null) {
                    statement.l0(8);
                } else {
                    statement.r(8, profile.getAvatarMedium());
                }
                if (profile.getCover() == null) {
                    statement.l0(9);
                } else {
                    statement.r(9, profile.getCover());
                }
                if (profile.getVideoVisitCount() == null) {
                    statement.l0(10);
                } else {
                    statement.r(10, profile.getVideoVisitCount());
                }
                if (profile.getPriority() == null) {
                    statement.l0(11);
                } else {
                    statement.r(11, profile.getPriority());
                }
                if (profile.getDescription() == null) {
                    statement.l0(12);
                } else {
                    statement.r(12, profile.getDescription());
                }
                if (profile.getStartDate() == null) {
                    statement.l0(13);
                } else {
                    statement.r(13, profile.getStartDate());
                }
                if (profile.getStartDateJalali() == null) {
                    statement.l0(14);
                } else {
                    statement.r(14, profile.getStartDateJalali());
                }
                // is_current_user is always bound, as 1 for true and 0 for false, and never takes
                // a null branch.
                statement.L(15, profile.isCurrentUser() ? 1L : 0L);
                if (profile.getMobile() == null) {
                    statement.l0(16);
                } else {
                    statement.r(16, profile.getMobile());
                }
                if (profile.getEmail() == null) {
                    statement.l0(17);
                } else {
                    statement.r(17, profile.getEmail());
                }
                // Uses the same 1/0 encoding as index 15. observeCurrent reads it back with != 0.
                statement.L(18, profile.isIncome() ? 1L : 0L);
            }
        };
        this.deleteCurrentStatement = new x_2(database) {
            @Override
            public String e() {
                // Matches every row with a nonzero flag. If several rows are marked current, all
                // of them are removed.
                return "DELETE FROM cache_profile WHERE is_current_user != 0";
            }
        };
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteCurrent(oc.d_2 $completion) throws Exception {
        return androidx.room.a_2.c(database, true, new Callable() {
            @Override
            public I_2 call() {
                // The statement is handed back in the outer finally, so it is returned even if the
                // delete throws.
                t3.k_2 _stmt = deleteCurrentStatement.b();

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
                    deleteCurrentStatement.h(_stmt);
                }
                return result;

            }
        }, $completion);
    }

    @Override
    public f_2 observeCurrent() {
        // Any number of rows may match, but only the first becomes an entity. With no ORDER BY,
        // this query does not fix which row that is.
        final u_2 statement = u_2.f("SELECT * FROM cache_profile WHERE is_current_user != 0", 0);
        return androidx.room.a_2.a(database, false, new String[]{"cache_profile"}, new Callable() {
            @Override
            public ProfileEntity call() {
                Cursor queryResult = r3.b_2.c(database, statement, false, null);

                ProfileEntity result;
                try {
                    // Each index comes from the column's name, so SELECT * may return columns in
                    // any order. The names must match the table exactly, including the spaces in
                    // start date.
                    int idIndex = r3.a_2.e(queryResult, "id");
                    int usernameIndex = r3.a_2.e(queryResult, "username");
                    int nameIndex = r3.a_2.e(queryResult, "name");
                    int followerCountIndex = r3.a_2.e(queryResult, "follower_count");
                    int followCountIndex = r3.a_2.e(queryResult, "follow_count");
                    int videoCountIndex = r3.a_2.e(queryResult, "video_count");
                    int avatarSmallIndex = r3.a_2.e(queryResult, "avatar_small");
                    int avatarMediumIndex = r3.a_2.e(queryResult, "avatar_medium");
                    int coverIndex = r3.a_2.e(queryResult, "cover");
                    int videoVisitCountIndex = r3.a_2.e(queryResult, "video_visit_count");
                    int priorityIndex = r3.a_2.e(queryResult, "priority");
                    int descriptionIndex = r3.a_2.e(queryResult, "description");
                    int startDateIndex = r3.a_2.e(queryResult, "start date");
                    int startDateJalaliIndex = r3.a_2.e(queryResult, "start date jalali");
                    int isCurrentUserIndex = r3.a_2.e(queryResult, "is_current_user");
                    int mobileIndex = r3.a_2.e(queryResult, "mobile");
                    int emailIndex = r3.a_2.e(queryResult, "email");
                    int incomeIndex = r3.a_2.e(queryResult, "income");
                    // When no row matches, the result is a null entity and no exception is thrown.
                    if (queryResult.moveToFirst()) {
                        String id;
                        if (queryResult.isNull(idIndex)) {
                            id = null;
                        } else {
                            id = queryResult.getString(idIndex);
                        }

                        String username;
                        if (queryResult.isNull(usernameIndex)) {
                            username = null;
                        } else {
                            username = queryResult.getString(usernameIndex);
                        }

                        String name;
                        if (queryResult.isNull(nameIndex)) {
                            name = null;
                        } else {
                            name = queryResult.getString(nameIndex);
                        }

                        String followerCount;
                        if (queryResult.isNull(followerCountIndex)) {
                            followerCount = null;
                        } else {
                            followerCount = queryResult.getString(followerCountIndex);
                        }

                        String followCount;
                        if (queryResult.isNull(followCountIndex)) {
                            followCount = null;
                        } else {
                            followCount = queryResult.getString(followCountIndex);
                        }

                        String videoCount;
                        if (queryResult.isNull(videoCountIndex)) {
                            videoCount = null;
                        } else {
                            videoCount = queryResult.getString(videoCountIndex);
                        }

                        String avatarSmall;
                        if (queryResult.isNull(avatarSmallIndex)) {
                            avatarSmall = null;
                        } else {
                            avatarSmall = queryResult.getString(avatarSmallIndex);
                        }

                        String avatarMedium;
                        if (queryResult.isNull(avatarMediumIndex)) {
                            avatarMedium = null;
                        } else {
                            avatarMedium = queryResult.getString(avatarMediumIndex);
                        }

                        String cover;
                        if (queryResult.isNull(coverIndex)) {
                            cover = null;
                        } else {
                            cover = queryResult.getString(coverIndex);
                        }

                        String videoVisitCount;
                        if (queryResult.isNull(videoVisitCountIndex)) {
                            videoVisitCount = null;
                        } else {
                            videoVisitCount = queryResult.getString(videoVisitCountIndex);
                        }

                        String priority;
                        if (queryResult.isNull(priorityIndex)) {
                            priority = null;
                        } else {
                            priority = queryResult.getString(priorityIndex);
                        }

                        String description;
                        if (queryResult.isNull(descriptionIndex)) {
                            description = null;
                        } else {
                            description = queryResult.getString(descriptionIndex);
                        }

                        String startDate;
                        if (queryResult.isNull(startDateIndex)) {
                            startDate = null;
                        } else {
                            startDate = queryResult.getString(startDateIndex);
                        }

                        String startDateJalali;
                        if (queryResult.isNull(startDateJalaliIndex)) {
                            startDateJalali = null;
                        } else {
                            startDateJalali = queryResult.getString(startDateJalaliIndex);
                        }

                        boolean isCurrentUser;
                        // Boolean columns are read without a null check, and any nonzero value
                        // counts as true.
                        if (queryResult.getInt(isCurrentUserIndex) != 0) {
                            isCurrentUser = true;
                        } else {
                            isCurrentUser = false;
                        }

                        String mobile;
                        if (queryResult.isNull(mobileIndex)) {
                            mobile = null;
                        } else {
                            mobile = queryResult.getString(mobileIndex);
                        }

                        String email;
                        if (queryResult.isNull(emailIndex)) {
                            email = null;
                        } else {
                            email = queryResult.getString(emailIndex);
                        }

                        boolean income;
                        if (queryResult.getInt(incomeIndex) != 0) {
                            income = true;
                        } else {
                            income = false;
                        }

                        // The argument order mirrors the insert column order. Most fields are
                        // Strings, so swapping two of them still compiles but puts values into the
                        // wrong properties.
                        result = new ProfileEntity(id, username, name, followerCount, followCount, videoCount, avatarSmall, avatarMedium, cover, videoVisitCount, priority, description, startDate, startDateJalali, isCurrentUser, mobile, email, income);
                    } else {
                        result = null;
                    }

                } finally {
                    // Only the cursor is closed on each run. The statement outlives it and is
                    // released in finalize below.
                    queryResult.close();
                }

                return result;
            }

            // The query is shared by every emission of the flow, so it is released only when the callable is collected.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Object insertProfile(final ProfileEntity profile, oc.d_2 $completion) throws Exception {
        return androidx.room.a_2.c(this.database, true, new Callable() {
            @Override
            public I_2 call() {
                // One profile per call. The call in finally runs even if the insert throws.
                database.e();

                I_2 result;
                try {
                    // A profile that conflicts on a unique column replaces the existing row, per
                    // OR REPLACE above.
                    insertionAdapter.k(profile);

                    database.D();
                    result = I_2.a;
                } finally {
                    database.i();
                }

                return result;
            }
        }, $completion);
    }

}
