// Stand-in for Cloud Firestore's @Exclude (Firestore is not served here; see README, "Stand-ins"):
// a property whose field, getter or setter carries it is left out when an object becomes a
// document and when a document becomes an object.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Exclude {
}
