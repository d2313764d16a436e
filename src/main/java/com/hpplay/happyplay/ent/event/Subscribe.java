/*
 * Marks subscriber methods; runtime retention is required because EventBus looks for it by
 * reflection during register.
 */
package com.hpplay.happyplay.ent.event;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
}
