package org.calsator.mopenentity.implementable.utils;

import java.io.Serializable;

import org.hibernate.Session;

/**
 * Basic infrastructure of a session object to allow transparently manager.
 * <br/><br/>
 * The {@link Sessionable} implements the method to logically start some session
 * and to manipulate (dis)connection with DBMS.
 * <br/><br/>
 * It is basic infrastructure implemented to be extended by any entity that
 * is going to provide a logic that requires resource using session.
 * <br/><br/>
 * The orientation is to allow one kind of resource/ infrastructure to exchange
 * with the entities.
 * 
 * @see Clearable
 */
public abstract class Sessionable implements Clearable, Serializable
{

    /**
     * Shared instance used by ListDao, SaveDao and RemoveDao, set by the caller before any call.
     * Each call runs begin, then commit or rollback, then finish, all on this one object.
     */
    public static Sessionable INSTANCE;

    /**
     * Start the session
     * 
     * @return the driven {@link Session} instance
     */
    public abstract Session begin();

    /**
     * Commit the session
     */
    public abstract void commit();

    /**
     * Rollback the session
     */
    public abstract void rollback();

    /**
     * Finish the session
     */
    public abstract void finish();

}
