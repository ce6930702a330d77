/*
 * Declares a public class with no fields, constructors or methods of its own.
 */
package org.calsator.mopenentity.dao;

public class Dao {
}
