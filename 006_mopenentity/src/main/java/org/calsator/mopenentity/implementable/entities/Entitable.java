/*
 * Base entity contract: a nullable Long id, its ID property-name constant, and clear().
 */
package org.calsator.mopenentity.implementable.entities;

import java.io.Serializable;

import org.calsator.mopenentity.implementable.actions.Clear;

public interface Entitable extends Clear, Serializable {

	public final String ID = "id";

	Long getId();

	void setId(Long id);

}
