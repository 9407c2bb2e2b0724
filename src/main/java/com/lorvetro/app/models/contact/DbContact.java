/*
 * Exposes a stored contact's deleted and modified flags as boxed Booleans.
 */
package com.lorvetro.app.models.contact;

public interface DbContact {
    Boolean getDeleted();

    Boolean getModified();
}
