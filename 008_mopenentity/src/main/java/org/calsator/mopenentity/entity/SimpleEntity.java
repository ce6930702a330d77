/*
 * Root mapped superclass holding the database identifier, which subclasses inherit through
 * Entitable's accessors.
 */
package org.calsator.mopenentity.entity;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import org.calsator.mopenentity.implementable.Entitable;

/**
 * Base entity with the generated identifier that SimpleEntity_.id describes.
 */
@MappedSuperclass
public abstract class SimpleEntity implements Entitable {

	/**
	 * Null until the entity is saved, when the provider assigns a value.
	 */
	@Id
	@GeneratedValue
	private Long id;

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

}
