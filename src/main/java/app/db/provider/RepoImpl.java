/*
 * Opens the app's Room database and runs each repository request in the background, returning
 * results through callbacks. The constructor builds a DatabaseConfiguration, finds and
 * instantiates the generated AppDatabase implementation by class name, initialises it and creates
 * ioScope and uiScope. Each RecordRepository method checks its arguments, wraps them in one Load
 * or Save object and passes it with ioScope to j.b.a.b.N, then returns at once. That object
 * queries or inserts through database, then hands a Deliver or Confirm object with uiScope to
 * j.b.a.b.N, and that object calls the supplied onResult.
 */
package app.db.provider;

import android.app.ActivityManager;
import android.content.Context;

import app.core.AppComponent;
import app.contract.RecordRepository;
import app.calibration.model.CalibrationResult;
import app.calibration.model.IdentificationData;
import app.calibration.model.ReportCalibrationData;
import app.calibration.model.ReportData;

import com.zendezo.repository.AppDatabase;

import f.a.a.k_2;
import coroutines.core.g0;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.List;
import java.util.concurrent.Executor;

import k.q.b.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class RepoImpl implements RecordRepository {
    /**
     * Passed to j.b.a.b.N by every repository method, so all database work is started under it.
     */
    public final CoroutineScope ioScope;
    /**
     * Used by the Load and Save classes for the step that calls onResult.
     */
    public final CoroutineScope uiScope;
    /**
     * Read directly by the Load and Save classes to reach their DAOs.
     */
    public final AppDatabase database;

    public RepoImpl(AppComponent app) {
        super();
        Context context = app.getApplicationContext();
        RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
        // A null application context stops construction before the configuration or the database
        // is built.
        if (context == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        // The same executor serves as both the query and the transaction executor of the
        // configuration.
        Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
        FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();

        // write-ahead logging unless the device reports low RAM (or no ActivityManager), then TRUNCATE
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        RoomDatabase.JournalMode journalMode = activityManager != null && !activityManager.isLowRamDevice()
                ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING : RoomDatabase.JournalMode.TRUNCATE;
        // The empty migration container registers no migrations; the name string is the database
        // file name Room opens.
        DatabaseConfiguration configuration = new DatabaseConfiguration(context, "service-neva-database", openHelperFactory, migrationContainer,
                null, false, journalMode, ioExecutor, ioExecutor, false, true, false, null, null, null);

        // the generated database class is looked up by name: <package>.<Name>_Impl
        String packageName = AppDatabase.class.getPackage().getName();
        String canonicalName = AppDatabase.class.getCanonicalName();
        boolean empty = packageName.isEmpty();
        // For a top-level class, the package prefix and its dot are cut off and "_Impl" is
        // appended: AppDatabase in package p.q gives AppDatabase_Impl, loaded as
        // p.q.AppDatabase_Impl. A nested Outer.Inner would become Outer_Inner_Impl. In the default
        // package the canonical name is used whole.
        String implName = (!empty ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object instance;
        try {
            // newInstance needs an accessible no-argument constructor; each of the three failures
            // caught below becomes a RuntimeException naming AppDatabase, so RepoImpl cannot be
            // built.
            instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
        } catch (ClassNotFoundException ex) {
            throw new RuntimeException(new StringBuilder("cannot find implementation for ")
                    .append(AppDatabase.class.getCanonicalName()).append(". ").append(implName)
                    .append(" does not exist").toString());
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(new StringBuilder("Cannot access the constructor")
                    .append(AppDatabase.class.getCanonicalName()).toString());
        } catch (InstantiationException ex) {
            throw new RuntimeException(new StringBuilder("Failed to create an instance of ")
                    .append(AppDatabase.class.getCanonicalName()).toString());
        }
        RoomDatabase roomDatabase = (RoomDatabase) instance;
        // init builds the open helper and its settings from the configuration. Write-ahead logging
        // is on only while the configuration holds WRITE_AHEAD_LOGGING, so it is off on low-RAM
        // devices.
        roomDatabase.init(configuration);

        // Same object as roomDatabase, now typed as AppDatabase so the DAO accessors are
        // reachable.
        database = (AppDatabase) roomDatabase;

        // Both scopes are created once per RepoImpl and shared by all the requests it starts.
        ioScope = j.b.a.b.a(g0.b_3);
        uiScope = j.b.a.b.a(k_2.b_3);
    }

    @Override
    public void loadRecord(long id, Function1<? super ReportCalibrationData, Unit> onResult) {
        g_2.e(onResult, "onResult");
        j.b.a.b.N(ioScope, null, null, new LoadReportCalibrationData(this, id, onResult, null), 3, null);
    }

    /**
     * onResult gets null when no identification row matches id.
     */
    @Override
    public void loadDetails(long id, Function1<? super IdentificationData, Unit> onResult) {
        g_2.e(onResult, "onResult");
        // The row is found by its own id column; the LoadIdentificationData instance also carries
        // onResult to the delivery step.
        j.b.a.b.N(ioScope, null, null, new LoadIdentificationData(this, id, onResult, null), 3, null);
    }

    @Override
    public void loadRecords(List<Long> idList, Function1<? super List<CalibrationResult>, Unit> onResult) {
        // idList is read by LoadCalibrationResultList after this method returns, so later changes
        // to it by the caller can change which rows are fetched.
        g_2.e(idList, "idList");
        g_2.e(onResult, "onResult");
        j.b.a.b.N(ioScope, null, null, new LoadCalibrationResultList(this, idList, onResult, null), 3, null);
    }

    @Override
    public void saveRecord(CalibrationResult calibrationResult, Function1<? super Long, Unit> onResult) {
        g_2.e(calibrationResult, "calibrationResult");
        g_2.e(onResult, "onResult");
        // onResult receives the id returned by the insert, and only if the insert transaction ends
        // without throwing.
        j.b.a.b.N(ioScope, null, null, new SaveCalibrationResult(this, calibrationResult, onResult, null), 3, null);
    }

    @Override
    public void loadStatus(long reportId, Function1<? super ReportData, Unit> onResult) {
        g_2.e(onResult, "onResult");
        // onResult gets null when reportdata has no row with this id.
        j.b.a.b.N(ioScope, null, null, new LoadReport(this, reportId, onResult, null), 3, null);
    }

    @Override
    public void saveEntry(ReportCalibrationData reportCalibrationData, Function1<? super Long, Unit> onResult) {
        g_2.e(reportCalibrationData, "reportCalibrationData");
        g_2.e(onResult, "onResult");
        j.b.a.b.N(ioScope, null, null, new SaveReportCalibrationData(this, reportCalibrationData, onResult, null), 3, null);
    }

    @Override
    public void loadIds(Function1<? super List<Long>, Unit> onResult) {
        g_2.e(onResult, "onResult");
        // Takes no key: the result is every distinct reportId in reportcalibrationdata.
        j.b.a.b.N(ioScope, null, null, new LoadReportsInReportCalibrationData(this, onResult, null), 3, null);
    }

    @Override
    public void saveDetails(IdentificationData identificationData, Function1<? super Long, Unit> onResult) {
        g_2.e(identificationData, "identificationData");
        g_2.e(onResult, "onResult");
        j.b.a.b.N(ioScope, null, null, new SaveIdentification(this, identificationData, onResult, null), 3, null);
    }

    @Override
    public void loadIdsFor(long id, Function1<? super List<Long>, Unit> onResult) {
        g_2.e(onResult, "onResult");
        // id is treated as a reportId; onResult gets the calibrationDataId of each matching row.
        j.b.a.b.N(ioScope, null, null, new LoadCalibrationDataIdList(this, id, onResult, null), 3, null);
    }
}
