/*
 * Entity contract for a boolean active flag; ACTIVE holds that property's name as text.
 */
package org.calsator.mopenentity.implementable;

public interface Activable extends Entitable{

	final String ACTIVE = "active";
	
	boolean isActive();

	void setActive(boolean active);

}
