/*
 * Declares a type with no fields, methods or behaviour.
 */
package com.lorvora.selfcare_lite;

class EmptyHolder {
}
