/*
 * Logs each uncaught exception with the thread name, the package name and the full stack trace,
 * then passes it on to the handler that was the default when init ran. init must run before any
 * exception arrives, because uncaughtException reads the stored context.
 */
package com.galravia.houseproperty.potato;

import android.content.Context;

import com.galravia.houseproperty.potato.util.AppLogger;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 捕获未处理的异常：记下错误日志后交给系统原来的处理器
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler instance = new CrashHandler();

    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        // 记住系统默认的处理器；再次 init 时不把自己当成默认处理器
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Without this check, a second init would store this object as defaultHandler, and every
        // crash would then loop back into uncaughtException.
        if (current != this) {
            defaultHandler = current;
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter writer = new StringWriter();
        // printStackTrace writes into the StringWriter, so the whole trace, including its causes,
        // becomes one log string.
        ex.printStackTrace(new PrintWriter(writer));
        AppLogger.info(CrashHandler.class, "crash in " + thread.getName() + " (" + context.getPackageName() + "):\n" + writer);
        // When no earlier handler was recorded, logging is the only thing that happens.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
