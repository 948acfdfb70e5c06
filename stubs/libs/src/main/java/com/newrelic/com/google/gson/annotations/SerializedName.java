// Stand-in for the copy of Gson's @SerializedName that New Relic's agent shades into
// com.newrelic.com.google.gson. Same members as Gson's. Note: the app's Gson does not read this
// annotation (only com.google.gson.annotations.SerializedName), just as with the real shaded copy.
package com.newrelic.com.google.gson.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface SerializedName {
    String value();

    String[] alternate() default {};
}
