/*
 * JPA static metamodel of ComplexEntity: the persistence provider fills these typed criteria-query
 * handles, adding three attributes to the inherited id.
 */
package org.calsator.mopenentity.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ComplexEntity.class)
public abstract class ComplexEntity_ extends SimpleEntity_ {

	public static volatile SingularAttribute<ComplexEntity, Boolean> deleted;
	public static volatile SingularAttribute<ComplexEntity, Boolean> active;
	public static volatile SingularAttribute<ComplexEntity, String> remarks;

}
