package org.calsator.mopenentity.entity;

import java.util.Objects;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import org.calsator.mopenentity.implementable.Entitable;

/**
 * Base entity holding the generated identifier.
 */
@MappedSuperclass
public abstract class BaseEntity implements Entitable {

  @Id
  @GeneratedValue
  private Long id=null;

  @Override
  public Long getId() {
    return this.id;
  }

  @Override
  public void setId(Long id) {
    this.id = id;
  }

/**
 * Equal only for the same runtime class with the same id.
 */
@Override
public boolean equals(Object obj) {
  if(this==obj)
    return true;
  if(obj==null)
    return false;
  if(getClass()!= obj.getClass())
    return false;
  return Objects.equals(this.id,((BaseEntity)obj).id);
}

@Override
public int hashCode() {
  return Objects.hashCode(this.id);
}

}
