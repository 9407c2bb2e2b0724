/*
 * Declares an abstract class with an empty body: no fields, no constructors and no methods.
 */
package com.lorvetro.app.application;

public abstract class ApplicationBase {
}
