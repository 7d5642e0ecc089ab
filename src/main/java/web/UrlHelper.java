/*
 * Keeps one URL string in a static field shared across the whole process.
 */
package web;

public class UrlHelper {
    public static String url;

    public static void setUrl(String value) {
        url = value;
    }
}
