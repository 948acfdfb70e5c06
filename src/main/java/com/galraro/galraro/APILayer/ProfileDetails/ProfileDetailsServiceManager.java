/*
 * Holds the signed-in user's profile details in one static field shared by every caller; a null
 * value is what marks the session as a guest.
 */
package com.galraro.galraro.APILayer.ProfileDetails;

/**Service manager for user profile details.*/
public class ProfileDetailsServiceManager {

    private static UserProfileDetails userProfileDetails;

    public static void setUserProfileDetails(UserProfileDetails userProfileDetails){
        ProfileDetailsServiceManager.userProfileDetails = userProfileDetails;
    }

    public static UserProfileDetails getUserProfileDetails(){
        return userProfileDetails;
    }

    public static Boolean isGuestUser(){
        return (userProfileDetails == null);
    }
}
