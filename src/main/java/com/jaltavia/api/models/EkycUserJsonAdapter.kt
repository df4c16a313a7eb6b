/*
 * Converts EkycUser objects to and from JSON objects with snake_case keys, using Moshi. fromJson
 * reads keys in any order, matches each against a fixed name list, hands the value to a per-type
 * adapter and keeps it in a local, then builds the object once the closing brace is read.
 * Twenty-two properties must be present and non-null, while address3, isMortgage and isRentPayment
 * may be absent; a bit mask records which of these three were seen, so the constructor can fill in
 * defaults for the rest. toJson writes all 25 keys in one fixed order. The delegate adapters are
 * built once per instance from the given Moshi and reused on every call.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds no per-call state apart from the cached constructor, so one instance can serve repeated
 * reads and writes; every delegate adapter is resolved from the Moshi passed in here.
 */
class EkycUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EkycUser>() {
    /**
     * selectName returns the position of a key in this list, and the when branches in fromJson are
     * keyed by those positions, so adding, removing or reordering a name here means renumbering
     * the branches and the mask bits to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("last_name",
            "first_name", "last_name_kana", "first_name_kana", "birthday", "gender",
            "zip_code", "prefecture", "address1", "address2", "transaction_purpose",
            "occupation", "households", "annual_income", "is_foreign_peps",
            "is_head_of_household", "have_spouse", "is_family_living_together",
            "have_children", "housing_status", "borrowing_amount", "number_of_borrowing",
            "address3", "is_mortgage", "is_rent_payment")

    /**
     * One non-null String adapter is reused for every required string property, not only lastName;
     * the last argument is only the field name Moshi receives for the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "lastName")

    private val genderAdapter: JsonAdapter<EkycUser.Gender> =
            moshi.adapter(EkycUser.Gender::class.java, emptySet(), "gender")

    /**
     * Int::class.java is the primitive int type; this adapter serves prefecture, households,
     * annualIncome, borrowingAmount and numberOfBorrowing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "prefecture")

    private val transactionPurposeAdapter: JsonAdapter<EkycUser.TransactionPurpose> =
            moshi.adapter(EkycUser.TransactionPurpose::class.java, emptySet(),
            "transactionPurpose")

    private val occupationAdapter: JsonAdapter<EkycUser.Occupation> =
            moshi.adapter(EkycUser.Occupation::class.java, emptySet(), "occupation")

    /**
     * Built for the primitive boolean type and shared by the five required flags, unlike
     * nullableBooleanAdapter, which uses the boxed type so it can carry null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isForeignPeps")

    private val housingStatusAdapter: JsonAdapter<EkycUser.HousingStatus> =
            moshi.adapter(EkycUser.HousingStatus::class.java, emptySet(), "housingStatus")

    /**
     * Declared as String? so that address3 can hold null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "address3")

    @Volatile
    private var constructorRef: Constructor<EkycUser>? = null

    /**
     * javaObjectType asks for java.lang.Boolean, which matches the boxed parameter types in the
     * reflective constructor signature below.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMortgage")

    /**
     * Consumes exactly one JSON object from the reader and returns a new EkycUser, or throws when
     * a required key is missing or a delegate adapter yields null.
     */
    public override fun fromJson(reader: JsonReader): EkycUser {
        // Every local starts as null, whatever its final type, so that after the loop a null means
        // the key never appeared (or, for the last three, appeared with null).
        var lastName: String? = null
        var firstName: String? = null
        var lastNameKana: String? = null
        var firstNameKana: String? = null
        var birthday: String? = null
        var gender: EkycUser.Gender? = null
        var zipCode: String? = null
        var prefecture: Int? = null
        var address1: String? = null
        var address2: String? = null
        var transactionPurpose: EkycUser.TransactionPurpose? = null
        var occupation: EkycUser.Occupation? = null
        var households: Int? = null
        var annualIncome: Int? = null
        var isForeignPeps: Boolean? = null
        var isHeadOfHousehold: Boolean? = null
        var haveSpouse: Boolean? = null
        var isFamilyLivingTogether: Boolean? = null
        var haveChildren: Boolean? = null
        var housingStatus: EkycUser.HousingStatus? = null
        var borrowingAmount: Int? = null
        var numberOfBorrowing: Int? = null
        var address3: String? = null
        var isMortgage: Boolean? = null
        var isRentPayment: Boolean? = null
        // -1 has all 32 bits set, meaning every defaultable parameter asks for its default;
        // reading address3, is_mortgage or is_rent_payment clears bit 22, 23 or 24.
        var mask0 = -1
        reader.beginObject()
        // Keys are handled in the order they arrive; when a key occurs twice, the later value
        // overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name not in options gives -1; both the name and its whole value, including
                    // nested objects or arrays, are skipped so the reader stays aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If the delegate adapter returns null for a required property, this throws at
                    // once with both the Kotlin name and the JSON name, before any later keys are
                    // read.
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                            "last_name", reader)
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                            "first_name", reader)
                }
                2 -> {
                    lastNameKana = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastNameKana",
                            "last_name_kana", reader)
                }
                3 -> {
                    firstNameKana = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstNameKana",
                            "first_name_kana", reader)
                }
                4 -> {
                    birthday = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthday",
                            "birthday", reader)
                }
                5 -> {
                    // The Gender value is decoded entirely by the enum adapter Moshi supplies;
                    // this branch only rejects a null result.
                    gender = genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
                            "gender", reader)
                }
                6 -> {
                    zipCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipCode",
                            "zip_code", reader)
                }
                7 -> {
                    // Integer keys share intAdapter, so every int property is read by the same
                    // rules.
                    prefecture = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prefecture",
                            "prefecture", reader)
                }
                8 -> {
                    address1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address1",
                            "address1", reader)
                }
                9 -> {
                    address2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address2",
                            "address2", reader)
                }
                10 -> {
                    transactionPurpose = transactionPurposeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionPurpose",
                            "transaction_purpose", reader)
                }
                11 -> {
                    occupation = occupationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("occupation",
                            "occupation", reader)
                }
                12 -> {
                    households = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("households",
                            "households", reader)
                }
                13 -> {
                    annualIncome = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("annualIncome",
                            "annual_income", reader)
                }
                14 -> {
                    // The five required flags share booleanAdapter; a null result from it raises
                    // the same unexpectedNull error as the other required properties.
                    isForeignPeps = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isForeignPeps",
                            "is_foreign_peps", reader)
                }
                15 -> {
                    isHeadOfHousehold = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHeadOfHousehold",
                            "is_head_of_household", reader)
                }
                16 -> {
                    haveSpouse = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("haveSpouse",
                            "have_spouse", reader)
                }
                17 -> {
                    isFamilyLivingTogether = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFamilyLivingTogether",
                            "is_family_living_together", reader)
                }
                18 -> {
                    haveChildren = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("haveChildren",
                            "have_children", reader)
                }
                19 -> {
                    housingStatus = housingStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("housingStatus",
                            "housing_status", reader)
                }
                20 -> {
                    borrowingAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("borrowingAmount",
                            "borrowing_amount", reader)
                }
                21 -> {
                    numberOfBorrowing = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfBorrowing",
                            "number_of_borrowing", reader)
                }
                22 -> {
                    // No null check: an explicit JSON null is accepted and still clears bit 22, so
                    // "address3": null passes null to the constructor, while leaving the key out
                    // lets the declared default apply.
                    address3 = nullableStringAdapter.fromJson(reader)

                    // $mask = $mask and 0x400000.inv()
                    mask0 = mask0 and -4194305
                }
                23 -> {
                    // Same scheme as address3, clearing bit 23 (0x800000); an explicit null counts
                    // as present.
                    isMortgage = nullableBooleanAdapter.fromJson(reader)

                    // $mask = $mask and 0x800000.inv()
                    mask0 = mask0 and -8388609
                }
                24 -> {
                    // Clears bit 24 (0x1000000), the last optional parameter and the highest bit
                    // this adapter uses.
                    isRentPayment = nullableBooleanAdapter.fromJson(reader)

                    // $mask = $mask and 0x1000000.inv()
                    mask0 = mask0 and -16777217
                }
            }
        }
        // endObject must come after the loop and before construction so the reader is left just
        // past this object, even when construction then fails.
        reader.endObject()
        // -29360129 is ~0x1C00000, the value left once bits 22, 23 and 24 are all cleared.
        // Example: with address3 and is_mortgage read but is_rent_payment absent, mask0 is
        // ~0xC00000 = -12582913, so the reflective branch runs and isRentPayment gets its default.
        if (mask0 == -29360129) {
            // All parameters with default values are present, so the primary constructor is called directly.
            @Suppress("UNCHECKED_CAST")
            return EkycUser(
                    lastName = lastName ?: throw Util.missingProperty("lastName", "last_name",
                        reader),
                    firstName = firstName ?: throw Util.missingProperty("firstName", "first_name",
                        reader),
                    lastNameKana = lastNameKana ?: throw Util.missingProperty("lastNameKana",
                        "last_name_kana", reader),
                    firstNameKana = firstNameKana ?: throw Util.missingProperty("firstNameKana",
                        "first_name_kana", reader),
                    birthday = birthday ?: throw Util.missingProperty("birthday", "birthday",
                        reader),
                    gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
                    zipCode = zipCode ?: throw Util.missingProperty("zipCode", "zip_code", reader),
                    prefecture = prefecture ?: throw Util.missingProperty("prefecture", "prefecture",
                        reader),
                    address1 = address1 ?: throw Util.missingProperty("address1", "address1",
                        reader),
                    address2 = address2 ?: throw Util.missingProperty("address2", "address2",
                        reader),
                    transactionPurpose = transactionPurpose ?: throw
                            Util.missingProperty("transactionPurpose", "transaction_purpose", reader),
                    occupation = occupation ?: throw Util.missingProperty("occupation", "occupation",
                        reader),
                    households = households ?: throw Util.missingProperty("households", "households",
                        reader),
                    annualIncome = annualIncome ?: throw Util.missingProperty("annualIncome",
                        "annual_income", reader),
                    isForeignPeps = isForeignPeps ?: throw Util.missingProperty("isForeignPeps",
                        "is_foreign_peps", reader),
                    isHeadOfHousehold = isHeadOfHousehold ?: throw
                            Util.missingProperty("isHeadOfHousehold", "is_head_of_household", reader),
                    haveSpouse = haveSpouse ?: throw Util.missingProperty("haveSpouse", "have_spouse",
                        reader),
                    isFamilyLivingTogether = isFamilyLivingTogether ?: throw
                            Util.missingProperty("isFamilyLivingTogether", "is_family_living_together", reader),
                    haveChildren = haveChildren ?: throw Util.missingProperty("haveChildren",
                        "have_children", reader),
                    housingStatus = housingStatus ?: throw Util.missingProperty("housingStatus",
                        "housing_status", reader),
                    borrowingAmount = borrowingAmount ?: throw
                            Util.missingProperty("borrowingAmount", "borrowing_amount", reader),
                    numberOfBorrowing = numberOfBorrowing ?: throw
                            Util.missingProperty("numberOfBorrowing", "number_of_borrowing", reader),
                    address3 = address3,
                    isMortgage = isMortgage,
                    isRentPayment = isRentPayment
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<EkycUser> = this.constructorRef ?:
                    EkycUser::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    EkycUser.Gender::class.java, String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, EkycUser.TransactionPurpose::class.java,
                    EkycUser.Occupation::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    EkycUser.HousingStatus::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments are given in the exact order and types of the getDeclaredConstructor
            // lookup, followed by the mask and a null marker. They are evaluated left to right, so
            // when several required keys are missing, the error names the first of them in
            // declaration order, starting with lastName.
            return localConstructor.newInstance(
                        lastName ?: throw Util.missingProperty("lastName","last_name", reader),
                        firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
                        lastNameKana ?: throw Util.missingProperty("lastNameKana", "last_name_kana",
                            reader),
                        firstNameKana ?: throw Util.missingProperty("firstNameKana", "first_name_kana",
                            reader),
                        birthday ?: throw Util.missingProperty("birthday", "birthday", reader),
                        gender ?: throw Util.missingProperty("gender", "gender", reader),
                        zipCode ?: throw Util.missingProperty("zipCode", "zip_code", reader),
                        prefecture ?: throw Util.missingProperty("prefecture", "prefecture", reader),
                        address1 ?: throw Util.missingProperty("address1", "address1", reader),
                        address2 ?: throw Util.missingProperty("address2", "address2", reader),
                        transactionPurpose ?: throw Util.missingProperty("transactionPurpose",
                            "transaction_purpose", reader),
                        occupation ?: throw Util.missingProperty("occupation", "occupation", reader),
                        households ?: throw Util.missingProperty("households", "households", reader),
                        annualIncome ?: throw Util.missingProperty("annualIncome", "annual_income",
                            reader),
                        isForeignPeps ?: throw Util.missingProperty("isForeignPeps", "is_foreign_peps",
                            reader),
                        isHeadOfHousehold ?: throw Util.missingProperty("isHeadOfHousehold",
                            "is_head_of_household", reader),
                        haveSpouse ?: throw Util.missingProperty("haveSpouse", "have_spouse", reader),
                        isFamilyLivingTogether ?: throw Util.missingProperty("isFamilyLivingTogether",
                            "is_family_living_together", reader),
                        haveChildren ?: throw Util.missingProperty("haveChildren", "have_children",
                            reader),
                        housingStatus ?: throw Util.missingProperty("housingStatus", "housing_status",
                            reader),
                        borrowingAmount ?: throw Util.missingProperty("borrowingAmount",
                            "borrowing_amount", reader),
                        numberOfBorrowing ?: throw Util.missingProperty("numberOfBorrowing",
                            "number_of_borrowing", reader),
                        address3, // Parameter with default value
                        isMortgage, // Parameter with default value
                        isRentPayment, // Parameter with default value
                        mask0, // Mask 0
                        null // DefaultConstructorMarker
                    )
        }
    }

    /**
     * Writes one JSON object holding every property, always in the same key order, whatever order
     * the keys had when read.
     */
    public override fun toJson(writer: JsonWriter, value_: EkycUser?) {
        // Null is refused outright; callers that need to write a null EkycUser must wrap this
        // adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call must be followed by exactly one value write, which is why every
        // writer.name is paired with a single delegate toJson call.
        writer.beginObject()
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name_kana")
        stringAdapter.toJson(writer, value_.lastNameKana)
        writer.name("first_name_kana")
        stringAdapter.toJson(writer, value_.firstNameKana)
        writer.name("birthday")
        stringAdapter.toJson(writer, value_.birthday)
        writer.name("gender")
        genderAdapter.toJson(writer, value_.gender)
        writer.name("zip_code")
        stringAdapter.toJson(writer, value_.zipCode)
        writer.name("prefecture")
        intAdapter.toJson(writer, value_.prefecture)
        writer.name("address1")
        stringAdapter.toJson(writer, value_.address1)
        writer.name("address2")
        stringAdapter.toJson(writer, value_.address2)
        writer.name("transaction_purpose")
        transactionPurposeAdapter.toJson(writer, value_.transactionPurpose)
        writer.name("occupation")
        occupationAdapter.toJson(writer, value_.occupation)
        writer.name("households")
        intAdapter.toJson(writer, value_.households)
        writer.name("annual_income")
        intAdapter.toJson(writer, value_.annualIncome)
        writer.name("is_foreign_peps")
        booleanAdapter.toJson(writer, value_.isForeignPeps)
        writer.name("is_head_of_household")
        booleanAdapter.toJson(writer, value_.isHeadOfHousehold)
        writer.name("have_spouse")
        booleanAdapter.toJson(writer, value_.haveSpouse)
        writer.name("is_family_living_together")
        booleanAdapter.toJson(writer, value_.isFamilyLivingTogether)
        writer.name("have_children")
        booleanAdapter.toJson(writer, value_.haveChildren)
        writer.name("housing_status")
        housingStatusAdapter.toJson(writer, value_.housingStatus)
        writer.name("borrowing_amount")
        intAdapter.toJson(writer, value_.borrowingAmount)
        writer.name("number_of_borrowing")
        intAdapter.toJson(writer, value_.numberOfBorrowing)
        writer.name("address3")
        // The three nullable properties are written through the nullable adapters; for a null
        // value, the writer's serializeNulls setting decides whether null is written or the name
        // is dropped.
        nullableStringAdapter.toJson(writer, value_.address3)
        writer.name("is_mortgage")
        nullableBooleanAdapter.toJson(writer, value_.isMortgage)
        writer.name("is_rent_payment")
        nullableBooleanAdapter.toJson(writer, value_.isRentPayment)
        writer.endObject()
    }

    /**
     * The capacity 30 is exactly the length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 8 for "EkycUser" and 1 for ")".
     */
    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("EkycUser").append(')')
    }
}
