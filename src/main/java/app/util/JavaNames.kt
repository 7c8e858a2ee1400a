package app.util

import javax.lang.model.SourceVersion

/**
 * Whether this [String] is a valid java class, package or variable name.
 */
fun String.isValidJavaName(): Boolean {
    return SourceVersion.isName(this)
}

/**
 * Return the [String] if it is a valid java name or a default String if it isn't.
 *
 * @param number A number which gets appended to the default String.
 */
fun String?.javaNameOrDefault(number: Int): String {
    // Null, invalid names and keywords fall back, e.g. "class" with number 2 gives "p2".
    return if (this == null || !this.isValidJavaName()) "p$number" else this
}
