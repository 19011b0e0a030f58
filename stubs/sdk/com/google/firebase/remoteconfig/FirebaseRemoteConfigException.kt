// Stand-in for the Firebase Remote Config SDK (com.google.firebase:firebase-config): the error a
// failed fetch raises.
package com.google.firebase.remoteconfig

open class FirebaseRemoteConfigException(message: String, cause: Throwable? = null) : Exception(message, cause)
