package org.calsator.mopenentity.implementable.entities;

/**
 * Prepares one entity to be remarkable, using one field to obtain some comments/
 * remarks, using a shoot text about its content.
 * 
 * @see Entitable
 */
public interface Remarkable extends Entitable
{

    /**
     * Property name of the free-text remarks field, usable in criteria and orders like the other
     * property constants.
     */
    String REMARKS = "remarks";

    /**
     * Obtains the remarks/ comments upon the entity
     * 
     * @return a complement information to clarify something about it
     */
    String getRemarks();

    /**
     * Defines the remarks/ comments upon that entity
     * 
     * @param remarks
     */
    void setRemarks(String remarks);

}
