package co.garrebex.mlstorekit

/**
 * Connection status of the store: not valid until the billing service is set up.
 */
class MLStoreKitStatus {
    var isValid: Boolean = false
        private set

    var errMsg: String = ""
        private set

    fun setReadyToUse() {
        isValid = true
        errMsg = ""
    }

    fun setErrorMsg(msg: String) {
        isValid = false
        errMsg = msg
    }
}
