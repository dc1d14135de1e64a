/*
 * Opens one SQLite database per name, keeps the instance for reuse, and maps annotated entity
 * classes to tables through Table, WhereBuilder and Selector.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.Table;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for xUtils 2's DbUtils (the library is not served): a small ORM on Android's SQLite.
 * create(context, name, version, listener) opens the app's database "name" (one instance per name
 * and application); when the stored version differs from the asked one on an existing database the
 * listener runs (onUpgrade(db, old, new)), then the version is stored. Tables are made on first use
 * from the entity's annotations (see com.lidroid.xutils.db.table.Table). An auto increment key is
 * set back on the entity after save. Values always go in as SQL parameters.
 */
public class DbUtils {

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private static final Map<String, DbUtils> INSTANCES = new HashMap<String, DbUtils>();

    private final Context context;
    private final SQLiteDatabase database;
    private final Set<Class<?>> createdTables = Collections.synchronizedSet(new HashSet<Class<?>>());

    private DbUtils(Context context, String dbName) {
        this.context = context;
        this.database = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
    }

    public static synchronized DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener dbUpgradeListener) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        DbUtils db = INSTANCES.get(dbName);
        if (db == null || db.context != app || !db.database.isOpen()) {
            db = new DbUtils(app, dbName);
            INSTANCES.put(dbName, db);
        }
        int oldVersion = db.database.getVersion();
        if (oldVersion != dbVersion) {
            // On a version change with no listener, the stored tables are kept and only the new
            // version is written; xUtils 2 drops every table of the database in that case before
            // storing the new version.
            if (oldVersion != 0 && dbUpgradeListener != null) {
                dbUpgradeListener.onUpgrade(db, oldVersion, dbVersion);
            }
            db.database.setVersion(dbVersion);
        }
        return db;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    // ---------------------------------------------------------------- writes

    public void save(Object entity) throws DbException {
        try {
            Table table = table(entity.getClass());
            List<String> names = new ArrayList<String>();
            List<Object> values = new ArrayList<Object>();
            collect(table, entity, !table.autoIncrement, null, names, values);
            long rowId = insert("INSERT INTO ", table, names, values);
            if (table.autoIncrement) {
                table.setId(entity, rowId);
            }
        } catch (DbException e) {
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Inserts an entity whose key is not set yet; otherwise writes it under its key (inserting or replacing the row). */
    public void saveOrUpdate(Object entity) throws DbException {
        Table table = table(entity.getClass());
        if (table.autoIncrement && table.idValue(entity) == null) {
            save(entity);
            return;
        }
        try {
            List<String> names = new ArrayList<String>();
            List<Object> values = new ArrayList<Object>();
            collect(table, entity, true, null, names, values);
            insert("INSERT OR REPLACE INTO ", table, names, values);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void saveOrUpdateAll(List<?> entities) throws DbException {
        database.beginTransaction();
        try {
            for (Object entity : entities) {
                saveOrUpdate(entity);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Writes the given columns (all when none are given) of the row with the entity's key. */
    public void update(Object entity, String... updateColumnNames) throws DbException {
        Table table = table(entity.getClass());
        Object id = table.idValue(entity);
        if (id == null) {
            throw new DbException("the id of this " + entity.getClass().getName() + " is not set");
        }
        WhereBuilder where = WhereBuilder.b(table.id.name, "=", id);
        update(entity, where, updateColumnNames);
    }

    /** Writes the given columns (all when none are given) of every row the condition matches. */
    public void update(Object entity, WhereBuilder whereBuilder, String... updateColumnNames) throws DbException {
        Table table = table(entity.getClass());
        List<String> names = new ArrayList<String>();
        List<Object> values = new ArrayList<Object>();
        Set<String> only = updateColumnNames == null || updateColumnNames.length == 0
                ? null : new HashSet<String>(Arrays.asList(updateColumnNames));
        collect(table, entity, !table.autoIncrement, only, names, values);
        if (names.isEmpty()) {
            return;
        }
        StringBuilder sql = new StringBuilder("UPDATE ").append(Table.quote(table.name)).append(" SET ");
        for (int i = 0; i < names.size(); i++) {
            sql.append(i == 0 ? "" : ", ").append(Table.quote(names.get(i))).append("=?");
        }
        if (whereBuilder != null && !whereBuilder.isEmpty()) {
            sql.append(" WHERE ").append(whereBuilder.toSql());
            values.addAll(whereBuilder.getArgs());
        }
        exec(sql.toString(), values);
    }

    public void updateAll(List<?> entities, String... updateColumnNames) throws DbException {
        database.beginTransaction();
        try {
            for (Object entity : entities) {
                update(entity, updateColumnNames);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void delete(Object entity) throws DbException {
        Table table = table(entity.getClass());
        deleteById(entity.getClass(), table.id.value(entity));
    }

    public void deleteById(Class<?> entityType, Object idValue) throws DbException {
        Table table = table(entityType);
        delete(entityType, WhereBuilder.b(table.id.name, "=", idValue));
    }

    public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        Table table = table(entityType);
        List<Object> values = new ArrayList<Object>();
        StringBuilder sql = new StringBuilder("DELETE FROM ").append(Table.quote(table.name));
        if (whereBuilder != null && !whereBuilder.isEmpty()) {
            sql.append(" WHERE ").append(whereBuilder.toSql());
            values.addAll(whereBuilder.getArgs());
        }
        exec(sql.toString(), values);
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        delete(entityType, null);
    }

    public void deleteAll(List<?> entities) throws DbException {
        database.beginTransaction();
        try {
            for (Object entity : entities) {
                delete(entity);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // ---------------------------------------------------------------- reads

    public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
        return findFirst(Selector.from(entityType).where(table(entityType).id.name, "=", idValue));
    }

    public <T> T findFirst(Class<T> entityType) throws DbException {
        return findFirst(Selector.from(entityType));
    }

    public <T> T findFirst(Class<T> entityType, WhereBuilder whereBuilder) throws DbException {
        return findFirst(Selector.from(entityType).where(whereBuilder));
    }

    public <T> T findFirst(Selector selector) throws DbException {
        List<T> list = findAll(selector.limit(1));
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    public <T> List<T> findAll(Class<T> entityType, WhereBuilder whereBuilder) throws DbException {
        return findAll(Selector.from(entityType).where(whereBuilder));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        Table table = table(selector.getEntityType());
        List<T> result = new ArrayList<T>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(selector.toSql(), selector.getArgs());
            while (cursor.moveToNext()) {
                result.add((T) table.fromCursor(cursor));
            }
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    // ---------------------------------------------------------------- helpers

    /** The entity's mapping; makes its table when this instance has not done so yet. */
    private Table table(Class<?> entityType) throws DbException {
        try {
            Table table = Table.get(entityType);
            if (!createdTables.contains(entityType)) {
                database.execSQL(table.createSql());
                createdTables.add(entityType);
            }
            return table;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Column names and values of an entity: the key first when withId, then the columns (only those in "only" when given). */
    private static void collect(Table table, Object entity, boolean withId, Set<String> only, List<String> names, List<Object> values) {
        if (withId && (only == null || only.contains(table.id.name))) {
            names.add(table.id.name);
            values.add(table.id.value(entity));
        }
        for (Table.ColumnField c : table.columns) {
            if (only == null || only.contains(c.name)) {
                names.add(c.name);
                values.add(c.value(entity));
            }
        }
    }

    private long insert(String verb, Table table, List<String> names, List<Object> values) throws DbException {
        StringBuilder sql = new StringBuilder(verb).append(Table.quote(table.name));
        if (names.isEmpty()) {
            sql.append(" DEFAULT VALUES");
        } else {
            sql.append(" (");
            for (int i = 0; i < names.size(); i++) {
                sql.append(i == 0 ? "" : ", ").append(Table.quote(names.get(i)));
            }
            sql.append(") VALUES (");
            for (int i = 0; i < names.size(); i++) {
                sql.append(i == 0 ? "?" : ", ?");
            }
            sql.append(')');
        }
        SQLiteStatement statement = null;
        try {
            statement = database.compileStatement(sql.toString());
            for (int i = 0; i < values.size(); i++) {
                DatabaseUtils.bindObjectToProgram(statement, i + 1, values.get(i));
            }
            return statement.executeInsert();
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
    }

    private void exec(String sql, List<Object> values) throws DbException {
        try {
            database.execSQL(sql, values.toArray());
        } catch (Exception e) {
            throw new DbException(e);
        }
    }
}
