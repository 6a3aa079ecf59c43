/*
 * Collects unrelated static helpers: hex and byte-array conversion, argument and null checks,
 * resource attribute lookup, a cursor column lookup, a ZIP end-of-central-directory scan, a
 * whole-stream reader and a cached instant-app check. readAllBytes hands its deque of chunks to
 * concatBuffers, and toHexLower and toHexUpper index the two shared digit tables. The only mutable
 * shared state is the appContext and instantAppCache pair, touched under the class lock. The
 * constants and the two component builders just construct objects of other types, and the two
 * abstract methods are left to subclasses.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.emoji2.text.w_2;

import androidx.core.content.res.ComplexColorCompat;
import androidx.core.content.res.TypedArrayUtils;

import c2.g_2;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.internal.ads.lu0;
import com.google.android.gms.internal.ads.nt;
import com.google.android.gms.internal.ads.sd0;
import com.google.android.gms.internal.ads.x5_2;
import com.google.android.gms.internal.play_billing.k0_2;

import j8.k_2;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.zip.ZipException;

import m6.x_2;

import org.xmlpull.v1.XmlPullParser;

import q9.d_2;

import x5.h_2;

import z5.f_2;
import z5.i_2;

public abstract class CompatUtils {

    /**
     * Together with instantAppCache, remembers the last isInstantApp result and the application
     * context it was computed for.
     */
    public static Context appContext;

    public static Boolean instantAppCache;

    /**
     * The first two constructor arguments match the numbers in each field's name; the third is a
     * running index from 0 to 6.
     */
    public static final g_2 MIGRATION_1_2 = new g_2(1, 2, 0);

    public static final g_2 MIGRATION_3_4 = new g_2(3, 4, 1);

    public static final g_2 MIGRATION_4_5 = new g_2(4, 5, 2);

    public static final g_2 MIGRATION_6_7 = new g_2(6, 7, 3);

    public static final g_2 MIGRATION_7_8 = new g_2(7, 8, 4);

    public static final g_2 MIGRATION_8_9 = new g_2(8, 9, 5);

    public static final g_2 MIGRATION_11_12 = new g_2(11, 12, 6);

    public static final lu0 JOB_QUEUE = new lu0(21);

    public static final sd0 TASK_QUEUE = new sd0(14);

    /**
     * Indexed by a 4-bit value from 0 to 15; toHexUpper reads this table and toHexLower the one
     * below.
     */
    public static final char[] HEX_DIGITS_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static final char[] HEX_DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Wraps name and version in one q9.a_2, then builds a j8.b_2 for that class through the x_2
     * builder, setting c to 1 and f to a j8.a_2 carrying the wrapped value.
     */
    public static j8.b_2 registerComponent(String name, String version) {
        q9.a_2 libraryVersion = new q9.a_2(name, version);
        x_2 builder = j8.b_2.b(q9.a_2.class);
        builder.c = 1;
        builder.f = new j8.a_2(0, libraryVersion);
        return builder.b();
    }

    /**
     * Built like registerComponent, but also passes k_2.b(Context.class) to builder.a, and f
     * becomes a d_2 holding the provider and name.
     */
    public static j8.b_2 createContextComponent(String name, e8.b_2 provider) {
        x_2 builder = j8.b_2.b(q9.a_2.class);
        builder.c = 1;
        builder.a(k_2.b(Context.class));
        builder.f = new d_2(0, provider, name);
        return builder.b();
    }

    // Collects values into a single object, or into a list once there is more than one
    public static final Object appendValue(Object current, Object value) {
        if (current == null) {
            return value;
        }
        if (current instanceof ArrayList) {
            ((ArrayList) current).add(value);
            return current;
        }
        ArrayList list = new ArrayList(4);
        list.add(current);
        list.add(value);
        return list;
    }

    /**
     * Casting to a generic Throwable type lets a checked exception be thrown without a throws
     * clause; callers write throw rethrow(...) so the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Consumes buffers from the deque and returns exactly totalSize bytes. If the first buffer
     * already has that length it is returned without copying. Otherwise later buffers fill the
     * rest, each contributing at most what is still missing: buffers of 128 and 512 bytes with
     * totalSize 300 take all 128, then 172 of the 512. Fewer than totalSize bytes in the deque
     * makes remove throw.
     */
    public static byte[] concatBuffers(ArrayDeque<byte[]> buffers, int totalSize) {
        if (buffers.isEmpty()) {
            return new byte[0];
        }
        byte[] first = buffers.remove();
        if (first.length == totalSize) {
            return first;
        }
        byte[] result = Arrays.copyOf(first, totalSize);
        int remaining = totalSize - first.length;
        while (remaining > 0) {
            byte[] next = buffers.remove();
            int count = Math.min(remaining, next.length);
            System.arraycopy(next, 0, result, totalSize - remaining, count);
            remaining -= count;
        }
        return result;
    }

    /**
     * The method lock and the inner block use the same class monitor, so the whole check,
     * including the final read, runs under one lock.
     */
    public static synchronized boolean isInstantApp(Context context) {
        synchronized (CompatUtils.class) {
            Context applicationContext = context.getApplicationContext();
            Context cachedContext = appContext;
            Boolean cached = instantAppCache;
            // Recomputes when nothing is cached or a different application context is passed; a
            // repeat call with the same context returns the cached value.
            if (cachedContext == null || cached == null || cachedContext != applicationContext) {
                instantAppCache = null;
                // From Android O the package manager answers directly; on older versions a runtime
                // class is loaded by name, and failure to load it means false.
                if (PlatformVersion.isAtLeastO()) {
                    cached = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
                } else {
                    try {
                        context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                        cached = Boolean.TRUE;
                    } catch (ClassNotFoundException ignored) {
                        cached = Boolean.FALSE;
                    }
                }
                instantAppCache = cached;
                appContext = applicationContext;
            }
        }
        return instantAppCache.booleanValue();
    }

    /**
     * With no selector: null keys give null, one key returns the map's own instance rather than a
     * copy, several keys give a new x5_2 with b called on each mapped value in key order, and zero
     * keys return null. With a selector, b is called on it for each key's value and the same
     * object comes back.
     */
    public static x5_2 mergeSelectors(x5_2 selector, String[] keys, Map map) {
        if (selector == null) {
            if (keys == null) {
                return null;
            }
            int count = keys.length;
            if (count == 1) {
                return (x5_2) map.get(keys[0]);
            }
            if (count > 1) {
                x5_2 merged = new x5_2();
                int i = 0;
                while (i < count) {
                    merged.b((x5_2) map.get(keys[i]));
                    i++;
                }
                return merged;
            }
            return selector;
        }
        if (keys != null && keys.length == 1) {
            selector.b((x5_2) map.get(keys[0]));
        } else if (keys != null && keys.length > 1) {
            int count = keys.length;
            for (int i = 0; i < count; i++) {
                selector.b((x5_2) map.get(keys[i]));
            }
        }
        return selector;
    }

    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] attrs) {
        // Without a theme, only the attribute set is read; with one, styled attributes are
        // resolved with default style attribute and resource both 0.
        return theme == null ? resources.obtainAttributes(attributeSet, attrs) : theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
    }

    public static ComplexColorCompat loadComplexColor(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String attrName, int index) {
        // 0 is the color used when the named attribute is absent.
        return TypedArrayUtils.getNamedComplexColor(typedArray, xmlPullParser, theme, attrName, index, 0);
    }

    // Scans backwards from the end of the file for the end of central directory record
    public static w_2 findEndOfCentralDirectory(RandomAccessFile randomAccessFile) throws IOException {
        // 22 bytes is the smallest possible record and the ZIP comment after it is at most 65535
        // bytes, so offsets from length - 22 down to 65536 below that, clamped at 0, are checked;
        // a 100-byte file scans offsets 78 down to 0.
        long offset = randomAccessFile.length() - 22;
        if (offset >= 0) {
            long lowest = offset - 65536;
            long stopOffset = lowest >= 0 ? lowest : 0L;
            // ZIP fields are little-endian but readInt reads big-endian, so the signature and both
            // 32-bit fields are byte-reversed.
            int signature = Integer.reverseBytes(101010256);
            do {
                randomAccessFile.seek(offset);
                if (randomAccessFile.readInt() == signature) {
                    // Skips the four 2-byte fields ahead of the directory size: this disk's
                    // number, the disk where the directory starts, and the entry counts on this
                    // disk and in total.
                    randomAccessFile.skipBytes(2);
                    randomAccessFile.skipBytes(2);
                    randomAccessFile.skipBytes(2);
                    randomAccessFile.skipBytes(2);
                    w_2 offsetInfo = new w_2(1);
                    // Masking keeps the 32-bit size and offset unsigned, so values above
                    // 2147483647 do not turn negative.
                    offsetInfo.size = Integer.reverseBytes(randomAccessFile.readInt()) & 4294967295L;
                    offsetInfo.offset = Integer.reverseBytes(randomAccessFile.readInt()) & 4294967295L;
                    return offsetInfo;
                }
                offset--;
            } while (offset >= stopOffset);
            throw new ZipException("End Of Central Directory signature not found");
        }
        StringBuilder sb = new StringBuilder();
        sb.append("File too short to be a zip file: ");
        sb.append(randomAccessFile.length());
        throw new ZipException(sb.toString());
    }

    /**
     * Each pair of characters is parsed as one base-16 byte, e.g. "0aFF" gives 10 and -1; a
     * character outside base 16 makes parseInt throw NumberFormatException.
     */
    public static byte[] hexStringToBytes(String hex) {
        int length = hex.length();
        if (length % 2 == 0) {
            byte[] bytes = new byte[length / 2];
            for (int i = 0; i < length; i += 2) {
                bytes[i / 2] = (byte) Integer.parseInt(hex.substring(i, i + 2), 16);
            }
            return bytes;
        }
        throw new IllegalArgumentException("Hex string has odd number of characters");
    }

    /**
     * With no cause, a failing close propagates its error; with a cause, a close failure is handed
     * with the cause to k0_2.b and not thrown. Anything thrown escapes unwrapped through rethrow,
     * even checked exceptions.
     */
    public static final void closeSuppressed(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeError) {
                    k0_2.b(cause, closeError);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns index + 1 for index 0 to 5 and 1 for anything else, e.g. 2 gives 3 while 9 and -1
     * give 1.
     */
    public static int findMatchingValue(int index) {
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int i = 0; i < 6; i++) {
            int value = values[i];
            if (value == 0) {
                throw null;
            }
            if (value - 1 == index) {
                return value;
            }
        }
        return 1;
    }

    // Reads the whole stream into memory, growing the chunk size as it goes
    public static byte[] readAllBytes(o9.d_2 input) throws IOException {
        ArrayDeque<byte[]> buffers = new ArrayDeque<>(20);
        // highestOneBit(0) is 0, so this always starts at 128 bytes.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int total = 0;
        while (true) {
            // 2147483639 is the array size limit used here; a chunk is cut short so the total
            // never passes it.
            if (total >= 2147483639) {
                break;
            }
            int chunkSize = Math.min(bufferSize, 2147483639 - total);
            byte[] buffer = new byte[chunkSize];
            buffers.add(buffer);
            int offset = 0;
            while (offset < chunkSize) {
                int read = input.read(buffer, offset, chunkSize - offset);
                if (read == -1) {
                    return concatBuffers(buffers, total);
                }
                total += read;
                offset += read;
            }
            // Chunks grow fourfold below 4096 and double after, so sizes run 128, 512, 2048, 8192,
            // 16384 and so on; the long product is clamped to int range.
            long grown = (long) bufferSize * (bufferSize < 4096 ? 4L : 2L);
            bufferSize = grown > Integer.MAX_VALUE ? Integer.MAX_VALUE : grown < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) grown;
        }
        // At the limit one more byte is read: end of stream means the input fit exactly, any
        // further byte raises OutOfMemoryError.
        if (input.read() == -1) {
            return concatBuffers(buffers, 2147483639);
        }
        throw new OutOfMemoryError("input is too large to fit in a byte array");
    }

    /**
     * Falls back to the backtick-quoted name, e.g. "name" becomes "`name`", and
     * getColumnIndexOrThrow throws if that is missing too.
     */
    public static int getColumnIndexCompat(Cursor cursor, String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        return columnIndex >= 0 ? columnIndex : cursor.getColumnIndexOrThrow("`" + columnName + "`");
    }

    /**
     * The TypedArray is consulted only when the parser has the attribute in the Android namespace;
     * otherwise defaultValue is returned directly.
     */
    public static float getFloatAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, String attrName, int index, float defaultValue) {
        return !hasAttribute(xmlPullParser, attrName) ? defaultValue : typedArray.getFloat(index, defaultValue);
    }

    public static int getIntAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, String attrName, int index, int defaultValue) {
        return !hasAttribute(xmlPullParser, attrName) ? defaultValue : typedArray.getInt(index, defaultValue);
    }

    public static boolean hasAttribute(XmlPullParser xmlPullParser, String attrName) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null;
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Fails without a message, unlike checkArgument and checkNotNull.
     */
    public static void checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Two characters per byte, high nibble first; masking with 255 stops sign extension, so byte
     * -1 gives "ff" and byte 10 gives "0a".
     */
    public static String toHexLower(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        int pos = 0;
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 255;
            int next = pos + 1;
            char[] digits = HEX_DIGITS_LOWER;
            chars[pos] = digits[value >>> 4];
            pos = next + 1;
            chars[next] = digits[value & 15];
        }
        return new String(chars);
    }

    /**
     * Same output layout as toHexLower in upper case: masking with 240 and shifting by 4 yields
     * the high nibble, so byte 10 gives "0A".
     */
    public static String toHexUpper(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            char[] digits = HEX_DIGITS_UPPER;
            sb.append(digits[(bytes[i] & 240) >>> 4]);
            sb.append(digits[bytes[i] & 15]);
        }
        return sb.toString();
    }

    /**
     * These two abstract methods are what make this class abstract; every static member works
     * without a subclass.
     */
    public abstract i_2 createClient(Context context, Looper looper, f_2 settings, x5.b_2 options, x5.g_2 connectionCallbacks, h_2 failedListener);

    public abstract Object buildResult(n1.a_2 source, da.d_2 continuation);

    /**
     * Unlike checkArgument, failure throws the exception built by nt.a from the message and a null
     * second argument.
     */
    public static void checkState(String message, boolean condition) throws nt {
        if (!condition) {
            throw nt.a(message, null);
        }
    }
}
