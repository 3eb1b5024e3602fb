/*
 * Wraps one MMKV key-value instance behind static typed put and get calls. init must run first:
 * every other method dereferences kv and throws NullPointerException before that. put picks the
 * encode overload from the runtime type of the value. The getters return the stored value or the
 * given default, which is 0, false or the empty string when omitted.
 */
package com.example.ourom.utils;

import android.app.Application;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.Set;

public abstract class MMKVStorageUtils {
    public static MMKV kv;

    public static void init(Application context) {
        MMKV.initialize(context);
        // The null check means repeated init calls keep the first instance. The native string is
        // passed as the MMKV crypt key, so data written under one key cannot be read with another.
        if (kv == null) {
            kv = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, NativeMethodUtils.eieiesu());
        }
    }

    /**
     * A null value deletes the key. Types outside the listed ones, such as Character or List, are
     * ignored without error.
     */
    public static void put(String key, Object object) {
        if (object == null) {
            kv.removeValueForKey(key);
        } else if (object instanceof String) {
            kv.encode(key, (String) object);
        } else if (object instanceof Integer) {
            kv.encode(key, (Integer) object);
        } else if (object instanceof Boolean) {
            kv.encode(key, (Boolean) object);
        } else if (object instanceof Long) {
            kv.encode(key, (Long) object);
        } else if (object instanceof Float) {
            kv.encode(key, (Float) object);
        } else if (object instanceof Double) {
            kv.encode(key, (Double) object);
        } else if (object instanceof byte[]) {
            kv.encode(key, (byte[]) object);
        } else if (object instanceof Set<?>) {
            // An unchecked cast: any Set is assumed to hold only Strings.
            kv.encode(key, (Set<String>) object);
        } else if (object instanceof Parcelable) {
            kv.encode(key, (Parcelable) object);
        }
    }

    public static String getString(String key, String defValue) {
        // decodeString may still yield null, which is why the result is checked against defValue
        // again.
        String value = kv.decodeString(key, defValue);
        return value != null ? value : defValue;
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static int getInt(String key, int defValue) {
        return kv.decodeInt(key, defValue);
    }

    public static int getInt(String key) {
        return kv.decodeInt(key, 0);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return kv.decodeBool(key, defValue);
    }

    public static boolean getBoolean(String key) {
        return kv.decodeBool(key, false);
    }

    public static long getLong(String key, long defValue) {
        return kv.decodeLong(key, defValue);
    }

    public static long getLong(String key) {
        return kv.decodeLong(key, 0);
    }

    public static void remove(String key) {
        kv.removeValueForKey(key);
    }

}
