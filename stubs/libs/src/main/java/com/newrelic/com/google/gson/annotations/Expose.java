// Stand-in for the copy of Gson's @Expose that New Relic's agent shades into
// com.newrelic.com.google.gson. Same members as Gson's; the app's Gson does not read it.
package com.newrelic.com.google.gson.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Expose {
    boolean serialize() default true;

    boolean deserialize() default true;
}
