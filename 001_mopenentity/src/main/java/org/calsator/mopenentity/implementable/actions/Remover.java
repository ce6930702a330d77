/*
 * Serializable contract for deleting an Entitable; it declares ConstraintViolationException for
 * deletes that break a database constraint.
 */
package org.calsator.mopenentity.implementable.actions;

import java.io.Serializable;

import org.hibernate.HibernateException;
import org.hibernate.exception.ConstraintViolationException;
import org.calsator.mopenentity.implementable.entities.Entitable;

public interface Remover extends Serializable{
    boolean remove(Entitable entity) throws ConstraintViolationException, HibernateException, Exception;
}
