/*
 * Serializable entity contract with a Long identifier; ID names that property.
 */
package org.calsator.mopenentity.implementable.entities;

import java.io.Serializable;

public interface Entitable extends Serializable{
    
    public static final String ID = "id";

    Long getId();
    void setId(Long id);
}
