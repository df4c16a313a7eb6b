/*
 * Converts AuthenticatedAccount to and from JSON for Moshi. It delegates the Provider value, the
 * nested address object, the strings and the boxed Boolean to four adapters fetched from the Moshi
 * instance at construction. fromJson records in a bitmask which of the seven keys appeared. When
 * all seven did, it calls the ordinary constructor; otherwise it calls the reflected
 * default-argument constructor cached in constructorRef. toJson emits all seven keys in the
 * options order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthenticatedAccountJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticatedAccount>() {
    /**
     * The indexes 0 to 6 returned by selectName follow this order and map to mask bits 1 through
     * 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "provider", "mail_address", "first_name", "last_name", "address", "identifier",
        "is_payid_no_auth_logged_in"
    )

    /**
     * Provider is serialized by whatever adapter Moshi holds for that type; this class does not
     * define its JSON form.
     */
    private val providerAdapter: JsonAdapter<AuthenticatedAccount.Provider> =
        moshi.adapter(
            AuthenticatedAccount.Provider::class.java,
            emptySet(),
            "provider"
        )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "mailAddress"
    )
    /**
     * A nested address object is parsed by the adapter Moshi resolves for
     * AuthenticatedAccountAddress, such as its generated adapter.
     */
    private val addressAdapter: JsonAdapter<AuthenticatedAccountAddress> =
        moshi.adapter(
            AuthenticatedAccountAddress::class.java,
            emptySet(), "address"
        )
    /**
     * The boxed Boolean type lets the value be held as nullable and matches the Boolean parameter
     * in the reflected constructor signature.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "isPayidNoAuthLoggedIn"
    )

    /**
     * Shared across calls and threads; it is written once the synthetic constructor is first
     * needed and is read without locking.
     */
    @Volatile
    private var constructorRef: Constructor<AuthenticatedAccount>? = null

    override fun fromJson(reader: JsonReader): AuthenticatedAccount {
        var provider: AuthenticatedAccount.Provider? = null
        var mailAddress: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var address: AuthenticatedAccountAddress? = null
        var identifier: String? = null
        var isPayidNoAuthLoggedIn: Boolean? = null
        // Each key read clears one bit; e.g. a payload with only provider and identifier gives -1
        // and ~1 and ~0x20 = 0xFFFFFFDE, so the other five parameters take their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are dropped along with their whole value, including any
                    // nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    provider = providerAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    mailAddress = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    // A repeated key replaces the earlier value, and the address adapter consumes
                    // the entire nested object.
                    address = addressAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    identifier = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    isPayidNoAuthLoggedIn = booleanAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // All seven bits cleared means every field was read; otherwise defaults apply via the synthetic constructor
        return if (mask == 0xffffff80.toInt()) {
            AuthenticatedAccount(
                provider,
                mailAddress,
                firstName,
                lastName,
                address,
                identifier,
                isPayidNoAuthLoggedIn
            )
        } else {
            val localConstructor: Constructor<AuthenticatedAccount>? =
                this.constructorRef
            if (localConstructor == null) {
                // This look-up runs only on the first call that needs defaults. Its types must
                // mirror the constructor's parameters in order, followed by the int mask and the
                // DefaultConstructorMarker.
                val constructor =
                    AuthenticatedAccount::class.java.getDeclaredConstructor(
                        AuthenticatedAccount.Provider::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        AuthenticatedAccountAddress::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )!!.also {
                        this.constructorRef = it
                    }
                // The final null fills the marker slot, and bits still set in mask select the
                // declared defaults for those parameters.
                constructor.newInstance(
                    provider,
                    mailAddress,
                    firstName,
                    lastName,
                    address,
                    identifier,
                    isPayidNoAuthLoggedIn,
                    mask,
                    null
                )
            } else {
                localConstructor.newInstance(
                    provider,
                    mailAddress,
                    firstName,
                    lastName,
                    address,
                    identifier,
                    isPayidNoAuthLoggedIn,
                    mask,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: AuthenticatedAccount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order whatever their values; null handling for each field
        // rests with its delegate adapter and the writer.
        writer.beginObject()
        writer.name("provider")
        providerAdapter.toJson(writer, value_.provider)
        writer.name("mail_address")
        stringAdapter.toJson(writer, value_.mailAddress)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("is_payid_no_auth_logged_in")
        booleanAdapter.toJson(writer, value_.isPayidNoAuthLoggedIn)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 42 equals the 21 characters of "GeneratedJsonAdapter(", plus 20 for the
        // class name and 1 for the closing parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("AuthenticatedAccount").append(')')
        }
    }
}
