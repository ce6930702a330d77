/*
 * Declares a boolean deleted flag accessor pair, plus a constant holding that property's name.
 */
package org.calsator.mopenentity.implementable;

public interface Removable extends Entitable{
  public final static String DELETED = "deleted";
  
  boolean isDeleted();

  void setDeleted(boolean deleted);

}
