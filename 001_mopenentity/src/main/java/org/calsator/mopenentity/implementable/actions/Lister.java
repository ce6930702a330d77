/*
 * Contract for criteria-based listing of E: a caller gets the builder, query and root, shapes the
 * query, then runs it through list for all rows or single for one result.
 */
package org.calsator.mopenentity.implementable.actions;

import java.io.Serializable;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;

import org.hibernate.HibernateException;

public interface Lister<E> extends Serializable {

    Root<E> getRoot();
    CriteriaBuilder getCriteriaBuilder();
    CriteriaQuery<E> getCriteriaQuery();
    List<E> list(CriteriaQuery<E> criteriaQuery) throws HibernateException, Exception;
    E single(CriteriaQuery<E> criteriaQuery) throws HibernateException, Exception;

}
