package com.lorvetro.app.database.migrations;

/**
 * Abstract base with no members that every numbered migration class extends.
 */
public abstract class Migration {
}
