package app.validation

/**
 * Pairs this value with its rules. A failed rule reports [message]; when that is empty it
 * reports [name] followed by the rule's own message, e.g. "昵称" + "不能为空".
 */
fun Any?.verify(vararg validators: Validator, name: String = "", message: String = ""): Verifiable =
    Verifiable(this, validators.toList(), name, message)

/**
 * Checks the values in order and returns the message of the first failed rule, or null when all
 * pass, so it can serve as the validator of a verified click.
 */
fun verifyAll(vararg verifiables: Verifiable): String? = verifiables.firstNotNullOfOrNull { it.error() }

/**
 * Unlike verifyAll every value is checked, and the failures are joined one per line; null when
 * all pass.
 */
fun Array<out Verifiable>.joinMessages(): String? =
    mapNotNull { it.error() }.takeIf { it.isNotEmpty() }?.joinToString("\n")

/**
 * A null value is checked as the empty string; other values by their text.
 */
private fun Verifiable.error(): String? {
    val text = value?.toString() ?: ""
    val failed = valicators.firstOrNull { !it.validate(text) } ?: return null
    return message.ifEmpty { name + failed.message }
}
