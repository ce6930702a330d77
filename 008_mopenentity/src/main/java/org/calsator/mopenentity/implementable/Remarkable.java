/*
 * Entity contract for a String remarks property; REMARKS holds that property's name as text.
 */
package org.calsator.mopenentity.implementable;

public interface Remarkable extends Entitable {
	
	final String REMARKS = "remarks";

	String getRemarks();

	void setRemarks(String remarks);

}
