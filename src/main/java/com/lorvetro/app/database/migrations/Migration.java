package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

/**
 * Base of every numbered migration class. A step overrides migrate or upgrade, or does its work in
 * a method of its own name; DBOpenHelper calls the one each step has. The defaults do nothing.
 */
public abstract class Migration {

    public void migrate(Database db, DBOpenHelper helper) {
    }

    public void upgrade(Database db, DBOpenHelper helper) {
    }
}
