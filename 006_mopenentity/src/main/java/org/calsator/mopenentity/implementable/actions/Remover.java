/*
 * Contract for removing entities, with an overload for LogicDeletable entities that takes a
 * logical flag.
 */
package org.calsator.mopenentity.implementable.actions;

import java.io.Serializable;

import org.calsator.mopenentity.implementable.entities.Entitable;
import org.calsator.mopenentity.implementable.entities.LogicDeletable;

public interface Remover extends Serializable {

	/**
	 * Returns a boolean outcome, and may throw Hibernate's ConstraintViolationException or a
	 * general exception.
	 */
	boolean remove(Entitable entitable) throws org.hibernate.exception.ConstraintViolationException, org.hibernate.HibernateException, Exception;
	boolean remove(LogicDeletable logicDeletable, boolean logical) throws org.hibernate.exception.ConstraintViolationException, org.hibernate.HibernateException, Exception;
}
