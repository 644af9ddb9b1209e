/*
 * Parses JSON text by hand into a kotlinx.serialization JsonElement tree, then decodes that tree
 * with a Json instance. JsonLexer holds a single cursor into the text, which JsonTreeReader
 * advances through peek, take and skip. Every read method starts at the token under the cursor and
 * leaves the cursor just past the value it consumed. Numbers and booleans are kept as unquoted
 * literal text that the lexer never checks.
 */
package json.tree

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonUnquotedLiteral

/** Json.decodeFromString through JsonTreeReader: the text must hold one value and nothing after it. */
fun <T> Json.decodeFromJsonText(deserializer: DeserializationStrategy<T>, text: String): T {
    val reader = JsonTreeReader(text)
    val tree = reader.read()
    // Only whitespace may follow the value: for "1 2", read() stops after 1, peekNextToken sees 2
    // as TC_OTHER, and the call fails.
    if (reader.lexer.peekNextToken() != TC_EOF) reader.lexer.fail("Expected the end of the input")
    return decodeFromJsonElement(deserializer, tree)
}

/** Reads JSON text into a JsonElement tree; nested objects go through a DeepRecursiveFunction. */
class JsonTreeReader(text: String) {
    val lexer = JsonLexer(text)

    /**
     * The lambda captures this reader, so every step of the recursion works on the same lexer and
     * cursor.
     */
    private val step: suspend (DeepRecursiveScope<Unit, JsonElement>, Unit) -> JsonElement =
        { scope, _ -> readDeepRecursive(this, scope) }

    /**
     * Each call builds a new DeepRecursiveFunction, so the read() calls inside readArray start
     * fresh ones on the ordinary call stack.
     */
    fun read(): JsonElement = DeepRecursiveFunction(step).invoke(Unit)

    /** A string, or a bare literal: null, true, false or a number. */
    @OptIn(ExperimentalSerializationApi::class)
    fun readValue(isString: Boolean): JsonElement {
        // isString must match the token at the cursor. string() fails on a bare word, and
        // literal() fails on a quote because it stops at once and finds nothing.
        if (isString) return JsonPrimitive(lexer.string())
        val literal = lexer.literal()
        // Only the exact text null becomes JsonNull; true, false, numbers and any other bare word,
        // such as nul, stay unquoted literals.
        return if (literal == "null") JsonNull else JsonUnquotedLiteral(literal)
    }

    fun readArray(): JsonElement {
        lexer.take(TC_BEGIN_LIST)
        val items = ArrayList<JsonElement>()
        // The peek lets [] give an empty array. After each item, a comma forces another read(), so
        // a trailing comma sends the loop into reading at the closing bracket.
        if (lexer.peekNextToken() != TC_END_LIST) {
            do items.add(read()) while (lexer.skip(TC_COMMA))
        }
        lexer.take(TC_END_LIST)
        return JsonArray(items)
    }

    suspend fun readObject(scope: DeepRecursiveScope<Unit, JsonElement>): JsonElement {
        // A reference, since only the scope's own extensions may call its members directly.
        val value: suspend (Unit) -> JsonElement = scope::callRecursive
        lexer.take(TC_BEGIN_OBJ)
        val content = LinkedHashMap<String, JsonElement>()
        if (lexer.peekNextToken() != TC_END_OBJ) {
            do {
                // Keys must be quoted strings; string() fails on a bare key.
                val key = lexer.string()
                lexer.take(TC_COLON)
                // A repeated key keeps its last value but its first position, because
                // LinkedHashMap does not reorder on reinsertion: {"a":1,"b":2,"a":3} gives a=3
                // then b=2.
                content[key] = value(Unit)
            } while (lexer.skip(TC_COMMA))
        }
        lexer.take(TC_END_OBJ)
        return JsonObject(content)
    }
}

/**
 * Token codes that peekNextToken returns and that take and skip compare against.
 */
internal const val TC_OTHER: Byte = 0
internal const val TC_STRING: Byte = 1
internal const val TC_COMMA: Byte = 4
internal const val TC_COLON: Byte = 5
internal const val TC_BEGIN_OBJ: Byte = 6
internal const val TC_END_OBJ: Byte = 7
internal const val TC_BEGIN_LIST: Byte = 8
internal const val TC_END_LIST: Byte = 9
internal const val TC_EOF: Byte = 10

/** Splits JSON text into tokens; failures are SerializationExceptions. */
class JsonLexer(private val text: String) {
    /**
     * Index of the next unread character; it only ever moves forward.
     */
    private var pos = 0

    /** The next token without taking it: 1 string, 0 other literal, 4 to 9 `,:{}[]`, 10 end of input. */
    fun peekNextToken(): Byte {
        // Skipping whitespace moves pos for good, so even a peek consumes leading blanks.
        while (pos < text.length && text[pos] in " \t\n\r") pos++
        if (pos == text.length) return TC_EOF
        return when (text[pos]) {
            '"' -> TC_STRING
            ',' -> TC_COMMA
            ':' -> TC_COLON
            '{' -> TC_BEGIN_OBJ
            '}' -> TC_END_OBJ
            '[' -> TC_BEGIN_LIST
            ']' -> TC_END_LIST
            else -> TC_OTHER
        }
    }

    /**
     * The offset reported is pos when the failure happens, which is after any whitespace a peek
     * has already skipped.
     */
    fun fail(message: String): Nothing = throw SerializationException("$message at offset $pos of the JSON input")

    fun take(token: Byte) {
        if (peekNextToken() != token) fail("Unexpected token")
        // Every structural token and the opening quote is one character, so one step consumes it.
        pos++
    }

    /**
     * Works like take but is optional: on a mismatch it returns false and leaves pos where the
     * whitespace skip left it.
     */
    fun skip(token: Byte): Boolean = (peekNextToken() == token).also { if (it) pos++ }

    fun string(): String {
        take(TC_STRING)
        val out = StringBuilder()
        while (true) {
            // Text that ends inside a string, such as "abc with no closing quote, fails here
            // instead of returning.
            if (pos >= text.length) fail("Unterminated string")
            val c = text[pos++]
            if (c == '"') return out.toString()
            if (c != '\\') {
                out.append(c)
                continue
            }
            // A backslash as the last character fails. Otherwise one escape letter is read and
            // mapped to its character.
            val escaped = if (pos < text.length) text[pos++] else fail("Unterminated escape")
            out.append(
                when (escaped) {
                    '"', '\\', '/' -> escaped
                    'b' -> '\b'
                    'f' -> '\u000C'
                    'n' -> '\n'
                    'r' -> '\r'
                    't' -> '\t'
                    'u' -> hex()
                    else -> fail("Invalid escape")
                }
            )
        }
    }

    private fun hex(): Char {
        val digits = text.substring(pos, minOf(pos + 4, text.length))
        if (digits.length < 4 || digits.any { Character.digit(it, 16) < 0 }) fail("Invalid unicode escape")
        pos += 4
        // Four hex digits give 0 to 0xFFFF, which always fits a Char: 0041 gives 65, which is 'A'.
        return digits.toInt(16).toChar()
    }

    fun literal(): String {
        // The peek is used only for its whitespace skip, so start lands on the literal's first
        // character.
        peekNextToken()
        val start = pos
        // A literal runs until whitespace, a structural character, a quote or the end of the text:
        // in [12,true] the literals are 12 and true.
        while (pos < text.length && text[pos] !in " \t\n\r,:{}[]\"") pos++
        if (pos == start) fail("Expected a literal")
        return text.substring(start, pos)
    }
}
