/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.lorvetro.app.data.source;

public abstract class DataSourceBase {

}
