package tracking

interface UserPropertyHandler {
    fun setUserProperty(code: String, value: String?)
}
