/*
 * Contract for collecting orderings and Hibernate criteria, then running the query for a list or a
 * single result.
 */
package org.calsator.mopenentity.implementable.actions;

import java.io.Serializable;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.criterion.Criterion;

public interface Lister<E> extends Clear, Serializable {

	void addOrder(String property);

	/**
	 * Overload with an explicit descending flag.
	 */
	void addOrder(String property, boolean desc);

	void addCriterion(Criterion criterion);

	List<E> list() throws HibernateException, Exception;

	E single() throws HibernateException, Exception;

}
