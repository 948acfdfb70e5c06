package com.galraro.galraro.APILayer.SmsVerification;

/**
 * Enumeration for card validations
 * */
public enum ValidationEnum {
    /**
     * Ordered from no input to input that is well formed but refused.
     */
    EMPTY_VAL,
    INVALID,
    VALID,
    CARD_NOT_ACCEPTABLE
}
