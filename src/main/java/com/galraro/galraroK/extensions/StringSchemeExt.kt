/*
 * Looks up display strings in section maps; when a key is missing, the non-blank stringId is
 * returned if one is given, otherwise the literal "NO_STRING".
 */
package com.galraro.galraroK.extensions

import java.util.HashMap

fun HashMap<String, HashMap<String, String>>.getString(section: String, key: String): String {
    return this[section]?.get(key) ?: "NO_STRING"
}

fun HashMap<String, HashMap<String, String>>.getString(
    section: String, key: String, stringId: String
): String {
    // A blank stringId counts as absent, so a missing key yields "NO_STRING".
    return this[section]?.get(key) ?: stringId.takeIf { it.isNotBlank() }
    ?: "NO_STRING"
}

fun HashMap<String, String>.getStringSec(key: String): String {
    return this[key] ?: "NO_STRING"
}

fun HashMap<String, String>.getStringSec(
    key: String, stringId: String
): String {
    return this[key] ?: stringId.takeIf { it.isNotBlank() }
    ?: "NO_STRING"
}
