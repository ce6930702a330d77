/*
 * Serializable contract for persisting an Entitable, returning a success flag and declaring
 * Hibernate failures.
 */
package org.calsator.mopenentity.implementable.actions;

import java.io.Serializable;

import org.hibernate.HibernateException;
import org.calsator.mopenentity.implementable.entities.Entitable;

public interface Saver extends Serializable{
    boolean save(Entitable entity) throws HibernateException, Exception;
}
