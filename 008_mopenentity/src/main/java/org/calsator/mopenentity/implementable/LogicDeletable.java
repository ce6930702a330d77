/*
 * Entity contract for a boolean deleted flag; DELETED holds that property's name as text.
 */
package org.calsator.mopenentity.implementable;

public interface LogicDeletable extends Entitable {

	final String DELETED = "deleted";

	boolean isDeleted();

	void setDeleted(boolean deleted);

}
