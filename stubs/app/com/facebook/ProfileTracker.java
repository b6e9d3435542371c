// Stand-in for com.facebook.ProfileTracker (Facebook Login SDK), which can't sign in here; the
// app only declares a field of this type.
package com.facebook;

public abstract class ProfileTracker {
}
