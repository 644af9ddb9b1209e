/*
 * Has one constant, so every starred item is of that kind.
 */
package app.star;

// The kind of a starred item.
public enum StarContentType {
    SCANNED_RESPONSE
}
