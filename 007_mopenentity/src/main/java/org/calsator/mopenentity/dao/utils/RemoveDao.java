package org.calsator.mopenentity.dao.utils;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.exception.ConstraintViolationException;
import org.calsator.mopenentity.implementable.actions.Removable;
import org.calsator.mopenentity.implementable.entities.Entitable;
import org.calsator.mopenentity.implementable.entities.LogicDeletable;
import org.calsator.mopenentity.implementable.utils.Sessionable;

/**
 * Implementation of the most useful methods to remove some {@link Entitable}
 * entity
 * 
 * @see Removable
 */
public class RemoveDao implements Removable
{

    /**
     * Prepares a new instance of {@link RemoveDao}
     */
    public RemoveDao()
    {
    }

    @Override
    @SuppressWarnings("UseSpecificCatch")
    public boolean remove(Entitable entity) throws ConstraintViolationException, HibernateException, Exception
    {

        boolean result = false;

        Sessionable sessionable = Sessionable.INSTANCE;

        try
        {

            Session session = sessionable.begin();

            session.delete(entity);

            sessionable.commit();

            // Set only after commit succeeds. Every failure is rethrown, so the method either
            // returns true or throws.
            result = true;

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

    /**
     * With logical true, the row is kept and only the deleted flag is saved, in a separate
     * transaction through SaveDao. With false, the row is physically deleted. The flag is set on
     * the caller's object first and stays true even if the save throws.
     */
    @Override
    public boolean remove(LogicDeletable entity, boolean logical) throws ConstraintViolationException, HibernateException, Exception
    {

        // if logical removable
        if (logical)
        {
            // make logic deletion
            entity.setDeleted(true);
            // use saveDao
            SaveDao saveDao = new SaveDao();
            // and save the logic-deleted entity
            return saveDao.save(entity);
        }

        // else, do physic deletion
        return remove(entity);

    }

}
