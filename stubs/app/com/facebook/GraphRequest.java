// Stand-in for com.facebook.GraphRequest (Facebook Graph API SDK), which can't be reached here:
// the "me" request answers on the main looper with the requested fields that the stand-in test
// account has.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters == null ? new Bundle() : parameters;
    }

    /**
     * Unlike the SDK, which calls the Graph API over the network, this stub answers locally with
     * only the token's email, first_name and last_name, and passes an empty GraphResponse.
     */
    public void executeAsync() {
        final JSONObject object = buildMe();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCompleted(object, new GraphResponse());
            }
        });
    }

    private JSONObject buildMe() {
        JSONObject object = new JSONObject();
        if (accessToken == null) {
            return object;
        }
        String fields = parameters.getString("fields", "");
        try {
            for (String field : fields.split(",")) {
                String value = null;
                switch (field.trim()) {
                    case "email":
                        value = accessToken.getEmail();
                        break;
                    case "first_name":
                        value = accessToken.getFirstName();
                        break;
                    case "last_name":
                        value = accessToken.getLastName();
                        break;
                    default:
                        break;
                }
                if (value != null) {
                    object.put(field.trim(), value);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object;
    }
}
