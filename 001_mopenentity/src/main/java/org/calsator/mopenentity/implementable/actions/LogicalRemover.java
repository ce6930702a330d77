/*
 * Serializable contract for removing a LogicDeletable, where the boolean picks logical or physical
 * removal on each call.
 */
package org.calsator.mopenentity.implementable.actions;

import java.io.Serializable;

import org.hibernate.HibernateException;
import org.hibernate.exception.ConstraintViolationException;
import org.calsator.mopenentity.implementable.entities.LogicDeletable;

public interface LogicalRemover extends Serializable {
    boolean remove(LogicDeletable entity, boolean logical) throws ConstraintViolationException, HibernateException, Exception;
}
