/*
 * Pairs a wallet string with an nid string and compares customers by value.
 */
package remit.model

data class Customer(val wallet: String, val nid: String)
