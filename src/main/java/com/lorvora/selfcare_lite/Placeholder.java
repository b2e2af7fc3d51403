/*
 * Empty package-private class with no fields or methods.
 */
package com.lorvora.selfcare_lite;

class Placeholder {
}
