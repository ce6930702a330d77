/*
 * Serializable contract for getting a Hibernate Session, committing, rolling back and finishing.
 */
package org.calsator.mopenentity.configuration;

import java.io.Serializable;

import org.hibernate.Session;

public interface SessionConfigAbstract extends Serializable {
    Session begin();
    void commit();
    void rollback();
    void finish();
}
