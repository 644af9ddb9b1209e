/*
 * Reads one JSON element by peeking at the next token. Quoted strings and bare literals become
 * values, brackets become arrays or objects, and any other token fails.
 */
package json.tree

import kotlinx.serialization.json.JsonElement

internal suspend fun readDeepRecursive(owner: JsonTreeReader, scope: DeepRecursiveScope<Unit, JsonElement>): JsonElement {
    return when (owner.lexer.peekNextToken()) {
        TC_STRING -> owner.readValue(true)
        TC_OTHER -> owner.readValue(false)
        TC_BEGIN_LIST -> owner.readArray()
        // Only objects receive the recursion scope.
        TC_BEGIN_OBJ -> owner.readObject(scope)
        else -> owner.lexer.fail("Can't begin reading element, unexpected token")
    }

}
