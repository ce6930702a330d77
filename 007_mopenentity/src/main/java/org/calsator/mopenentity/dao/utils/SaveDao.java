/*
 * Persists one entity in its own transaction on the shared Sessionable.INSTANCE: begin,
 * saveOrUpdate, then commit, or rollback and rethrow if anything fails, with finish always run
 * last. RemoveDao uses it to store logical deletions.
 */
package org.calsator.mopenentity.dao.utils;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.calsator.mopenentity.implementable.actions.Savable;
import org.calsator.mopenentity.implementable.entities.Entitable;
import org.calsator.mopenentity.implementable.utils.Sessionable;

/**
 * Implementation of the most useful methods to save some {@link Entitable}
 * entity
 * 
 * @see Savable
 */
public class SaveDao implements Savable
{

    /**
     * Leaves a new instance of {@link SaveDao}
     */
    public SaveDao()
    {
    }

    @Override
    @SuppressWarnings("UseSpecificCatch")
    public boolean save(Entitable entity) throws HibernateException, Exception
    {

        boolean result = false;

        Sessionable sessionable = Sessionable.INSTANCE;

        try
        {

            Session session = sessionable.begin();

            // saveOrUpdate inserts the entity when it is unsaved and updates it otherwise, so one
            // call serves both creation and edits.
            session.saveOrUpdate(entity);

            sessionable.commit();

            // Set only after commit succeeds, so true means the write was committed; every failure
            // throws instead of returning false.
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

}
