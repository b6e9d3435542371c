/*
 * Key-value store over one private SharedPreferences file: objects go in as Gson JSON strings and
 * come back by class, while booleans are stored natively. getInstance keeps a single shared
 * instance, and the user, token and step helpers are thin wrappers that pass fixed keys.
 */
package com.talbetor.barwariapple.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.talbetor.barwariapple.models.responses.AuthenticateResponse;

@SuppressWarnings({"SuspicousMethodCalls"})
public class CacheHelper {
	private static final String LOG_TAG = "CacheHelper";

	private Context context;
	private SharedPreferences preferences;
	// One editor reused by every write; each put or remove commits straight away, synchronously.
	private SharedPreferences.Editor editor;

	private static final String PREFERENCES_NAME = "com.talbetor.barwariapple";
	private static final int PREFERENCES_MODE = Context.MODE_PRIVATE;
    private static CacheHelper objectCache = null;
    private static Gson GSON = new Gson();

	public CacheHelper(Context context) {
		this.context = context;
		this.preferences = this.context.getSharedPreferences(PREFERENCES_NAME, PREFERENCES_MODE);
		this.editor = preferences.edit();
	}

    public static CacheHelper getInstance(Context context) {
        // The context is only used on the first call; later calls return the first instance
        // whatever they pass.
        if (objectCache == null) {
            objectCache = new CacheHelper(context);
        }
        return objectCache;
    }

    public void putObject(String key, Object object) {
		editor.putString(key, GSON.toJson(object));
		this.editor.commit();
	}

    public void putObject(String key, boolean object) {
        editor.putBoolean(key, object);
        this.editor.commit();
    }

    public void commit() {
        editor.commit();
    }

	public <T> T getObject(String key, Class<T> objectClass) {
		// A missing key gives null, not an exception; JSON that cannot become objectClass throws.
		String json = preferences.getString(key, null);
		if (json == null) {
			return null;
		}
		try {
			return GSON.fromJson(json, objectClass);
		} catch (Exception ex) {
			throw ex;
		}
	}

    public boolean getBool(String key) {
        // Absent keys read as false.
        return preferences.getBoolean(key, false);
    }

	public void removeObject(String key) {
		this.editor.remove(key);
		this.editor.commit();
	}

	public boolean isUserLoggedIn() {
		// Logged in only means a user entry is stored and parses; the token is not checked here.
		if (this.getObject(Constants.USER,AuthenticateResponse.class) == null) {
			return false;
		}
		return true;
	}


    public void saveLastStep(String key,String object) {
        // Goes through Gson, so the text is kept as a quoted JSON string and has to be read back
        // through getLastStep to come out unquoted.
        this.putObject(key, object);
    }

    public String getLastStep(String key) {
        return this.getObject(key, String.class);
    }

    public void saveToken(String token) {
        this.putObject(Constants.TOKEN,token);
    }

    public AuthenticateResponse getUser(){
        return this.getObject(Constants.USER, AuthenticateResponse.class);
    }
}
