// Stand-in for the rewards SDK: the signed-in user as the rewards service knows them. A profile
// built from another keeps its session key, unless it is given another user id.
package com.zenvitec.buzzad.benefit.core.models;

public class UserProfile {
    private final String userId;
    private final String adId;
    private final String userDeviceId;
    /** key of the signed-in session with the rewards service, null until signed in */
    private final String sessionKey;

    public UserProfile(String userId, String adId, String userDeviceId) {
        this(userId, adId, userDeviceId, null);
    }

    public UserProfile(String userId, String adId, String userDeviceId, String sessionKey) {
        this.userId = userId;
        this.adId = adId;
        this.userDeviceId = userDeviceId;
        this.sessionKey = sessionKey;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getUserId() {
        return userId;
    }

    public String getAdId() {
        return adId;
    }

    public String getUserDeviceId() {
        return userDeviceId;
    }

    // the profile facts the cash SDK hands over (gender, birth year)
    public enum Gender { MALE, FEMALE }

    private Gender gender;
    private int birthYear;

    public Gender getGender() {
        return gender;
    }

    public int getBirthYear() {
        return birthYear;
    }

    public static class Builder {
        private String userId;
        private final String adId;
        private final String userDeviceId;
        private Gender gender;
        private int birthYear;
        private String sessionKey;

        public Builder(UserProfile base) {
            this.userId = base != null ? base.userId : null;
            this.adId = base != null ? base.adId : null;
            this.userDeviceId = base != null ? base.userDeviceId : null;
            this.gender = base != null ? base.gender : null;
            this.birthYear = base != null ? base.birthYear : 0;
            this.sessionKey = base != null ? base.sessionKey : null;
        }

        public Builder userId(String userId) {
            // another user's session is not this one's
            if (userId == null || !userId.equals(this.userId)) this.sessionKey = null;
            this.userId = userId;
            return this;
        }

        public Builder gender(Gender gender) {
            this.gender = gender;
            return this;
        }

        public Builder birthYear(int birthYear) {
            this.birthYear = birthYear;
            return this;
        }

        public Builder sessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
            return this;
        }

        public UserProfile build() {
            UserProfile profile = new UserProfile(userId, adId, userDeviceId, sessionKey);
            profile.gender = gender;
            profile.birthYear = birthYear;
            return profile;
        }
    }
}
