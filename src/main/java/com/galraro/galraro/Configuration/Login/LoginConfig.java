package com.galraro.galraro.Configuration.Login;

/**
 * Interface fields are implicitly static final, so this acts as a build-time switch read by login
 * screens.
 */
public interface LoginConfig {

    // Reset password dialog is not available
    Boolean isResetPasswordAvailable = false;
}
