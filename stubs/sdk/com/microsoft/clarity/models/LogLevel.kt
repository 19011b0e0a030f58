// Stand-in for the Microsoft Clarity SDK (not served here): only the members the app calls.
package com.microsoft.clarity.models

enum class LogLevel { Verbose, Debug, Info, Warning, Error, None }
