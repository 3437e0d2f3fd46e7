package app.dao;

import app.calibration.model.IdentificationData;

import h.s.b;
import h.s.f_2;

public final class IdentificationDataDaoImpl implements IdentificationDataDao {
    public final  f_2 database;

    public final b<IdentificationData> insertionAdapter;

    public IdentificationDataDaoImpl(f_2 database) {
        this.database = database;
        this.insertionAdapter = new b<IdentificationData>(database) {
            @Override
            public String c() {
                // INSERT OR ABORT: a constraint conflict aborts this statement and raises an error
                // rather than replacing the existing row.
                return "INSERT OR ABORT INTO `IdentificationData` (`id`,`login`,`name`,`surName`,`secondName`,`organization`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void a(h.u.a.f.f_2 statement, IdentificationData entity) {
                Long id = entity.id;
                if (id == null) {
                    statement.h.bindNull(1);
                } else {
                    long longValue = id;
                    statement.h.bindLong(1, longValue);
                }
                String login = entity.login;
                if (login == null) {
                    statement.h.bindNull(2);
                } else {
                    statement.h.bindString(2, login);
                }
                String name = entity.name;
                if (name == null) {
                    statement.h.bindNull(3);
                } else {
                    statement.h.bindString(3, name);
                }
                // surName is bound at 4 and secondName at 5; swapping them would silently store
                // names in the wrong columns.
                String surName = entity.surName;
                if (surName == null) {
                    statement.h.bindNull(4);
                } else {
                    statement.h.bindString(4, surName);
                }
                String secondName = entity.secondName;
                if (secondName == null) {
                    statement.h.bindNull(5);
                } else {
                    statement.h.bindString(5, secondName);
                }
                String organization = entity.organization;
                if (organization == null) {
                    statement.h.bindNull(6);
                } else {
                    statement.h.bindString(6, organization);
                }
            }
        };
    }
}
