package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils 2's DbException (the library is not served): thrown by
 * com.lidroid.xutils.DbUtils when an SQLite statement or an entity mapping fails.
 */
public class DbException extends Exception {
    private static final long serialVersionUID = 1L;

    public DbException(String detailMessage) {
        super(detailMessage);
    }

    public DbException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
