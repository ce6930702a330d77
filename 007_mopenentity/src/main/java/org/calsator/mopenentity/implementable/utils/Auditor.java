package org.calsator.mopenentity.implementable.utils;

import java.io.Serializable;

/**
 * This interface is prepared to be the entity object to realize audition
 * in entities.
 * <br/><br/>
 * This implementation allows the separation of the business object for auditing
 * actions.
 * <br/><br/>
 * The implementable object can also choose to be the reference for it an to be
 * realized from a separated table.
 * <br/><br/>
 * It allows also, using and indexes list, creating a generic auditing table,
 * reusing a global auditing to all entity classes that implement {@link Auditor}
 * and {@link Auditable}.
 * 
 * @see Entitable
 * @see Auditable
 */
public interface Auditor extends Serializable
{

}
