package com.cyriza.generator.Utils;

/** In-memory flags set when a subscription is bought. */
public class ConnectionClass {
    public static boolean premium = false;
    public static boolean locked = true;
}
