package json.tree

import kotlinx.serialization.json.JsonElement
import json.tree.JsonTreeReader

internal suspend fun readDeepRecursive(owner: JsonTreeReader, scope: DeepRecursiveScope<Unit, JsonElement>): JsonElement {
    // Each token byte picks a branch; any byte not listed ends reading with the error below.
    return when (owner.a.s()) {
        1.toByte() -> owner.d(true)
        0.toByte() -> owner.d(false)
        8.toByte() -> owner.c()
        6.toByte() -> owner.a(scope)
        else -> owner.a.n("Can't begin reading element, unexpected token")
    }

}
