/*
 * Empty abstract base type that declares no members or behaviour.
 */
package com.lorvetro.app.di.components;

public abstract class ComponentBase {
}
