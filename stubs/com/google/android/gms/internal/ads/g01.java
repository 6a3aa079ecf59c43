// Stand-in for the ads SDK's media extractor constructor supplier (obfuscated name).
package com.google.android.gms.internal.ads;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public interface g01 {
    Constructor<?> a_4() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException;
}
