package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Xiaomi push SDK's MiPushMessage (the push SDK is not served): a pushed message
 * with its extra key/value pairs, as PushMessageReceiver.onReceiveMessage receives it.
 */
public class MiPushMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private final HashMap<String, String> extra;

    public MiPushMessage(Map<String, String> extra) {
        this.extra = new HashMap<String, String>(extra);
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{extra=" + extra + "}";
    }
}
