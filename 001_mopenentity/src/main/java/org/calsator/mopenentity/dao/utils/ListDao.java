/*
 * Builds and runs JPA criteria queries for one entity class through a SessionConfigAbstract. It
 * remembers the last CriteriaQuery made by getCriteriaQuery and a Root made lazily from that
 * query. A caller takes the query, then the root, adds restrictions, and hands the query to list
 * or single. Each of those wraps execution in begin, commit or rollback, and finish.
 */
package org.calsator.mopenentity.dao.utils;

import java.util.List;

import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;

import org.hibernate.HibernateException;
import org.calsator.mopenentity.configuration.SessionConfigAbstract;
import org.calsator.mopenentity.implementable.actions.Lister;

public class ListDao<E> implements Lister<E> {

    /**
     * Stored as Class<?> and cast unchecked to Class<E> wherever a query or root is built.
     */
    private final Class<?> entityClass;
    private final SessionConfigAbstract sessionConfig;
    /**
     * Set by getCriteriaQuery. root stays null until getRoot builds it from this query, and is
     * cleared whenever a new query is made.
     */
    private CriteriaQuery<E> criteriaQuery;
    private Root<E> root;

    public ListDao(Class<?> entityClass, SessionConfigAbstract sessionConfig) {
        this.entityClass = entityClass;
        this.sessionConfig = sessionConfig;
    }

    @Override
    public Root<E> getRoot() {
        // The root belongs to the query from the latest getCriteriaQuery call, made once per query.
        if (this.root == null) {
            // If no query exists yet, getCriteriaQuery makes one first and stores it, so the root
            // and the stored query stay paired.
            this.root = (this.criteriaQuery == null ? this.getCriteriaQuery() : this.criteriaQuery).from((Class<E>) entityClass);
        }
        return this.root;
    }

    @Override
    public CriteriaBuilder getCriteriaBuilder() {
        // Each call goes through begin to reach the session whose builder is returned.
        return this.sessionConfig.begin().getCriteriaBuilder();
    }

    @Override
    public CriteriaQuery<E> getCriteriaQuery() {
        // Cleared first so getRoot cannot return a root taken from an older query.
        this.root = null;
        return this.criteriaQuery = this.getCriteriaBuilder().createQuery((Class<E>) entityClass);
    }

    
    /**
     * Runs the given query: on success it commits and returns the rows, an empty list if none
     * match. On any exception it rolls back and rethrows, and finish runs in every case.
     */
    @Override
    public List<E> list(CriteriaQuery<E> criteriaQuery) throws HibernateException, Exception {
        List<E> result = null;
        try {

            this.sessionConfig.begin();
            @SuppressWarnings("unchecked")
            final TypedQuery<E> typed = this.sessionConfig.begin().createQuery(criteriaQuery);
            result = typed.getResultList();
            this.sessionConfig.commit();
        } catch (HibernateException ex) {
            this.sessionConfig.rollback();
            throw ex;
        } catch (Exception ex) {
            this.sessionConfig.rollback();
            throw ex;
        } finally {
            this.sessionConfig.finish();
        }
        return result;
    }

    /**
     * Same sequence as list, but getSingleResult throws NoResultException when no row matches and
     * NonUniqueResultException when several do. Either one rolls back and propagates, so a missing
     * row ends in an exception, not null.
     */
    @Override
    public E single(CriteriaQuery<E> criteriaQuery) throws HibernateException, Exception {
        E result = null;
        try {

            this.sessionConfig.begin();
            @SuppressWarnings("unchecked")
            final TypedQuery<E> typed = this.sessionConfig.begin().createQuery(criteriaQuery);
            result = typed.getSingleResult();
            this.sessionConfig.commit();
        } catch (HibernateException ex) {
            this.sessionConfig.rollback();
            throw ex;
        } catch (Exception ex) {
            this.sessionConfig.rollback();
            throw ex;
        } finally {
            this.sessionConfig.finish();
        }
        return result;
    }
}
