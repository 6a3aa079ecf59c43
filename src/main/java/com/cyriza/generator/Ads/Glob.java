/*
 * Declares an empty public class with no fields or methods.
 */
package com.cyriza.generator.Ads;

public class Glob {
}
