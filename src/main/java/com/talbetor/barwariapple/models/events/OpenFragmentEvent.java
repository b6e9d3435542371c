/*
 * Carries the name of a fragment to open, and optionally a SocialLogin, as a mutable event object.
 */
package com.talbetor.barwariapple.models.events;

import com.talbetor.barwariapple.models.SocialLogin;

public class OpenFragmentEvent {

    String fragmentName;
    SocialLogin socialLogin;

    /**
     * socialLogin stays null with this constructor, so receivers must allow for its absence.
     */
    public OpenFragmentEvent(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    public OpenFragmentEvent(String fragmentName, SocialLogin socialLogin) {
        this.fragmentName = fragmentName;
        this.socialLogin = socialLogin;
    }

    public String getFragmentName() {
        return fragmentName;
    }

    public void setFragmentName(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    public SocialLogin getSocialLogin() {
        return socialLogin;
    }

    public void setSocialLogin(SocialLogin socialLogin) {
        this.socialLogin = socialLogin;
    }
}
