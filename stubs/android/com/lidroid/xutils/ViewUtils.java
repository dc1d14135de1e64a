/*
 * Walks the handler's class and its superclasses below the android and java ones, setting
 * @ViewInject fields and wiring the annotated methods as view listeners.
 */
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.lidroid.xutils.view.annotation.event.OnItemLongClick;
import com.lidroid.xutils.view.annotation.event.OnLongClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for xUtils 2's ViewUtils (the library is not served): inject(activity) and
 * inject(handler, rootView) set each @ViewInject field to the view with that id (left as it is when
 * there is no such view) and make each @OnClick / @OnLongClick / @OnItemClick / @OnItemLongClick
 * method the listener of the views with those ids. The handler's class and its superclasses up to
 * the android / java ones are read.
 */
public class ViewUtils {

    private interface Finder {
        View find(int id);
    }

    public static void inject(final Activity activity) {
        inject(activity, new Finder() {
            @Override
            public View find(int id) {
                return activity.findViewById(id);
            }
        });
    }

    public static void inject(Object handler, final View view) {
        inject(handler, new Finder() {
            @Override
            public View find(int id) {
                return view.findViewById(id);
            }
        });
    }

    private static void inject(final Object handler, Finder finder) {
        for (Class<?> c = handler.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject viewInject = field.getAnnotation(ViewInject.class);
                if (viewInject == null) {
                    continue;
                }
                View view = finder.find(viewInject.value());
                if (view == null) {
                    continue;
                }
                // A found view whose type does not fit the field throws here and ends the
                // injection; xUtils 2 catches and logs an error while setting an injected field
                // and goes on with the next one.
                if (!field.getType().isInstance(view)) {
                    throw new IllegalStateException("@ViewInject " + c.getName() + "." + field.getName() + ": view is a "
                            + view.getClass().getName() + ", not a " + field.getType().getName());
                }
                try {
                    field.setAccessible(true);
                    field.set(handler, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            for (final Method method : c.getDeclaredMethods()) {
                method.setAccessible(true);
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick != null) {
                    for (int id : onClick.value()) {
                        View view = finder.find(id);
                        if (view != null) {
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    call(handler, method, v);
                                }
                            });
                        }
                    }
                }
                OnLongClick onLongClick = method.getAnnotation(OnLongClick.class);
                if (onLongClick != null) {
                    for (int id : onLongClick.value()) {
                        View view = finder.find(id);
                        if (view != null) {
                            view.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    return Boolean.TRUE.equals(call(handler, method, v));
                                }
                            });
                        }
                    }
                }
                OnItemClick onItemClick = method.getAnnotation(OnItemClick.class);
                if (onItemClick != null) {
                    for (int id : onItemClick.value()) {
                        View view = finder.find(id);
                        if (view instanceof AdapterView) {
                            ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View v, int position, long rowId) {
                                    call(handler, method, parent, v, position, rowId);
                                }
                            });
                        }
                    }
                }
                OnItemLongClick onItemLongClick = method.getAnnotation(OnItemLongClick.class);
                if (onItemLongClick != null) {
                    for (int id : onItemLongClick.value()) {
                        View view = finder.find(id);
                        if (view instanceof AdapterView) {
                            ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                                @Override
                                public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long rowId) {
                                    return Boolean.TRUE.equals(call(handler, method, parent, v, position, rowId));
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("android.") || name.startsWith("java.");
    }

    /** Runs a handler method; what it throws goes on to the caller as it is. */
    private static Object call(Object handler, Method method, Object... args) {
        try {
            return method.invoke(handler, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
