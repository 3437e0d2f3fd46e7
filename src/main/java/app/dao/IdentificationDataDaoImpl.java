/*
 * Prepares a Room insertion adapter that writes an IdentificationData record as one row of the
 * IdentificationData table. The constructor stores the database and creates the adapter once.
 * Callers insert through the public adapter field, which takes its SQL from createQuery and fills
 * six placeholders in bind.
 */
package app.dao;

import app.calibration.model.IdentificationData;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class IdentificationDataDaoImpl implements IdentificationDataDao {
    public final RoomDatabase db;

    public final EntityInsertionAdapter<IdentificationData> insertionAdapter;

    public IdentificationDataDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<IdentificationData>(database) {
            @Override
            public String createQuery() {
                // OR ABORT fails the statement on any constraint conflict instead of overwriting;
                // placeholder positions 1 to 6 follow the column order id, login, name, surName,
                // secondName, organization.
                return "INSERT OR ABORT INTO `IdentificationData` (`id`,`login`,`name`,`surName`,`secondName`,`organization`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, IdentificationData entity) {
                // Every field is nullable, so each one gets the same check: null is bound as SQL
                // NULL, and anything else is bound with its value.
                Long id = entity.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    long longValue = id;
                    statement.bindLong(1, longValue);
                }
                // Text fields take bindString only when non-null, because a null string has to go
                // through bindNull.
                String login = entity.login;
                if (login == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, login);
                }
                String name = entity.name;
                if (name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, name);
                }
                String surName = entity.surName;
                if (surName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, surName);
                }
                String secondName = entity.secondName;
                if (secondName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, secondName);
                }
                String organization = entity.organization;
                if (organization == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, organization);
                }
            }
        };
    }
}
