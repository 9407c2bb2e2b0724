/*
 * Empty abstract base class with no fields, constructors or methods.
 */
package com.lorvetro.app.database.migrations;

public abstract class UpgradeStepBase {

}
