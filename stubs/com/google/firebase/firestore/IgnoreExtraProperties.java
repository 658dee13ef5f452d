// Stand-in for com.google.firebase.firestore.IgnoreExtraProperties (firebase-firestore is not
// served): document fields that the class has no property for are skipped silently (the stand-in
// skips them for every class).
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
