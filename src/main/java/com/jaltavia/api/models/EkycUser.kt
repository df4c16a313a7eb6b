/*
 * Describes a person's name, birthday, address, household situation, income and borrowing as a
 * JSON object with snake_case keys that Moshi reads and writes. The data class holds the fields,
 * and four nested enums limit the string-valued choices to fixed sets. Moshi maps each enum
 * constant to and from the string in its @Json annotation.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi codegen builds the adapter at compile time. When reading, a
 * missing or null value for any non-null property without a default fails with JsonDataException.
 * Only address3, isMortgage and isRentPayment may be absent, and then they stay null. Birthday is
 * kept as a raw String, not parsed as a date, and counts and amounts are Int, so JSON numbers
 * outside the Int range fail to read.
 */
@JsonClass(generateAdapter = true)
data class EkycUser(
    @Json(name = "last_name") val lastName: String,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name_kana") val lastNameKana: String,
    @Json(name = "first_name_kana") val firstNameKana: String,
    @Json(name = "birthday") val birthday: String,
    @Json(name = "gender") val gender: Gender,
    @Json(name = "zip_code") val zipCode: String,
    @Json(name = "prefecture") val prefecture: Int,
    @Json(name = "address1") val address1: String,
    @Json(name = "address2") val address2: String,
    @Json(name = "transaction_purpose") val transactionPurpose: TransactionPurpose,
    @Json(name = "occupation") val occupation: Occupation,
    @Json(name = "households") val households: Int,
    @Json(name = "annual_income") val annualIncome: Int,
    @Json(name = "is_foreign_peps") val isForeignPeps: Boolean,
    @Json(name = "is_head_of_household") val isHeadOfHousehold: Boolean,
    @Json(name = "have_spouse") val haveSpouse: Boolean,
    @Json(name = "is_family_living_together") val isFamilyLivingTogether: Boolean,
    @Json(name = "have_children") val haveChildren: Boolean,
    @Json(name = "housing_status") val housingStatus: HousingStatus,
    @Json(name = "borrowing_amount") val borrowingAmount: Int,
    @Json(name = "number_of_borrowing") val numberOfBorrowing: Int,
    @Json(name = "address3") val address3: String? = null,
    @Json(name = "is_mortgage") val isMortgage: Boolean? = null,
    @Json(name = "is_rent_payment") val isRentPayment: Boolean? = null
) {
    // With generateAdapter = false, Moshi's built-in enum adapter handles these enums and matches
    // on the @Json names, so a string not listed here fails to read. Each constant's value repeats
    // its @Json name, and the two must be edited together to stay in step.
    @JsonClass(generateAdapter = false)
    enum class Gender(val value: String) {
        @Json(name = "not_known")
        NOT_KNOWN("not_known"),

        @Json(name = "male")
        MALE("male"),

        @Json(name = "female")
        FEMALE("female"),

        /**
         * This constant is read and written like any other, so only this exact string selects it.
         */
        @Json(name = "unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }

    // The same @Json and value pairing rule applies here and in the enums below.
    @JsonClass(generateAdapter = false)
    enum class TransactionPurpose(val value: String) {
        @Json(name = "personal_payment")
        PERSONAL_PAYMENT("personal_payment"),

        @Json(name = "business_settlement")
        BUSINESS_SETTLEMENT("business_settlement"),

        @Json(name = "other_settlement")
        OTHER_SETTLEMENT("other_settlement"),

        @Json(name = "unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }

    // Adding an occupation needs both a new @Json name and a matching value string.
    @JsonClass(generateAdapter = false)
    enum class Occupation(val value: String) {
        @Json(name = "company_employee")
        COMPANY_EMPLOYEE("company_employee"),

        @Json(name = "public_officer")
        PUBLIC_OFFICER("public_officer"),

        @Json(name = "self_employed")
        SELF_EMPLOYED("self_employed"),

        @Json(name = "unemployed")
        UNEMPLOYED("unemployed"),

        @Json(name = "student")
        STUDENT("student"),

        @Json(name = "part_time_job")
        PART_TIME_JOB("part_time_job"),

        @Json(name = "specialist")
        SPECIALIST("specialist"),

        @Json(name = "pensioner")
        PENSIONER("pensioner"),

        @Json(name = "temporary_worker")
        TEMPORARY_WORKER("temporary_worker"),

        @Json(name = "unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }

    // The server's strings must match these names exactly, including case, or reading fails.
    @JsonClass(generateAdapter = false)
    enum class HousingStatus(val value: String) {
        @Json(name = "owner_occupied")
        OWNER_OCCUPIED("owner_occupied"),

        @Json(name = "spouse_owned")
        SPOUSE_OWNED("spouse_owned"),

        @Json(name = "rental")
        RENTAL("rental"),

        @Json(name = "company_owned")
        COMPANY_OWNED("company_owned"),

        @Json(name = "other")
        OTHER("other"),

        @Json(name = "unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
