/*
 * JPA static metamodel of SimpleEntity; the persistence provider sets id, which is null until
 * then.
 */
package org.calsator.mopenentity.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(SimpleEntity.class)
public abstract class SimpleEntity_ {

	public static volatile SingularAttribute<SimpleEntity, Long> id;

}
