// Stand-in for com.google.firebase.firestore.Exclude (firebase-firestore is not served): a getter,
// setter or field so marked is left out when a class is mapped to or from a document.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface Exclude {
}
