package org.calsator.mopenentity.implementable.utils;

/**
 * Basic interface used for all objects which implements some kind of complex
 * saved data to clear it all.
 * 
 * @see Savable
 */
public interface Clearable
{

    /**
     * Clears any data in this object
     */
    void clear();

}
