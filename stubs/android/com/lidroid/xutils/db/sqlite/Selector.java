package com.lidroid.xutils.db.sqlite;

import com.lidroid.xutils.db.table.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for xUtils 2's Selector (the library is not served): a SELECT over one entity's table,
 * Selector.from(Type.class).where(..).and(..).expr(..).orderBy(..).limit(..).offset(..).
 * orderBy(column, true) sorts descending; the offset counts only together with a limit, as in xUtils.
 */
public class Selector {

    private final Class<?> entityType;
    private WhereBuilder where = WhereBuilder.empty();
    private final List<String> orderBy = new ArrayList<String>();
    private int limit;
    private int offset;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String columnName, String op, Object value) {
        where = WhereBuilder.b(columnName, op, value);
        return this;
    }

    public Selector where(WhereBuilder whereBuilder) {
        where = whereBuilder == null ? WhereBuilder.empty() : whereBuilder;
        return this;
    }

    public Selector and(String columnName, String op, Object value) {
        where.and(columnName, op, value);
        return this;
    }

    /** Appends raw SQL text after the conditions. */
    public Selector expr(String expr) {
        where.expr(expr);
        return this;
    }

    public Selector orderBy(String columnName, boolean desc) {
        orderBy.add(Table.quote(columnName) + (desc ? " DESC" : " ASC"));
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Selector offset(int offset) {
        this.offset = offset;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** The SELECT statement with '?' for each value. */
    public String toSql() {
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(Table.quote(Table.get(entityType).name));
        if (!where.isEmpty()) {
            sql.append(" WHERE ").append(where.toSql());
        }
        for (int i = 0; i < orderBy.size(); i++) {
            sql.append(i == 0 ? " ORDER BY " : ", ").append(orderBy.get(i));
        }
        if (limit > 0) {
            sql.append(" LIMIT ").append(limit).append(" OFFSET ").append(offset);
        }
        return sql.toString();
    }

    /** The values of the '?'s, as text (SQLite compares them by the column's affinity). */
    public String[] getArgs() {
        List<Object> args = where.getArgs();
        String[] result = new String[args.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = String.valueOf(args.get(i));
        }
        return result;
    }
}
