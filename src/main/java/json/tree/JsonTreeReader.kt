package json.tree

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonUnquotedLiteral

/** Reads JSON text into a JsonElement tree; nested objects go through a DeepRecursiveFunction. */
class JsonTreeReader(text: String) {
    @JvmField
    val a = JsonLexer(text)

    private val step: suspend (DeepRecursiveScope<Unit, JsonElement>, Unit) -> JsonElement =
        { scope, _ -> readDeepRecursive(this, scope) }

    fun read(): JsonElement = DeepRecursiveFunction(step).invoke(Unit)

    /** A string, or a bare literal: null, true, false or a number. */
    @OptIn(ExperimentalSerializationApi::class)
    fun d(isString: Boolean): JsonElement {
        if (isString) return JsonPrimitive(a.string())
        val literal = a.literal()
        return if (literal == "null") JsonNull else JsonUnquotedLiteral(literal)
    }

    fun c(): JsonElement {
        a.take(TC_BEGIN_LIST)
        val items = ArrayList<JsonElement>()
        if (a.s() != TC_END_LIST) {
            do items.add(read()) while (a.skip(TC_COMMA))
        }
        a.take(TC_END_LIST)
        return JsonArray(items)
    }

    suspend fun a(scope: DeepRecursiveScope<Unit, JsonElement>): JsonElement {
        // A reference, since only the scope's own extensions may call its members directly.
        val value: suspend (Unit) -> JsonElement = scope::callRecursive
        a.take(TC_BEGIN_OBJ)
        val content = LinkedHashMap<String, JsonElement>()
        if (a.s() != TC_END_OBJ) {
            do {
                val key = a.string()
                a.take(TC_COLON)
                content[key] = value(Unit)
            } while (a.skip(TC_COMMA))
        }
        a.take(TC_END_OBJ)
        return JsonObject(content)
    }
}

private const val TC_COMMA: Byte = 4
private const val TC_COLON: Byte = 5
private const val TC_BEGIN_OBJ: Byte = 6
private const val TC_END_OBJ: Byte = 7
private const val TC_BEGIN_LIST: Byte = 8
private const val TC_END_LIST: Byte = 9

/** Splits JSON text into tokens; failures are o6.d. */
class JsonLexer(private val text: String) {
    private var pos = 0

    /** The next token without taking it: 1 string, 0 other literal, 4 to 9 `,:{}[]`, 10 end of input. */
    fun s(): Byte {
        while (pos < text.length && text[pos] in " \t\n\r") pos++
        if (pos == text.length) return 10
        return when (text[pos]) {
            '"' -> 1
            ',' -> TC_COMMA
            ':' -> TC_COLON
            '{' -> TC_BEGIN_OBJ
            '}' -> TC_END_OBJ
            '[' -> TC_BEGIN_LIST
            ']' -> TC_END_LIST
            else -> 0
        }
    }

    fun n(message: String): Nothing = throw o6.d("$message at offset $pos of the JSON input", null)

    fun take(token: Byte) {
        if (s() != token) n("Unexpected token")
        pos++
    }

    fun skip(token: Byte): Boolean = (s() == token).also { if (it) pos++ }

    fun string(): String {
        take(1)
        val out = StringBuilder()
        while (true) {
            if (pos >= text.length) n("Unterminated string")
            val c = text[pos++]
            if (c == '"') return out.toString()
            if (c != '\\') {
                out.append(c)
                continue
            }
            val escaped = if (pos < text.length) text[pos++] else n("Unterminated escape")
            out.append(
                when (escaped) {
                    '"', '\\', '/' -> escaped
                    'b' -> '\b'
                    'f' -> '\u000C'
                    'n' -> '\n'
                    'r' -> '\r'
                    't' -> '\t'
                    'u' -> hex()
                    else -> n("Invalid escape")
                }
            )
        }
    }

    private fun hex(): Char {
        val digits = text.substring(pos, minOf(pos + 4, text.length))
        if (digits.length < 4 || digits.any { Character.digit(it, 16) < 0 }) n("Invalid unicode escape")
        pos += 4
        return digits.toInt(16).toChar()
    }

    fun literal(): String {
        s()
        val start = pos
        while (pos < text.length && text[pos] !in " \t\n\r,:{}[]\"") pos++
        if (pos == start) n("Expected a literal")
        return text.substring(start, pos)
    }
}
