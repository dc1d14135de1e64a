package com.lidroid.xutils.db.sqlite;

import com.lidroid.xutils.db.table.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for xUtils 2's WhereBuilder (the library is not served): the WHERE part of a statement,
 * b(column, op, value).and(column, op, value)... Values go in as parameters ('?'); a null value with
 * "=" or "!=" becomes IS NULL / IS NOT NULL. expr(..) appends the given SQL text as it is.
 */
public class WhereBuilder {

    private final StringBuilder sql = new StringBuilder();
    private final List<Object> args = new ArrayList<Object>();

    public static WhereBuilder b(String columnName, String op, Object value) {
        return new WhereBuilder().append(null, columnName, op, value);
    }

    static WhereBuilder empty() {
        return new WhereBuilder();
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        return append(sql.length() == 0 ? null : "AND", columnName, op, value);
    }

    /** Appends raw SQL text, e.g. " order by position asc". */
    public WhereBuilder expr(String expr) {
        sql.append(' ').append(expr);
        return this;
    }

    private WhereBuilder append(String conj, String columnName, String op, Object value) {
        if (conj != null) {
            sql.append(' ').append(conj).append(' ');
        }
        sql.append(Table.quote(columnName));
        if (value == null && ("=".equals(op) || "!=".equals(op) || "<>".equals(op))) {
            sql.append("=".equals(op) ? " IS NULL" : " IS NOT NULL");
        } else {
            sql.append(' ').append(op).append(" ?");
            args.add(Table.toDbValue(value));
        }
        return this;
    }

    public boolean isEmpty() {
        return sql.length() == 0;
    }

    /** The condition text with '?' for each value. */
    public String toSql() {
        return sql.toString();
    }

    /** The values, in the order of the '?'s. */
    public List<Object> getArgs() {
        return args;
    }
}
