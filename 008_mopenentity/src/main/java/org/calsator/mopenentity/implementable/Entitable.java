/*
 * Base contract for serializable entities with a Long id; ID holds that property's name.
 */
package org.calsator.mopenentity.implementable;

import java.io.Serializable;

public interface Entitable extends Serializable {

	final String ID = "id";
	
	Long getId();

	void setId(Long id);

}
