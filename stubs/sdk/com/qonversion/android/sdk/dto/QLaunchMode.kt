// Stand-in for the Qonversion SDK (not served here): only the members the app calls.
package com.qonversion.android.sdk.dto

enum class QLaunchMode { Analytics, SubscriptionManagement }
