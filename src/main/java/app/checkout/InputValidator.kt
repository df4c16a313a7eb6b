/*
 * Accepts text of at least two characters and an age that is present and at least 20.
 */
package app.checkout

class InputValidator {
    fun isValidText(
        inputText: String
    ): Boolean {
        return inputText.length >= 2
    }

    fun isAdult(
        age: Long?
    ): Boolean {
        // For example, null fails, 19 fails and 20 passes.
        return age != null && age >= 20
    }
}
