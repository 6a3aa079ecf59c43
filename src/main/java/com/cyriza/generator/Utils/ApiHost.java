package com.cyriza.generator.Utils;

/**
 * The backend setting. By default every backend URL stays as written. When a base such as
 * http://127.0.0.1:8123 is set (the system property cyriza.backend, or the field base), each URL
 * keeps its path and query and goes to that base instead.
 */
public class ApiHost {
    public static String base;

    public static String url(String url) {
        String host = base != null ? base : System.getProperty("cyriza.backend");
        if (host == null || host.isEmpty() || url == null) return url;
        int path = url.indexOf("://");
        path = path < 0 ? 0 : path + 3;
        while (path < url.length() && "/?#".indexOf(url.charAt(path)) < 0) path++;
        return host.replaceAll("/+$", "") + url.substring(path);
    }
}
