package com.lidroid.xutils.db.table;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Transient;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the xUtils 2 stand-in (the library is not served): how an entity class maps to an SQLite
 * table, as xUtils 2 does it. Table name from @Table(name), else the class name with '.' as '_'.
 * Primary key from @Id(column), else a field named "id" or "_id"; an int/long key without
 * @NoAutoIncrement is handed out by SQLite. Every other non-static, non-@Transient field of a
 * storable type (boolean, byte, short, int, long, char, float, double, their boxes, String,
 * java.util.Date, byte[]) is a column named by @Column(column), else by the field name; fields of
 * superclasses count too. Booleans are stored as 1/0, dates as milliseconds.
 */
public final class Table {

    private static final Map<Class<?>, Table> TABLES = new ConcurrentHashMap<Class<?>, Table>();

    public final Class<?> entityType;
    public final String name;
    public final ColumnField id;
    public final boolean autoIncrement;
    /** Every column except the primary key. */
    public final List<ColumnField> columns;

    private Table(Class<?> entityType) {
        this.entityType = entityType;
        com.lidroid.xutils.db.annotation.Table table = entityType.getAnnotation(com.lidroid.xutils.db.annotation.Table.class);
        this.name = table != null && table.name().length() > 0 ? table.name() : entityType.getName().replace('.', '_');

        ColumnField idField = null;
        Field fallbackId = null;
        List<ColumnField> cols = new ArrayList<ColumnField>();
        List<String> names = new ArrayList<String>();
        for (Class<?> c = entityType; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isAnnotationPresent(Transient.class) || !isStorable(f.getType())) {
                    continue;
                }
                Id id = f.getAnnotation(Id.class);
                if (id != null) {
                    if (idField == null) {
                        idField = new ColumnField(f, id.column().length() > 0 ? id.column() : f.getName());
                    }
                    continue;
                }
                if (fallbackId == null && ("id".equals(f.getName()) || "_id".equals(f.getName()))) {
                    fallbackId = f;
                }
                Column column = f.getAnnotation(Column.class);
                ColumnField cf = new ColumnField(f, column != null && column.column().length() > 0 ? column.column() : f.getName());
                if (!names.contains(cf.name)) {
                    names.add(cf.name);
                    cols.add(cf);
                }
            }
        }
        if (idField == null && fallbackId != null) {
            idField = new ColumnField(fallbackId, fallbackId.getName());
            for (int i = 0; i < cols.size(); i++) {
                if (cols.get(i).field == fallbackId) {
                    cols.remove(i);
                    break;
                }
            }
        }
        if (idField == null) {
            throw new IllegalArgumentException(entityType.getName() + " has no @Id field and no field named id or _id");
        }
        for (int i = 0; i < cols.size(); i++) {
            if (cols.get(i).name.equals(idField.name)) {
                cols.remove(i);
                break;
            }
        }
        Class<?> t = idField.field.getType();
        this.id = idField;
        this.autoIncrement = !idField.field.isAnnotationPresent(NoAutoIncrement.class)
                && (t == int.class || t == Integer.class || t == long.class || t == Long.class);
        this.columns = Collections.unmodifiableList(cols);
    }

    public static Table get(Class<?> entityType) {
        Table table = TABLES.get(entityType);
        if (table == null) {
            table = new Table(entityType);
            TABLES.put(entityType, table);
        }
        return table;
    }

    /** The CREATE TABLE statement of this entity. */
    public String createSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name)).append(" (");
        sql.append(quote(id.name)).append(' ').append(id.sqlType())
                .append(autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
        for (ColumnField c : columns) {
            sql.append(", ").append(quote(c.name)).append(' ').append(c.sqlType());
        }
        return sql.append(')').toString();
    }

    /** The key value of an entity, or null when it is not set (null, or 0 for an auto increment key). */
    public Object idValue(Object entity) {
        Object value = id.value(entity);
        if (autoIncrement && value != null && ((Number) value).longValue() == 0) {
            return null;
        }
        return value;
    }

    /** Makes an entity from the current row of a cursor. */
    public Object fromCursor(Cursor cursor) throws Exception {
        java.lang.reflect.Constructor<?> constructor = entityType.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object entity = constructor.newInstance();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            String columnName = cursor.getColumnName(i);
            if (id.name.equals(columnName)) {
                id.read(entity, cursor, i);
                continue;
            }
            for (ColumnField c : columns) {
                if (c.name.equals(columnName)) {
                    c.read(entity, cursor, i);
                    break;
                }
            }
        }
        return entity;
    }

    public static String quote(String identifier) {
        return "\"" + identifier + "\"";
    }

    /** Turns a value the code compares or stores into the value SQLite holds. */
    public static Object toDbValue(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1L : 0L;
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Character) {
            return (long) ((Character) value).charValue();
        }
        return value;
    }

    private static boolean isStorable(Class<?> t) {
        return t.isPrimitive() || t == Boolean.class || t == Byte.class || t == Short.class || t == Integer.class
                || t == Long.class || t == Character.class || t == Float.class || t == Double.class || t == String.class
                || Date.class.isAssignableFrom(t) || t == byte[].class;
    }

    /** One stored field. */
    public static final class ColumnField {
        public final Field field;
        public final String name;

        ColumnField(Field field, String name) {
            this.field = field;
            this.name = name;
            field.setAccessible(true);
        }

        String sqlType() {
            Class<?> t = field.getType();
            if (t == String.class) {
                return "TEXT";
            }
            if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
                return "REAL";
            }
            if (t == byte[].class) {
                return "BLOB";
            }
            return "INTEGER";
        }

        /** The field's value of an entity, as SQLite stores it. */
        public Object value(Object entity) {
            try {
                return toDbValue(field.get(entity));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Sets the field from column index of the cursor's current row; a NULL leaves a primitive as it is. */
        void read(Object entity, Cursor cursor, int index) throws IllegalAccessException {
            Class<?> t = field.getType();
            if (cursor.isNull(index)) {
                if (!t.isPrimitive()) {
                    field.set(entity, null);
                }
                return;
            }
            Object v;
            if (t == int.class || t == Integer.class) {
                v = cursor.getInt(index);
            } else if (t == long.class || t == Long.class) {
                v = cursor.getLong(index);
            } else if (t == boolean.class || t == Boolean.class) {
                v = cursor.getLong(index) != 0;
            } else if (t == short.class || t == Short.class) {
                v = cursor.getShort(index);
            } else if (t == byte.class || t == Byte.class) {
                v = (byte) cursor.getInt(index);
            } else if (t == char.class || t == Character.class) {
                v = (char) cursor.getInt(index);
            } else if (t == float.class || t == Float.class) {
                v = cursor.getFloat(index);
            } else if (t == double.class || t == Double.class) {
                v = cursor.getDouble(index);
            } else if (t == String.class) {
                v = cursor.getString(index);
            } else if (t == byte[].class) {
                v = cursor.getBlob(index);
            } else if (t == java.sql.Date.class) {
                v = new java.sql.Date(cursor.getLong(index));
            } else {
                v = new Date(cursor.getLong(index));
            }
            field.set(entity, v);
        }

        /** Sets a key handed out by SQLite. */
        void setId(Object entity, long rowId) throws IllegalAccessException {
            Class<?> t = field.getType();
            field.set(entity, (t == int.class || t == Integer.class) ? (Object) (int) rowId : (Object) rowId);
        }
    }

    /** Sets the key SQLite handed out for an entity just inserted. */
    public void setId(Object entity, long rowId) throws IllegalAccessException {
        id.setId(entity, rowId);
    }
}
