/*
 * Shared settings: server, storage and website addresses, plus the preference keys that
 * CacheHelper and the presenters use for the token and user.
 */
package com.talbetor.barwariapple.base;

public class Constants {

    public static String LANG = "lang";
    /**
     * Retrofit requires a base URL ending in "/", and the relative paths in RestService resolve
     * under its api folder.
     */
    public static String BASE_URL = "http://203.0.113.10:6001/api/";
    public static String PRE_URL = "http://203.0.113.10:6002/storage/";
    public static String BARWARI = "https://www.shop.example/";
    public static String TALBETOR = "http://www.studio.example";

    public static String TOKEN = "mytoken";
    public static String USER= "myuser";
    public static String USER_EMAIL= "userEmail";
    public static String PLAY_STORE_ID= "com.example.app";

}
