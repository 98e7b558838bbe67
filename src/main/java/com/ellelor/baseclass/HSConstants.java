/*
 * Declares an empty class in this package; it has no members.
 */
package com.ellelor.baseclass;

public class HSConstants {
}
