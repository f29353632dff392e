/*
 * Reads and writes one transaction history entry as a JSON object with seventeen keys, mapping the
 * JSON names transactionTime, creditTransaction and transactionFee onto the properties timestamp,
 * isCreditTransaction and fee. fromJson matches each key through the options table, hands its
 * value to one of five type adapters taken from the Moshi instance, and holds the results in local
 * variables until the object ends. Required fields are checked twice: a JSON null is rejected
 * while reading, and an absent key is rejected after endObject. A bit mask records whether
 * transactionFee was seen and chooses between the primary constructor and a cached reflective
 * constructor that lets fee take its default. toJson writes every property back under the same
 * JSON names.
 */
package com.prinonia.businessapp.statement.data.remote.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HistoryResponse_TransactionData_TransactionJsonAdapter(moshi: Moshi) :
    JsonAdapter<HistoryResponse.TransactionData.Transaction>() {
    /**
     * Key order fixes the index that selectName returns, and each when branch in fromJson is
     * numbered to match it; inserting or reordering a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        *arrayOf(
            "serviceName",
            "serviceNameEn",
            "serviceNameBn",
            "featureId",
            "accountNumber",
            "transactionId",
            "amount",
            "commission",
            "creditTransaction",
            "transactionTime",
            "reference",
            "transactionFee",
            "requestorCustomer",
            "billerName",
            "billerLogo",
            "bankName",
            "thirdPartyName"
        )
    )

    /**
     * Used for serviceName, transactionId and transactionTime; the adapter can return null for a
     * JSON null, so fromJson checks each result itself and throws.
     */
    private val requiredStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "serviceName")

    /**
     * Used for the nine nullable string properties; a JSON null is simply stored as null.
     */
    private val optionalStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "serviceNameEn")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "featureId")

    /**
     * Shared by amount, commission and transactionFee, and all three reject a JSON null.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet<Annotation>(), "amount")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet<Annotation>(), "isCreditTransaction")


    @Volatile
    private var constructorRef: Constructor<HistoryResponse.TransactionData.Transaction>? = null

    /**
     * Returns a fixed label naming the target type; 65 is only the initial buffer capacity.
     */
    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(65)
        sb.append("GeneratedJsonAdapter(").append("HistoryResponse.TransactionData.Transaction")
            .append(')')
        return sb.toString()
    }

    /**
     * Reading happens in two phases: the loop only collects values, and presence of required keys
     * is checked after endObject, so keys may arrive in any order. A key that appears twice keeps
     * its last value.
     */
    override fun fromJson(reader: JsonReader): HistoryResponse.TransactionData.Transaction {
        val reader = reader
        reader.beginObject()
        // Bit mask for the constructor's defaulted parameters; -1 sets every bit, meaning use the
        // default, and only bit 11, the fee position, is ever cleared.
        var mask0 = -1
        var serviceName: String? = null
        var serviceNameEn: String? = null
        var serviceNameBn: String? = null
        var featureId: Int? = null
        var accountNumber: String? = null
        var transactionId: String? = null
        var amount: Double? = null
        var commission: Double? = null
        var isCreditTransaction: Boolean? = null
        var timestamp: String? = null
        var reference: String? = null
        var requestorCustomer: String? = null
        var billerName: String? = null
        var billerLogo: String? = null
        var bankName: String? = null
        var thirdPartyName: String? = null
        // Starts with a placeholder because transactionFee is optional; if the key never appears,
        // this 0.0 is still passed, but the set mask bit makes the constructor use fee's own
        // default instead.
        var fee: Double = 0.0

        while (true) {
            if (!reader.hasNext()) {
                break
            }

            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised key: skip the name and its whole value, nested or not, so the
                    // reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 // serviceName
                -> {
                    serviceName = requiredStringAdapter.fromJson(reader)
                    if (serviceName == null) {
                        throw Util.unexpectedNull("serviceName", "serviceName", reader)
                    }

                }
                // Optional strings accept JSON null and leave the variable null, which the
                // constructor takes as is.
                1 -> { serviceNameEn = optionalStringAdapter.fromJson(reader) }
                2 -> { serviceNameBn = optionalStringAdapter.fromJson(reader) }
                3 // featureId
                -> {
                    featureId = intAdapter.fromJson(reader)
                    if (featureId == null) {
                        throw Util.unexpectedNull("featureId", "featureId", reader)
                    }
                }
                4// accountNumber
                -> accountNumber = optionalStringAdapter.fromJson(reader)
                5  // transactionId
                -> {
                    transactionId = requiredStringAdapter.fromJson(reader)
                    if (transactionId == null) {
                        throw Util.unexpectedNull("transactionId", "transactionId", reader)
                    }
                }
                6  // amount
                -> {
                    amount = doubleAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }
                7 // commission
                -> {
                    commission = doubleAdapter.fromJson(reader)
                    if (commission == null) {
                        throw Util.unexpectedNull("commission", "commission", reader)
                    }
                }
                8   // creditTransaction
                -> {
                    isCreditTransaction = booleanAdapter.fromJson(reader)
                    if (isCreditTransaction == null) {
                        // The first argument is the Kotlin property name and the second the JSON
                        // key, which differ here, so the error names both.
                        throw Util.unexpectedNull(
                            "isCreditTransaction",
                            "creditTransaction",
                            reader
                        )
                    }
                }
                9

                // transactionTime
                -> {
                    timestamp = requiredStringAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp", "transactionTime", reader)
                    }
                }
                10 -> reference =
                    optionalStringAdapter.fromJson(reader)
                11 // transactionFee
                -> {
                    // Worked example: -1 and 2048.inv() gives -2049, every bit set except bit 11,
                    // which is exactly the value tested after the loop.
                    fee = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fee", "transactionFee", reader)
                    // Clear the bit of the defaulted fee parameter
                    mask0 = mask0 and 2048.inv()
                }
                12  // requestorCustomer
                -> requestorCustomer = optionalStringAdapter.fromJson(reader)
                13  // billerName
                -> billerName = optionalStringAdapter.fromJson(reader)
                14  //billerLogo
                -> billerLogo = optionalStringAdapter.fromJson(reader)
                15  //bankName
                -> bankName = optionalStringAdapter.fromJson(reader)
                16  // thirdPartyName
                -> thirdPartyName = optionalStringAdapter.fromJson(reader)
            }

        }
        reader.endObject()
        // Every defaulted parameter was present, so the primary constructor can be used
        if (mask0 == 2048.inv()) {
            // Fast path, taken only when transactionFee was present: every argument is known, so
            // no reflection is needed. These checks throw for any required key that never
            // appeared, and they also smart-cast the locals to non-null.
            if (serviceName == null) {
                throw Util.missingProperty("serviceName", "serviceName", reader)
            }
            if (featureId == null) {
                throw Util.missingProperty("featureId", "featureId", reader)
            }

            if (transactionId == null) {
                throw Util.missingProperty("transactionId", "transactionId", reader)
            }
            if (amount == null) {
                throw Util.missingProperty("amount", "amount", reader)
            }
            if (commission == null) {
                throw Util.missingProperty("commission", "commission", reader)
            }
            if (isCreditTransaction == null) {
                throw Util.missingProperty("isCreditTransaction", "creditTransaction", reader)
            }
            if (timestamp == null) {
                throw Util.missingProperty("timestamp", "transactionTime", reader)
            }
            // Arguments are positional; their order must match the constructor's parameter list.
            return HistoryResponse.TransactionData.Transaction(
                serviceName,
                serviceNameEn,
                serviceNameBn, featureId,
                accountNumber,
                transactionId,
                amount,
                commission, isCreditTransaction, timestamp,
                reference,
                fee,
                requestorCustomer,
                billerName,
                billerLogo,
                bankName,
                thirdPartyName,
            )
        }


        // Otherwise go through the synthetic constructor that fills in the defaults
        var constructorRef = this.constructorRef
        // Looks up the constructor Kotlin emits for parameters with defaults: the 17 property
        // types, then an Int bit mask, then the marker type. Primitive properties must be given as
        // TYPE classes, or the lookup throws NoSuchMethodException.
        if (constructorRef == null) {
            val c = HistoryResponse.TransactionData.Transaction::class.java
            constructorRef = c.getDeclaredConstructor(
                *arrayOf(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    java.lang.Integer.TYPE,
                    String::class.java,
                    String::class.java,
                    java.lang.Double.TYPE,
                    java.lang.Double.TYPE,
                    java.lang.Boolean.TYPE,
                    String::class.java,
                    String::class.java,
                    java.lang.Double.TYPE,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    java.lang.Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            ).also { this.constructorRef = it }
        }
        // 19 slots: the 17 properties, mask0 at index 17 and the marker at 18, which is passed as
        // null.
        val arrayOfNulls = arrayOfNulls<Any>(19)

        // The required checks repeat here because this path is reached whenever transactionFee was
        // absent, whatever the other keys were.
        if (serviceName == null) {
            throw Util.missingProperty("serviceName", "serviceName", reader)
        }
        arrayOfNulls[0] = serviceName

        arrayOfNulls[1] = serviceNameEn
        arrayOfNulls[2] = serviceNameBn
        if (featureId == null) {
            throw Util.missingProperty("featureId", "featureId", reader)
        }
        arrayOfNulls[3] = featureId

        arrayOfNulls[4] = accountNumber

        if (transactionId == null) {
            throw Util.missingProperty("transactionId", "transactionId", reader)
        }
        arrayOfNulls[5] = transactionId

        if (amount == null) {
            throw Util.missingProperty("amount", "amount", reader)
        }
        arrayOfNulls[6] = amount

        if (commission == null) {
            throw Util.missingProperty("commission", "commission", reader)
        }
        arrayOfNulls[7] = commission

        if (isCreditTransaction == null) {
            throw Util.missingProperty("isCreditTransaction", "creditTransaction", reader)
        }
        arrayOfNulls[8] = isCreditTransaction

        if (timestamp == null) {
            throw Util.missingProperty("timestamp", "transactionTime", reader)
        }
        arrayOfNulls[9] = timestamp
        arrayOfNulls[10] = reference
        // When transactionFee was missing this stores the 0.0 placeholder, which the constructor
        // ignores because bit 11 of mask0 is still set.
        val d = fee
        arrayOfNulls[11] = d
        arrayOfNulls[12] = requestorCustomer

        arrayOfNulls[13] = billerName
        arrayOfNulls[14] = billerLogo
        arrayOfNulls[15] = bankName
        arrayOfNulls[16] = thirdPartyName
        // Always -1 on this path, since reaching it means bit 11 was never cleared.
        arrayOfNulls[17] = mask0
        arrayOfNulls[18] = null

        // Reflection unboxes the Integer, Double and Boolean array entries into the primitive
        // parameters; an exception thrown inside the constructor arrives wrapped in
        // InvocationTargetException.
        val instance = constructorRef!!.newInstance(
            *arrayOfNulls
        )

        return instance


    }

    /**
     * Writes all seventeen keys in a fixed order under their JSON names, passing null optional
     * strings to the String adapter as null. A null transaction throws instead of producing JSON
     * null.
     */
    override fun toJson(
        writer: JsonWriter,
        transaction: HistoryResponse.TransactionData.Transaction?
    ) {
        if (transaction == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("serviceName")
            requiredStringAdapter.toJson(writer, transaction.serviceName)
            writer.name("serviceNameEn")
            optionalStringAdapter.toJson(writer, transaction.serviceNameEn)
            writer.name("serviceNameBn")
            optionalStringAdapter.toJson(writer, transaction.serviceNameBn)
            writer.name("featureId")
            intAdapter.toJson(writer, transaction.featureId)
            writer.name("accountNumber")
            optionalStringAdapter.toJson(writer, transaction.accountNumber)
            writer.name("transactionId")
            requiredStringAdapter.toJson(writer, transaction.transactionId)
            writer.name("amount")
            doubleAdapter.toJson(writer, transaction.amount)
            writer.name("commission")
            doubleAdapter.toJson(writer, transaction.commission)
            writer.name("creditTransaction")
            booleanAdapter.toJson(writer, transaction.isCreditTransaction)
            writer.name("transactionTime")
            requiredStringAdapter.toJson(writer, transaction.timestamp)
            writer.name("reference")
            optionalStringAdapter.toJson(writer, transaction.reference)
            writer.name("transactionFee")
            doubleAdapter.toJson(writer, transaction.fee)
            writer.name("requestorCustomer")
            optionalStringAdapter.toJson(writer, transaction.requestorCustomer)
            writer.name("billerName")
            optionalStringAdapter.toJson(writer, transaction.billerName)
            writer.name("billerLogo")
            optionalStringAdapter.toJson(writer, transaction.billerLogo)
            writer.name("bankName")
            optionalStringAdapter.toJson(writer, transaction.bankName)
            writer.name("thirdPartyName")
            optionalStringAdapter.toJson(writer, transaction.thirdPartyName)
            writer.endObject()
            return
        }
    }
}
