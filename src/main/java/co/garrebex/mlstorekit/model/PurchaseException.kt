package co.garrebex.mlstorekit.model

class PurchaseException(message: String) : Exception(message)
