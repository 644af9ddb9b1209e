/*
 * Holds a public static instance field that stays null until something assigns it.
 */
package app.capture;

/**
 * The one shared instance, made by the first reader.
 */
public final class SingletonHolder {
    public static SingletonHolder instance;
}
