/*
 * Single-method contract for resetting state, shared by filters, listers and entities.
 */
package org.calsator.mopenentity.implementable.actions;

import java.io.Serializable;

public interface Clear extends Serializable {

	void clear();

}
