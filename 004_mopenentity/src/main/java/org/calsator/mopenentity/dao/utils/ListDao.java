/*
 * Builds and runs Hibernate Criteria queries for one entity class, using orders and criteria that
 * callers add to the instance beforehand. Each query opens a session through
 * SessionConfigAbstract.INSTANCE, applies the stored filters, commits, rolls back and rethrows on
 * any exception, and always calls finish. The stored orders and criteria survive each query, so
 * they keep applying until clear empties them.
 */
package org.calsator.mopenentity.dao.utils;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.calsator.mopenentity.abstraction.SessionConfigAbstract;
import org.calsator.mopenentity.implementable.actions.Listable;

/**
 * Classe utilitaria que realiza consultas no banco de dados.
 *
 * @param <E> Tipo que listara.
 */
public class ListDao<E> implements Listable<E> {

    private final Class<?> entityClass;
    private final ArrayList<Order> orders;
    private final ArrayList<Criterion> criterions;

    /**
     * Construtor da classe.
     *
     * @param entityClass Classe da entidade que vai ser gerenciada pelo Dao
     */
    public ListDao(Class<?> entityClass) {
        this.entityClass = entityClass;
        this.orders = new ArrayList<>();
        this.criterions = new ArrayList<>();
    }

    @Override
    public void addOrder(String value) {
        this.addOrder(value, false);
    }

    @Override
    public void addOrder(String value, boolean desc) {
        // For example addOrder("name") stores Order.asc("name") and addOrder("date", true) stores
        // Order.desc("date"); they are applied in insertion order.
        this.orders.add(desc ? Order.desc(value) : Order.asc(value));
    }

    @Override
    public void addCriterion(Criterion criterion) {
        // All criteria added to one Criteria object are combined with AND.
        this.criterions.add(criterion);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<E> list() throws HibernateException, Exception {
        List<E> result = null;

        // Read when the query runs, so whichever configuration INSTANCE holds at that moment is
        // used.
        SessionConfigAbstract sessionConfig = SessionConfigAbstract.INSTANCE;

        try {
            Session session = sessionConfig.begin();
            Criteria criteria = session.createCriteria(this.entityClass);
            for (Order order : this.orders) {
                criteria.addOrder(order);
            }

            for (Criterion criterion : this.criterions) {
                criteria.add(criterion);
            }

            // Hibernate returns an empty list when nothing matches; result stays null only when an
            // exception is thrown, and then it is never returned.
            result = criteria.list();
            // Commit follows reading the results, and finish in the finally block runs after both
            // the commit and the rollback path.
            sessionConfig.commit();
        } catch (HibernateException ex) {
            sessionConfig.rollback();
            throw ex;
        } catch (Exception ex) {
            sessionConfig.rollback();
            throw ex;
        } finally {
            sessionConfig.finish();
        }

        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E single() throws HibernateException, Exception {
        E result = null;

        SessionConfigAbstract sessionConfig = SessionConfigAbstract.INSTANCE;

        try {
            Session session = sessionConfig.begin();
            Criteria criteria = session.createCriteria(this.entityClass);
            // Only criteria are applied; stored orders are ignored for a single result.
            for (Criterion criterion : this.criterions) {
                criteria.add(criterion);
            }

            // uniqueResult gives null when no row matches and throws when more than one matches,
            // which takes the rollback path.
            result = (E) criteria.uniqueResult();
            sessionConfig.commit();
        } catch (HibernateException ex) {
            sessionConfig.rollback();
            throw ex;
        } catch (Exception ex) {
            sessionConfig.rollback();
            throw ex;
        } finally {
            sessionConfig.finish();
        }

        return result;
    }

    @Override
    public void clear() {
        this.orders.clear();
        this.criterions.clear();
    }

}
