// Stand-in for com.facebook.GraphResponse (Facebook Graph API SDK), which can't be reached here;
// the app never reads it.
package com.facebook;

public class GraphResponse {
}
