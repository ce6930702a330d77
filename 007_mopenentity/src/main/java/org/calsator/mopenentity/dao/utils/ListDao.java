/*
 * Builds and runs Hibernate Criteria queries for one mapped class, using sort orders and filters
 * collected beforehand. Callers add orders and criterions, then call list for all matching rows or
 * single for one. Each run opens its own transaction on the shared Sessionable.INSTANCE, commits
 * on success, and on any exception rolls back before rethrowing it. The collected orders and
 * criterions stay in place across runs until clear removes them.
 */
package org.calsator.mopenentity.dao.utils;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.calsator.mopenentity.implementable.actions.Listable;
import org.calsator.mopenentity.implementable.utils.Sessionable;

/**
 * Implementation of basic logic to list an {@link Entitable} entity using the
 * prepared criteria
 * 
 * @param <E>
 * @see Listable
 */
public class ListDao<E> implements Listable<E>
{

    private final Class<?> entityClass;
    /**
     * Applied in insertion order, so the first order added is the primary sort key; duplicates are
     * kept.
     */
    private final ArrayList<Order> orders;
    private final ArrayList<Criterion> criterions;

    /**
     * Prepare a new instance of {@link ListDao}, using as {@code entityClass}
     * the given.
     * 
     * @param entityClass
     */
    public ListDao(Class<?> entityClass)
    {
        this.entityClass = entityClass;
        this.orders = new ArrayList<>();
        this.criterions = new ArrayList<>();
    }

    @Override
    public void addOrder(String value)
    {
        addOrder(value, false);
    }

    @Override
    public void addOrder(String value, boolean desc)
    {
        // Example: addOrder("name") then addOrder("id", true) sorts by name ascending, with ties
        // broken by id descending.
        orders.add(desc ? Order.desc(value) : Order.asc(value));
    }

    @Override
    public void addCriterion(Criterion criterion)
    {
        criterions.add(criterion);
    }

    @Override
    @SuppressWarnings({ "ThrowableInitCause", "UseSpecificCatch" })
    public List<E> list() throws HibernateException, Exception
    {

        List<E> result = null;

        Sessionable sessionable = Sessionable.INSTANCE;

        try
        {
            // begin must come first because it yields the Session the query is built on; commit,
            // rollback and finish all act on this same Sessionable object.
            Session session = sessionable.begin();

            Criteria criteria = session.createCriteria(entityClass);

            // add the orders
            for (Order order : orders)
            {
                criteria.addOrder(order);
            }

            // add the criterions
            for (Criterion criterion : criterions)
            {
                criteria.add(criterion);
            }

            // With no matching rows, Hibernate returns an empty list rather than null.
            result = criteria.list();

            sessionable.commit();

        }
        catch (HibernateException ex)
        {
            // Rolling back before the rethrow discards the transaction; finish in the finally
            // block then runs on both the success and the failure paths.
            sessionable.rollback();
            throw ex;
        }
        catch (Exception ex)
        {
            sessionable.rollback();
            throw ex;
        }
        finally
        {
            sessionable.finish();
        }

        return result;

    }

    @Override
    @SuppressWarnings({ "ThrowableInitCause", "UseSpecificCatch" })
    public E single() throws HibernateException, Exception
    {

        E result = null;

        Sessionable sessionable = Sessionable.INSTANCE;

        try
        {

            Session session = sessionable.begin();

            Criteria criteria = session.createCriteria(entityClass);

            // add the criterions
            for (Criterion criterion : criterions)
            {
                criteria.add(criterion);
            }

            // Only the criterions are applied in single; the stored orders are not. uniqueResult
            // returns null when no row matches and throws a HibernateException when more than one
            // does, which takes the rollback path below.
            result = (E) criteria.uniqueResult();

            sessionable.commit();

        }
        catch (HibernateException ex)
        {
            sessionable.rollback();
            throw ex;
        }
        catch (Exception ex)
        {
            sessionable.rollback();
            throw ex;
        }
        finally
        {
            sessionable.finish();
        }

        return result;

    }

    @Override
    public void clear()
    {
        // After this, the next list or single runs without filters or ordering over the whole of
        // entityClass.
        orders.clear();
        criterions.clear();
    }

}
